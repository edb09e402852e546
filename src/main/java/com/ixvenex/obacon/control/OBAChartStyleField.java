/*
 * Holds a key/value pair as a non-visual item of a window and exposes it through the generic
 * string-keyed property interface. The constructor reads the object id from the JSON setting and
 * runs the pre-link event setup. After that, "Key" and "Value" are read and written by name, and
 * each successful write is reported to the window's manager. bindEvents fills actDatas from the
 * setting's "Events" array, and the lifecycle methods do nothing.
 */
package com.ixvenex.obacon.control;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBAChartStyleField implements OBAItem {
    public static final String PROPERTY_KEY = "Key";
    public static final String PROPERTY_VALUE = "Value";

    /**
     * Requires "ObjID" in the setting, since getString throws JSONException when it is missing.
     * The context comes from the manager's activity as its application context.
     */
    public OBAChartStyleField(OBAWindow window, JSONObject jsonSetting) throws JSONException, OBAPropertyException {
        this.jsonSetting = jsonSetting;
        this.window = window;
        this.objID = jsonSetting.getString("ObjID");
        this.context = window.getManager().getMesActivity().getApplicationContext();
        initBeforeLinkEventProperty();
    }

    public Context context;

    /*
     * 绑定的数据值
     * */
    public String key;
    public String value;

    public OBAWindow getWindow_2() {
        return window;
    }

    public OBAWindow window;
    public String objID = "";

    public String getObjId() {
        return objID;
    }

    public JSONObject getJsonSetting() {
        return jsonSetting;
    }

    private JSONObject jsonSetting;

    /**
     * Maps each event id to its ObaEvent, filled by bindEvents; a later entry with the same id
     * replaces an earlier one.
     */
    public Map<String, ObaEvent> actDatas = new HashMap<>();

    @Override
    public void setDefaultPropertyValue(String value) {

    }

    @Override
    public Object getDefaultPropertyValue() {
        return null;
    }

    /**
     * Names compare case-sensitively, and any name other than "Key" or "Value" throws
     * OBAInvalidatePropertyException.
     */
    @Override
    public Object getPropertyValue(String property) throws OBAPropertyException {
        if (property.equals(PROPERTY_KEY))
            return key;
        if (property.equals(PROPERTY_VALUE))
            return value;
        throw new OBAInvalidatePropertyException(this, property);
    }

    @Override
    public void setPropertyValue(String property, String value) throws OBAPropertyException {
        if (property.equals(PROPERTY_KEY)) {
            this.key = value;
        } else if (property.equals(PROPERTY_VALUE)) {
            this.value = value;
        } else {
            throw new OBAInvalidatePropertyException(this, property);
        }
        // Reached only after key or value was stored, because every other name throws first.
        window.getManager().onItemPropertyChanged(this, property, "Content".equals(property));
    }

    @Override
    public void bindEvents(JSONObject jsonDatas) throws JSONException {
        // A JSON error is printed and swallowed, so events parsed before the failing entry stay in
        // actDatas.
        try {
            if (jsonSetting.has("Events")) {
                JSONArray eventDatas = jsonSetting.getJSONArray("Events");
                for (int i = 0; i < eventDatas.length(); i++) {
                    JSONObject jsonData = eventDatas.getJSONObject(i);
                    ObaEvent groupControlDate = new ObaEvent(this, jsonData);
                    actDatas.put(groupControlDate.getEventID(), groupControlDate);
                }
            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }
    public void initBeforeLinkEventProperty() throws JSONException {
        OBAUtility.initEventBeforeProperties(this);
    }

    /**
     * Not invoked anywhere in this class, so the caller must run it after the constructor's
     * pre-link setup.
     */
    public void initAfterLinkEventProperty() throws JSONException {
        OBAUtility.initEventAfterProperties(this);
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
    public void clear() {

    }
}
