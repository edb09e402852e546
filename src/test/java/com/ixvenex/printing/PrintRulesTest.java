/*
 * Checks the printing layer from three sides. The first is how PrintCalTools.getSplitString cuts
 * text into lines. The second is how PrintManager picks a provider for each printer type and
 * refuses to print without a connection. The third is how labels laid out by the stub server come
 * back: as a zipped PNG, as raw printer commands over a Robolectric Bluetooth socket, and as a PDF
 * in the Download folder.
 */
package com.ixvenex.printing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixvenex.common.manager.PrintManager;
import com.ixvenex.common.ziplib.FastLiteZipUtils;
import com.ixvenex.oba.api.PrintRequest;
import com.ixvenex.oba.component.device.print.PrintDaoImpl;
import com.ixvenex.printing.api.IPrintProvider;
import com.ixvenex.printing.api.PrintProviderTypeEnum;
import com.ixvenex.printing.core.PrintCalTools;
import com.ixvenex.utility.string.AjaxInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.UUID;

import stubserver.StubServer;

/** Printing rules: line splitting, the five providers, printing without a printer, server-laid-out labels. */
@RunWith(RobolectricTestRunner.class)
public class PrintRulesTest {

    /**
     * Each assertion is a worked case. "ab|cd|ef" with count 2 keeps two pieces, and "abcdefg" cut
     * at width 3 gives abc, def and g. With count 0, only the first chunk is kept. "abc|de" at
     * width 2 splits abc into ab and c, and null gives one empty line.
     */
    @Test
    public void splitIntoLines() {
        assertArrayEquals(new String[]{"ab", "cd"}, PrintCalTools.getSplitString("ab|cd|ef", 2, "|", 0));
        assertArrayEquals(new String[]{"abc", "def", "g"}, PrintCalTools.getSplitString("abcdefg", 3, "", 3));
        assertArrayEquals(new String[]{"abc"}, PrintCalTools.getSplitString("abcdefg", 0, "", 3));
        assertArrayEquals(new String[]{"ab", "c", "de"}, PrintCalTools.getSplitString("abc|de", 5, "|", 2));
        assertArrayEquals(new String[]{""}, PrintCalTools.getSplitString(null, 1, "|", 2));
    }

