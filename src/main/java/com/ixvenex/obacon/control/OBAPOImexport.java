/*
 * Runs a configurable data import or export from a window. The control registers itself with the
 * window manager under its ObjID and collects its system number (IEID) and SQL query parameters
 * through setPropertyValue and setParamVal. execuate serialises those parameters into ieParams,
 * asks the server whether the IEID is an import or an export, and then starts GetDieFileDef.
 * GetDieFileDef loads the file definitions into the parallel lists dataNo and dataName and shows a
 * full-screen popup listing them. Its confirm button hands this control to MesActivity, and
 * callBack shows the Message of a successful result as a toast.
 */
package com.ixvenex.obacon.control;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvenex.common.Environment;
import com.ixvenex.common.MesActivity;
import com.ixvenex.nerwork.api.callback.NewCallBack;
import com.ixvenex.oba.api.DataImportExportRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.IETypeVo;
import com.ixvenex.oba.model.OBADieFileDefVo;
import com.ixvenex.obacon.OBAActiveParameter;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.control.controllistener.OBAActiveParameterSupport;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.utility.DensityUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:数据导入导出控件
 */
public class OBAPOImexport extends View implements OBAControl, OBAActiveParameterSupport, NewCallBack {
    /*******配置关键词*******/
    private static final String PROPERTY_OBJID = "ObjID";// 控件ID
    private static final String PROPERTY_ACTIVEPARAMETER = "ActiveParameters"; // 活动参数
    private static final String PROPERTY_IEID = "IEID"; // 数导系统号
    private static final String PROPERTY_INPARAMETER = "inParameters"; // 导入参数 对应sql查询条件
    private static final String PROPERTY_PARAMID = "ParamID";// 参数id 匹配预加载sql
    private static final String PROPERTY_PARAMVALUE = "ParamValue";// 参数值

    /**
     * The owning window; its manager holds the control registry and supplies the context and
     * MesActivity.
     */
    private OBAWindow window;
    private JSONObject jsonSetting;
    private String objID = "";
    private String ieid = "";
    private ObaEvent actData;
    private HashMap<String, OBAActiveParameter> activeParameters = new HashMap<String, OBAActiveParameter>();// 查询数据参数
    /**
     * 导入参数
     */
    private HashMap<String, String> inParameters = new HashMap<String, String>();

    /**
     * Array text of the current import parameters, rebuilt on every execuate call and public so
     * other code can read it.
     */
    public String ieParams = "";
    /**
     * Number of the file definition picked in the list, set on each row tap.
     */
    public String dieFileNo = "";
    private PopupWindow popupWindow;
    private RelativeLayout showsave;
    private ApiResponse<List<OBADieFileDefVo>> dieFileDefResult = null;
    private MyAdapter adapter;
    /**
     * dataNo and dataName are parallel lists: index i of both comes from the same OBADieFileDefVo,
     * so a list position picks the matching number and name.
     */
    private List<String> dataNo = new ArrayList<String>();
    private List<String> dataName = new ArrayList<String>();
    /**
     * Server answer for the IEID; "I" (any case) selects the import layout and import actions, and
     * any other non-empty value selects export.
     */
    String ieType = "";

    public OBAPOImexport(OBAWindow window, JSONObject jsonSetting) throws JSONException, OBAPropertyException {
        super(window.getContext());
        this.jsonSetting = jsonSetting;
        this.window = window;

        // A missing ObjID throws JSONException before the control is registered; once registered,
        // other controls can find this one in the manager's items by this ID.
        objID = jsonSetting.getString(PROPERTY_OBJID);
        window.getManager().getItems().put(getObjId(), this);

        if (jsonSetting.has(PROPERTY_ACTIVEPARAMETER)) {
            JSONArray apJsonArr = jsonSetting.getJSONArray(PROPERTY_ACTIVEPARAMETER);
            for (int i = 0; i < apJsonArr.length(); i++) {
                JSONObject apSetting = apJsonArr.getJSONObject(i);
                OBAActiveParameter obaActivePara = new OBAActiveParameter(getWindow_2().getManager(), apSetting);
                // Parameters are keyed by their ParamId, so a later entry with the same ID
                // replaces an earlier one.
                activeParameters.put(obaActivePara.getParamId(), obaActivePara);
            }
        }
        /***********   活动事件   ************/
        try {
            onActiveParameters();
        } catch (OBAException e) {
            // Registration failures are only printed, so construction still succeeds.
            e.printStackTrace();
        }
    }

