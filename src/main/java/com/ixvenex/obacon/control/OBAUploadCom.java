/*
 * Acts as a non-visual upload item on an OBA window. It registers itself with the window manager
 * under its ObjID, holds its upload settings as string properties, and on upload() sends the image
 * taken by a camera item in the same window. Properties are read and written by id through
 * getPropertyValue and setPropertyValue, and every successful write is reported to the manager.
 * bindEvents must run before upload() for the Click and ValueChange events to fire. The server
 * reply arrives through callBack, which copies its success flag and message into the
 * FileUploadResult and Message properties.
 */
package com.ixvenex.obacon.control;

import android.view.View;

import com.ixvenex.nerwork.api.callback.NewCallBack;
import com.ixvenex.oba.api.PawRequest;
import com.ixvenex.obacon.callback.EventCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBAUploadCom implements OBAItem, NewCallBack, EventCallback {
	private OBAWindow window;
	/**
	 * Events from the Events setting, keyed by event id. upload() looks them up by event type
	 * name, so only an event whose id equals the Click or ValueChange enum name is ever invoked.
	 */
	private Map<String, ObaEvent> actData = new HashMap<>();
	private JSONObject jsonSetting;

	private String objID = "";
	private static final String PROPERTY_OBJID = "ObjID";
	private static final String PROPERTY_UPLOADTYPE = "UploadType";
	private static final String PROPERTY_UPLOADSQL = "UploadSQL";
	private static final String PROPERTY_FILEURI = "FileUri";
	private static final String PROPERTY_FILEUPLOADRESULT = "FileUploadResult";
	private static final String PROPERTY_MESSAGE = "Message";

	/**
	 * getDefaultPropertyValue, setDefaultPropertyValue and clear all act on this property, so
	 * clearing this item empties the upload SQL.
	 */
	private static final String DEFAULT_PROPETRTY = PROPERTY_UPLOADSQL;

	/**
	 * Passed unchanged as the first argument of PawRequest.uploadFile, and stays "D" until the
	 * UploadType property is set.
	 */
	private String uploadType = "D";
	private String uploadSQL = "";
	private String fileUri = "";
	private String fileUploadResult = "";
	private String message = "";

	/**
	 * Set by upload() to the camera item found in the window and kept afterwards, so a later
	 * upload still uses it even if that scan finds no camera.
	 */
	OBACamera OBACamera;

	public OBAUploadCom(OBAWindow window, JSONObject jsonOba)
			throws JSONException, OBAPropertyException {
		this.jsonSetting = jsonOba;
		this.window = window;
		// getString throws JSONException when ObjID is absent, so construction fails before the
		// item is registered.
		this.objID = this.jsonSetting.getString("ObjID");
		// Registration lets the manager and other items find this item by id; a second item with
		// the same ObjID replaces this entry in the map.
		window.getManager().getItems().put(this.getObjId(), this);

	}

	@Override
	public void clear() {
		this.setDefaultPropertyValue("");
	}

	public void focus() {

	}

	@Override
	public Object getDefaultPropertyValue() {
		try {
			return this.getPropertyValue(DEFAULT_PROPETRTY);
		} catch (OBAPropertyException e) {
			return null;
		}
	}

	public void invalidateLayout() {

	}

	public void loadDboValue() {

	}

	public void saveDboValue() {

	}

	public JSONObject getJsonSetting() {
		return jsonSetting;
	}

	@Override
	public Object getPropertyValue(String propertyId)
			throws OBAPropertyException {
		// Ids are matched case-sensitively, and any id other than the five listed throws
		// OBAInvalidatePropertyException.
		if (propertyId.equals(PROPERTY_UPLOADTYPE)) {
			return this.uploadType;
		} else if (propertyId.equals(PROPERTY_UPLOADSQL)) {
			return this.uploadSQL;
		} else if (propertyId.equals(PROPERTY_FILEURI)) {
			return this.fileUri;
		} else if (propertyId.equals(PROPERTY_FILEUPLOADRESULT)) {
			return this.fileUploadResult;
		} else if (propertyId.equals(PROPERTY_MESSAGE)) {
			return this.message;
		} else {
			throw new OBAInvalidatePropertyException(this, propertyId);
		}
	}

	public void onClick(View v) {

	}

	@Override
	public void onLoad() {

	}

	public void upload() {
		// If several cameras are present, the last one yielded by iterating the items map is the
		// one used.
		for (OBAItem item : window.getManager().getItems().values()) {
			if (item instanceof OBACamera) OBACamera = (OBACamera) item; // the function's camera took the image
		}
		// Nothing is sent and no event fires unless a camera exists and holds a non-empty image
		// uri.
		if (OBACamera != null && !OBACamera.getImageUri().equals("")) {
			try {
				// The manager replaces quotes in a copy for sending, and uploadSQL itself keeps
				// its stored text.
				String senUploadSql = window.getManager().replaceQuote(uploadSQL);
				// Click fires before the upload request is made and ValueChange after uploadFile
				// returns; this item is the source of both.
				ObaEvent click = actData.get(ObaEvent.EventTypeEnum.Click.toString());
				if (click != null) {
					click.invokeAct(ObaEvent.EventTypeEnum.Click, this);
				}
				// This item is passed as the NewCallBack, so the reply is delivered to callBack
				// below.
				PawRequest.uploadFile(uploadType, senUploadSql, OBACamera.getImageUri(), this);
				ObaEvent valueChange = actData.get(ObaEvent.EventTypeEnum.ValueChange.toString());
				if (valueChange != null) {
					valueChange.invokeAct(ObaEvent.EventTypeEnum.ValueChange, this);
				}
			} catch (OBAPropertyException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void setDefaultPropertyValue(String value) {
		try {
			this.setPropertyValue(DEFAULT_PROPETRTY, value);
		} catch (OBAPropertyException e) {

		}
	}

	@Override
	public void setPropertyValue(String propertyId, String value)
			throws OBAPropertyException {
		if (propertyId.equals(PROPERTY_UPLOADTYPE)) {
			this.uploadType = value;
		} else if (propertyId.equals(PROPERTY_UPLOADSQL)) {
			this.uploadSQL = value;
		} else if (propertyId.equals(PROPERTY_FILEURI)) {
			this.fileUri = value;
		} else if (propertyId.equals(PROPERTY_FILEUPLOADRESULT)) {
			this.fileUploadResult = value;
		} else if (propertyId.equals(PROPERTY_MESSAGE)) {
			this.message = value;
		} else {
			throw new OBAInvalidatePropertyException(this, propertyId);
		}
		// Reached only after a recognised id was stored, so the manager is told of every such
		// change, including those made by clear() and callBack.
		this.window.getManager().onItemPropertyChanged(this, propertyId, false);
	}

	@Override
	public void eventCallback(Object... params) {

	}

	@Override
	public void bindEvents(JSONObject json) {
		try {
			// Reads Events from the settings given to the constructor; the json argument is not
			// used.
			if (this.jsonSetting.has("Events")) {

				JSONArray events = this.jsonSetting.getJSONArray("Events");

				for (int i = 0; i < events.length(); i++) {
					JSONObject event = events.getJSONObject(i);
					// Events are keyed by event id; a later duplicate id replaces the earlier one.
					ObaEvent eventData = new ObaEvent(this, event);
					this.actData.put(eventData.getEventID(), eventData);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getObjId() {
		return this.objID;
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
	public OBAWindow getWindow_2() {
		return this.window;
	}

	@Override
	public void callBack(Object... obj) {
		// Only a single argument, taken as a JSON string, is handled; any other argument count is
		// ignored.
		if (obj.length == 1) {
			String result = (String) obj[0];
			try {
				JSONObject resultObj = new JSONObject(result);
				// FileUploadResult is written first, so if "message" is missing, getString throws
				// after that write and Message keeps its old value.
				this.setPropertyValue(PROPERTY_FILEUPLOADRESULT, resultObj.getString("success"));
				this.setPropertyValue(PROPERTY_MESSAGE, resultObj.getString("message"));

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (OBAPropertyException e) {
				e.printStackTrace();
			}
		}
	}
}
