/*
 * Non-visual item that fires its bound "ToWork" event when its TriggerInfo property is set to a
 * true value. The constructor registers the item in the manager's item map under its ObjID.
 * bindEvents then fills actDatas from the setting's "Events" array.
 * setPropertyValue("TriggerInfo", ...) then runs the matching event through invokeAct. If
 * bindEvents has not run, or no event has the id "ToWork", the trigger falls back to its own
 * eventCallback, which does nothing.
 */
package com.ixvenex.obacon.control;

import android.content.Context;

import com.ixvenex.obacon.callback.EventCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBABusTrigger implements OBAItem, EventCallback {
    private String objID;
    private Context context;
    private OBAWindow window;
    private JSONObject setting;
    /**
     * Keyed by event id. invokeAct looks events up by the enum's name, so an event runs only when
     * its id equals that name, for example "ToWork".
     */
    public Map<String, ObaEvent> actDatas = new HashMap<>();

    public OBABusTrigger(OBAWindow window, JSONObject setting) throws JSONException, OBAPropertyException {
        this.setting = setting;
        this.window = window;
        this.objID = setting.getString("ObjID");
        // objID must be assigned first because getObjId supplies the registration key.
        this.window.getManager().getItems().put(getObjId(), this);
        context = window.getManager().getMesActivity().getApplicationContext();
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
    public JSONObject getJsonSetting() {
        return this.setting;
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

    /**
     * Stays empty until setPropertyValue accepts a value, so reads before any trigger return "".
     */
    public String triggerInfo = "";

    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        if (propertyName.equals("TriggerInfo"))
            return this.triggerInfo;
        else
            throw new OBAInvalidatePropertyException(this, propertyName);
    }

    @Override
    public void setPropertyValue(String propertyName, String propertyValue) throws OBAPropertyException {
        if (propertyName.equals("TriggerInfo")) {
            // Only "True" or "T", in any letter case, is stored and fires the event. Null, "False"
            // or any other value is ignored with no error. Setting "True" twice fires the event
            // twice.
            if (propertyValue != null && (propertyValue.equalsIgnoreCase("True") || propertyValue.equalsIgnoreCase("T"))) {
                this.triggerInfo = propertyValue;
                invokeAct(ObaEvent.EventTypeEnum.ToWork, this);
            }
        } else
            throw new OBAInvalidatePropertyException(this, propertyName);
    }

    @Override
    public void setDefaultPropertyValue(String propertyName) {

    }

    @Override
    public Object getDefaultPropertyValue() {
        return null;
    }

    @Override
    public void clear() {

    }

    @Override
    public void bindEvents(JSONObject eventSetting) throws JSONException {
        JSONArray acts;
        try {
            // Reads from the constructor's setting; the eventSetting argument is not used. A
            // JSONException stops the loop, but entries bound before the bad one stay in actDatas.
            if (this.setting.has("Events")) {
                acts = this.setting.getJSONArray("Events");
                JSONObject actSettings;
                for (int i = 0; i < acts.length(); ++i) {
                    actSettings = acts.getJSONObject(i);
                    ObaEvent obaEvent = new ObaEvent(this, actSettings);
                    actDatas.put(obaEvent.getEventID(), obaEvent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * When no event matches, the callback is called directly so the caller still gets its
     * completion signal. Here the callback is this item, whose eventCallback is empty.
     */
    protected void invokeAct(ObaEvent.EventTypeEnum eventType, EventCallback clickCallBack) {
        ObaEvent event = this.actDatas.get(eventType.toString());
        if (event != null) {
            event.invokeAct(eventType, clickCallBack);
        } else {
            if (clickCallBack != null) {
                clickCallBack.eventCallback();
            }
        }
    }

    @Override
    public void eventCallback(Object... args) {

    }

    @Override
    public void initBeforeLinkEventProperty() throws JSONException {
        OBAUtility.initEventBeforeProperties(this);
    }

    @Override
    public void initAfterLinkEventProperty() throws JSONException {
        OBAUtility.initEventAfterProperties(this);
    }
}
