/*
 * Hosts a map-based control that, on search(), sends its SADNo, SubNo and SQL property values to
 * DRORequest.saveToStream on a background AsyncTask. When the server answers with a target path,
 * the control loads that path from the configured host and port. The three values live in fields
 * behind the overridden property accessors, which hand every other name to the base class. Results
 * and failures reach the user as toasts, so search() is called from the UI thread that AsyncTask
 * posts back to.
 */
package com.ixvenex.obacon.control;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.ixvenex.common.Environment;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.oba.api.DRORequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.SaveToHtmlVo;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.utility.string.AjaxInfo;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OBADro extends OBAMap implements OBAControl, View.OnClickListener {

    private static final String PROPERTY_SADNO = "SADNo";

    private static final String PROPERTY_SUBNO = "SubNo";

    private static final String PROPERTY_SQL = "SQL";
    private static final Logger log = LoggerFactory.getLogger(OBADro.class);
    private OBAWindow window;
    private String sadNo = "";

    private String sql = "";

    private String subNo = "";

    /**
     * After the base class has read the JSON definition, clears Width and Height and sets both
     * alignments to Stretch so the control fills its container; these calls go through the
     * overridden setPropertyValue and reach the base class, since none of the names is one of the
     * three own properties.
     */
    public OBADro(OBAWindow window,
                  JSONObject obj) throws JSONException, OBAPropertyException {
        super(window, obj);
        this.window = window;
        //重新设置控件宽高及填充模式
        this.setPropertyValue("Width", "");
        this.setPropertyValue("Height", "");
        this.setPropertyValue("HorizontalAlignment", "Stretch");
        this.setPropertyValue("VerticalAlignment", "Stretch");
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        //如果属性列表内包含特有的属性
        if (propertyName.equals(PROPERTY_SADNO)) {
            //按照属性名称返回获取的值
            return sadNo;
        } else if (propertyName.equals(PROPERTY_SQL)) {
            return sql;
        } else if (propertyName.equals(PROPERTY_SUBNO)) {
            return subNo;
        }
        //否则
        else {
            //返回基类属性值
            return super.getPropertyValue(propertyName);
        }
    }

    /**
     * Hands the current field values to a new task, so changing SADNo, SubNo or SQL afterwards
     * does not affect a request already started; each call starts a separate request.
     */
    public void search() {
        new SearchTask(getContext(), sadNo, subNo, sql).execute();
    }

    @Override
    public void setPropertyValue(String propertyName,
                                 String propertyValue) throws OBAPropertyException {
        if (propertyName.equals(PROPERTY_SADNO)) {
            this.sadNo = propertyValue;
        } else if (propertyName.equals(PROPERTY_SUBNO)) {
            this.subNo = propertyValue;
        } else if (propertyName.equals(PROPERTY_SQL)) {
            this.sql = propertyValue;
        } else {
            super.setPropertyValue(propertyName, propertyValue);
        }
    }


    /**
     * Carries one request: doInBackground stores either the response or the thrown exception in
     * fields, and onPostExecute reads them on the UI thread to choose which message to show or
     * which address to load.
     */
    private class SearchTask extends AsyncTask<Void, Void, Boolean> {
        private static final String TAG = "OBADro->";
        private ApiResponse<SaveToHtmlVo> webFileSadReult;
        private Context context;
        private String sadNo;
        private String subNo;
        private String sql;
        private Exception e;

        public SearchTask(Context context, String sadNo, String subNo, String sql) {
            super();
            this.context = context;
            this.sadNo = sadNo;
            this.subNo = subNo;
            this.sql = sql;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // The SQL text goes through the window manager's replaceQuote before sending; any
                // exception, including one from that call, becomes a false result, with the
                // exception kept for the message.
                webFileSadReult = DRORequest.saveToStream(sadNo, subNo, window.getManager().replaceQuote(sql));
                return true;
            } catch (Exception e) {
                this.e = e;
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            try {
                if (result) {
                    if (webFileSadReult == null) {
                        ToastUtil.showBottomShortToast("webFileSadReult 为空");
                        return;
                    }
                    if (webFileSadReult.isSuccess()) {
                        SaveToHtmlVo memoryHtmlVo = webFileSadReult.getResult();
                        if (memoryHtmlVo == null) {
                            ToastUtil.showBottomShortToast("resResult 为空");
                            return;
                        }
                        String targetUrl = memoryHtmlVo.getTargetUrl();
                        // A null targetUrl would throw here; that exception, like any other in
                        // this method, is caught below and passed to Environment.showException.
                        if (targetUrl.equals("")) {
                            ToastUtil.showBottomShortToast("targetUrl 为空");
                            return;
                        }
                        loadUrl("http://" + AjaxInfo.getIp() + ":" + AjaxInfo.getPort() + "/" + targetUrl);
                    } else {
                        ToastUtil.showBottomShortToast(webFileSadReult.getMessage());
                    }
                } else {
                    // Only reached when doInBackground caught an exception, so e is set; its
                    // message is logged and shown as a long toast.
                    String hint = "下载异常(" + e.getMessage() + ")";
                    Log.e(TAG, hint);
                    Toast.makeText(context, hint, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Environment.showException(e);
            }
        }
    }

}
