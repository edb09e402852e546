/*
 * Turns a print item's configured values into a PDF request and shows the returned PDF in a
 * full-screen popup. The constructor registers the item in the manager's item map under its ObjID,
 * builds its active parameters and takes the Sql expression property from the event property
 * arrays. Property values and input parameters arrive later through setPropertyValue and
 * setParamVal. print, preview and pDFPrint each start a PDFPrint task, which calls
 * PrintRequest.getPdf off the UI thread and then opens the popup. In save mode the popup shows
 * save and cancel buttons; otherwise a timer drives the handler, which steps through the pages
 * using the shared pageNum, pageCount, pdfView and file fields.
 */
package com.ixvenex.obacon.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.ixvenex.common.Environment;
import com.ixvenex.oba.api.PrintRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.obacon.OBAActiveParameter;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.OBAExp;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.control.controllistener.OBAActiveParameterSupport;
import com.ixvenex.obacon.control.property.OBAComponentProperty;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBAPOPrint implements OBAItem, OBAActiveParameterSupport {

    /**
     * Property names matched by getPropertyValue and setPropertyValue; inParameters can be set
     * through setPropertyValue but is not readable through getPropertyValue.
     */
    private static final String PROPERTY_ACTIVEPARAMETER = "ActiveParameters";
    private static final String PROPERTY_INPARAMETER = "inParameters";
    private static final String PROPERTY_COPIES = "Copies"; //份數量
    private static final String PROPERTY_DIRECTPRINT = "DirectPrint"; //是否直接列印
    private static final String PROPERTY_OBJID = "ObjID"; //id
    protected static final String PROPERTY_PRINTER_NAME = "PrinterName"; //列印机名
    protected static final String PROPERTY_PRINT_TYPE = "PrintType"; //纸张类型
    private static final String PROPERTY_SQL = "Sql"; //Sql exp
    private static final String PROPERTY_SYSTYPE = "SysType"; //SysType
    // Item所属的Window
    private OBAWindow window;
    private JSONObject jsonSetting;
    /**
     * Written by PDFPrint.doInBackground and read in onPostExecute, which only runs that read
     * after the request returned true.
     */
    private ApiResponse<String> printReult;
    /**
     * Starts at -1 so the handler's first tick raises it to 0 and shows the first page.
     */
    int pageNum = -1;
    int pageCount = 1;
    /**
     * Volatile so a value set by onLoad or setLoaded on one thread is seen by isLoaded on another.
     */
    private volatile boolean loaded;
    PDFView pdfView;
    /**
     * bindEvents overwrites this for each entry in Events, so only the last configured event is
     * kept.
     */
    private ObaEvent actData;
    //pdf文件
    File file;
    private HashMap<String, OBAActiveParameter> activeParameters;

    /**
     * Throws JSONException when ObjID is missing, and before that the item is not registered.
     */
    public OBAPOPrint(OBAWindow window, JSONObject json) throws JSONException, OBAPropertyException {
        activeParameters = new HashMap<String, OBAActiveParameter>();
        jsonSetting = json;
        this.window = window;
        // The field initializer has already set objID to "" at this point; this assignment
        // replaces it.
        objID = json.getString(PROPERTY_OBJID);
        // Registration comes before parameter setup, so OBAPOPrintButton can find the item by this
        // id through the same item map.
        window.getManager().getItems().put(getObjId(), this);
        if (json.has(PROPERTY_ACTIVEPARAMETER)) {
            JSONArray params = json.getJSONArray(PROPERTY_ACTIVEPARAMETER);
            for (int i = 0; i < params.length(); i++) {
                JSONObject obj = params.getJSONObject(i);
                // getWindow_2 returns the window assigned above, so this loop must stay after that
                // assignment.
                OBAActiveParameter param = new OBAActiveParameter(getWindow_2().getManager(), obj);
                activeParameters.put(param.getParamId(), param);
            }
        }
        String idName = PROPERTY_SQL;
        // Each entry whose ProptyID is Sql replaces the default sql property; the After array is
        // read second, so its match wins over one in the Before array.
        if (json.has("BeforeEventPropties") && json.get("BeforeEventPropties") instanceof JSONArray) {
            JSONArray paroperty = json.getJSONArray("BeforeEventPropties");
            for (int i = 0; i < paroperty.length(); i++) {
                JSONObject propertyObj = paroperty.getJSONObject(i);
                if (idName.equals(propertyObj.getString("ProptyID")))
                    sql = new OBAComponentProperty(this, propertyObj);
            }
        }
        if (json.has("AfterEventPropties") && json.get("AfterEventPropties") instanceof JSONArray) {
            JSONArray paroperty = json.getJSONArray("AfterEventPropties");
            for (int i = 0; i < paroperty.length(); i++) {
                JSONObject propertyObj = paroperty.getJSONObject(i);
                if (idName.equals(propertyObj.getString("ProptyID")))
                    sql = new OBAComponentProperty(this, propertyObj);
            }
        }
        // A failure here is only logged; the item stays constructed and registered.
        try {
            onActiveParameters();
        } catch (OBAException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes active parameters first, then opens the same auto-paging popup as preview.
     */
    public void print() {
        onActiveParameters();
        PDFPrint pdfPrint = new PDFPrint(window.getContext(), false);
        pdfPrint.execute();
    }

    /**
     * Does not refresh active parameters, so the request uses whatever values are already stored.
     */
    public void preview() {
        PDFPrint pdfPrint = new PDFPrint(window.getContext(), false);
        pdfPrint.execute();
    }

    /**
     * Opens the popup in save mode, with save and cancel buttons and no page timer.
     */
    public void pDFPrint() {
        PDFPrint pdfPrint = new PDFPrint(window.getContext(), true);
        pdfPrint.execute();
    }

    //封装获取某项属性值的方法
    protected String getValueDefaultIfBlank(String key, String defaultValue) {
        // defaultValue is used only when the stored value is null; a blank value such as "  "
        // becomes "". Every getter here passes "", so each one returns either the stored text or
        // "".
        return StringUtils.defaultIfBlank(ObjectUtils.defaultIfNull(getPropertyValue(key), defaultValue).toString(), "");
    }

    //封装获取某项属性值的方法(列印机名)
    protected String getPrinterName() {
        return this.getValueDefaultIfBlank(PROPERTY_PRINTER_NAME, "");
    }

    //封装获取Expression某项属性值得方法(sql)
    protected String getSql() {
        // Without an expression id, no value is computed and "" is returned.
        if (StringUtils.isEmpty(sql.getExpId())) {
            return "";
        } else {
            OBAExp exp = getWindow_2().getManager().getExps().get(sql.getExpId());
            if (exp != null) {
                try {
                    // The result is evaluated fresh on each call and cached into sql. A null
                    // result becomes the text "null" through String.valueOf. A failed evaluation
                    // or an unknown id yields "".
                    String str = String.valueOf(exp.getExpValue(true));
                    sql.setValue(str);
                    return str;
                } catch (OBAException e) {
                    // ignore
                }
            }
            return "";
        }
    }

    //封装获取某项属性值的方法(PrintType)
    protected String getPrintType() {
        return this.getValueDefaultIfBlank(PROPERTY_PRINT_TYPE, "");
    }

    //封装获取某项属性值的方法(SysType)
    protected String getSysType() {
        return this.getValueDefaultIfBlank(PROPERTY_SYSTYPE, "");
    }

    //封装获取某项属性值的方法(Copies)
    protected String getCopies() {
        return this.getValueDefaultIfBlank(PROPERTY_COPIES, "");
    }

    /**
     * Builds one ParamId/ParamValue object per map entry, in HashMap order. setPropertyValue reads
     * entries with the key ParamID, not ParamId.
     */
    public JSONArray getInParameters() {
        JSONArray jsonArray = new JSONArray();
        try {
            for (Map.Entry<String, String> entry : inParameters.entrySet()) {
                String key = entry.getKey();
                String str = entry.getValue();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ParamId", key);
                jsonObject.put("ParamValue", str);
                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return jsonArray;
    }

    /**
     * Filled by setPropertyValue with inParameters and by setParamVal; a repeated id replaces the
     * earlier value. PDFPrint reads it when the task is constructed.
     */
    protected HashMap<String, String> inParameters = new HashMap<>();

    @Override
    public OBAWindow getWindow_2() {
        return window;
    }

    private String objID = "";

    @Override
    public String getObjId() {
        return objID;
    }

    private String copies = ""; // 份数量
    private String directPrint = ""; //是否直接列印
    private String printerName = ""; //列印机名
    private String printType = ""; //纸张类型
    //Sql exp
    private OBAComponentProperty sql = new OBAComponentProperty(PROPERTY_SQL, "");
    private String sysType = ""; //SysType

    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        if (propertyName.equals(PROPERTY_COPIES))
            return copies;
        else if (propertyName.equals(PROPERTY_DIRECTPRINT))
            return directPrint;
        else if (propertyName.equals(PROPERTY_PRINTER_NAME))
            return printerName;
        else if (propertyName.equals(PROPERTY_PRINT_TYPE))
            return printType;
        else if (propertyName.equals(PROPERTY_SQL))
            return sql.getValue();
        else if (propertyName.equals(PROPERTY_SYSTYPE))
            return sysType;
        else if (propertyName.equals(PROPERTY_ACTIVEPARAMETER)) {
            return activeParameters;
        } else
            throw new OBAInvalidatePropertyException(this, propertyName);
    }

    @Override
    public void setPropertyValue(String propertyName, String stringValue) throws OBAPropertyException {
        if (propertyName.equals(PROPERTY_COPIES))
            this.copies = stringValue;
        else if (propertyName.equals(PROPERTY_DIRECTPRINT)) {
            this.directPrint = stringValue;
        } else if (propertyName.equals(PROPERTY_PRINTER_NAME))
            this.printerName = stringValue;
        else if (propertyName.equals(PROPERTY_PRINT_TYPE))
            this.printType = stringValue;
        else if (propertyName.equals(PROPERTY_SQL)) {
            sql.setValue(stringValue);
        } else if (propertyName.equals(PROPERTY_SYSTYPE))
            this.sysType = stringValue;
        else if (propertyName.equals(PROPERTY_INPARAMETER)) {
            // Empty text, null or text that is not a JSON array is ignored, leaving earlier
            // parameters untouched.
            if (stringValue == null || stringValue.equals(""))
                return;
            JSONArray ja;
            try {
                ja = new JSONArray(stringValue);
            } catch (JSONException e) {
                ja = null;
            }
            if (ja == null)
                return;
            // Merges into the existing map. For example, [{"ParamID":"A","ParamValue":"1"}] maps A
            // to 1. An entry missing either key is skipped on its own.
            for (int i = 0; i < ja.length(); i++) {
                try {
                    JSONObject pM = (JSONObject) ja.get(i);
                    inParameters.put(pM.getString("ParamID"), pM.getString("ParamValue"));
                } catch (JSONException e) {
                }
            }
        } else
            throw new OBAInvalidatePropertyException(this, propertyName);
    }

    @Override
    public void setParamVal(String paramId, Object paramVal) {
        // Stores the text form of the value, replacing any earlier value for the same id.
        inParameters.put(paramId, paramVal.toString());
    }

    @Override
    public void bindEvents(JSONObject json) {
        // Reads Events from the stored configuration; the json argument is not used.
        try {
            if (jsonSetting.has("Events")) {
                JSONArray events = jsonSetting.getJSONArray("Events");
                for (int i = 0; i < events.length(); i++) {
                    JSONObject jobj = events.getJSONObject(i);
                    actData = new ObaEvent(this, jobj);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initBeforeLinkEventProperty() throws JSONException {
        OBAUtility.initEventBeforeProperties(this);
    }

    @Override
    public void initAfterLinkEventProperty() throws JSONException {
        OBAUtility.initEventAfterProperties(this);
    }

    @Override
    public void onActiveParameters() throws OBAException {
        // Hands this item to the window manager, which fills its active parameters.
        window.getManager().onActiveParameter(this);
    }

    @Override
    public HashMap<String, OBAActiveParameter> getActiveParameters() {
        return activeParameters;
    }

    @Override
    public void setActiveParameters(HashMap<String, OBAActiveParameter> activeParameters) {
        this.activeParameters = activeParameters;
    }

    // ********************************************生命周期*********************************************/

    @Override
    public void onLoad() {
        loaded = true;
    }


    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public void clear() {
        // setDefaultPropertyValue has an empty body here, so this call changes no state.
        setDefaultPropertyValue("");
    }

    // ********************************************生命周期*********************************************/

    @Override
    public Object getDefaultPropertyValue() {
        return null;
    }

    @Override
    public void setDefaultPropertyValue(String propertyName) {
    }

    @Override
    public JSONObject getJsonSetting() {
        return jsonSetting;
    }

    /**
     * Backslashes are doubled before quotes are escaped. If the order were reversed, the backslash
     * added before each quote would itself be doubled. For example, a'b\c becomes a\'b\\c. A null
     * input returns null, which the string concatenation in PDFPrint writes as null.
     */
    static String escapeQuoted(String s) {
        if (s == null)
            return null;
        return s.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * The constructor runs on the calling thread, doInBackground on a worker thread and
     * onPostExecute on the UI thread. A new instance is made for each request.
     */
    private class PDFPrint extends AsyncTask<Void, Void, Boolean> {
        Context context;
        String parameters = "";
        String userId;
        String fileName;
        Boolean isPdfPrint = false; // true 显示保存/取消按钮，false 自动翻页预览




        /**
         * isPdfPrint true means save mode; false means auto-paging preview.
         */
        public PDFPrint(Context context, Boolean isPdfPrint) {
            this.context = context;
            this.isPdfPrint = isPdfPrint;
            userId = Environment.getUserId();
            // The file name is the manager's function id joined to ObjID with an underscore.
            fileName = window.getManager().getFunId() + "_" + objID;
            // Builds a single-quoted array from a snapshot of inParameters. For example, {A=1}
            // gives [{'ParamId':'A','ParamValue':'1'}], and an empty map gives [].
            for (Map.Entry<String, String> entry : inParameters.entrySet()) {
                String key = escapeQuoted(entry.getKey());
                String value = escapeQuoted(entry.getValue());
                if (parameters.equals(""))
                    parameters += "{'ParamId':'" + key + "','ParamValue':'" + value + "'}";
                else
                    parameters += ",{'ParamId':'" + key + "','ParamValue':'" + value + "'}";
            }
            parameters = "[" + parameters + "]";
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // The property fields are read here on the worker thread, and the parameter text
                // is URL-encoded as UTF-8. Any exception returns false.
                printReult = PrintRequest.getPdf(userId, fileName, copies, directPrint, printerName, printType, sql.getValue(), sysType, URLEncoder.encode(parameters, "UTF-8"));
                return true;
            } catch (Exception ex) {
                return false;
            }


        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // After a failed request no popup is shown and nothing is reported.
            if (!aBoolean)
                return;
            LayoutInflater mLayoutInflater = LayoutInflater.from(window.getManager().getContext());
            View popRealTimeSpeed = mLayoutInflater.inflate(R.layout.default_poprint_view, null);
            RelativeLayout showsave = (RelativeLayout) popRealTimeSpeed.findViewById(R.id.showsave);
            showsave.setBackgroundColor(Color.parseColor(Environment.themeColor));
            // The popup fills the screen and is focusable.
            PopupWindow popDetail = new PopupWindow(popRealTimeSpeed, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popDetail.setBackgroundDrawable(new BitmapDrawable());
            popDetail.showAtLocation(popRealTimeSpeed, Gravity.CENTER, 0, 0);
            pdfView = popRealTimeSpeed.findViewById(R.id.wv_pdf);
            pdfView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {

                }
            });
            pdfView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    // Touches are consumed while the view has no pages, so gestures do nothing
                    // until a document is loaded.
                    if (pdfView.getPageCount() == 0)
                        return true;
                    return false;
                }
            });
            // This looks up the same showsave bar fetched above.
            RelativeLayout rl_pdf = (RelativeLayout) popRealTimeSpeed.findViewById(R.id.showsave);
            String pdfPath = printReult.getResult();
            // The result string is used as a file name under the Download folder of external
            // storage.
            file = new File(android.os.Environment.getExternalStorageDirectory() + "/" + "Download/", pdfPath);
            // Save mode loads the document once. Cancel deletes the file and closes the popup;
            // save only closes it, so the file is kept.
            if (isPdfPrint) {
                rl_pdf.setVisibility(View.VISIBLE);
                pdfView.fromFile(file).load();
                Button cancelButton = (Button) popRealTimeSpeed.findViewById(R.id.btn_cancel);
                Button confirmButton = (Button) popRealTimeSpeed.findViewById(R.id.btn_save);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        file.delete();
                        popDetail.dismiss();
                    }
                });
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popDetail.dismiss();
                    }
                });
            } else {
                rl_pdf.setVisibility(View.GONE);
                // Daemon timer that fires at once and then every 10000 ms on its own thread. It
                // posts message 1 so that the handler, not the timer thread, changes the view.
                Timer t = new Timer(true);
                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                }, 0, 10000);
                // On dismiss the timer is cancelled and queued page messages are dropped, so no
                // page load happens after the popup closes.
                popDetail.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        t.cancel();
                        handler.removeMessages(1);
                    }
                });

            }
            popDetail.setFocusable(true);
            popRealTimeSpeed.setFocusable(true);
            popRealTimeSpeed.setFocusableInTouchMode(true);
            // Back closes the popup; returning false lets the key event continue to other
            // handlers.
            popRealTimeSpeed.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (popDetail.isShowing()) {
                            popDetail.dismiss();
                        }
                    }
                    return false;
                }
            });

        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs OBAPOPrint. Its
     * messages therefore run on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace for a 3-page PDF: ticks show pages 0, 1 and 2; the fourth tick gets pageNum 3,
            // resets to page 0 and sets pageCount to 1; the next tick reads the count of 3 again.
            // pageNum and pageCount are fields, so their values carry into the next popup.
            if (msg.what == 1) {
                pageNum += 1;
                if (pageNum == 1)
                    pageCount = pdfView.getPageCount() != 0 ? pdfView.getPageCount() : 1;
                if (pageNum < pageCount)
                    pdfView.fromFile(file).defaultPage(pageNum).load();
                else {
                    pageNum = 0;
                    pageCount = 1;
                    pdfView.fromFile(file).defaultPage(pageNum).load();
                }

            }
        }

    };

}
