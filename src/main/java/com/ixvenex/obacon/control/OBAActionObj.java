/*
 * A non-visual item of an OBAWindow that holds event definitions read from its JSON setting and
 * runs them by event type. On construction it registers itself in the window manager's item map
 * under its ObjID. bindEvents later fills actDatas from the setting's "Events" array. invokeAct
 * and execute then look up an event and return its task, or null. "Name" is its only property.
 */
package com.ixvenex.obacon.control;

import android.content.Context;

import com.ixvenex.obacon.OBAManagerInvokeActTask;
import com.ixvenex.obacon.callback.EventCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBAActionObj implements OBAItem, EventCallback {

	private OBAWindow window;
	private String objID;
	/**
	 * Keyed by each ObaEvent's event ID; invokeAct looks events up by the event type's string
	 * form.
	 */
	public Map<String, ObaEvent> actDatas = new HashMap<String, ObaEvent>();
	private JSONObject setting;

	public String objName = "";
	public Object executeWaiting = new Object();
	
	private Context context;

	public OBAActionObj(OBAWindow window, JSONObject setting) throws JSONException, OBAPropertyException {
		this.setting = setting;
		this.window = window;

		// Throws JSONException when "ObjID" is absent, before the object is registered.
		this.objID = setting.getString("ObjID");

		this.window.getManager().getItems().put(this.getObjId(), this);
		
		context = this.window.getManager().getMesActivity().getApplicationContext();
	}

	@Override
	public OBAWindow getWindow_2() {
		return this.window;
	}

	@Override
	public String getObjId() {
		return this.objID;
	}

	public JSONObject getJsonSetting() {
		return this.setting;
	}

	@Override
	public Object getPropertyValue(String strPropertyName) throws OBAPropertyException {

		// Any other property name, including a null-safe mismatch, throws
		// OBAInvalidatePropertyException.
		if (strPropertyName.equals("Name")) // Name
			return this.objName;
		else
			throw new OBAInvalidatePropertyException(this, strPropertyName);
	}

	@Override
	public void setPropertyValue(String strPropertyName, String value) throws OBAPropertyException {
		if (strPropertyName.equals("Name")) { // Name
			this.objName = value;
		} else
			throw new OBAInvalidatePropertyException(this, strPropertyName);
	}

	@Override
	public void bindEvents(JSONObject json) throws JSONException {

		// The json argument is ignored; events come from the stored setting.
		try {

			if (this.setting.has("Events")) {
				JSONArray events = this.setting.getJSONArray("Events");
				for (int i = 0; i < events.length(); i++) {
					JSONObject event = events.getJSONObject(i);
					ObaEvent evt = new ObaEvent(this, event);
					// A repeated event ID replaces the earlier event.
					this.actDatas.put(evt.getEventID(), evt);

				}
			}
		} catch (JSONException e) {
			// The error is only printed, so events parsed before a bad entry stay bound.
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

	public OBAManagerInvokeActTask execute() {
		return invokeAct(ObaEvent.EventTypeEnum.Execuated);		
	} 

	public OBAManagerInvokeActTask invokeAct(ObaEvent.EventTypeEnum type) {

		// The key is type.toString(), which must equal an event ID stored by bindEvents.
		ObaEvent evt = this.actDatas.get(type.toString());
		OBAManagerInvokeActTask task = null;
		if (evt != null)
			task = evt.invokeAct(type, this);

		// Null when no event of this type is bound.
		return task;
	}

	public Object getDefaultPropertyValue() {
		return null;
	}

	public void setDefaultPropertyValue(String strValue) {

	}

	public void onResume() {

	}

	public void onLoad() {

	}

	public void onPause() {
	}

	@Override
	public void clear() {

	}

	@Override
	public void eventCallback(Object... param) {
		
	}
}
