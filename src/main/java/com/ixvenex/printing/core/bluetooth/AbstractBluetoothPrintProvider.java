/*
 * Drives a Bluetooth label printer by sending TSPL command text over an RFCOMM socket.
 * connectDevice closes any old connection and opens a new one, and close resets all connection
 * fields. For a template job, print stores the label size and scale and lets the base class lay
 * out pages. Each createPoll call wraps one page in beginLabel and endLabel, and the draw
 * overrides append commands to that page's buffer in between. endLabel sends the buffer in one
 * write, and the synchronized methods share this object's lock.
 */
package com.ixvenex.printing.core.bluetooth;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.printing.api.IPrintProvider;
import com.ixvenex.printing.core.Print;
import com.ixvenex.printing.core.PrintColor;
import com.ixvenex.printing.core.PrintPage;
import com.ixvenex.printing.core.PrintPoint;
import com.ixvenex.printing.core.dao.IPrintDAO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 蓝牙标签打印机：通过串口协议（SPP）连接打印机，把模板逐页排好的内容以 TSPL 标签指令发送给打印机。
 * 模板坐标乘以缩放比例即为打印点（dot）。print 的两个整数是标签的宽和高（点；OBABluetoothPrint
 * 传入它的 PageWidth、PageHeight），为 0 时不设置标签大小。
 */
public abstract class AbstractBluetoothPrintProvider extends Print implements IPrintProvider {
    private static final Logger log = LoggerFactory.getLogger(AbstractBluetoothPrintProvider.class);
    /**
     * The service record UUID used to open the RFCOMM socket.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * All command text is encoded as GBK, so Chinese text in TEXT commands goes out as GBK bytes
     * for the built-in font.
     */
    private static final Charset GBK = Charset.forName("GBK");
    /** 打印机内置 24 点阵中文字体 */
    private static final String FONT = "TSS24.BF2";
    /**
     * The font height in dots; drawText divides the requested size by it to choose a
     * magnification.
     */
    private static final int FONT_DOTS = 24;
    /**
     * Used only by mm to turn dot sizes into the millimetres the SIZE command expects.
     */
    private static final int DOTS_PER_MM = 8;

    protected final Context context;
    /**
     * Volatile because connections are made on the picker's thread, while isDeviceConnected and
     * getConnectedDeviceName read these fields without the lock.
     */
    private volatile BluetoothDevice device;
    private volatile BluetoothSocket socket;
    private volatile OutputStream outputStream;

    /**
     * The label size in dots and the template scale for the current job, set by print before the
     * base class lays out pages.
     */
    private int labelWidth;
    private int labelHeight;
    private float scale = 1f;
    /**
     * Holds the bytes of the label being built; beginLabel replaces it and endLabel sends it.
     */
    private ByteArrayOutputStream label;

    public AbstractBluetoothPrintProvider(Context context, IPrintDAO printDAO) {
        super(printDAO);
        this.context = context;
    }

    @Override
    public boolean isDeviceConnected() {
        // Reads the volatile field once, so a concurrent close cannot null it between the check
        // and the call.
        BluetoothSocket s = socket;
        return s != null && s.isConnected();
    }

    @Override
    public synchronized boolean connectDevice(BluetoothDevice bd) {
        // Any earlier connection is dropped first, so at most one socket stays open.
        close();
        try {
            BluetoothSocket s = bd.createRfcommSocketToServiceRecord(SPP_UUID);
            // Stored before connect() so the close() in the catch block releases it when
            // connecting fails.
            socket = s;
            s.connect();
            outputStream = s.getOutputStream();
            // device is set last, so a failed attempt leaves all three fields null.
            device = bd;
            return true;
        } catch (IOException | SecurityException e) {
            log.error("连接打印机失败：" + e.getLocalizedMessage(), e);
            close();
            return false;
        }
    }

