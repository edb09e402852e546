/*
 * Presents a radio button with a text label as a form control driven by named string properties.
 * Construction sets the default content alignments and reads ObjID, then inflates the layout and
 * registers the control with the window's manager only when the id isn't blank. setPropertyValue
 * first handles the name through ControlProperties or the radio-specific branches, then applies
 * view updates for the names that need them, mostly posted through Environment.post, and finally
 * reports the change to the manager. onLoad wires the button and the label so user clicks set
 * OBATextValue, which fires the bound CheckedChanged and OBATextValueChanged events.
 */
package com.ixvenex.obacon.control;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.component.form.ChooseBox;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Radio button with a text label, built on ChooseBox. Bound events are held by event id.
 */
public class OBARadioButton extends ChooseBox implements OBAControl, IOBAGridItem, EventCallback {
	private static final String PROPERTY_OBJID = "ObjID";
	private JSONObject jsonSetting;
	private OBAWindow window;
	private String objID = "";

	/**
	 * Only stored by setGroupName and returned by getGroupName.
	 */
	private String groupName;
	private ControlProperties controlProperties = new ControlProperties(this);
	private View view;
	private RadioButton radioButtonTarget;
	private TextView tvTarget;
	private String content = "";//Content
	/**
	 * Last accepted OBATextValue. It is compared case-insensitively to skip repeats and passed to
	 * handlerChooseBoxState when Format changes.
	 */
	private String obaTextValue = "";//OBATextValue
	private String horizontalContentAlignment = "";//HorizontalContentAlignment
	private String verticalContentAlignment = "";//VerticalContentAlignment
	private String format = "";//Format
	private String isChecked = "";//IsChecked
	/**
	 * Read inside a posted runnable, so the runnable applies whatever value is current when it
	 * runs.
	 */
	private String isEnabled = "True";//IsEnabled
	private Map<String, ObaEvent> actData = new HashMap<>();
	private int gridColumn = 0;
	private int gridRow = 0;
	private int gridColumnSpan = 1;
	private int gridRowSpan = 1;


	/**
	 * Settings may be null; then no ObjID is read and bindEvents binds nothing.
	 */
	public OBARadioButton(OBAWindow window, @Nullable JSONObject jsonSetting) throws RuntimeException, OBAPropertyException {
		super(window.getManager().getContext());
		this.jsonSetting = jsonSetting;
		this.window = window;
		initConfig();
		initComponent();
	}

	public void initConfig() throws RuntimeException {
		JSONObject settings = jsonSetting;
		// These run before ObjID is read and before the views are inflated. Their posted gravity
		// runnables act on this layout rather than the inflated views, and the manager is notified
		// of each call.
		this.setPropertyValue("HorizontalContentAlignment", "Left");
		this.setPropertyValue("VerticalContentAlignment", "Center");

		if (settings != null) {
			try {
				if (settings.has(PROPERTY_OBJID)) {
					this.objID = settings.getString(PROPERTY_OBJID);
				}
			} catch (JSONException e) {
				// A malformed ObjID entry is rethrown unchecked.
				throw new RuntimeException(e);
			}
		}
	}

	public void initComponent() {
		// A blank id leaves the control out of the manager's items; the control is still built.
		if (StringUtils.isNotBlank(objID))
			window.getManager().getItems().put(this.getObjId(), this);
		view = View.inflate(this.getContext(), R.layout.default_obaradiobutton, null);
		radioButtonTarget = view.findViewById(R.id.radioButtonTarget);
		tvTarget = view.findViewById(R.id.tvTarget);
		this.addView(view);
	}

