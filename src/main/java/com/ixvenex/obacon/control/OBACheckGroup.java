/*
 * Shows one check box per row of an SQL query and exposes the checked rows as a single text value
 * joined by a separator. Property reads and writes go first to ControlProperties, then to this
 * class's own names, then to OBAChooseBox. onLoad prepares the data access and starts
 * QueryDataTask, which runs the query in the background and then rebuilds the boxes.
 * selectCheckBox then re-checks the boxes whose values appear in the stored text value. Child view
 * i and rows.get(i) stay paired because rebuildButtons clears all children and adds one box per
 * row in order, and toggling a box writes OBATextValue back, which can raise the
 * OBATextValueChanged event.
 */
package com.ixvenex.obacon.control;

import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAReloadDataInvoker;
import com.ixvenex.obacon.control.controllistener.IOBAReloadDataProvider;
import com.ixvenex.obacon.control.property.ControlProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBACheckGroup extends OBAChooseBox implements IOBAReloadDataProvider, IOBAReloadDataInvoker,
        EventCallback {
    private OBAWindow window;
    private String objID = "";
    /**
     * Bound events keyed by event ID; invokeAct looks them up by the event type's name, so an
     * event only fires when its ID equals that name.
     */
    private Map<String, ObaEvent> actDatas = new HashMap<String, ObaEvent>();
    private JSONObject jsonSetting;
    private ControlProperties controlProperties;
    private ObaEvent actData;

    private int gridColumn = 0;
    private int gridRow = 0;
    private int gridColumnSpan = 1;
    private int gridRowSpan = 1;
    String horizontalContentAlignment = "";
    String verticalContentAlignment = "";
    String displayMember = "";
    String valueMember = "";
    /**
     * Selected values joined by obaTextValueSeparator; it holds the last value written, and each
     * read of OBATextValue overwrites it with the value rebuilt from the checked boxes.
     */
    String obaTextValue = "";
    String obaTextValueSeparator = ";";
    String reloadDataControl = "";
    String sql = "";

    /**
     * Rows of the last successful query, null until the first one finishes; index i here pairs
     * with child check box i.
     */
    List<DataRow> rows;

    /**
     * True until the first OBATextValue write, which only records the baseline so that the initial
     * value raises no change event.
     */
    Boolean isFirst = true;
    String oldOBATextValue = "";
    /**
     * Set while selectCheckBox checks boxes, so that their listeners do not write OBATextValue
     * back during the selection.
     */
    private boolean selectingCheckBoxes = false;

    public OBACheckGroup(OBAWindow window) {
        super(window.getContext());
        controlProperties = new ControlProperties(this);
        this.window = window;
    }

    /**
     * Reads the required "ObjID" (a missing key throws JSONException) and registers this control
     * in the window manager's item map under that ID.
     */
    public OBACheckGroup(OBAWindow window, JSONObject jsonSetting) throws JSONException, OBAPropertyException {
        super(window.getContext());
        controlProperties = new ControlProperties(this);
        this.jsonSetting = jsonSetting;
        this.window = window;
        objID = jsonSetting.getString("ObjID");
        window.getManager().getItems().put(getObjId(), this);
    }

    @Override
    public void initLayout() {
        controlProperties.invialidateLayout();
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
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        // Names handled by ControlProperties take precedence over every name below, so a shared
        // name never reaches this class's own branches.
        if (controlProperties.isAvaibleProperty(propertyName)) {
            return controlProperties.getPropertyValue(propertyName);
        }
        if (propertyName.equals("DisplayMember")) {
            return displayMember;
        }
        if (propertyName.equals("ValueMember")) {
            return valueMember;
        }

        // Rebuilt from the boxes on every read rather than returned from the field. Example: rows
        // valued "1", "2", "3" with boxes one and three checked and separator ";" give "1;3"; with
        // nothing checked the result is "".
        if (propertyName.equals("OBATextValue")) {
            obaTextValue = "";
            for (int i = 0; i < getChildCount(); i++) {
                CheckBox ck = (CheckBox) getChildAt(i);
                if (ck.isChecked()) {
                    DataRow dr = rows.get(i);
                    String ss = dr.get(valueMember).toString();
                    if (obaTextValue.equals("")) {
                        obaTextValue = ss;
                    } else {
                        obaTextValue = obaTextValue + obaTextValueSeparator + ss;
                    }
                }
            }
            return obaTextValue;
        }

        if (propertyName.equals("OBATextValueSeparator")) {
            return obaTextValueSeparator;
        }
        if(propertyName.equals("ReloadDataControl")){
            return reloadDataControl;
        }

        if (propertyName.equals("Sql")) {
            return sql;
        }

        // Anything else goes to OBAChooseBox, which answers DataBaseType and returns "" for
        // unknown names.
        return super.getPropertyValue(propertyName);
    }

    @Override
    public void setPropertyValue(String propertyName, String propertyValue) throws OBAPropertyException {
        // Display, value and Sql changes re-run the query only after onLoad has run; before that,
        // onLoad performs the first query with the latest settings.
        if (controlProperties.isAvaibleProperty(propertyName)) {
            controlProperties.setPropertyValue(propertyName, propertyValue);
        } else if (propertyName.equals("DisplayMember")) {
            displayMember = propertyValue;
            if (isLoaded()) {
                reloadData();
            }
        } else if (propertyName.equals("ValueMember")) {
            valueMember = propertyValue;
            if (isLoaded()) {
                reloadData();
            }
        } else if (propertyName.equals("OBATextValue")) {
            obaTextValue = propertyValue;
            // The first write is taken as the starting value, and later writes fire
            // OBATextValueChanged only when the text differs from the previous one. After a
            // baseline of "", writing "1;3" fires once and writing "1;3" again does not. Writing
            // this property does not check or uncheck any box by itself.
            if (isFirst) {
                oldOBATextValue = obaTextValue;
                isFirst = false;
            } else {
                if (!obaTextValue.equals(oldOBATextValue)) {
                    invokeAct(ObaEvent.EventTypeEnum.OBATextValueChanged);
                    oldOBATextValue = obaTextValue;
                }
            }
        } else if (propertyName.equals("OBATextValueSeparator")) {
            obaTextValueSeparator = propertyValue;
        } else if (propertyName.equals("ReloadDataControl")) {
            reloadDataControl = propertyValue;
        } else if (propertyName.equals("Sql")) {
            sql = propertyValue;
            if (isLoaded()) {
                reloadData();
            }
        } else {
            super.setPropertyValue(propertyName, propertyValue);
        }

        // This second chain runs after the first one for every name, so names such as Background
        // are also passed to ControlProperties or the superclass before the view work here.
        if (propertyName.equals("Background")) {
            controlProperties.invalidateBackColor(this);
        } else if (propertyName.equals("HorizontalContentAlignment")) {
            horizontalContentAlignment = propertyValue;
            // Applied later through Environment.post; the runnable reads the field when it runs,
            // so the last alignment written before then wins. Unknown values fall back to left.
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    if (horizontalContentAlignment.equals("Right")) {
                        OBACheckGroup.this.setHorizontalGravity(Gravity.RIGHT);
                    } else if (horizontalContentAlignment.equals("Center")) {
                        OBACheckGroup.this.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
                    } else if (horizontalContentAlignment.equals("Stretch")) {
                        OBACheckGroup.this.setHorizontalGravity(Gravity.FILL_HORIZONTAL);
                    } else {
                        OBACheckGroup.this.setHorizontalGravity(Gravity.LEFT);
                    }
                }
            });
        } else if (propertyName.equals("VerticalContentAlignment")) {
            verticalContentAlignment = propertyValue;
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    if (verticalContentAlignment.equals("Top")) {
                        OBACheckGroup.this.setVerticalGravity(Gravity.TOP);
                    } else if (verticalContentAlignment.equals("Bottom")) {
                        OBACheckGroup.this.setVerticalGravity(Gravity.BOTTOM);
                    } else if (verticalContentAlignment.equals("Stretch")) {
                        OBACheckGroup.this.setVerticalGravity(Gravity.FILL_VERTICAL);
                    } else {
                        // Unlike the horizontal case, an unrecognised or empty vertical alignment
                        // centres the content rather than aligning it to the top.
                        OBACheckGroup.this.setVerticalGravity(Gravity.CENTER_VERTICAL);
                    }
                }
            });

        } else if (propertyName.equals("Font")) {
            // Font and foreground are reapplied to existing boxes only after load; boxes created
            // later receive them in rebuildButtons.
            if (isLoaded()) {
                applyChildFont();
            }
        } else if (propertyName.equals("Foreground")) {
            if (isLoaded()) {
                applyChildForeground();
            }
        }

        // The manager is told of every property write, with the last argument true only for
        // "Content".
        window.getManager().onItemPropertyChanged(this, propertyName, "Content".equals(propertyName));
    }

    private void selectCheckBox() {
        // Local copy of the stored selection
        String selectedValues = obaTextValue;
        // An empty stored value leaves every box as it is.
        if (selectedValues.equals("")) {
            return;
        }
        // The call posted from onLoad can run before the query finishes; with no children yet it
        // does nothing, and rebuildButtons calls this again once the boxes exist.
        if (getChildCount() > 0) {
            selectingCheckBoxes = true;
            try {
                for (int i = 0; i < getChildCount(); i++) {
                    CheckBox ck = (CheckBox) getChildAt(i);
                    DataRow rr = rows.get(i);
                    String p = rr.get(valueMember).toString();
                    // Both sides are wrapped in the separator so only whole entries match. With ";",
                    // value "A" matches "A;C" because ";A;C;" contains ";A;", but it does not match
                    // "AB;C". Matching boxes are checked; no box is unchecked here.
                    String sep = obaTextValueSeparator;
                    if ((sep + selectedValues + sep).contains(sep + p + sep)) {
                        ck.setChecked(true);
                    }
                }
            } finally {
                selectingCheckBoxes = false;
            }
        }
    }

    private void invokeAct(ObaEvent.EventTypeEnum eventTypeEnum) {
        // If no event is bound for this type, nothing happens.
        ObaEvent obaEvent = actDatas.get(eventTypeEnum.toString());
        if (obaEvent != null) {
            obaEvent.invokeAct(eventTypeEnum, this);
        }
    }

    private void reloadData() {
        // No query runs without Sql text or before a data access exists; _reloadData skips these
        // checks.
        if (sql.equals("")) {
            return;
        }

        if (dataAccess == null) {
            return;
        }

        new QueryDataTask().execute();
    }

    @Override
    public void bindEvents(JSONObject events) throws JSONException {
        // Reads events from the stored JSON setting, and the events argument is not used. A later
        // entry with the same event ID replaces the earlier one.
        if (jsonSetting.has("Events")) {
            JSONArray eventJSONArray = jsonSetting.getJSONArray("Events");
            for (int i = 0; i < eventJSONArray.length(); i++) {
                // A malformed entry is shown and skipped, so the other events are still bound.
                try {
                    JSONObject eventJSONObject = eventJSONArray.getJSONObject(i);

                    actData = new ObaEvent(this, eventJSONObject);
                    actDatas.put(actData.getEventID(), actData);
                } catch (JSONException e) {
                    Environment.showException(e);
                }
            }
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
    public void clear() {

    }

    @Override
    public void focus() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onLoad() {
        super.onLoad();

        // The query runs asynchronously, so the boxes do not exist yet when this method returns.
        reloadData();

        Environment.post(new Runnable() {
            @Override
            public void run() {
                selectCheckBox();
            }
        });
    }

    @Override
    public int getColumn() {
        return gridColumn;
    }

    @Override
    public void setColumn(Object columnValue) {
        // The grid setters expect Integer values; any other type throws ClassCastException, and
        // null throws NullPointerException on unboxing.
        this.gridColumn = (Integer) columnValue;
    }

    @Override
    public int getRow() {
        return gridRow;
    }

    @Override
    public void setRow(Object rowValue) {
        this.gridRow = (Integer) rowValue;
    }

    @Override
    public int getColumnSpan() {
        return gridColumnSpan;
    }

    @Override
    public void setColumnSpan(Object columnSpanValue) {
        this.gridColumnSpan = (Integer) columnSpanValue;
    }

    @Override
    public int getRowSpan() {
        return gridRowSpan;
    }

    @Override
    public void setRowSpan(Object rowSpanValue) {
        this.gridRowSpan = (Integer) rowSpanValue;
    }

    @Override
    public void _onReloadDataControl() {
        if (!controlProperties.reloadDataControl.equals("")) {
            // Splits the target list on ";" regardless of obaTextValueSeparator. For
            // "gridA;gridB", each name is looked up in the window manager, and names that are not
            // found or do not implement IOBAReloadDataProvider are skipped.
            String[] controlNames = controlProperties.reloadDataControl.split(";");
            for (int i=0;i<controlNames.length;i++){
                OBAItem controlTemp = window.getManager().getItems().get(controlNames[i]);
                if (controlTemp instanceof IOBAReloadDataProvider) {
                    IOBAReloadDataProvider grid = (IOBAReloadDataProvider) controlTemp;
                    grid._reloadData();
                }
            }

        }
    }

    @Override
    public Object getDefaultPropertyValue() {
        return null;
    }

    @Override
    public void eventCallback(Object... args) {

    }

    @Override
    public void setDefaultPropertyValue(String propertyValue) {

    }

    @Override
    public void _reloadData() {
        // Starts the query without the empty-Sql and data-access checks of reloadData, so it
        // relies on onLoad or a DataBaseType write having created the access.
        new QueryDataTask().execute();
    }

    private void rebuildButtons(final List<DataRow> rows) {
        // Old boxes are dropped and rebuilt so their order matches rows; their previous checks are
        // lost and come back only through the stored text value.
        removeAllViews();
        for (int i = 0; i < rows.size(); i++) {
            DataRow dr = rows.get(i);

            CheckBox ck = new CheckBox(getContext());
            ck.setButtonDrawable(R.drawable.default_obacheckbox_background);
            String s = dr.get(displayMember).toString();
            ck.setText(s);
            controlProperties.invalidateFont(ck);
            controlProperties.invalidateForeColor(ck);
            // Each toggle, except the checks made by selectCheckBox, recomputes OBATextValue from
            // all boxes and stores it, which raises the change event when the set differs.
            ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (selectingCheckBoxes) {
                        return;
                    }
                    try {
                        setPropertyValue("OBATextValue", getPropertyValue("OBATextValue").toString());
                    } catch (OBAPropertyException e) {
                        e.printStackTrace();
                    }
                }
            });
            addView(ck);
        }

        // Re-checks boxes from the stored value; because the listeners are guarded, this
        // restoration writes no OBATextValue and fires no event.
        selectCheckBox();
    }

    private class QueryDataTask extends AsyncTask<Void, Void, Boolean> {
        private DataTable dt;

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Runs off the UI thread; a failure is reported, and onPostExecute then leaves the
                // current boxes unchanged.
                dt = dataAccess.executeQuery(sql);
            } catch (Exception ex) {
                Environment.showException(ex);
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            if (!result) {
                return;
            }

            try {
                if (dt != null) {
                    // A null table yields an empty row list, which clears all boxes.
                    rows = dt.getRows();
                } else {
                    rows = new ArrayList<DataRow>();
                }

                rebuildButtons(rows);
            } catch (Exception ex) {
                Environment.showException(ex);
            }
        }
    }

    /**
     * Casts each child to CheckBox, relying on the children being the boxes added by
     * rebuildButtons.
     */
    protected void applyChildFont() {
        for (int i = 0; i < getChildCount(); i++) {
            CheckBox ck = (CheckBox) getChildAt(i);
            controlProperties.invalidateFont(ck);
        }
    }

    protected void applyChildForeground() {
        for (int i = 0; i < getChildCount(); i++) {
            CheckBox ck = (CheckBox) getChildAt(i);
            controlProperties.invalidateForeColor(ck);
        }
    }
}
