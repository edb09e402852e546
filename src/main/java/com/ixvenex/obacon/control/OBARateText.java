/*
 * Holds one label entry for the rate control: a Text and Value string pair, plus an ObjID and its
 * JSON settings. The constructor reads ObjID and runs the pre-link event initialisation. Only the
 * exact names "Text" and "Value" are accepted; any other name throws
 * OBAInvalidatePropertyException. Each accepted set notifies the window's manager. OBARate parses
 * Value as a float and compares it with the current rating to pick which Text to display.
 */
package com.ixvenex.obacon.control;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBARateText implements OBAItem {

    private static final String PROPERTY_VALUE = "Value";
    private static final String PROPERTY_TEXT = "Text";

    private OBAWindow window;
    private String objID = "";
    /**
     * Both text and value stay null until set, and OBARate calls toString on them, so each entry
     * needs both values set.
     */
    private String text;
    private String value;
    private JSONObject jsonSetting;

    private Map<String, ObaEvent> actDatas = new HashMap<>();

    public OBARateText(OBAWindow window, JSONObject jsonSetting) throws JSONException, OBAPropertyException {
        this.jsonSetting = jsonSetting;
        this.window = window;
        // Throws JSONException when ObjID is missing, before any event initialisation runs.
        this.objID = jsonSetting.getString("ObjID");

        this.initBeforeLinkEventProperty();
    }

    @Override
    public Object getDefaultPropertyValue() {
        // There is no default property, so the default value is always null and
        // setDefaultPropertyValue does nothing.
        return null;
    }

    @Override
    public Object getPropertyValue(String property) throws OBAPropertyException {
        // Names are case-sensitive here, unlike the shared properties in OBARate.
        if(property.equals(PROPERTY_TEXT))
        {
            return this.text;
        }
        else if(property.equals(PROPERTY_VALUE))
        {
            return this.value;
        }
        throw new OBAInvalidatePropertyException( this, property);
    }

    @Override
    public void setDefaultPropertyValue(String value) {

    }

    @Override
    public void setPropertyValue(String property, String value) throws OBAPropertyException {
        if(property.equals(PROPERTY_TEXT))
        {
            this.text = value;
        }
        else if(property.equals(PROPERTY_VALUE))
        {
            this.value = value;
        }
        else {
            throw new OBAInvalidatePropertyException( this, property);
        }
        // Reached only for "Text" or "Value", so the comparison with "Content" is always false for
        // this class.
        this.window.getManager().onItemPropertyChanged(this, property, "Content".equals(property));
    }

    @Override
    public void bindEvents(JSONObject jsonObject) throws JSONException {
        try {
            if (this.jsonSetting.has("Events")) {
                JSONArray array = this.jsonSetting.getJSONArray("Events");
                for (int index = 0; index < array.length(); index++) {
                    JSONObject actObject = array.getJSONObject(index);
                    ObaEvent dispatcher = new ObaEvent(this, actObject);
                    this.actDatas.put(dispatcher.getEventID(), dispatcher);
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
    public void clear() {

    }

    @Override
    public OBAWindow getWindow_2() {
        return this.window;
    }

    @Override
    public String getObjId() {
        return this.objID;
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public JSONObject getJsonSetting() {
        return this.jsonSetting;
    }
}
