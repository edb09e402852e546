/*
 * A time-entry control: a LinearLayout that wraps an inflated text field with drop and clear
 * buttons, and opens a TimePickerDialog to fill the field with formatted time text. All state
 * changes go through setPropertyValue. It keeps the shown text and a stripped copy, posts UI
 * updates through Environment.post, and reports each accepted change to the window manager's
 * onItemPropertyChanged. Events parsed by bindEvents into actData are looked up by enum name, so
 * OBATextValueChanged, DropDownOpened and DropDownClosed fire only when bound. getDefault must
 * build the child views before any setter runs; the JSON constructor does not call onLoad, so taps
 * on the field and drop button do nothing until onLoad is called.
 */
package com.ixvenex.obacon.control;

import android.app.TimePickerDialog;
import android.graphics.Color;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.ixvenex.common.Environment;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.IOBAReloadDataInvoker;
import com.ixvenex.obacon.control.controllistener.IOBAReloadDataProvider;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.obacon.control.property.OBAComponentProperty;
import com.ixvenex.utility.ValidateObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBATimeEdit extends LinearLayout implements OBAControl,View.OnClickListener,IOBAReloadDataInvoker,IOBAGridItem,EventCallback {

    /**
     * Tag for the Log.e call in setDefaultPropertyValue.
     */
    private static final String TAG = "OBATimeEdit";
    /**
     * Root of the inflated layout; added as this layout's only child with weight 1.
     */
    private View textBoxEl;
    /**
     * Stays empty for the window-only constructor; otherwise it comes from the JSON "ObjID" and
     * keys this control in the manager's item map.
     */
    private String objID = "";
    private OBAWindow window;
    private JSONObject jsonSetting;
    private LinearLayout textBoxBody;
    private EditText textBoxTarget;
    private Button btnDrop;
    private Button btnClear;
    /**
     * Handles every property name it reports as available; setPropertyValue checks it before this
     * class's own names.
     */
    private ControlProperties controlProperties = new ControlProperties(this);
    // 控件所属Act的数据
    private Map<String, ObaEvent> actData = new HashMap<>();

    /**
     * What getPropertyValue returns for OBATextValue: textValue with runs of characters in the
     * range U+4E00 to U+9FA5 removed.
     */
    private String obaTextValue = "";
    /**
     * Raw text last written to the field; the onTimeSet listener also assigns it directly.
     */
    private String textValue = "";
    /**
     * Only the exact string "True" counts as read-only.
     */
    private String isReadOnly = "";
    /**
     * Read only by onTimeSet; "12" folds afternoon hours.
     */
    private String dayHours = "";
    /**
     * "Hour" or "HourMinutes" shorten the picked text; any other value gives hours, minutes and
     * seconds.
     */
    private String format = "";
    private String setCurrent = "";
    /**
     * Parsed with Boolean.parseBoolean, so "True" and "true" show the button and anything else,
     * including empty, hides it.
     */
    private boolean clearButtonVisible = false;
    /**
     * Empty reads back as "True"; only "False" gives a plain white background.
     */
    private String hasBorder = "";
    private String isSetCurTimeOnOpenSelecter = "";

    private static final String PROPERTY_OBJID = "ObjID";
    private static final String PROPERTY_OBATEXTVALUE = "OBATextValue";
    private static final String PROPERTY_ISREADONLY = "IsReadOnly";
    private static final String PROPERTY_DAYHOURS = "DayHours";
    private static final String PROPERTY_FORMAT = "Format";
    private static final String PROPERTY_SETCURRENT = "SetCurrent";
    private static final String PROPERTY_CLEARBUTTONVISIBLE = "ClearButtonVisible";
    private static final String PROPERTY_HASBORDER = "HasBorder";
    private static final String PROPERTY_ISSETCURTIMEONOPENSELECTER = "IsSetCurTimeOnOpenSelecter";
    private static final String PROPERTY_ISENABLED = "IsEnabled";

    /**
     * Only "False", in any case, disables the text field.
     */
    private String isEnabled = "True";
    /**
     * Grid placement; the setters cast their Object argument to int, so they need an Integer.
     */
    private int gridColumn=0,gridRow=0,gridColumnSpan=1,gridRowSpan=1;


    /**
     * Alias for this control, so border and background apply to the whole row, not just the text
     * field.
     */
    private LinearLayout textBox = OBATimeEdit.this;
    /**
     * Cached copies of the four layout properties; getPropertyValue answers these names, matched
     * without case, before asking controlProperties.
     */
    private OBAComponentProperty width = new OBAComponentProperty("Width","Auto");
    private OBAComponentProperty height = new OBAComponentProperty("Height","40");
    private OBAComponentProperty horizontalAlignment = new OBAComponentProperty("HorizontalAlignment","Stretch");
    private OBAComponentProperty font = new OBAComponentProperty("Font","");
    /**
     * Target of the default-property accessors, and the only name for which onItemPropertyChanged
     * gets true.
     */
    private static final String DEFAULT_PROPETRTY = PROPERTY_OBATEXTVALUE;

    /**
     * Window-only construction: jsonSetting stays null, objID stays empty, and onLoad attaches the
     * click listeners right away.
     */
    public OBATimeEdit(OBAWindow window) {
        super(window.getContext());
        this.window = window;
        getDefault();
        onLoad();
    }

    /**
     * Throws JSONException when "ObjID" is missing. The control is registered in the manager's
     * items before its views exist.
     */
    public OBATimeEdit(OBAWindow window,JSONObject jsonSetting) throws JSONException,OBAPropertyException {
        super(window.getManager().getContext());
        this.jsonSetting = jsonSetting;
        this.window = window;
        objID = jsonSetting.getString(PROPERTY_OBJID);
        window.getManager().getItems().put(getObjId(),this);

        getDefault();
    }

    /**
     * Builds the views every setter depends on, so both constructors call it before anything else
     * touches textBoxTarget or the buttons.
     */
    public void getDefault(){
        textBoxEl = inflate(getContext(), R.layout.default_obatimeedit,null);
        textBoxBody = (LinearLayout) textBoxEl.findViewById(R.id.textBoxBody);
        textBoxTarget = (EditText) textBoxEl.findViewById(R.id.textBoxTarget);
        btnDrop = (Button) textBoxEl.findViewById(R.id.btnDrop);
        btnClear = (Button) textBoxEl.findViewById(R.id.btnClear);



        // MATCH_PARENT with weight 1 lets the inflated body fill this layout, centred vertically.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        param.weight = 1;
        param.gravity = Gravity.CENTER_VERTICAL;
        textBox.setBackgroundResource(R.drawable.default_hasborder);
        invalidateInputType();

        btnClear.setOnClickListener(this);
        addView(textBoxEl,param);
        // Copies the window's Font into controlProperties first, so invalidateFont applies the
        // inherited font to the field.
        controlProperties.copyWindowPropertyValue("Font","Font");
        controlProperties.invalidateFont(textBoxTarget);
        // Sizes the buttons for "12" until a Font property arrives and setPropertyValue resizes
        // them from the real font value.
        Environment.initButtonHeight("12",btnDrop,btnClear);
    }

    private void invalidateInputType(){
        textBoxTarget.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public void initLayout(){
        controlProperties.invialidateLayout();
    }

    @Override
    public void focus() {
        // Posted rather than called directly, so the focus request runs after any pending layout
        // work already queued.
        Environment.post(new Runnable() {
            @Override
            public void run() {
                OBATimeEdit.this.requestFocus();
            }
        });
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

    /**
     * Returns whatever getPropertyValue gives for OBATextValue, or null when that throws.
     */
    @Override
    public Object getDefaultPropertyValue() {
        try {
            return getPropertyValue(DEFAULT_PROPETRTY);
        } catch (OBAPropertyException e) {
            return null;
        }
    }

    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        // Layout names match without case, controlProperties comes next, and the remaining names
        // must match exactly; an unknown name throws OBAInvalidatePropertyException.
        if(StringUtils.equalsIgnoreCase(propertyName,"Width"))
            return width.getValue();
        else if(StringUtils.equalsIgnoreCase(propertyName,"Height"))
            return height.getValue();
        else if(StringUtils.equalsIgnoreCase(propertyName,"Font"))
            return font.getValue();
        else if(StringUtils.equalsIgnoreCase(propertyName,"HorizontalAlignment"))
            return horizontalAlignment.getValue();
        else if(controlProperties.isAvaibleProperty(propertyName))
            return controlProperties.getPropertyValue(propertyName);
        else if (propertyName.equals(PROPERTY_OBATEXTVALUE))
            return this.obaTextValue;
        else if (propertyName.equals(PROPERTY_ISREADONLY))
            return this.isReadOnly;
        else if (propertyName.equals(PROPERTY_DAYHOURS))
            return this.dayHours;
        else if (propertyName.equals(PROPERTY_FORMAT))
            return this.format;
        else if (propertyName.equals(PROPERTY_SETCURRENT))
            return this.setCurrent;
        else if (propertyName.equals(PROPERTY_CLEARBUTTONVISIBLE))
            return this.clearButtonVisible;
        else if(propertyName.equals(PROPERTY_HASBORDER))
            return ValidateObject.hasValue(this.hasBorder)?this.hasBorder:"True";
        else if(propertyName.equals(PROPERTY_ISSETCURTIMEONOPENSELECTER))
            return this.isSetCurTimeOnOpenSelecter;
        throw new OBAInvalidatePropertyException(this,propertyName);
    }

    @Override
    public void setDefaultPropertyValue(String value) {
        try {
            setPropertyValue(DEFAULT_PROPETRTY,value);
        } catch (OBAPropertyException e) {
            Log.e(TAG,e.getMessage());
        }
    }

    @Override
    public void setPropertyValue(String propertyName, String value) throws OBAPropertyException {
        // The four cached layout names update their local copy and are then forwarded too; every
        // other available name goes only to controlProperties.
        if(controlProperties.isAvaibleProperty(propertyName)){
            if(StringUtils.equalsIgnoreCase(propertyName,"Width"))
                width.setValue(value);
            else if(StringUtils.equalsIgnoreCase(propertyName,"Height"))
                height.setValue(value);
            else if(StringUtils.equalsIgnoreCase(propertyName,"Font")) {
                font.setValue(value);
                // Button heights follow the new font value.
                Environment.initButtonHeight(font.getValue(), btnDrop, btnClear);
            }
            else if(StringUtils.equalsIgnoreCase(propertyName,"HorizontalAlignment"))
                horizontalAlignment.setValue(value);

            controlProperties.setPropertyValue(propertyName,value);
        }
        else if (propertyName.equals(PROPERTY_OBATEXTVALUE)){
            // The field text is set on a posted runnable, but obaTextValue is updated at once, so
            // getPropertyValue sees the new value before the field shows it.
            this.textValue = value;
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    // Reads textValue when it runs, so if two writes arrive before it runs, both
                    // runnables show the later value.
                    textBoxTarget.setText(OBATimeEdit.this.textValue);
                    // Puts the caret after the last character.
                    textBoxTarget.setSelection(OBATimeEdit.this.textValue.length());

                    // Change events fire only after bindEvents has bound an OBATextValueChanged event.
                    ObaEvent event = actData.get(ObaEvent.EventTypeEnum.OBATextValueChanged.toString());
                    if (event != null) {
                        event.invokeAct(ObaEvent.EventTypeEnum.OBATextValueChanged,OBATimeEdit.this);
                    }
                }
            });
            // For example "12时30分15秒" becomes "123015", and "08:15" is unchanged.
            this.obaTextValue = this.textValue.replaceAll("[\u4e00-\u9fa5]+", "");
        }
        else if (propertyName.equals(PROPERTY_ISREADONLY)){
            this.isReadOnly = value;
            // Only the exact string "True" makes the field read-only. It removes focus and
            // cursor, and onClick then ignores taps.
            if (value.equals("True")) {
                textBoxTarget.setCursorVisible(false);
                textBoxTarget.setFocusable(false);
                textBoxTarget.setFocusableInTouchMode(false);
            } else {
                textBoxTarget.setCursorVisible(true);
                textBoxTarget.setFocusable(true);
                textBoxTarget.setFocusableInTouchMode(true);
            }
        }
        else if (propertyName.equals(PROPERTY_DAYHOURS)){
            this.dayHours = value;
        }
        else if (propertyName.equals(PROPERTY_FORMAT))
            this.format = value;
        else if (propertyName.equals(PROPERTY_CLEARBUTTONVISIBLE)){
            // Re-applies button visibility at once.
            this.clearButtonVisible = Boolean.parseBoolean(value);
            initDefaultConfig();
        }
        else if(propertyName.equals(PROPERTY_HASBORDER)){
            this.hasBorder = value;
            // Exact match; "false" in lower case still gets the border drawable.
            if(value.equals("False")){
                textBox.setBackgroundColor(Color.WHITE);
            }else
                textBox.setBackgroundResource(R.drawable.default_hasborder);
        }
        else if(propertyName.equals(PROPERTY_ISSETCURTIMEONOPENSELECTER)){
            this.isSetCurTimeOnOpenSelecter = value;
        }
        else if (propertyName.equals(PROPERTY_SETCURRENT)){
            this.setCurrent = value;
            // Writes the current time as, say, "09时05分07秒" through the default property. That
            // nested call notifies the manager for OBATextValue before this call notifies it for
            // SetCurrent.
            if(value.equals("True")){
                setDefaultPropertyValue(new SimpleDateFormat("HH时mm分ss秒").format(Calendar.getInstance().getTime()));
            }
        }
        else if(!propertyName.equals("DSOColoring"))
            throw new OBAInvalidatePropertyException(this,propertyName);

        // Every accepted name reaches this chain. Names outside this class's own list get here
        // only if controlProperties accepted them above, IsEnabled included.
        if(propertyName.equals("Foreground"))
            controlProperties.invalidateForeColor(textBoxTarget);
        else if(propertyName.equals("Background"))
            controlProperties.invalidateBackColor(textBoxTarget);
        else if(propertyName.equals("Font"))
            controlProperties.invalidateFont(textBoxTarget);
        else if(propertyName.equals(PROPERTY_ISENABLED)){
            this.isEnabled = value;
            // Posted like the text update; the runnable reads isEnabled when it runs, so the
            // latest value wins.
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    if(isEnabled.equalsIgnoreCase("False"))
                        textBoxTarget.setEnabled(false);
                    else
                        textBoxTarget.setEnabled(true);
                }
            });
        }
        // Runs for every accepted property; the flag compares the name exactly, so only
        // "OBATextValue" yields true.
        window.getManager().onItemPropertyChanged(this,propertyName,DEFAULT_PROPETRTY.equals(propertyName));
    }

    public void initDefaultConfig() {
        btnClear.setVisibility(this.clearButtonVisible?View.VISIBLE: View.GONE);
    }

    /**
     * Ignores its parameter and reads "Events" from jsonSetting. Events are keyed by event id; a
     * later duplicate id replaces the earlier one.
     */
    @Override
    public void bindEvents(JSONObject jsonObjectEvents) {
        try {
            if (jsonSetting.has("Events")) {
                JSONArray jsonArrayEvents = jsonSetting.getJSONArray("Events");
                for (int i = 0; i < jsonArrayEvents.length(); ++i) {
                    JSONObject jsonObjectEvent = jsonArrayEvents.getJSONObject(i);
                    ObaEvent eventData = new ObaEvent(this, jsonObjectEvent);
                    // Handlers look up events by EventTypeEnum.toString(), so an event fires only
                    // when its id equals that enum name.
                    this.actData.put(eventData.getEventID(), eventData);
                }
            }
        } catch (JSONException e) {
            // On a malformed entry, binding stops and actData keeps the entries that parsed.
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
    public void eventCallback(Object... args) {

    }

    @Override
    public void onLoad() {
        // Without this call, taps on the field and drop button do nothing; the clear button
        // already has its listener from getDefault.
        textBoxTarget.setOnClickListener(this);
        btnDrop.setOnClickListener(this);
        btnClear.setOnClickListener(this);
    }

    @Override
    public void clear() {
        // Goes through setPropertyValue, so clearing still fires a bound OBATextValueChanged.
        setDefaultPropertyValue("");
    }

    @Override
    public void onClick(View v) {
        // Read-only blocks the clear button too, not just the picker.
        if (isReadOnly.equals("True"))
            return;
        // Any other view, in practice btnClear, falls to the clearing branch.
        if(v == textBoxTarget || v == btnDrop){
            // The picker opens at the current hour and minute in 24-hour mode.
            Calendar calendar = Calendar.getInstance();
            TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int h, int m) {
                    // The picker has no seconds, so they come from the clock at the moment of
                    // choosing.
                    int s = Calendar.getInstance().get(Calendar.SECOND);
                    // 13 to 23 become 1 to 11, while 0 and 12 stay as they are; a pick of 15:07
                    // gives hour "03".
                    if (dayHours.equals("12")) {
                        if (h > 12)
                            h -= 12;
                    }

                    // Pads to two digits: 7 becomes "07".
                    String hour = (h < 10 ? "0" +h : h+"" );
                    String minute = (m < 10 ? "0" +m : m+"" );
                    String second = (s < 10 ? "0" +s : s+"" );
                    // With 15:07 picked at second 42 and DayHours "12": "Hour" gives "03",
                    // "HourMinutes" gives "03:07", and anything else gives "03:07:42".
                    if (format.equals("Hour"))
                        textValue = hour;
                    else if(format.equals("HourMinutes"))
                        textValue = hour + ":" + minute;
                    else
                    textValue = hour + ":" + minute + ":" + second;

                    // Uses the property path, so the field update is posted and any bound
                    // OBATextValueChanged fires.
                    OBATimeEdit.this.setDefaultPropertyValue(textValue);

                    // Dependent controls are reloaded only when an event is bound, and before a
                    // bound DropDownClosed fires.
                    if(!actData.isEmpty()){
                        _onReloadDataControl();
                        ObaEvent event = actData.get(ObaEvent.EventTypeEnum.DropDownClosed.toString());
                        if (event != null) {
                            event.invokeAct(ObaEvent.EventTypeEnum.DropDownClosed,OBATimeEdit.this);
                        }
                    }
                }
            },calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE),true);
            timePickerDialog.show();
            // DropDownOpened fires right after show, before the user picks a time.
            ObaEvent event = actData.get(ObaEvent.EventTypeEnum.DropDownOpened.toString());
            if(event != null){
                event.invokeAct(ObaEvent.EventTypeEnum.DropDownOpened,this);
            }
        }
        else {
            setDefaultPropertyValue("");
        }
    }

    @Override
    public void _onReloadDataControl() {

        // reloadDataControl is a semicolon-separated list of object IDs. For "a;b", each ID is
        // looked up in the manager's items, and an ID with no item or no IOBAReloadDataProvider is
        // skipped.
        if (!this.controlProperties.reloadDataControl.equals("")) {
            String[] items = this.controlProperties.reloadDataControl.split(";");
            for (int i = 0; i < items.length; i++) {
                OBAItem item = this.window.getManager().getItems().get(items[i]);
                if (item instanceof IOBAReloadDataProvider) {
                    ((IOBAReloadDataProvider)item)._reloadData();
                }
            }
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public int getColumn() {
        return this.gridColumn;
    }

    /**
     * The cast needs an Integer; any other type throws ClassCastException.
     */
    @Override
    public void setColumn(Object o) { this.gridColumn= (int) o; }

    @Override
    public int getRow() {
        return this.gridRow;
    }

    @Override
    public void setRow(Object o) { this.gridRow = (int) o;
    }

    @Override
    public int getColumnSpan() {
        return this.gridColumnSpan;
    }

    @Override
    public void setColumnSpan(Object o) {
        this.gridColumnSpan = (int) o;
    }

    @Override
    public int getRowSpan() {
        return this.gridRowSpan;
    }

    @Override
    public void setRowSpan(Object o) {
        this.gridRowSpan = (int) o;
    }

}
