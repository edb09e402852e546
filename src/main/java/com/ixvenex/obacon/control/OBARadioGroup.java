/*
 * Shows a set of radio buttons built from the rows a SQL query returns, and keeps the chosen value
 * as the group's OBATextValue property. onLoad starts QueryDataTask off the UI thread. Its
 * onPostExecute calls rebuildButtons, which makes one OBARadioButton per row, taking the checked
 * value from the ValueMember column and the label from the DisplayMember column. Selection works
 * both ways through selectItem: setting OBATextValue on the group marks the matching button, and a
 * button that becomes checked reports back through onItemCheckedChange. Changing Sql,
 * DisplayMember or ValueMember after loading reruns the query, and Font and Foreground changes are
 * copied to the existing buttons.
 */
package com.ixvenex.obacon.control;

import android.os.AsyncTask;
import android.widget.LinearLayout;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.property.ControlProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBARadioGroup extends OBAChooseBox implements EventCallback {

    private OBAWindow window;

    /**
     * Events from the JSON "Events" array, keyed by event id; invokeAct looks them up by the event
     * type's name, so an id only fires if it matches that name.
     */
    public Map<String, ObaEvent> actDatas = new HashMap<String, ObaEvent>();
    private String objID = "";
    /**
     * Gets first claim on every property name in getPropertyValue and setPropertyValue, so a name
     * it accepts never reaches the group's own branches below.
     */
    private ControlProperties controlProperties = new ControlProperties(this);

    private JSONObject jsonSetting;

    private static final String DEFAULT_PROPETRTY = "";
    private static final String PROPERTY_ITEMWIDTH = "ItemWidth";
    private static final String PROPERTY_ORIENTATION = "Orientation";
    private static final String PROPERTY_DISPLAYMEMBER = "DisplayMember";
    private static final String PROPERTY_VALUEMEMBER = "ValueMember";
    private static final String PROPERTY_SQL = "Sql";
    private static final String PROPERTY_OBJID = "ObjID";
    private int gridColumn = 0;
    private int gridRow = 0;
    private int gridColumnSpan = 1;
    private int gridRowSpan = 1;

    private String obaTextValue = "";
    private String itemWidth = "";
    private String orientation = "";
    private String displayMember = "";
    private String valueMember = "";
    private String sql = "";

    /**
     * Buttons in the order their rows arrived; rebuildButtons empties and refills it, and
     * selectItem, clear and the child font and colour updates walk it.
     */
    private List<OBARadioButton> radioButtons = new ArrayList<>();

    @Override
    public void clear() {
        // Puts every button back to its unchecked value before emptying the group value, so no
        // button stays marked.
        for (OBARadioButton radioButton : radioButtons) {
            radioButton.setPropertyValue("OBATextValue", radioButton.getUncheckedValue());
        }
        setPropertyValue("OBATextValue", "");
    }

    @Override
    public void initLayout() {
        this.controlProperties.invialidateLayout();
    }

    /**
     * onLoad runs here while sql is still empty, so loadData starts no query from this
     * constructor.
     */
    public OBARadioGroup(OBAWindow window) {
        super(window.getContext());
        this.window = window;
        this.onLoad();
        setDefaultValue();
    }

    /**
     * getString throws JSONException if ObjID is missing, so such a setting never gets registered
     * in the manager's items.
     */
    public OBARadioGroup(OBAWindow window, JSONObject jsonSetting) throws JSONException, OBAPropertyException {
        super(window.getManager().getContext());
        this.jsonSetting = jsonSetting;
        //设置window变量属性
        this.window = window;
        //设置objID变量属性
        this.objID = jsonSetting.getString(PROPERTY_OBJID);
        //将该实例放入到manager的items变量中
        window.getManager().getItems().put(getObjId(), this);
        setDefaultValue();
    }

    //设置默认值
    public void setDefaultValue() {
        try {
            setPropertyValue("Width", "180");
            setPropertyValue("HorizontalContentAlignment", "Left");
        } catch (OBAPropertyException e) {
            e.printStackTrace();
        }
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
    public JSONObject getJsonSetting() {
        return jsonSetting;
    }

    @Override
    public Object getDefaultPropertyValue() {
        try {
            // Any OBAPropertyException is turned into a null result rather than passed to the
            // caller.
            return this.getPropertyValue(DEFAULT_PROPETRTY);
        } catch (OBAPropertyException e) {
            return null;
        }
    }

    @Override
    public void setDefaultPropertyValue(String value) {
        try {
            this.setPropertyValue(DEFAULT_PROPETRTY, value);
        } catch (OBAPropertyException e) {

        }
    }

    @Override
    public Object getPropertyValue(String properties) throws OBAPropertyException {
        // The branches below are tried in order, and any name none of them knows goes to the
        // superclass.
        if (controlProperties.isAvaibleProperty(properties)) {
            return controlProperties.getPropertyValue(properties);
        } else if (properties.equals("OBATextValue")) {
            return this.obaTextValue;
        } else if (properties.equals(PROPERTY_ITEMWIDTH)) {
            return this.itemWidth;
        } else if (properties.equals(PROPERTY_ORIENTATION)) {
            return this.orientation;
        } else if (properties.equals(PROPERTY_DISPLAYMEMBER)) {
            return this.displayMember;
        } else if (properties.equals(PROPERTY_VALUEMEMBER)) {
            return this.valueMember;
        } else if (properties.equals(PROPERTY_SQL)) {
            return this.sql;
        }
        return super.getPropertyValue(properties);
    }

    @Override
    public void setPropertyValue(String properties, String value) throws OBAPropertyException {
        if (controlProperties.isAvaibleProperty(properties)) {
            controlProperties.setPropertyValue(properties, value);
        } else if (properties.equals("OBATextValue")) {
            // The equality check stops the selection loop: selectItem sets this same property
            // again, and only a real change goes further or fires OBATextValueChanged.
            if (!StringUtils.equals(this.obaTextValue, value)) {
                this.obaTextValue = value;
                // Until the buttons exist the stored value is applied later when rebuildButtons
                // finishes.
                if (isLoaded() && !radioButtons.isEmpty()) {
                    selectItem(value);
                }
                invokeAct(ObaEvent.EventTypeEnum.OBATextValueChanged);
            }
        } else if (properties.equals(PROPERTY_ITEMWIDTH)) {
            // The width is only read when buttons are built, so existing buttons keep their old
            // width until the next rebuild.
            this.itemWidth = value;
            return;
        } else if (properties.equals(PROPERTY_ORIENTATION)) {
            // Any value other than "Vertical" (case ignored), null included, lays the buttons out
            // horizontally.
            this.orientation = value;
            //重设按钮布局
            if (StringUtils.equalsIgnoreCase(value, "Vertical")) {//垂直
                this.setOrientation(LinearLayout.VERTICAL);
            } else {
                this.setOrientation(LinearLayout.HORIZONTAL);
            }
            return;
        } else if (properties.equals(PROPERTY_DISPLAYMEMBER)) {
            this.displayMember = value;
            // Before the control is loaded the value is only stored; onLoad reads it when it runs
            // the first query.
            if (this.isLoaded()) {
                reloadData();
            }
        } else if (properties.equals(PROPERTY_VALUEMEMBER)) {
            this.valueMember = value;
            if (this.isLoaded()) {
                reloadData();
            }
        } else if (properties.equals(PROPERTY_SQL)) {
            this.sql = value;
            if (this.isLoaded()) {
                reloadData();
            }
        } else {
            super.setPropertyValue(properties, value);
        }
        // This second step runs after the value has been stored by whichever branch handled it, so
        // the children get the new font or colour; ItemWidth and Orientation return early and skip
        // it.
        if (properties.equals("Font")) {
            if (this.isLoaded()) {
                applyChildFont();
            }
        } else if (properties.equals("Foreground")) {
            if (this.isLoaded()) {
                applyChildForeground();
            }
        } else if (properties.equals("Background")) {
            controlProperties.invalidateBackColor(this);
        }
    }

    @Override
    public void bindEvents(JSONObject jsonObject) {
        try {
            // The argument is ignored; events always come from the setting given to the
            // constructor, and a JSONException stops the loop, keeping the events read before it.
            if (jsonSetting.has("Events")) {
                JSONArray arrays = jsonSetting.getJSONArray("Events");
                for (int i = 0; i < arrays.length(); i++) {
                    JSONObject eventJsonObj = arrays.getJSONObject(i);
                    ObaEvent obaEvent = new ObaEvent(this, eventJsonObj);
                    // A second event with the same id replaces the first.
                    this.actDatas.put(obaEvent.getEventID(), obaEvent);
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
    public void onLoad() {
        super.onLoad();
        loadData();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {


    }

    @Override
    public int getColumn() {
        return this.gridColumn;
    }

    @Override
    public void setColumn(Object obj) {
        // The cast unboxes an Integer; any other object type throws ClassCastException.
        this.gridColumn = (int)obj;
    }

    public void invokeAct(ObaEvent.EventTypeEnum method) {
        ObaEvent obaEvent = this.actDatas.get(method.toString());
        if (obaEvent != null) {
            obaEvent.invokeAct(method, this);
        }
    }

    @Override
    public int getRow() {
        return this.gridRow;
    }

    @Override
    public void setRow(Object obj) {
        this.gridRow = (int)obj;
    }

    @Override
    public int getColumnSpan() {
        return this.gridColumnSpan;
    }

    @Override
    public void setColumnSpan(Object obj) {
        this.gridColumnSpan = (int)obj;
    }

    @Override
    public int getRowSpan() {
        return this.gridRowSpan;
    }

    @Override
    public void setRowSpan(Object obj) {
        this.gridRowSpan = (int)obj;
    }


    /**
     * doInBackground runs the query on a worker thread, and onPostExecute runs on the UI thread,
     * where the views can be rebuilt.
     */
    private class QueryDataTask extends AsyncTask<Void, Void, Boolean> {
        private DataTable datatable;

        @Override
        protected Boolean doInBackground(Void... params) {
            try{
                // sql is read when the task runs, so it uses the latest value set by the time the
                // worker starts.
                datatable = dataAccess.executeQuery(sql);
                return true;
            }
            catch(Exception e){
                Environment.showException(e);
            }

            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            super.onPostExecute(success);
            // A failed query has already been reported, so the current buttons are left untouched.
            if (!success) {
                return;
            }
            try{
                List<DataRow> list = new ArrayList<DataRow>();
                // A null table is treated as no rows, so rebuildButtons removes every button.
                if(datatable!=null){
                    list = datatable.getRows();
                }
                rebuildButtons(list);
            }
            catch(Exception e){
                Environment.showException(e);
            }
        }
    }

    //加载控件数据
    private void loadData() {
        // No query runs while Sql is empty or no data access object is set.
        if (!sql.equals("") && dataAccess != null) {
            new QueryDataTask().execute();
        }
    }

    private void reloadData() {

        loadData();
    }

    public void selectItem(String value) {
        OBARadioButton selectedRadioButton = null;
        for (OBARadioButton radioButton : radioButtons) {
            // The first button whose checked value matches, ignoring case, wins; for example, with
            // buttons "A" and "B", the value "b" selects "B".
            if (StringUtils.equalsIgnoreCase(radioButton.getCheckedValue(), value)) {
                selectedRadioButton = radioButton;
                break;
            }
        }
        // With no match, the null button makes the next method call clear, so a value that matches
        // no button ends up stored as empty.
        selectItem(selectedRadioButton);
    }

    public void selectItem(OBARadioButton selectedRadioButton) {
        if (selectedRadioButton != null) {
            for (OBARadioButton radioButton : radioButtons) {
                // Setting each button's value goes through the override made in rebuildButtons, so
                // a button that changes calls back into onItemCheckedChange; the loop ends because
                // repeated calls set the same values and change nothing.
                radioButton.setPropertyValue("OBATextValue", selectedRadioButton == radioButton ? radioButton.getCheckedValue() : radioButton.getUncheckedValue());
            }
            // The group keeps the button's getValue result, which the OBATextValue branch above
            // then matches against checked values again.
            setPropertyValue("OBATextValue", selectedRadioButton.getValue());
        } else {
            clear();
        }
    }

    protected void onItemCheckedChange(OBARadioButton radioButton) {
        // Only a button turning checked drives selection; a button turning unchecked is handled by
        // the loop in selectItem.
        if (radioButton.isChecked()) {
            selectItem(radioButton);
        }
    }

    @Override
    public void eventCallback(Object... objs) {

    }

    @Override
    public void focus() {

    }
    
    private void rebuildButtons(List<DataRow> dataRows) {
    	 // Old buttons are dropped from both the view and the list before new ones are made, so
    	 // the two stay in step.
    	 removeAllViews();
         radioButtons.clear();
         OBAWindow baw = this.getWindow_2();
         // 根据dataRows生成选项按钮
         String fontSetting = ObjectUtils.defaultIfNull(getPropertyValue("Font"), "").toString();
         String foreground = ObjectUtils.defaultIfNull(getPropertyValue("Foreground"), "").toString();
         String itemWidth=ObjectUtils.defaultIfNull(getPropertyValue("ItemWidth"), "").toString();      
         // With no orientation set, margins are chosen as for a horizontal layout.
         String orientation=ObjectUtils.defaultIfNull(getPropertyValue("Orientation"), "Horizontal").toString();
         String displayMember = ObjectUtils.defaultIfNull(getPropertyValue("DisplayMember"), "").toString();     
         String valueMember = ObjectUtils.defaultIfNull(getPropertyValue("ValueMember"), "").toString();

         for (int i = 0; i < dataRows.size(); i++) {
             DataRow dr = dataRows.get(i);
             JSONObject jso=new JSONObject();
             OBARadioButton itemRadioButton = new OBARadioButton(baw, jso) {
                 @Override
                 public void setPropertyValue(String properties, String value) throws OBAPropertyException {
                     // The old value is read before the superclass stores the new one, so the
                     // comparison below can tell a real change from a repeat.
                     String oldValue = ObjectUtils.defaultIfNull(getPropertyValue("OBATextValue"), "").toString();
                     super.setPropertyValue(properties, value);
                     // Only an OBATextValue change, compared without case, notifies the group;
                     // setting content, width, margin or colours does not.
                     if (StringUtils.equalsIgnoreCase(properties, "OBATextValue")
                             && !StringUtils.equalsIgnoreCase(value, oldValue)) {
                         OBARadioGroup.this.onItemCheckedChange(this);
                     }
                 }
             };

             // Each row's ValueMember column becomes the button's checked value, which selectItem
             // compares against, and the DisplayMember column becomes its label.
             itemRadioButton.setPropertyValue("CheckedValue",dr.getAsString(valueMember));
             itemRadioButton.setPropertyValue("Content",dr.getAsString(displayMember));
             if (StringUtils.equalsIgnoreCase(orientation,"Vertical")) {
            	 //增加上边的边距
            	 itemRadioButton.setPropertyValue("Margin", "0,5,0,0");
             }
             else{
            	 //增加左边的边距
            	 itemRadioButton.setPropertyValue("Margin", "5,0,0,0");
             }
             itemRadioButton.setPropertyValue("Width", itemWidth);
             itemRadioButton.setPropertyValue("Font", fontSetting);
             itemRadioButton.setPropertyValue("Foreground", foreground);
             // The button goes through the same setup order as other controls: event properties,
             // event binding, layout, load, then resume, and only then is it added to the view.
             itemRadioButton.initBeforeLinkEventProperty();
             itemRadioButton.bindEvents(null);
             itemRadioButton.initAfterLinkEventProperty();
             itemRadioButton.initLayout();
             itemRadioButton.onLoad();
             itemRadioButton.onResume();
             addView(itemRadioButton);
             radioButtons.add(itemRadioButton);
         }

         // Re-applies the stored group value to the new buttons, so a value set while the query
         // was running ends up selected.
         selectItem(ObjectUtils.defaultIfNull(getPropertyValue("OBATextValue"), "").toString());
    }
    
    /**
     * Pushes the group's current font, or an empty string if none is set, to every existing
     * button.
     */
    protected void applyChildFont() {
        String fontSetting = ObjectUtils.defaultIfNull(getPropertyValue("Font"), "").toString();
        for (OBARadioButton radioButton : radioButtons) {
            radioButton.setPropertyValue("Font", fontSetting);
        }

    }

    /**
     * Pushes the group's current foreground, or an empty string if none is set, to every existing
     * button.
     */
    protected void applyChildForeground() {
        String foreground = ObjectUtils.defaultIfNull(getPropertyValue("Foreground"), "").toString();
        for (OBARadioButton radioButton : radioButtons) {
            radioButton.setPropertyValue("Foreground", foreground);
        }
    }
}
