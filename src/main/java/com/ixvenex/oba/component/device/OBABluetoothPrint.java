/*
 * Print component that drives a Bluetooth print provider chosen by the PrinterType property.
 * onLoad() posts connect(), which builds the provider through initPrintProvider() when it is
 * missing or of another type. connect() then tries the named printer and, if it is still
 * unconnected three seconds later, offers a manual device picker. print() needs a connected
 * provider. Most printer types render on the device from the SQL and parameters; S60A and ZR138
 * instead go through PrintTask, which fetches rendered images from the server, unzips and scales
 * them, and sends each one to the provider. Image, page and scale settings are kept in component
 * properties reached through getPropertyValue and setPropertyValue.
 */
package com.ixvenex.oba.component.device;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.ixvenex.common.Environment;
import com.ixvenex.common.exceptions.LogicException;
import com.ixvenex.common.manager.PrintManager;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.common.ziplib.FastLiteZipUtils;
import com.ixvenex.nerwork.api.EncodingEnum;
import com.ixvenex.oba.api.PrintRequest;
import com.ixvenex.oba.component.device.print.PrintDaoImpl;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.control.OBAPOPrint;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBAWindow;
import com.ixvenex.obacon.control.property.OBAComponentProperty;
import com.ixvenex.printing.api.PrintProviderTypeEnum;
import com.ixvenex.printing.core.bluetooth.AbstractBluetoothPrintProvider;
import com.ixvenex.printing.core.dao.IPrintDAO;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OBABluetoothPrint extends OBAPOPrint {
    private static final Logger log = LoggerFactory.getLogger(OBABluetoothPrint.class);
    /**
     * Created only by initPrintProvider(), which closes and replaces any earlier provider. It is
     * null until the first one is built, or after an unknown printer type is set.
     */
    private volatile AbstractBluetoothPrintProvider printProvider;
    /**
     * While true, print() renders on the device for every type except S60A and ZR138, and
     * initPrintProvider() preloads the SQL and print definition.
     */
    private boolean isLocal = true;
    /**
     * Read from the PrinterType property when the object is built, with LPK130 as the default for
     * a blank value. setPropertyValue("PrinterType") replaces it and rebuilds the provider.
     */
    private String printerType = getPrinterType();

    private OBAComponentProperty imageType = new OBAComponentProperty("ImageType", "RGB");
    private OBAComponentProperty imageWidth = new OBAComponentProperty("ImageWidth", "");
    private OBAComponentProperty imageHeight = new OBAComponentProperty("ImageHeight", "");
    private OBAComponentProperty imageDPI = new OBAComponentProperty("ImageDPI", "300");
    private OBAComponentProperty pageWidth = new OBAComponentProperty("PageWidth", "576");
    private OBAComponentProperty pageHeight = new OBAComponentProperty("PageHeight", "400");
    private OBAComponentProperty scale = new OBAComponentProperty("Scale", "2");

    /**
     * Guards connect() against overlapping attempts. It is cleared when the device is already
     * connected, when the delayed check finds it connected or the function closing, when the user
     * answers the prompt, or on an exception. It stays true while the prompt is still waiting.
     */
    private volatile boolean connecting = false;
    private volatile boolean alertBoxShowing = false;
    /**
     * Set from the PrinterName property and then overwritten after each connect() with the name
     * the provider reports. It is emptied when initPrintProvider() discards an old provider.
     */
    private String printerName = getPrinterName();

    /**
     * One DAO serves every print-definition lookup and provider creation in this component.
     */
    private final IPrintDAO printDAO = new PrintDaoImpl();

    public OBABluetoothPrint(OBAWindow window, JSONObject control) throws JSONException, OBAPropertyException {
        super(window, control);
    }

    @Override
    public void print() {
        final Context context = this.getWindow_2().getManager().getContext();

        // Without a connected provider nothing is printed. The dialog's button opens the picker if
        // a provider exists, shows a toast if it connected in the meantime, or, with no provider,
        // only builds one and does not connect it.
        if (printProvider == null || !printProvider.isDeviceConnected()) {
            Environment.showMessage(context, "请先连接到打印设备",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (printProvider != null) {
                                if (!printProvider.isDeviceConnected()) {
                                    printProvider.showDevicePicker();
                                } else {
                                    ToastUtil.showBottomLongToast(context.getResources().getString(R.string.title_connected_to) + printProvider.getConnectedDeviceName());
                                }
                            } else {
                                initPrintProvider(printerName);
                            }
                        }
                    });
            return;
        }

        this.onActiveParameters();
        final String userId = Environment.getUserId();
        final String copies = this.getCopies();
        final String printType = getPrintType();
        // The print definition is looked up again on every print. If the lookup fails, the error
        // is shown and printing goes on with whatever definition the provider already holds.
        try {
            printProvider.setPrintDef(PrintManager.getPrintDefine(printType, printDAO));
        } catch (Exception e) {
            Environment.showException(e);
        }
        final String sql = getSql();
        final String sysType = getSysType();
        // The serialized parameters are sent only on the server path; the local path copies
        // inParameters entry by entry instead.
        final String parameters = getInParameters().toString();
        final String imageDPI = getImageDPI();
        final String imageType = getImageType();
        final String imageWidth = getImageWidth();
        final String imageHeight = getImageHeight();

        // Local printing renders on the device; other printer types fetch rendered images from the server
        if (isLocal && !printerType.equals("S60A") && !printerType.equals("ZR138")) {
            // The casts require every parameter key and value to be a String; any other type
            // throws ClassCastException here.
            if (inParameters.size() > 0) {
                Iterator printParametersIt = inParameters.entrySet().iterator();
                while (printParametersIt.hasNext()) {
                    Map.Entry parameterPair = (Map.Entry) printParametersIt.next();
                    String key = (String) parameterPair.getKey();
                    String value = (String) parameterPair.getValue();
                    printProvider.addParameter(key, value);
                }

            }

            log.debug("doPrint == parameters == " + parameters);

            printProvider.setInputSql(sql);
            try {
                // Page size comes from getValueDefaultIfBlank, where blank means 0 and blank scale
                // means 1. Any provider failure is rethrown as a LogicException with code 500.
                printProvider.print(getPageWidth(), getPageHeight(), Float.valueOf(getScale()));
            } catch (Exception e) {
                throw new LogicException(e.getLocalizedMessage(), 500);
            }
        } else {
            // All request values are captured now on the calling thread, so later property changes
            // do not affect a task that is already running.
            OBABluetoothPrint.PrintTask fn = new OBABluetoothPrint.PrintTask(context, userId, copies, printerName, printType, sql, sysType, parameters, imageWidth, imageHeight, imageDPI, imageType);
            fn.execute();
        }

    }


    /**
     * Returns without doing anything if the component is not loaded or the printer type is blank.
     * The printerName argument is copied before this.printerName is cleared below, so passing the
     * field still passes the old name.
     */
    protected void initPrintProvider(String printerName) {
        if (!super.isLoaded()) {
            return;
        }
        Context context = this.getWindow_2().getContext();
        if (StringUtils.isBlank(this.printerType)) {
            return;
        }

        if (printProvider != null) {
            this.printerName = "";
            printProvider.close();
            printProvider = null;
        }

        PrintProviderTypeEnum ppte = PrintProviderTypeEnum.forCode(this.printerType);
        // An unknown code shows a message and leaves printProvider null, because any old provider
        // has already been closed.
        if (ppte == null) {
            Environment.showMessage(context, "未知的打印机类型：" + this.printerType, null);
            return;
        }

        // The cast requires the provider for every printer type to be an
        // AbstractBluetoothPrintProvider.
        printProvider = (AbstractBluetoothPrintProvider) PrintManager.getPrintProvider(context, printDAO, ppte, printerName, false);

        // For local printing the SQL and definition are preloaded here; print() sets the
        // definition again before each job.
        if (isLocal) {
            String printType = getPrintType();
            printProvider.setInputSql(getSql());
            try {
                printProvider.setPrintDef(PrintManager.getPrintDefine(printType, printDAO));
            } catch (Exception e) {
                Environment.showException(e);
            }
        }
    }

    /**
     * Runs the server image request off the UI thread, then handles the reply in onPostExecute.
     * Every request value is fixed when the task is built.
     */
    private class PrintTask extends AsyncTask<Void, Void, Boolean> {

        private String sysType;
        private String copies;
        private String printerName;
        private String printType;
        private String parameters;
        private String imageDPI;
        private String imageType;
        private Context context;
        private String imageWidth;
        private String imageHeight;
        private ApiResponse<ByteArrayOutputStream> result;
        private String sql;
        private String userId;

        public PrintTask(Context context, String userId, String copies, String printerName, String printType, String sql, String sysType, String parameters, String imageWidth, String imageHeight, String imageDPI, String imageType) {
            this.userId = userId;
            this.copies = copies;
            this.printerName = printerName;
            this.printType = printType;
            this.sql = sql;
            this.sysType = sysType;
            this.parameters = parameters;
            this.context = context;
            this.imageDPI = imageDPI;
            this.imageType = imageType;
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // On any failure the error is shown and false is returned, so onPostExecute does
                // nothing.
                result = PrintRequest.getImage(this.userId, this.copies, "true", this.printerName, this.printType, this.sql, this.sysType, this.parameters, this.imageDPI, this.imageType);
            } catch (Exception e) {
                Environment.showException(e);
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // The Boolean parameter hides the field of the same name; this.result below is the
            // ApiResponse field.
            if (!result) {
                return;
            }
            try {

                // A zip archive is treated as the rendered images. Any other body is read as a
                // UTF-8 JSON error, and its Message is shown.
                if (FastLiteZipUtils.isArchiveFile(this.result.getResult())) {
                    // The images are printed in the order of the LinkedHashMap's entries.
                    final LinkedHashMap imageOutPutStreamMap = FastLiteZipUtils.unzip(this.result.getResult());
                    Environment.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A blank limit becomes 0, which turns that limit off. A
                                // non-numeric value throws, is caught below and shown, and then no
                                // image prints.
                                int maxWidth = Integer.parseInt(StringUtils.defaultIfBlank(imageWidth, "0"));
                                int maxHeight = Integer.parseInt(StringUtils.defaultIfBlank(imageHeight, "0"));
                                Set<Map.Entry> outputStreamEntrySet = imageOutPutStreamMap.entrySet();
                                Iterator<Map.Entry> outputStreamIt = outputStreamEntrySet.iterator();
                                while (outputStreamIt.hasNext()) {
                                    Map.Entry outputStreamEntry = outputStreamIt.next();
                                    String fileName = (String) outputStreamEntry.getKey();
                                    ByteArrayOutputStream outputStream = (ByteArrayOutputStream) outputStreamEntry.getValue();
                                    byte[] imageBytes = outputStream.toByteArray();

                                    // Scale down to the configured maximum width or height, keeping the aspect ratio
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                                    // Only one limit applies: the width is checked first, and when
                                    // it scales the image the height is not checked again.
                                    // Example: maxWidth 576 and a 1152x800 image give 576*800/1152
                                    // = 400, so the result is 576x400. Integer division truncates.
                                    if (maxWidth > 0 && bitmap.getWidth() > maxWidth) {
                                        int scaleHeight = maxWidth * bitmap.getHeight() / bitmap.getWidth();
                                        bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, scaleHeight, true);
                                    } else if (maxHeight > 0 && bitmap.getHeight() > maxHeight) {
                                        int scaleWidth = maxHeight * bitmap.getWidth() / bitmap.getHeight();
                                        bitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, maxHeight, true);
                                    }
                                    // Each image is printed at offset 0,0. An exception on one
                                    // image stops the rest, because the try block encloses the
                                    // whole loop.
                                    printProvider.print(0, 0, bitmap);
                                }
                            } catch (Exception e) {
                                Environment.showException(e);
                            }
                        }
                    });

                } else {
                    // A body that is not JSON throws a JSONException, which the outer catch shows.
                    // A JSON body without Message is ignored.
                    InputStream ins = new ByteArrayInputStream(this.result.getResult().toByteArray());
                    String errMsg = getString(ins, EncodingEnum.UTF8.getCode());
                    JSONObject err = new JSONObject(errMsg);
                    if (err.has("Message")) {
                        ToastUtil.showBottomLongToast(err.getString("Message"));
                    }
                }
            } catch (Exception e) {
                Environment.showException(e);
            }
        }
    }

    @Override
    public void preview() {
        // Preview is not supported, and calling it always throws.
        throw new UnsupportedOperationException("not implement");
    }

    @Override
    public void onLoad() {
        super.onLoad();
        final ObaFunction obaFunction = this.getWindow_2().getManager();
        // connect() is posted rather than called here, and is skipped if the function is closed or
        // closing by the time it runs.
        Environment.post(new Runnable() {
            @Override
            public void run() {
                if (!obaFunction.isClosed() && !obaFunction.isClosing())
                    connect();
            }
        });
    }

    public void connect() {

        // Returns at once while an earlier attempt is still pending or before the component is
        // loaded.
        if (connecting || !super.isLoaded()) {
            return;
        }

        connecting = true;
        try {
            PrintProviderTypeEnum ppte = PrintProviderTypeEnum.forCode(this.printerType);
            // The provider is rebuilt when it is missing or when PrinterType has changed to
            // another type since it was created.
            if ((printProvider == null) || (printProvider.getPrintProviderType() != ppte)) {
                initPrintProvider(printerName);
            }
            if (printProvider.isDeviceConnected()) {
                Environment.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showBottomLongToast(getWindow_2().getContext().getResources().getString(R.string.title_connected_to) + printProvider.getConnectedDeviceName());
                    }
                });
                // Already connected: the toast is posted and the guard is cleared straight away,
                // because no delayed check is scheduled.
                connecting = false;
            } else {
                try {
                    // connectDevice() returns before the outcome is known, so connection is
                    // checked again after 3000 ms. The guard stays set until that check or the
                    // user's answer.
                    printProvider.connectDevice(printerName);
                    // If still not connected after a delay, ask the user to pick the device manually
                    Environment.postDelayed(new Runnable() {
                        public void run() {
                            final ObaFunction obaFunction = getWindow_2().getManager();
                            if (obaFunction.isClosing() || obaFunction.isClosed() || printProvider.isDeviceConnected()) {
                                connecting = false;
                                return;
                            }

                            Environment.showMessage(obaFunction.getContext(), "打印机连接异常，请手动选择", "提示",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            connecting = false;
                                            if (!printProvider.isDeviceConnected()) {
                                                printProvider.showDevicePicker();
                                            } else {
                                                ToastUtil.showBottomLongToast(obaFunction.getContext().getResources().getString(R.string.title_connected_to) + printProvider.getConnectedDeviceName());
                                            }
                                        }
                                    });

                        }
                    }, 3000);


                } catch (Throwable e) {
                    // Any Throwable from connectDevice() clears the guard and is logged only; no
                    // delayed check or prompt follows.
                    connecting = false;
                    log.error(e.getLocalizedMessage(), e);
                }
            }
            // Runs straight after connectDevice() returns, before the delayed check, so it stores
            // whatever name the provider reports at that moment.
            printerName = printProvider.getConnectedDeviceName();
        } catch (Exception e) {
            Environment.showException(e);
            connecting = false;
        }
    }

    @Override
    public void pDFPrint() {
        // PDF printing uses exactly the same path as print().
        this.print();
    }

    /**
     * Reads line by line and appends "\n" to each line, so "a\r\nb" becomes "a\nb\n" and a
     * non-empty result always ends in a newline.
     */
    private static String getString(InputStream is, String charSetName) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(is, charSetName));
        StringBuilder buffer = new StringBuilder();
        String line;
        while ((line = in.readLine()) != null) {
            buffer.append(line + "\n");
        }
        in.close();
        return buffer.toString();
    }

    protected String getImageDPI() {
        // A blank DPI gives an empty string here, even though the ImageDPI property object
        // defaults to "300".
        return this.getValueDefaultIfBlank("ImageDPI", "");

    }

    protected String getImageType() {
        return this.getValueDefaultIfBlank("ImageType", "RGB");

    }

    protected String getImageWidth() {
        return this.getValueDefaultIfBlank("ImageWidth", "");

    }

    protected String getImageHeight() {
        return this.getValueDefaultIfBlank("ImageHeight", "");

    }

    protected int getPageWidth() {
        // A blank value gives 0; a non-numeric value throws NumberFormatException to print().
        return Integer.parseInt(getValueDefaultIfBlank("PageWidth", "0"));
    }

    protected int getPageHeight() {
        return Integer.parseInt(getValueDefaultIfBlank("PageHeight", "0"));
    }

    protected float getScale() {
        // A blank value gives a scale of 1; a non-numeric value throws NumberFormatException.
        return Float.parseFloat(getValueDefaultIfBlank("Scale", "1"));
    }

    protected String getPrinterType() {
        return getValueDefaultIfBlank("PrinterType", "LPK130");
    }

    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        // Names are matched exactly and case-sensitively. PrinterType and PrintFileType both
        // return the current printer type, and every other name goes to the parent.
        switch (propertyName) {
            case"ImageDPI":
                return imageDPI.getValue();
            case"ImageType":
                return imageType.getValue();
            case"ImageHeight":
                return imageHeight.getValue();
            case"ImageWidth":
                return imageWidth.getValue();
            case"PageWidth":
                return pageWidth.getValue();
            case"PageHeight":
                return pageHeight.getValue();
            case"PrinterType":
            case"PrintFileType":
                return this.printerType;
            case"Scale":
                return this.scale.getValue();
        }
        return super.getPropertyValue(propertyName);
    }

    @Override
    public void setPropertyValue(String propertyName, String newValue) throws OBAPropertyException {

        // Image, page and scale values are stored only in this class's property objects and are
        // not passed to the parent. PrintFileType is ignored.
        switch (propertyName) {
            case"ImageDPI":
                imageDPI.setValue(newValue);
                return;
            case"ImageType":
                imageType.setValue(newValue);
                return;
            case"ImageWidth":
                imageWidth.setValue(newValue);
                return;
            case"ImageHeight":
                imageHeight.setValue(newValue);
                return;
            case"PageWidth":
                pageWidth.setValue(newValue);
                return;
            case"PageHeight":
                pageHeight.setValue(newValue);
                return;
            case"Scale":
                scale.setValue(newValue);
                return;
            case"PrintFileType":
                return;
            case"PrinterType":
                this.printerType = newValue;
                // The provider is rebuilt with the parent's PrinterName value, not with
                // this.printerName.
                initPrintProvider(getPrinterName());
                return;
            default:
                // PrinterName is matched case-insensitively; connect() uses the new name.
                if (StringUtils.equalsIgnoreCase(propertyName, "PrinterName")) {
                    this.printerName = newValue;
                    if (super.isLoaded()) {
                        connect();
                    }
                }
                // Every name not handled above, PrinterName included, also reaches the parent. For
                // PrinterName, connect() therefore runs before the parent stores the new name.
                super.setPropertyValue(propertyName, newValue);
        }
    }

    /**
     * Both constants carry the code "pdf" and the same description, so a lookup by code cannot
     * tell them apart.
     */
    private enum PrintFileType {
        Pdf("pdf", "pdf文件"),
        Image("pdf", "pdf文件");

        private final String code;
        private final String description;

        PrintFileType(String code, String description) {
            this.code = code;
            this.description = description;
        }

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

    }
}
