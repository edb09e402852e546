package com.ixvenex.obacon.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.oba.api.DataServiceRequest;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.utility.DensityUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBASelectList extends RelativeLayout implements OBAControl,View.OnClickListener,AdapterView.OnItemClickListener,CompoundButton.OnCheckedChangeListener, EventCallback {

    public String objID="";
    public OBAWindow window;
    public Context context;
    public Map<String, ObaEvent> actDatas = new HashMap<String, ObaEvent>();
    private ControlProperties controlProperties=new ControlProperties(this);
    private String delSelectList="False"; //Remove checked rows from the unselected list
    private String selectSQL=""; //Data Query SQL
    private String valueColumnList=""; //Return columns
    private String displayColumnList=""; //Display columns
    private String displayColumn = "";
    private String obaTextValue="";

    View view;
    TextView tv_unselect,tv_select;
    CheckBox chk_allselect;
    ListView lv_selectlist;

    List<DataRow> rows;
    MyAdapter adapter=new MyAdapter();
    //Return columns split from valueColumnList
    String[] valueColumnLists;
    Boolean isSelect = false;
    List<DataRow> unSelectList = new ArrayList<DataRow>();
    List<DataRow> selectList = new ArrayList<DataRow>();
    String columnDivider = "";
    String rowDivider = "";
    String clickType = "";

    private JSONObject jsonSetting;

    @Override
    public String getObjId() {
        return objID;
    }

    @Override
    public JSONObject getJsonSetting() {
        return jsonSetting;
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void initLayout() {
        controlProperties.invialidateLayout();
    }

    @Override
    public OBAWindow getWindow_2() {
        return window;
    }

    public OBASelectList(OBAWindow window, JSONObject jsonSetting) throws JSONException, OBAPropertyException {
        super(window.getContext());
        this.jsonSetting=jsonSetting;
        this.window=window;
        this.objID=jsonSetting.getString("ObjID");
        window.getManager().getItems().put(this.getObjId(),this);
        context = window.getManager().getMesActivity().getApplicationContext();

        //Initializing page objects
        view = View.inflate(getContext(),R.layout.default_obaselectlist, null);
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(view,layout);
        initView();
        setPropertyValue("Width","435");
        setPropertyValue("Height","300");
        columnDivider="\u000e\u0005";
        rowDivider="\u001a\u0019";
    }

    /**
     * Initialize view
     */
    private void initView() {
        tv_unselect = (TextView) view.findViewById(R.id.tv_unselect);
        tv_unselect.setBackgroundColor(Color.parseColor(Environment.themeColor));
        tv_select = (TextView) view.findViewById(R.id.tv_select);
        tv_select.setTextColor(Color.parseColor(Environment.themeColor));
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setStroke(DensityUtil.dip2px(getContext(),1), Color.parseColor(Environment.themeColor));
        tv_select.setBackground(myGrad);
        chk_allselect = (CheckBox) view.findViewById(R.id.chk_allselect);
        lv_selectlist = (ListView) view.findViewById(R.id.lv_selectlist);
        lv_selectlist.setAdapter(adapter);

        tv_unselect.setOnClickListener(this);
        tv_select.setOnClickListener(this);
        chk_allselect.setOnCheckedChangeListener(this);
        lv_selectlist.setOnItemClickListener(this);
    }

    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        if (controlProperties.isAvaibleProperty(propertyName)) {
            return controlProperties.getPropertyValue(propertyName);
        }else if (propertyName.equals("DelSelectList")) {
            return delSelectList;
        }else if (propertyName.equals("SelectSQL")) {
            return selectSQL;
        }else if (propertyName.equals("ValueColumnList")) {
            return valueColumnList;
        }else if (propertyName.equals("DisplayColumnList")) {
            return displayColumnList;
        }else if (propertyName.equals("OBATextValue")) {
            obaTextValue=""; //Clear current value
            if(selectList==null||selectList.size()==0)
                return obaTextValue;
            if(selectList.size()==1) {
                Map<String, Object> data=selectList.get(0).getData();
                for(int i=0;i<valueColumnLists.length;i++) {
                    String tempStr="";
                    if(data.containsKey(valueColumnLists[i])) {
                        tempStr=data.get(valueColumnLists[i]).toString();
                    }
                    if(obaTextValue.equals(""))
                        obaTextValue=tempStr;
                    else
                        obaTextValue=obaTextValue+ columnDivider +tempStr;
                }
            }else {
                for(int rowIndex=0;rowIndex<selectList.size();rowIndex++) {
                    Map<String, Object> data=selectList.get(rowIndex).getData();
                    String valueStr="";
                    //Splicing one-dimensional strings
                    for(int i=0;i<valueColumnLists.length;i++) {
                        String tempStr="";
                        if(data.containsKey(valueColumnLists[i])) {
                            tempStr=data.get(valueColumnLists[i]).toString();
                        }
                        if(valueStr.equals(""))
                            valueStr=tempStr;
                        else
                            valueStr=valueStr+ columnDivider +tempStr;
                    }
                    if(!obaTextValue.equals(""))
                        obaTextValue=obaTextValue+ rowDivider +valueStr;
                    else
                        obaTextValue=valueStr;
                }
            }
            return obaTextValue;
        }else{
            throw new OBAInvalidatePropertyException(this,propertyName);
        }
    }

    /**
     * @return default value
     */
    public Object getDefaultPropertyValue() {
        return null;
    }

    @Override
    public void setPropertyValue(String propertyName, String value) throws OBAPropertyException {
        if (controlProperties.isAvaibleProperty(propertyName)) {
            controlProperties.setPropertyValue(propertyName, value);
        }else if (propertyName.equals("DelSelectList")) {
            delSelectList=value;
        }else if (propertyName.equals("SelectSQL")) {
            selectSQL=value;
        }else if (propertyName.equals("ValueColumnList")) {
            valueColumnList=value;
            if(!value.equals("")) {
                valueColumnLists=null;
                if(valueColumnList.contains(";")) {
                    valueColumnLists=valueColumnList.split(";");
                }else {
                    valueColumnLists=new String[1];
                    valueColumnLists[0]=valueColumnList;
                }
            }
        }else if (propertyName.equals("DisplayColumnList")) {
            displayColumnList=value;
            if(!value.equals(""))
            {
                if (displayColumnList.contains(";"))
                    displayColumn = displayColumnList.split(";")[0];
                else
                    displayColumn = displayColumnList;
            }
        }else if (propertyName.equals("OBATextValue")) {
            obaTextValue=value;
        }else{
            //Parameter exception
            throw new OBAInvalidatePropertyException(this,propertyName);
        }
    }

    public void setDefaultPropertyValue(String value) {

    }

    public void focus() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void clear() {

    }

    @Override
    public void bindEvents(JSONObject jsonObject) throws JSONException {
        try {
            if(jsonSetting.has("Events")) {
                JSONArray eventsJAry=jsonSetting.getJSONArray("Events");

                for(int i=0;i<eventsJAry.length();i++) {
                    ObaEvent obaEvent = new ObaEvent(this, eventsJAry.getJSONObject(i));
                    actDatas.put(obaEvent.getEventID(), obaEvent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public void initBeforeLinkEventProperty() throws JSONException {
        OBAUtility.initEventBeforeProperties(this);
        if(!selectSQL.equals(""))
            new GetDataTask().execute();
    }

    @Override
    public void initAfterLinkEventProperty() throws JSONException {
        OBAUtility.initEventAfterProperties(this);
    }

    public void eventCallback(Object... params) {

    }

    /**
     * Loads the list data for selectSQL
     */
    private class GetDataTask extends AsyncTask<Void,Void,JSONObject> {

        @Override
        protected JSONObject doInBackground(Void... params) {
            JSONObject jsonObject = null;
            try {
                String data = DataServiceRequest.executeQuery(Environment.getUserId(),selectSQL);
                jsonObject = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            if(jsonObject != null) {
                try {
                    if(jsonObject.has("Result")) {
                        DataTable dt = new DataTable(jsonObject.getJSONObject("Result"));
                        rows = dt.getRows();
                        if(rows != null) {
                            unSelectList.clear();
                            unSelectList = rows;
                            //Fall back to the first column when no display column is set
                            if(displayColumn.equals("") && !rows.isEmpty()) {
                                Map<String,Object> data = rows.get(0).getData();
                                Set<String> set = data.keySet();
                                Iterator<String> iter = set.iterator();
                                displayColumn = iter.next();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }catch(JSONException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        selectCount = 0;
        unSelectCount = 0;
        if(v == tv_unselect) {
            isSelect = false;
            setTextState(tv_unselect,tv_select);
        }else if(v == tv_select) {
            isSelect = true;
            setTextState(tv_select,tv_unselect);
        }
        adapter.notifyDataSetChanged();
    }

    private void setTextState(TextView tv1,TextView tv2) {
        tv1.setTextColor(Color.WHITE);
        tv1.setBackgroundColor(Color.parseColor(Environment.themeColor));
        tv2.setTextColor(Color.parseColor(Environment.themeColor));
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setStroke(DensityUtil.dip2px(getContext(),1), Color.parseColor(Environment.themeColor));
        tv2.setBackground(myGrad);
    }

    int selectCount = 0;
    int unSelectCount = 0;
    /**
     * item Choice
     */
    public void onSelect(int position,boolean isChecked) {
        //Move an item back to the unSelect list when the Select list is shown
        if(isSelect) {
            DataRow selectRow = selectList.get(position);
            selectRow.set("Show","true");
            selectList.remove(selectRow);
            if(!unSelectList.contains(selectRow))
                unSelectList.add(selectRow);
        }else {
            //Add item to Select list when unSelect list clicked
            DataRow unSelectRow = unSelectList.get(position);
            if(isChecked) {
                if(delSelectList.equalsIgnoreCase("True")) {
                    unSelectList.remove(unSelectRow);
                }
                if(!selectList.contains(unSelectRow)) {
                    unSelectRow.set("Show","true");
                    selectList.add(unSelectRow);
                }
            }else {
                if(selectList.contains(unSelectRow))
                    selectList.remove(unSelectRow);
            }
        }
        adapter.notifyDataSetChanged();
        exeAct();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        clickType = "all";
        selectCount = 0;
        unSelectCount = 0;
        if(isSelect) {
            //Moves all Select elements back to the unSelect list when the Select list is shown
            for(int i = 0;i < selectList.size();i++) {
                DataRow row = selectList.get(i);
                row.set("Show","true");
                if(!unSelectList.contains(row))
                    unSelectList.add(row);
            }
            selectList.clear();
            exeAct();
        }else {
            //Add all items to the Select list when selected Unselected list select box
            if(isChecked) {
                //Select All
                for(int i = 0;i < unSelectList.size();i++) {
                    DataRow row = unSelectList.get(i);
                    if(delSelectList.equalsIgnoreCase("True")) {
                        row.set("Show","false");
                    }else {
                        row.set("Show","true");
                    }
                    if(!selectList.contains(row)) {
                        row.set("Show","true");
                        selectList.add(row);
                    }else {
                        Map<String,Object> rowData = selectList.get(selectList.indexOf(row)).getData();
                        rowData.put("Show", true);
                    }
                }
                if(delSelectList.equalsIgnoreCase("True")) {
                    unSelectList.removeAll(selectList);
                }
            }else {
                //Uncheck All
                for(int i = 0;i < unSelectList.size();i++) {
                    DataRow row = unSelectList.get(i);
                    if(selectList.contains(row)) {
                        selectList.remove(row);
                    }
                }
            }
            exeAct();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Trigger SelectChanged event
     */
    private void exeAct() {
        if(actDatas.size() != 0) {
            invokeAct(ObaEvent.EventTypeEnum.SelectChanged);
        }
    }

    /**
     * @param et Corresponding event node
     */
    private void invokeAct(ObaEvent.EventTypeEnum et) {
        ObaEvent eventData = actDatas.get(et.toString());
        if (eventData != null)
            eventData.invokeAct(et, this);
    }

    /**
     * list of adapters
     */
    private class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            if(isSelect) {
                if(selectList.size() == 0) {
                    //When there are zero elements, uncheck the Select All box
                    chk_allselect.setBackgroundResource(R.drawable.ic_chk_unselect);
                }
                return selectList.size();
            }else
                return unSelectList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        //Reuse
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if(convertView == null) {
                convertView = View.inflate(getContext(),R.layout.default_obaselectlist_item, null);
                viewHolder = new ViewHolder(convertView);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            DataRow row = null;
            if(isSelect) {
                row = selectList.get(position);
                viewHolder.tv_display.setText(row.get(displayColumn).toString());
            }else {
                row = unSelectList.get(position);
                viewHolder.tv_display.setText(row.get(displayColumn).toString());
            }
            Map<String,Object> map = row.getData();
            Boolean show = true;
            if(map.containsKey("Show")) {
                if(map.get("Show").toString().equals("false")) {
                    show = false;
                }
            }
            if(show != null && !show) {
                viewHolder.tv_display.setVisibility(View.GONE);
            }else {
                viewHolder.tv_display.setVisibility(View.VISIBLE);
            }
            viewHolder.ck_select.setOnCheckedChangeListener(null);
            viewHolder.ck_select.setChecked(selectList.contains(row));
            //Determine the check box state of each item
            if(isSelect) {
                selectCount++;
                //Always true for select lists
                viewHolder.ck_select.setBackgroundResource(R.drawable.ic_chk_select);
            }else if(clickType.equals("all")){
                if(chk_allselect.isChecked()) {
                    selectCount++;
                    viewHolder.ck_select.setBackgroundResource(R.drawable.ic_chk_select);
                }else if(!chk_allselect.isChecked()){
                    unSelectCount++;
                    viewHolder.ck_select.setBackgroundResource(R.drawable.ic_chk_unselect);
                }
            }else {
                if(viewHolder.ck_select.isChecked()) {
                    selectCount++;
                    viewHolder.ck_select.setBackgroundResource(R.drawable.ic_chk_select);
                }else {
                    unSelectCount++;
                    viewHolder.ck_select.setBackgroundResource(R.drawable.ic_chk_unselect);
                }
            }
            //Judging the check status of Select All
            if(position == (getCount() - 1)) {
                if(isSelect) {
                    if(selectList.size() > 0) {
                        chk_allselect.setBackgroundResource(R.drawable.ic_chk_select);
                    }else {
                        chk_allselect.setBackgroundResource(R.drawable.ic_chk_unselect);
                    }
                }else {
                    if(selectCount > 0 && unSelectCount == 0) {
                        chk_allselect.setBackgroundResource(R.drawable.ic_chk_select);
                    }else {
                        chk_allselect.setBackgroundResource(R.drawable.ic_chk_unselect);
                    }
                }
            }
            viewHolder.ck_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    clickType = "item";
                    selectCount = 0;
                    unSelectCount = 0;
                    onSelect(position,isChecked);
                }
            });
            return convertView;
        }

        class ViewHolder{
            CheckBox ck_select;
            TextView tv_display;

            public ViewHolder(View v) {
                ck_select = (CheckBox) v.findViewById(R.id.ck_select);
                tv_display = (TextView) v.findViewById(R.id.tv_display);
                v.setTag(this);
            }
        }

    }
}