    @Test
    public void eachPrinterTypeHasItsProvider() {
        Context context = RuntimeEnvironment.getApplication();
        for (PrintProviderTypeEnum type : new PrintProviderTypeEnum[]{PrintProviderTypeEnum.B50W, PrintProviderTypeEnum.LPK130,
                PrintProviderTypeEnum.XT423, PrintProviderTypeEnum.S60A, PrintProviderTypeEnum.ZR138}) {
            // Built with the last argument false, no provider is connected, as the checks below
            // expect.
            IPrintProvider provider = PrintManager.getPrintProvider(context, new PrintDaoImpl(), type, "rules", false);
            assertEquals(type, provider.getPrintProviderType());
            // Each provider class is named after its type code plus PrintProvider.
            assertEquals(type.getCode() + "PrintProvider", provider.getClass().getSimpleName());
            assertFalse(provider.isDeviceConnected());
            assertFalse("no paired printer of that name", provider.connectDevice("NoSuchPrinter"));
            assertEquals("", provider.getConnectedDeviceName());
        }
        try {
            PrintManager.getPrintProvider(context, new PrintDaoImpl(), PrintProviderTypeEnum.UNKNOWN, "", false);
            fail("no provider for Unknown");
        } catch (RuntimeException expected) {
        }
        try {
            // Printing on an unconnected provider throws IllegalStateException with a fixed
            // message.
            PrintManager.getPrintProvider(context, new PrintDaoImpl(), PrintProviderTypeEnum.S60A, "rules", false)
                    .print(0, 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
            fail("printing without a printer");
        } catch (IllegalStateException expected) {
            assertEquals("打印机未连接", expected.getMessage());
        }
    }

    @Test
    public void serverLaysOutLabelsAsImagesAndPdf() throws Exception {
        StubServer server = StubServer.start();
        try {
            AjaxInfo.setAjax(server.baseUrl());
            String params = "[{\"ParamId\":\"CODE\",\"ParamValue\":\"IT0002\"}]";
            ByteArrayOutputStream images = PrintRequest.getImage("ADMIN", "1", "true", "", "ITEM_LABEL", "", "", params, "203", "RGB").getResult();
            assertTrue(FastLiteZipUtils.isArchiveFile(images));
            LinkedHashMap<String, ByteArrayOutputStream> files = FastLiteZipUtils.unzip(images);
            byte[] png = files.get("ITEM_LABEL_1.png").toByteArray();
            Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
            // The label is 576 pixels wide: the command header below sends 72 bytes a row for 120
            // rows, and 72 × 8 = 576.
            assertEquals(576, bitmap.getWidth());

            // the image goes to an S60A printer as a bitmap
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
            // BLUETOOTH_CONNECT is granted just above, and this address is the one the provider is
            // given below.
            BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:AA:BB:DD");
            BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
            // What the provider writes to the printer is read back from this socket's output sink.
            InputStream sink = shadowOf(socket).getOutputStreamSink();
            IPrintProvider s60a = PrintManager.getPrintProvider(RuntimeEnvironment.getApplication(), new PrintDaoImpl(),
                    PrintProviderTypeEnum.S60A, "00:11:22:AA:BB:DD", true);
            assertTrue(s60a.isDeviceConnected());
            ByteArrayOutputStream received = new ByteArrayOutputStream();
            // Drains the sink on its own thread, because reads block, until the stream ends or an
            // error occurs. Writes lock received while the main thread polls its size. As a
            // daemon, the thread does not keep the JVM running.
            Thread reader = new Thread(() -> {
                try {
                    byte[] b = new byte[8192];
                    for (int n; (n = sink.read(b)) >= 0; ) {
                        synchronized (received) {
                            received.write(b, 0, n);
                        }
                    }
                } catch (Exception ignored) {
                }
            });
            reader.setDaemon(true);
            reader.start();
            s60a.print(0, 0, bitmap);
            String head = "SIZE 72 mm,15 mm\r\nGAP 2 mm,0 mm\r\nCLS\r\nBITMAP 0,0,72,120,0,";
            // The expected length is the header, then 72 × 120 = 8640 bitmap bytes, then the print
            // command.
            int expected = head.length() + 72 * 120 + "\r\nPRINT 1,1\r\n".length();
            // Waits at most 200 × 20 ms = 4 s for all the bytes.
            for (int i = 0; i < 200 && received.size() < expected; i++) {
                Thread.sleep(20);
            }
            // ISO-8859-1 maps each byte to one char, so the binary bitmap survives and the length
            // equals the byte count.
            String sent = new String(received.toByteArray(), StandardCharsets.ISO_8859_1);
            assertTrue(sent.startsWith(head));
            assertTrue(sent.endsWith("\r\nPRINT 1,1\r\n"));
            assertEquals(expected, sent.length());
            s60a.close();
            assertFalse(s60a.isDeviceConnected());

            // the PDF: one page for the item, its name in the report
            new File(android.os.Environment.getExternalStorageDirectory(), "Download").mkdirs(); // as on a device
            String name = PrintRequest.getPdf("ADMIN", "W1", "1", "false", "", "ITEM_LABEL", "", "", params).getResult();
            byte[] bytes = Files.readAllBytes(new File(android.os.Environment.getExternalStorageDirectory(), "Download/" + name).toPath());
            String text = new String(bytes, StandardCharsets.ISO_8859_1);
            // A /Count of 1 means the PDF has one page.
            assertTrue(text.startsWith("%PDF-1.4") && text.contains("/Count 1"));
            // Text in the PDF is written as hex, so the expected name is encoded the same way.
            assertTrue(text.contains(hex("名称: 螺母 M8")));

            // no data: the server says so
            ByteArrayOutputStream none = PrintRequest.getImage("ADMIN", "1", "true", "", "ITEM_LABEL", "", "",
                    "[{\"ParamId\":\"CODE\",\"ParamValue\":\"NONE\"}]", "203", "RGB").getResult();
            // With no matching item, the answer is JSON carrying a Message instead of a zip.
            assertFalse(FastLiteZipUtils.isArchiveFile(none));
            assertEquals("打印数据为空", new JSONObject(none.toString("UTF-8")).getString("Message"));
        } finally {
            // Runs even when an assertion fails, so later tests do not keep this server's address.
            AjaxInfo.setAjax("");
            server.stop();
        }
    }

    /**
     * Writes each UTF-16 char as four hex digits, so 'M' becomes 004D and '8' becomes 0038.
     */
    private static String hex(String s) {
        StringBuilder h = new StringBuilder();
        for (char c : s.toCharArray()) {
            h.append(String.format("%04X", (int) c));
        }
        return h.toString();
    }
}