    public Boolean execuate() {
        // Built from the parameters as they are now, so values set after construction are sent.
        ieParams = "";
        // HashMap iteration order is unspecified, so the parameters may appear in the array in any
        // order.
        for (Map.Entry<String, String> param : inParameters.entrySet()) {
            // Each key and value goes through OBAPOPrint.escapeQuoted before it is placed inside
            // single quotes.
            String key = OBAPOPrint.escapeQuoted(param.getKey());
            String value = OBAPOPrint.escapeQuoted(param.getValue());
            if (ieParams.equals("")) {
                ieParams = ieParams + "{'ParamId':'" + key + "','" + PROPERTY_PARAMVALUE + "':'" + value + "'}";
            } else {
                ieParams = ieParams + ",{'ParamId':'" + key + "','" + PROPERTY_PARAMVALUE + "':'" + value + "'}";
            }
        }
        // Example: with A→1 and B→2, and escaping that leaves them unchanged, the result is
        // [{'ParamId':'A','ParamValue':'1'},{'ParamId':'B','ParamValue':'2'}]; with no parameters
        // it is [].
        ieParams = "[" + ieParams + "]";
        try {
            // A blocking network call made on the calling thread; an IOException is printed and
            // execuate still returns true.
            ApiResponse<IETypeVo> ieTypeResult = DataImportExportRequest.getImportExportType(ieid);// 查询是导入还是导出
            if (ieTypeResult.isSuccess()) {
                IETypeVo ietypevo = ieTypeResult.getResult();
                if (ietypevo != null) {
                    ieType = StringUtils.defaultString(ietypevo.getIeType());
                }
            } else {
                new Exception(ieTypeResult.getMessage());
            }
            // Returns false only here, when no import/export type is known; otherwise the file
            // list loads asynchronously and true comes back before the popup shows.
            if (ieType.equals("")) {
                new Exception("数导系统号" + ieid + "不存在！操作已取消。");
                return false;
            } else {
                new GetDieFileDef().execute();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void callBack(Object... paramArgs) {// 导入导出回调结果
        // Only a single String argument is handled; any other argument shape is ignored.
        if (paramArgs.length == 1) {
            if (!(paramArgs[0] instanceof String)) {
                return;
            }
            String msg = paramArgs[0].toString();
            try {
                JSONObject json = new JSONObject(msg);
                // Nothing is shown when Success is false; a missing key or malformed JSON is
                // printed and dropped.
                if (Boolean.valueOf(json.getBoolean("Success"))) {
                    String Message = json.getString("Message");

                    // A Toast needs a Looper on the current thread, so a background thread without
                    // one shows the message on the main thread instead.
                    if (Looper.myLooper() == null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Toast toast = Toast.makeText(getContext(), Message, Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        });
                    } else {
                        Toast toast = Toast.makeText(getContext(), Message, Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setParamVal(String name, Object value) {
        // Adds or overwrites one import parameter; value must be non-null because toString is
        // called on it.
        inParameters.put(name, value.toString());
    }

    @Override
    public void clear() {
        // setDefaultPropertyValue has an empty body, so clearing leaves IEID and the parameters as
        // they are.
        setDefaultPropertyValue("");
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void onActiveParameters() throws OBAException {
        getWindow_2().getManager().onActiveParameter(this);
    }

    @Override
    public HashMap<String, OBAActiveParameter> getActiveParameters() {
        return activeParameters;
    }

    @Override
    public void setActiveParameters(HashMap<String, OBAActiveParameter> activeParameters) {
        this.activeParameters = activeParameters;
    }

    @Override
    public OBAWindow getWindow_2() {
        return window;
    }

    @Override
    public String getObjId() {
        return objID;
    }

    @Override
    public Object getDefaultPropertyValue() {
        // 默认属性值
        return null;
    }

    @Override
    public Object getPropertyValue(String property) throws OBAPropertyException {
        // Only IEID and ActiveParameters can be read; the import parameters cannot be read back
        // here.
        if (property.equals(PROPERTY_IEID)) {
            return ieid;
        } else if (property.equals(PROPERTY_ACTIVEPARAMETER)) {
            return activeParameters;
        } else {
            throw new OBAInvalidatePropertyException(this, property);
        }
    }

    @Override
    public void setDefaultPropertyValue(String value) {
    }

    @Override
    public void setPropertyValue(String property, String value) throws OBAPropertyException {
        if (property.equals(PROPERTY_IEID)) {
            ieid = value;
        } else if (property.equals(PROPERTY_INPARAMETER)) {
            // Null, empty or unparseable text leaves the existing parameters untouched.
            if (value == null || value.equals("")){
                return;
            }
            JSONArray params = null;
            try {
                params = new JSONArray(value);
            } catch (JSONException ignored) {
            }
            if (params == null) {
                return;
            }
            // Entries are merged into inParameters rather than replacing it, and a later entry
            // with the same ParamID wins.
            for (int i = 0; i < params.length(); i++) {
                try {
                    JSONObject det = (JSONObject) params.get(i);
                    // An entry without ParamID or ParamValue raises JSONException and is skipped
                    // without stopping the loop.
                    inParameters.put(det.getString(PROPERTY_PARAMID), det.getString(PROPERTY_PARAMVALUE));
                } catch (JSONException ignore) {
                }
            }
        } else {
            throw new OBAInvalidatePropertyException(this, property);
        }
    }

    @Override
    public void focus() {
    }

    @Override
    public void bindEvents(JSONObject setting) {
        try {
            // Reads the stored jsonSetting, not the setting argument.
            if (jsonSetting.has("Events")) {
                JSONArray evtJsonArr = jsonSetting
                        .getJSONArray("Events");
                for (int i = 0, size = evtJsonArr.length(); i < size; i++) {
                    JSONObject evtSetting = evtJsonArr.getJSONObject(i);
                    // Each pass overwrites actData, so after the loop it holds the event built
                    // from the last entry.
                    actData = new ObaEvent(this, evtSetting);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initAfterLinkEventProperty() throws JSONException {
        OBAUtility.initEventAfterProperties(this);
    }

    @Override
    public void initBeforeLinkEventProperty() throws JSONException {
        OBAUtility.initEventBeforeProperties(this);
    }

    @Override
    public JSONObject getJsonSetting() {
        return jsonSetting;
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    private class GetDieFileDef extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Any exception makes the task return false and leaves dieFileDefResult as it was.
                dieFileDefResult = DataImportExportRequest.getDieFileDef(Environment.getUserId(), ieid);
            } catch (Exception e) {
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            try {
                // Returns early only when no response has ever been stored.
                if (dieFileDefResult == null) {
                    return;
                }
                // Clearing first keeps both lists the same length as the new result, so positions
                // stay aligned.
                dataNo.clear();
                dataName.clear();
                for (int i = 0; i < dieFileDefResult.getResult().size(); i++) {
                    OBADieFileDefVo dieFileDefVo = dieFileDefResult.getResult().get(i);
                    String dieNo = StringUtils.defaultString(dieFileDefVo.getDieNo());
                    String dieName = StringUtils.defaultString(dieFileDefVo.getDieName());
                    dataNo.add(i, dieNo);
                    dataName.add(i, dieName);
                }
                View contentView;

                if (ieType.equalsIgnoreCase("I")) {
                    LayoutInflater mLayoutInflater = LayoutInflater.from(window.getManager().getContext());
                    contentView = mLayoutInflater.inflate(R.layout.default_obaimexport_im, null);
                } else {
                    LayoutInflater mLayoutInflater = LayoutInflater.from(window.getManager().getContext());
                    contentView = mLayoutInflater.inflate(R.layout.default_obaimexport_ex, null);
                }
                showsave = (RelativeLayout) contentView.findViewById(R.id.showsave);
                // Environment.themeColor must be a colour string Color.parseColor accepts;
                // otherwise the exception is caught below and no popup is shown.
                showsave.setBackgroundColor(Color.parseColor(Environment.themeColor));
                // Full-screen and focusable (true), so it takes input until it is dismissed.
                popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                ListView lv_data = (ListView) contentView.findViewById(R.id.lv_data);
                lv_data.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                adapter = new MyAdapter(window.getContext());
                lv_data.setAdapter(adapter);
                Button b1 = (Button) contentView.findViewById(R.id.btn_confirm);
                Button b2 = (Button) contentView.findViewById(R.id.btn_cancel);

                // Confirm does not dismiss the popup; it passes this control, which implements
                // NewCallBack, to MesActivity to start the import or export.
                b1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MesActivity mesActivity = window.getManager().getMesActivity();
                        if (ieType.equalsIgnoreCase("I")) {
                            mesActivity.startImport(OBAPOImexport.this);
                        } else {
                            mesActivity.startExport(OBAPOImexport.this);
                        }

                    }
                });
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        // The stored number is what later actions read, because the list's single
                        // choice mode is not consulted anywhere here.
                        dieFileNo = dataNo.get(position);
                        // For an export a tap only records dieFileNo; for an import it also opens
                        // a 259dp-wide template prompt centred on screen.
                        if (ieType.equalsIgnoreCase("I")) {
                            LayoutInflater mLayoutInflater = LayoutInflater.from(window.getManager().getContext());
                            View view1 = mLayoutInflater.inflate(R.layout.default_obaimexport_template, null);
                            int weight = DensityUtil.dip2px(OBAPOImexport.this.getContext(), 259.0F);
                            final PopupWindow popupWindowTemplate = new PopupWindow(view1, weight, ViewGroup.LayoutParams.WRAP_CONTENT);
                            popupWindowTemplate.showAtLocation(view1, Gravity.CENTER, 0, 0);
                            Button btn_confirm = (Button) view1.findViewById(R.id.btn_confirm);
                            Button btn_cancel = (Button) view1.findViewById(R.id.btn_cancel);
                            btn_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    popupWindowTemplate.dismiss();
                                    // Name and number come from the same position of the parallel
                                    // lists, so they describe one definition.
                                    new GetExportTemplate(dataName.get(position), dieFileNo).execute();
                                }
                            });
                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    popupWindowTemplate.dismiss();
                                }
                            });
                        }
                    }
                });
                popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning false lets every touch reach the popup normally.
                        return false;
                    }
                });
                popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);// 后面两个位置参数表示x与y坐标；
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class GetExportTemplate extends AsyncTask<Void, Void, Void> {
        String fileName;
        /**
         * Shadows the outer dieFileNo, so a later row tap does not change the number this task
         * sends.
         */
        String dieFileNo;

        public GetExportTemplate(String fileName, String dieFileNo) {
            this.fileName = fileName;
            this.dieFileNo = dieFileNo;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // The result is discarded and an IOException is only printed, so nothing reports
                // success or failure to the user.
                DataImportExportRequest.getExportTemplate(fileName, dieFileNo);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

    }

    private class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public MyAdapter(Context context) {
            this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {

            // Row count follows dataName, which onPostExecute refills before this adapter is
            // created.
            return dataName.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than a data object.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse the ViewHolder stored in their tag, so findViewById runs once
            // per inflated row.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.default_obaimexport_item, null);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String diename = dataName.get(position).toString();
            holder.tv_dieName.setText(diename);
            return convertView;
        }

        class ViewHolder {
            TextView tv_dieName;

            public ViewHolder(View view) {
                // 需要在set/get的时候用到View的findViewById()，所以把构造函数中的View view作为参数传入
                tv_dieName = (TextView) view.findViewById(R.id.tv_diename);
                // 通过setTag将MyHolder和convertView绑定
                view.setTag(this);
            }

        }
    }
}
