/*
 * Holds a single file path for a form built from JSON. The constructor registers the selector with
 * the window's manager under its ObjID. FilePath is the only property that can be read or written,
 * and it is also the default property. fileSelect fills it from the MesActivity, and each change
 * of the path is reported to the manager through onItemPropertyChanged. bindEvents builds an
 * ObaEvent for each entry under Events.
 */
package com.ixvenex.obacon.control;

import android.util.Log;

import com.ixvenex.common.MesActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBAFileSelector implements OBAItem {
    /**
     * Both constants are FilePath, so the default-property calls and the name checks below refer
     * to the same property.
     */
    private static final String DEFAULT_PROPETRTY = "FilePath";

    private static final String PROPETRTY_FILEPATH = "FilePath";
    private static final String PROPERTY_OBJID = "ObjID";

    private OBAWindow window;

    private String objID = "";

    private JSONObject jsonSetting;

    /**
     * Reassigned for each event in bindEvents, so after the loop it holds the event built from the
     * last entry.
     */
    private ObaEvent actData;
    String filePath = "";


    public OBAFileSelector(OBAWindow window, JSONObject setting) throws JSONException, OBAPropertyException {
        this.jsonSetting = setting;
        this.window = window;
        objID = jsonSetting.getString(PROPERTY_OBJID);
        this.window.getManager().getItems().put(this.objID, this);

    }

    /**
     * filePath is assigned and an onItemPropertyChanged notification is sent, as in
     * setPropertyValue.
     */
    public void fileSelect() {
        MesActivity mes = window.getManager().getMesActivity();
        // Asks the activity for a path, then reads getFileSelectPath straight after. The third
        // notification argument compares two equal constants, so it is true, marking FilePath as
        // the default property.
        mes.getFilePath();
        filePath = mes.getFileSelectPath();
        this.window.getManager().onItemPropertyChanged(this, PROPETRTY_FILEPATH, DEFAULT_PROPETRTY.equals(PROPETRTY_FILEPATH));
        Log.e("fileselector",filePath);

    }

    @Override
    public OBAWindow getWindow_2() {
        return this.window;
    }

    @Override
    public String getObjId() {
        return objID;
    }

    @Override
    public Object getDefaultPropertyValue() {
        try {

            return this.getPropertyValue(DEFAULT_PROPETRTY);
        } catch (OBAPropertyException e) {
            return null;
        }
    }

    @Override
    public void setDefaultPropertyValue(String propertyvalue) {
        try {
            this.setPropertyValue(DEFAULT_PROPETRTY, propertyvalue);
        } catch (OBAPropertyException e) {

        }
    }

    /**
     * Clearing goes through setPropertyValue, so the empty path is also reported to the manager.
     */
    @Override
    public void clear() {
        this.setDefaultPropertyValue("");
    }

    @Override
    public Object getPropertyValue(String prop) throws OBAPropertyException {

        if (prop.equals(PROPETRTY_FILEPATH)) {
            return filePath;
        }
        // The name must match FilePath exactly; any other name throws
        // OBAInvalidatePropertyException.
        throw new OBAInvalidatePropertyException(this, prop);
    }

    @Override
    public void setPropertyValue(String prop, String value) throws OBAPropertyException {


        if (prop.equals(PROPETRTY_FILEPATH)) {
            filePath = value;
            this.window.getManager().onItemPropertyChanged(this, prop, DEFAULT_PROPETRTY.equals(prop));
            return;
        }
        throw new OBAInvalidatePropertyException(this, prop);
    }

    @Override
    public void bindEvents(JSONObject jsonObject) {
        try {
            if (jsonSetting.has("Events")) {
                JSONArray events = jsonSetting.getJSONArray("Events");
                for (int i = 0; i < events.length(); i++) {
                    JSONObject eventObject = events.getJSONObject(i);
                    //加载事件相关
                    actData = new ObaEvent(this, eventObject);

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

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public JSONObject getJsonSetting() {
        return jsonSetting;
    }
}