    /**
     * 按蓝牙地址或已配对设备的名称连接
     */
    @Override
    public boolean connectDevice(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || mac == null) {
            return false;
        }
        // Android accepts only uppercase hex with colons here. Anything else is matched against
        // paired device names, and the first exact match wins.
        if (BluetoothAdapter.checkBluetoothAddress(mac)) {
            return connectDevice(adapter.getRemoteDevice(mac));
        }
        for (BluetoothDevice bd : bondedDevices()) {
            if (mac.equals(bd.getName())) {
                return connectDevice(bd);
            }
        }
        return false;
    }

    @Override
    public void showDevicePicker() {
        // The list is captured once, so the tapped index always points at the device whose name
        // was shown.
        final List<BluetoothDevice> devices = bondedDevices();
        String[] names = new String[devices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = devices.get(i).getName() + "\n" + devices.get(i).getAddress();
        }
        new AlertDialog.Builder(context)
                .setTitle("选择打印机")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        // connect() blocks until the printer answers or fails, so it runs on a new
                        // thread and its result is not reported back.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                connectDevice(devices.get(which));
                            }
                        }).start();
                    }
                })
                .show();
    }

    private List<BluetoothDevice> bondedDevices() {
        List<BluetoothDevice> list = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            if (adapter != null && adapter.getBondedDevices() != null) {
                list.addAll(adapter.getBondedDevices());
            }
        } catch (SecurityException e) {
            // A missing Bluetooth permission is logged and returns whatever list was built,
            // usually an empty one.
            log.error(e.getLocalizedMessage(), e);
        }
        return list;
    }

    @Override
    public String getConnectedDeviceName() {
        BluetoothDevice bd = device;
        // Returns an empty string when not connected; String.valueOf turns a missing device name
        // into "null".
        return bd != null && isDeviceConnected() ? String.valueOf(bd.getName()) : "";
    }

    @Override
    public synchronized void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                log.error(e.getLocalizedMessage(), e);
            }
        }
        // The fields are cleared even when closing throws, so the provider always ends up
        // disconnected.
        socket = null;
        outputStream = null;
        device = null;
    }

    @Override
    public void print(int leftMargin, int topMargin) {
        print(leftMargin, topMargin, 1f);
    }

    /**
     * 按模板打印：每页一张标签
     */
    @Override
    public synchronized void print(int leftMargin, int topMargin, Float size) {
        // Here the two margin parameters carry the label width and height in dots. A size of null
        // or 0 gives scale 1, and 1.5 turns a 100-unit offset into 150 dots.
        this.labelWidth = leftMargin;
        this.labelHeight = topMargin;
        this.scale = size == null || size <= 0 ? 1f : size;
        // The draw overrides below, run during this layout, read the size and scale just set.
        super.print();
    }

    /**
     * 打印一张图片（服务器生成的标签图片），标签宽高为 0 时取图片大小
     */
    @Override
    public synchronized void print(int leftMargin, int topMargin, Bitmap bitMap) {
        // Zero sizes fall back to the bitmap's pixels, so a 384×240 image with 0,0 gets SIZE 48
        // mm,30 mm.
        beginLabel(leftMargin > 0 ? leftMargin : bitMap.getWidth(), topMargin > 0 ? topMargin : bitMap.getHeight());
        // The picture is placed at the label origin without applying scale, one pixel per dot.
        bitmap(0, 0, bitMap);
        endLabel(1);
    }

    @Override
    public void createPoll(DataRow[] drs, PrintPage p_Page, float pagesize) throws Exception {
        // Every page becomes its own label, using the size stored by print.
        beginLabel(labelWidth, labelHeight);
        super.createPoll(drs, p_Page, pagesize);
        // Copies come from the print definition when it gives a positive count, and otherwise one
        // copy is printed.
        endLabel(getPrintDef() != null && getPrintDef().getCopies() > 0 ? getPrintDef().getCopies() : 1);
    }

    private void beginLabel(int width, int height) {
        // A fresh buffer per label keeps the previous label's commands from being sent again.
        label = new ByteArrayOutputStream();
        // SIZE is sent only when both sides are positive; otherwise no size is set for this label.
        if (width > 0 && height > 0) {
            command("SIZE " + mm(width) + " mm," + mm(height) + " mm");
        }
        command("GAP 2 mm,0 mm");
        // CLS clears the printer's image buffer before this label's drawing commands.
        command("CLS");
    }

    private void endLabel(int copies) {
        command("PRINT 1," + copies);
        // Read once so the null check and the write use the same stream even if another thread
        // closes.
        OutputStream out = outputStream;
        if (out == null) {
            // If not connected, the finished label is not sent and the exception propagates to the
            // caller of print.
            throw new IllegalStateException("打印机未连接");
        }
        try {
            out.write(label.toByteArray());
            out.flush();
        } catch (IOException e) {
            // A failed write drops the connection, so isDeviceConnected turns false, and the error
            // is rethrown unchecked.
            close();
            throw new RuntimeException("发送打印数据失败：" + e.getLocalizedMessage(), e);
        }
    }

    private void command(String line) {
        // Each command ends with CRLF.
        byte[] bytes = (line + "\r\n").getBytes(GBK);
        label.write(bytes, 0, bytes.length);
    }

    private static String mm(int dots) {
        // Rounds to whole millimetres: 320 dots gives 40 and 404 gives 51, since 50.5 rounds up.
        return String.valueOf(Math.round(dots / (float) DOTS_PER_MM));
    }

    private int dot(double units) {
        // Scales and rounds template units: 10.4 at scale 2 gives 21 dots.
        return (int) Math.round(units * scale);
    }

    private static String quote(String text) {
        // Wraps the text in double quotes and writes any inner quote as the escape sequence shown,
        // so it cannot end the argument early.
        return "\"" + text.replace("\"", "\\[\"]") + "\"";
    }

    @Override
    protected void drawText(String p_Data, String p_FontName, double p_Size, PrintColor p_Color, PrintPoint p_Point, float pageSize, int rotateAngle) {
        // Null or empty text adds no command.
        if (p_Data == null || p_Data.isEmpty()) {
            return;
        }
        // Size 48 at scale 1 gives a magnification of 2, while size 10 rounds to 0 and is raised
        // to 1.
        int multiple = Math.max(1, (int) Math.round(p_Size * scale / FONT_DOTS));
        // Normalises to a multiple of 90 in 0–270: -90 becomes 270 and 135 becomes 90.
        int rotation = ((rotateAngle % 360 + 360) % 360) / 90 * 90;
        // Every text is printed in the built-in FONT at the scaled point, with the same
        // magnification in both directions.
        command("TEXT " + dot(p_Point.getX()) + "," + dot(p_Point.getY()) + "," + quote(FONT) + "," + rotation
                + "," + multiple + "," + multiple + "," + quote(p_Data));
    }

    @Override
    protected void drawQRCode(PrintPoint point, PrintPoint point2, String value, float pagesize) {
        // The module size is the shorter box side divided by 25, at least 1, so a 200×150-dot box
        // gives 6.
        int cell = Math.max(1, Math.min(dot(point2.getX() - point.getX()), dot(point2.getY() - point.getY())) / 25);
        command("QRCODE " + dot(point.getX()) + "," + dot(point.getY()) + ",M," + cell + ",A,0," + quote(value));
    }

    @Override
    protected void drawCodePDF417(PrintPoint point, PrintPoint point2, String value, float pagesize) {
        // The width and height come from the two corners, scaled to dots.
        command("PDF417 " + dot(point.getX()) + "," + dot(point.getY()) + "," + dot(point2.getX() - point.getX())
                + "," + dot(point2.getY() - point.getY()) + ",0," + quote(value));
    }

    @Override
    protected void drawBarCode128(PrintPoint point, PrintPoint point2, String value, float pagesize) {
        barcode("128", point, point2, value);
    }

    @Override
    protected void drawBarCode39(PrintPoint point, PrintPoint point2, String value, float pagesize) {
        barcode("39", point, point2, value);
    }

    private void barcode(String type, PrintPoint p1, PrintPoint p2, String value) {
        // The bar height is the box height in dots, at least 1; the remaining numeric fields are
        // fixed.
        int height = Math.max(1, dot(p2.getY() - p1.getY()));
        command("BARCODE " + dot(p1.getX()) + "," + dot(p1.getY()) + "," + quote(type) + "," + height + ",1,0,2,2," + quote(value));
    }

    @Override
    protected void drawImage(byte[] bytesTemp, String png, PrintPoint point, PrintPoint point2, float pagesize) {
        Bitmap image = BitmapFactory.decodeByteArray(bytesTemp, 0, bytesTemp.length);
        // Bytes that cannot be decoded are skipped without drawing anything.
        if (image == null) {
            return;
        }
        int w = dot(point2.getX() - point.getX());
        int h = dot(point2.getY() - point.getY());
        // The image is resized only when the box has positive size in both directions; otherwise
        // it prints at its own pixel size.
        if (w > 0 && h > 0) {
            image = Bitmap.createScaledBitmap(image, w, h, true);
        }
        bitmap(dot(point.getX()), dot(point.getY()), image);
    }

    @Override
    protected void drawLine(PrintPoint p_Start, PrintPoint p_End, PrintColor p_Color, double lineWidth, float pageSize) {
        int x1 = dot(p_Start.getX()), y1 = dot(p_Start.getY()), x2 = dot(p_End.getX()), y2 = dot(p_End.getY());
        // The thickness is at least one dot.
        int t = Math.max(1, dot(lineWidth));
        if (x1 == x2 || y1 == y2) {
            // Horizontal and vertical lines become filled bars. A line from 10,20 to 110,20 with
            // thickness 3 gives BAR 10,20,100,3, and a zero-length line gives a t×t square.
            command("BAR " + Math.min(x1, x2) + "," + Math.min(y1, y2) + "," + Math.max(t, Math.abs(x2 - x1)) + "," + Math.max(t, Math.abs(y2 - y1)));
        } else {
            // Any sloped line uses DIAGONAL between its scaled ends.
            command("DIAGONAL " + x1 + "," + y1 + "," + x2 + "," + y2 + "," + t);
        }
    }

    @Override
    protected void drawRange(PrintPoint point, float displayWidth, float displayHeight, Map<String, Object> pen, float pagesize) {
        Object width = pen == null ? null : pen.get("Width");
        // The pen's "Width" is parsed as a number and scaled, with a minimum of 1; a missing pen
        // or width gives 1, and a non-numeric width throws NumberFormatException.
        int t = Math.max(1, width == null ? 1 : dot(Double.parseDouble(width.toString())));
        // The box runs from the point to the point plus the display size, both scaled to dots.
        command("BOX " + dot(point.getX()) + "," + dot(point.getY()) + "," + dot(point.getX() + displayWidth)
                + "," + dot(point.getY() + displayHeight) + "," + t);
    }

    /**
     * BITMAP 指令：每行按字节补齐，位为 0 处打印黑点
     */
    private void bitmap(int x, int y, Bitmap image) {
        // Each row is padded to whole bytes, so a 50-pixel width uses 7 bytes and leaves 6 padding
        // bits.
        int widthBytes = (image.getWidth() + 7) / 8;
        byte[] data = new byte[widthBytes * image.getHeight()];
        for (int row = 0; row < image.getHeight(); row++) {
            for (int col = 0; col < widthBytes * 8; col++) {
                boolean black = false;
                if (col < image.getWidth()) {
                    int c = image.getPixel(col, row);
                    // A pixel counts as black only when it is more than half opaque and its
                    // average of red, green and blue is below 128.
                    black = Color.alpha(c) > 127 && (Color.red(c) + Color.green(c) + Color.blue(c)) / 3 < 128;
                }
                if (!black) {
                    // Bits run from the most significant bit, so column 0 is 0x80. Non-black
                    // pixels and padding get set bits, which per the method comment print no dot.
                    data[row * widthBytes + col / 8] |= (byte) (0x80 >> (col % 8));
                }
            }
        }
        // The header is text, but the pixel data is written as raw bytes right after it.
        byte[] head = ("BITMAP " + x + "," + y + "," + widthBytes + "," + image.getHeight() + ",0,").getBytes(GBK);
        label.write(head, 0, head.length);
        label.write(data, 0, data.length);
        // The empty command appends only CRLF, which ends the BITMAP command after its binary
        // data.
        command("");
    }
}
