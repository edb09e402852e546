/*
 * Builds a window control made of one button inside a LinearLayout and registers it with the
 * window manager under its ObjID. Common control properties go to ControlProperties, and only
 * Content is held locally. Tapping the button starts an activity from a new Intent, and a toast is
 * shown if that throws.
 */
package com.ixvenex.obacon.control;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBAVideo extends LinearLayout implements OBAControl {
	private OBAWindow window;
	/**
	 * Holds only the last event read by bindEvents, since each event in the array replaces the
	 * previous one.
	 */
	private ObaEvent actData;
	private JSONObject jsonSetting;

	private String objID = "";
	private static final String PROPERTY_OBJID = "ObjID";
	private static final String PROPERTY_CONTENT = "Content";

	private String content = "";
	private ControlProperties controlProperties;

	public OBAVideo(OBAWindow window, JSONObject jsonOba) throws JSONException,
			OBAPropertyException {
		super(window.getManager().getContext());
		this.controlProperties = new ControlProperties(this);
		this.jsonSetting = jsonOba;
		this.window = window;
		// ObjID is required: getString throws JSONException when it is missing, before the control
		// is registered.
		this.objID = this.jsonSetting.getString("ObjID");
		window.getManager().getItems().put(this.objID, this);
		final Context context = getContext();
		Button videoBtn = new Button(context);
		videoBtn.setText("开始视频");
		// The background drawable is looked up by name in the app package at runtime. If no
		// drawable has that name, getIdentifier returns 0 and getDrawable throws.
		String resName = "default" + "_obabutton_background";

		this.setBackground(getResources().getDrawable(
				getResources().getIdentifier(resName, "drawable",
						context.getPackageName())));
		LinearLayout.LayoutParams videoBtnParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		this.addView(videoBtn, videoBtnParams);
		videoBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent intent = new Intent();
					// Any exception from starting the activity is caught and shown to the user as
					// a long toast instead of being passed on.
					context.startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(context, "出错了！", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	public void initLayout() {
		this.controlProperties.invialidateLayout();
	}

	public OBAWindow getWindow_2() {
		return this.window;
	}

	public String getObjId() {
		return this.objID;
	}

	public JSONObject getJsonSetting() {
		return jsonSetting;
	}

	public void clear() {
		this.setDefaultPropertyValue("");
	}

	public void focus() {

	}

	public Object getDefaultPropertyValue() {
		return null;
	}

	public Object getPropertyValue(String propertyId)
			throws OBAPropertyException {
		// Properties known to ControlProperties are checked first, so a shared property of the
		// same name would be served there rather than from the local fields.
		if (controlProperties.isAvaibleProperty(propertyId))
			return controlProperties.getPropertyValue(propertyId);
		if (propertyId.equals(PROPERTY_CONTENT)) {
			return this.content;
		} else {
			throw new OBAInvalidatePropertyException(this, propertyId);
		}
	}

	public void onLoad() {

	}

	public void onPause() {

	}


	public void onResume() {

	}

	/**
	 * Does nothing, so clear() leaves Content unchanged.
	 */
	public void setDefaultPropertyValue(String value) {

	}

	/**
	 * Unlike OBAUploadCom, successful writes here are not reported to the window manager.
	 */
	public void setPropertyValue(String propertyId, String value)
			throws OBAPropertyException {
		if (controlProperties.isAvaibleProperty(propertyId))
			controlProperties.setPropertyValue(propertyId, value);
		else if (propertyId.equals(PROPERTY_CONTENT)) {
			 this.content = value;
		} else {
			throw new OBAInvalidatePropertyException(this, propertyId);
		}
	}

	public void bindEvents(JSONObject data) {
		try {
			if (this.jsonSetting.has("Events")) {

				JSONArray events = this.jsonSetting.getJSONArray("Events");

				for (int i = 0; i < events.length(); i++) {
					JSONObject event = events.getJSONObject(i);
					this.actData = new ObaEvent(this, event);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void initAfterLinkEventProperty() throws JSONException {
	}

	public void initBeforeLinkEventProperty() throws JSONException {

	}


}