	@Override
	public void initLayout() {
		this.controlProperties.invialidateLayout();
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
	public Object getDefaultPropertyValue() {
		try {
			return this.getPropertyValue("Content");
		} catch (OBAPropertyException e) {
		}
		return null;
	}

	@Override
	public Object getPropertyValue(String propertyName) throws OBAPropertyException {
		// Layout names go to ControlProperties. Other names are matched case-sensitively, and an
		// unknown one throws.
		if (this.controlProperties.isAvaibleProperty(propertyName)) {
			return this.controlProperties.getPropertyValue(propertyName);
		} else {
			if (propertyName.equals("OBATextValue")) {
				// Reads ChooseBox's value, not the obaTextValue field.
				return this.getValue();
			} else if (propertyName.equals("Content")) {
				return this.content;
			} else if (propertyName.equals("GroupName")) {
				return this.getGroupName();
			} else if (propertyName.equals("Format")) {
				return this.format;
			} else if (propertyName.equals("CheckedValue")) {
				return this.getCheckedValue();
			} else if (propertyName.equals("IsChecked")) {
				return this.isChecked;
			} else if (propertyName.equals("UncheckedValue")) {
				return this.getUncheckedValue();
			} else {
				throw new OBAInvalidatePropertyException(this, propertyName);
			}
		}
	}

	@Override
	public void setDefaultPropertyValue(String value) {
		try {
			this.setPropertyValue("Content", value);
		} catch (OBAPropertyException ignored) {
		}
	}

	@Override
	public void setPropertyValue(String propertyName, String value) throws OBAPropertyException {
		if (this.controlProperties.isAvaibleProperty(propertyName)) {
			this.controlProperties.setPropertyValue(propertyName, value);
		} else {
			if (propertyName.equals("Content")) {
				this.content = value;
				// The runnable reads the field when it runs, so after several quick sets the label
				// shows the latest value.
				Environment.post(new Runnable() {
					@Override
					public void run() {
						tvTarget.setText(content);
					}
				});
			} else if (propertyName.equals("GroupName")) {
				this.setGroupName(value);
			} else if (propertyName.equals("OBATextValue")) {
                // A repeat differing only in case returns at once, skipping the events and the
                // manager notification at the end. Since the field starts empty, an empty value is
                // ignored until another value has been set.
                if (StringUtils.equalsIgnoreCase(obaTextValue, value)) {
                    return;
                }
                obaTextValue = value;
                this.setValue(value);
                // Clearing to an empty value updates ChooseBox but fires no event. Otherwise
                // CheckedChanged runs before OBATextValueChanged, each only if it is bound.
                if (!obaTextValue.equals("")) {
                    ObaEvent checkedChanged = actData.get(ObaEvent.EventTypeEnum.CheckedChanged.toString());
                    if (checkedChanged != null) {
                        checkedChanged.invokeAct(ObaEvent.EventTypeEnum.CheckedChanged, this);
                    }
                    ObaEvent valueChanged = actData.get(ObaEvent.EventTypeEnum.OBATextValueChanged.toString());
                    if (valueChanged != null) {
                        valueChanged.invokeAct(ObaEvent.EventTypeEnum.OBATextValueChanged, this);
                    }
                }

            } else if (propertyName.equals("Format")) {
                this.format = value;
                // Re-runs ChooseBox's state handling with the current value after the format
                // changes.
                handlerChooseBoxState(obaTextValue);
            } else if (propertyName.equals("CheckedValue")) {
                this.setCheckedValue(value);
            } else if (propertyName.equals("IsChecked")) {
                this.isChecked = value;
                // parseBoolean is true only for "true" in any case; the stored text is kept as
                // given.
                this._setChecked(Boolean.parseBoolean(value));
			} else if (propertyName.equals("UncheckedValue")) {
				this.setUncheckedValue(value);
			} else if (!propertyName.equals("DSOColoring")) {
				throw new OBAInvalidatePropertyException(this, propertyName);
			}
		}
		// This chain runs for every accepted name, including those ControlProperties handled.
		// Foreground and Font are applied directly, the others through Environment.post.
		if (propertyName.equals("Foreground")) {
			this.controlProperties.invalidateForeColor(tvTarget);
		} else if (propertyName.equals("Background")) {
			Environment.post(new Runnable() {
				@Override
				public void run() {
					controlProperties.invalidateBackColor(OBARadioButton.this);
				}
			});
		} else if (propertyName.equals("Font")) {
			this.controlProperties.invalidateFont(tvTarget);
		} else if (propertyName.equals("IsEnabled")) {
			isEnabled = value;
			Environment.post(new Runnable() {
				@Override
				public void run() {
					// Only "False", in any case, disables the button and turns the label grey
					// (154, 154, 154); any other value enables it with black text.
					if (isEnabled.equalsIgnoreCase("False")) {
						radioButtonTarget.setEnabled(false);
						tvTarget.setTextColor(Color.rgb(154, 154, 154));
					} else {
						radioButtonTarget.setEnabled(true);
						tvTarget.setTextColor(Color.BLACK);
					}
				}
			});
		} else if (propertyName.equals("HorizontalContentAlignment")) {
			horizontalContentAlignment = value;
			Environment.post(new Runnable() {
				@Override
				public void run() {
					// Unknown values fall back to left.
					if (horizontalContentAlignment.equals("Right")) {
						setHorizontalGravity(Gravity.RIGHT);
					} else if (horizontalContentAlignment.equals("Center")) {
						setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
					} else if (horizontalContentAlignment.equals("Stretch")) {
						setHorizontalGravity(Gravity.FILL_HORIZONTAL);
					} else {
						setHorizontalGravity(Gravity.LEFT);
					}
				}
			});
		} else if (propertyName.equals("VerticalContentAlignment")) {
			verticalContentAlignment = value;
			Environment.post(new Runnable() {
				@Override
				public void run() {
					// Unknown values, including the default "Center", give vertical centering.
					if (verticalContentAlignment.equals("Top")) {
						setVerticalGravity(Gravity.TOP);
					} else if (verticalContentAlignment.equals("Bottom")) {
						setVerticalGravity(Gravity.BOTTOM);
					} else if (verticalContentAlignment.equals("Stretch")) {
						setVerticalGravity(Gravity.FILL_VERTICAL);
					} else {
						setVerticalGravity(Gravity.CENTER_VERTICAL);
					}
				}
			});
		}
		// The last flag is true only for Content.
		this.window.getManager().onItemPropertyChanged(this, propertyName,"Content".equals(propertyName));
	}

	@Override
	protected void _setChecked(boolean b) {
		this.radioButtonTarget.setChecked(b);
	}

	@Override
	public void bindEvents(@Nullable JSONObject jsonSetting) throws RuntimeException {
		// Uses the stored settings and ignores the argument. Null settings or no Events bind
		// nothing, and a JSONException is rethrown unchecked.
		JSONObject settings = this.jsonSetting;
		if (settings != null) {
			if (settings.has("Events")) {
				try {
					JSONArray events = settings.getJSONArray("Events");
					int l = events.length();
					for (int i = 0; i < l; i++) {
						JSONObject jsonEvent = events.getJSONObject(i);
						// Events are keyed by event id; a later duplicate id replaces the earlier
						// one.
						ObaEvent eventData = new ObaEvent(this, jsonEvent);
						actData.put(eventData.getEventID(), eventData);
					}
				} catch (JSONException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	@Override
	public void initBeforeLinkEventProperty() throws RuntimeException {
		try {
			OBAUtility.initEventBeforeProperties(this);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void initAfterLinkEventProperty() throws RuntimeException {
		try {
			OBAUtility.initEventAfterProperties(this);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onLoad() {
		this.radioButtonTarget.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only changes made while the button is pressed go on, so a setChecked from
				// _setChecked outside a touch doesn't set OBATextValue again.
				if (!buttonView.isPressed())
					return;
				try {
					setPropertyValue("OBATextValue", String.valueOf(isChecked));
				} catch (OBAPropertyException e) {
					Environment.showException(getContext(), e);
				}


			}
		});
		this.tvTarget.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The label only ever sets "true", so tapping it checks the button but never
				// unchecks it.
				setPropertyValue("OBATextValue", "true");
			}
		});
	}

	@Override
	public void eventCallback(Object... args) {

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
		// Clears only the label text through Content; the checked value is left as it was.
		this.setDefaultPropertyValue("");
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	@Override
	public JSONObject getJsonSetting() {
		return jsonSetting;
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
}
