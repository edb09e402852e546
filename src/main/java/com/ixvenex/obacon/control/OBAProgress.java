/*
 * Wraps a progress display, made of a number bar and a circular bar inflated from one layout, as a
 * form control whose state is driven by named string properties. The constructor registers the
 * control with the window's manager under its ObjID and then builds the views. setPropertyValue
 * passes layout properties to the shared ControlProperties and keeps local copies of some of them,
 * while the progress-specific properties update the bars directly. getPropertyValue reads the same
 * holders back. Setting OBATextValue moves both bars and then fires the OBATextValueChanged event
 * bound through bindEvents, if there is one.
 */
package com.ixvenex.obacon.control;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixvenex.common.Environment;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.obacon.control.property.OBAComponentProperty;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OBAProgress extends LinearLayout implements OBAControl, IOBAGridItem, View.OnClickListener, EventCallback {
	private static final Logger log = LoggerFactory.getLogger(OBAProgress.class);
	/**
	 * Bound events keyed by event id. invokeAct looks them up by the event type's name, so an
	 * event only fires when its id equals that name.
	 */
	private Map<String, ObaEvent> actDatas = new HashMap<>();
	private View progressView;
	private com.ixvenex.obacon.control.NumberProgressBar numberProgressBar;
	private com.ixvenex.obacon.control.CirCleProgressBar circleProgressBar;
	/**
	 * Grid placement: column and row start at 0 and spans at 1 until the grid setters are called.
	 */
	private int gridColumn = 0;
	private int gridRow = 0;
	private int gridColumnSpan = 1;
	private int gridRowSpan = 1;
	private OBAWindow window;
	private ControlProperties controlProperties = new ControlProperties(this);
	/**
	 * Property holders with their default values. The five layout ones mirror values also passed
	 * to ControlProperties; the rest are read back through getExpValue.
	 */
	private OBAComponentProperty width = new OBAComponentProperty("Width", "Auto");
	private OBAComponentProperty height = new OBAComponentProperty("Height", "40");
	private OBAComponentProperty horizontalAlignment = new OBAComponentProperty("HorizontalAlignment", "Stretch");
	private OBAComponentProperty verticalAlignment = new OBAComponentProperty("VerticalAlignment", "Top");
	private OBAComponentProperty font = new OBAComponentProperty("Font", "14");
	private OBAComponentProperty format = new OBAComponentProperty("Format", "");
	private OBAComponentProperty type = new OBAComponentProperty("Type", "line");
	private OBAComponentProperty strokeWidth = new OBAComponentProperty("StrokeWidth", "6");
	private OBAComponentProperty textInside = new OBAComponentProperty("TextInside", "False");
	private OBAComponentProperty color = new OBAComponentProperty("Color", "");
	private OBAComponentProperty obaTextValue = new OBAComponentProperty("OBATextValue", "0");
	private String objID;
	private ObaFunction manager;
	private JSONObject jsonSetting;

	/**
	 * Throws JSONException when the settings have no ObjID, before the control is registered or
	 * any view is built.
	 */
	public OBAProgress(OBAWindow window, JSONObject jsonSetting) throws JSONException {
		super(window.getManager().getContext());
		this.window = window;
		this.manager = window.getManager();

		this.jsonSetting = jsonSetting;
		this.objID = jsonSetting.getString("ObjID");
		//        adds to the context obaitems
		window.getManager().getItems().put(this.getObjId(), this);
		this.initComponent();
		//        take the font over from the window
		this.controlProperties.copyWindowPropertyValue("Font", "Font");

	}

	private void initComponent() {
		// Inflated without a parent and attached below with MATCH_PARENT and weight 1, so it fills
		// this layout. Both bars live in this one layout, and the Type property later chooses
		// which one is visible.
		progressView = View.inflate(this.getContext(), R.layout.default_oba_progress, null);
		numberProgressBar = progressView.findViewById(R.id.progress_number);
		circleProgressBar = progressView.findViewById(R.id.progress_circle);
		LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		layoutParams.weight = 1;
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		this.addView(progressView, layoutParams);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void initLayout() {
		this.controlProperties.invialidateLayout();
	}

	@Override
	public void eventCallback(Object... args) {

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
		return jsonSetting;
	}

	/**
	 * Returns OBATextValue, or null when the lookup throws OBAPropertyException.
	 */
	@Override
	public Object getDefaultPropertyValue() {
		try {
			return this.getPropertyValue("OBATextValue");
		} catch (OBAPropertyException e) {
		}
		return null;
	}

	@Override
	public Object getPropertyValue(String propertyName) throws OBAPropertyException {
		// Of the names handled by ControlProperties, five are answered from local copies kept by
		// setPropertyValue; any other name is read from ControlProperties.
		if (this.controlProperties.isAvaibleProperty(propertyName)) {
			if (StringUtils.equalsIgnoreCase(propertyName, "Width")) {
				return width.getValue();
			} else if (StringUtils.equalsIgnoreCase(propertyName, "Height")) {
				return height.getValue();
			} else if (StringUtils.equalsIgnoreCase(propertyName, "Font")) {
				return this.font.getValue();
			} else if (StringUtils.equalsIgnoreCase(propertyName, "HorizontalAlignment")) {
				return this.horizontalAlignment.getValue();
			} else if (StringUtils.equalsIgnoreCase(propertyName, "VerticalAlignment")) {
				return this.verticalAlignment.getValue();
			}
			return this.controlProperties.getPropertyValue(propertyName);
		} else {
			// Other names are matched case-sensitively and read through getExpValue with the
			// manager. An unknown name returns null here, while setPropertyValue throws for it.
			if (propertyName.equals("Format")) {
				return this.format.getExpValue(manager);
			} else if (propertyName.equals("Type")) {
				return this.type.getExpValue(manager);
			} else if (propertyName.equals("StrokeWidth")) {
				return this.strokeWidth.getExpValue(manager);
			} else if (propertyName.equals("TextInside")) {
				return this.textInside.getExpValue(manager);
			} else if (propertyName.equals("Color")) {
				return this.color.getExpValue(manager);
			} else if (propertyName.equals("OBATextValue")) {
				return this.obaTextValue.getExpValue(manager);
			}
		}
		return null;
	}

	@Override
	public void setDefaultPropertyValue(String value) {
		// Only OBAPropertyException is swallowed. A non-numeric value still throws
		// NumberFormatException out of setPropertyValue.
		try {
			this.setPropertyValue("OBATextValue", value);
		} catch (OBAPropertyException ignored) {
		}
	}

	@Override
	public void setPropertyValue(String propertyName, String value) throws OBAPropertyException {
		if (this.controlProperties.isAvaibleProperty(propertyName)) {
			// Matched case-insensitively. The local copy is kept for getPropertyValue, and every
			// available name, copied or not, is also passed on to ControlProperties.
			if (StringUtils.equalsIgnoreCase(propertyName, "Width")) {
				width.setValue(value);
			} else if (StringUtils.equalsIgnoreCase(propertyName, "Height")) {
				height.setValue(value);
			} else if (StringUtils.equalsIgnoreCase(propertyName, "Font")) {
				font.setValue(value);
			} else if (StringUtils.equalsIgnoreCase(propertyName, "HorizontalAlignment")) {
				horizontalAlignment.setValue(value);
			} else if (StringUtils.equalsIgnoreCase(propertyName, "VerticalAlignment")) {
				verticalAlignment.setValue(value);
			}
			this.controlProperties.setPropertyValue(propertyName, value);
		} else {
			if (propertyName.equals("Format")) {
				format.setValue(value);
				try {
					// Removes the placeholder and uses what is left as the sign, e.g. "{0}%" gives
					// "%". Any failure is logged, and the value stays stored.
					String sign = value.replace("{0}", "");
					numberProgressBar.setSign(sign);
					circleProgressBar.setSign(sign);
				} catch (Exception e) {
					log.error(e.getLocalizedMessage(), e);
				}
			} else if (propertyName.equals("Type")) {
				type.setValue(value);
                // Only "circle" (start -90, total 360) and "dashboard" (start 140, total 260)
                // switch the circle in. Any other value, including the default "line", is just
                // stored and leaves visibility as it was.
                if (value.equals("circle")) {
                    numberProgressBar.setVisibility(View.GONE);
                    circleProgressBar.setVisibility(View.VISIBLE);
                    circleProgressBar.setStartAngle(-90);
                    circleProgressBar.setTotalAngle(360);
                }
                if (value.equals("dashboard")){
                    numberProgressBar.setVisibility(View.GONE);
                    circleProgressBar.setVisibility(View.VISIBLE);
                    circleProgressBar.setStartAngle(140);
                    circleProgressBar.setTotalAngle(260);
                }
			} else if (propertyName.equals("StrokeWidth")) {
				strokeWidth.setValue(value);
				// A non-numeric value throws NumberFormatException after the holder has already
				// stored it.
				circleProgressBar.setCircleWidth(Float.parseFloat(value));
			} else if (propertyName.equals("TextInside")) {
				textInside.setValue(value);
				// parseBoolean is true only for "true" in any case. The number bar gets that flag
				// and the circle gets its opposite, so "False" turns the number bar text off and
				// passes true to the circle.
				numberProgressBar.isShowText(Boolean.parseBoolean(value));
				circleProgressBar.setText(!Boolean.parseBoolean(value), "");
			} else if (propertyName.equals("Color")) {
				color.setValue(value);
				// The color number is resolved through Color.getByColorNo, with the parsed theme
				// color as the second argument. The one-color list tints the number bar, and its
				// default color paints the circle.
				ColorStateList colorStateList = ColorStateList.valueOf(com.ixvenex.common.javabeans.Color.getByColorNo(value, Color.parseColor(Environment.themeColor)));
				numberProgressBar.setProgressTintList(colorStateList);
				circleProgressBar.setCircleColor(colorStateList.getDefaultColor());
			} else if (propertyName.equals("OBATextValue")) {
				obaTextValue.setValue(value);
				// The number bar takes the value rounded to a whole number, as the circle shows it:
				// "42.5" gives 43 there and 42.5 on the circle.
				numberProgressBar.setProgress(Math.round(Float.parseFloat(value)));
				circleProgressBar.setCurrentProgress(Float.parseFloat(value));
				// Fires after both bars are updated. With no bound event, the callback is this
				// control's own empty eventCallback, so nothing further happens.
				this.invokeAct(ObaEvent.EventTypeEnum.OBATextValueChanged, this);
			} else {
				// Only reached for names that ControlProperties doesn't handle and that match none
				// of the six progress properties exactly.
				throw new OBAInvalidatePropertyException(this, propertyName);
			}
		}
	}

	@Override
	public void bindEvents(JSONObject jsonSetting) throws JSONException {
		// Reads the stored settings, not the argument. A later event with the same id replaces an
		// earlier one, and a JSONException is printed and swallowed, keeping the events added
		// before it.
		try {
            if (this.jsonSetting.has("Events")) {
                JSONArray events = this.jsonSetting.getJSONArray("Events");
                for (int i = 0; i < events.length(); i++) {
                    JSONObject jsonEvent = events.getJSONObject(i);
                    ObaEvent actData = new ObaEvent(this, jsonEvent);
                    this.actDatas.put(actData.getEventID(), actData);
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
	public void focus() {

	}

	@Override
	public void clear() {
		// Goes through OBATextValue, so both bars return to 0 and the value-changed event fires.
		this.setDefaultPropertyValue("0");
	}

	@Override
	public int getColumn() {
		return this.gridColumn;
	}

	@Override
	public void setColumn(Object Column) {
		// The argument must be an Integer, as in the other grid setters: another type throws
		// ClassCastException and null throws NullPointerException.
		this.gridColumn = ((Integer) Column).intValue();
	}

	@Override
	public int getRow() {
		return this.gridRow;
	}

	@Override
	public void setRow(Object Row) {
		this.gridRow = ((Integer) Row).intValue();
	}

	@Override
	public int getColumnSpan() {
		return this.gridColumnSpan;
	}

	@Override
	public void setColumnSpan(Object ColumnSpan) {
		this.gridColumnSpan = ((Integer) ColumnSpan).intValue();
	}

	@Override
	public int getRowSpan() {
		return this.gridRowSpan;
	}

	@Override
	public void setRowSpan(Object RowSpan) {
		this.gridRowSpan = ((Integer) RowSpan).intValue();
	}

	private void invokeAct(ObaEvent.EventTypeEnum eventType, EventCallback eventCallback) {
		// Looks up by eventType.toString(). When a bound event exists, it runs the act with the
		// callback; otherwise the callback, if not null, is called directly with no arguments.
		ObaEvent actData = this.actDatas.get(eventType.toString());
		if (actData != null) {
			actData.invokeAct(eventType, eventCallback);
		} else {
			if (eventCallback != null) {
				eventCallback.eventCallback();
			}
		}
	}

}
