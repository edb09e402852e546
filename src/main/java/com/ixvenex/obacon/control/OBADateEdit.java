/*
 * Provides a date-entry control that shows a formatted date in a text field and lets the user pick
 * a new value from a time-picker dialog. A value goes into setPropertyValue under OBATextValue,
 * has its CJK markers stripped to a digit string, and is then shown through formatDate on a posted
 * runnable. Picker selections go back in through the same setter, so typed, programmatic and
 * picked values all take one path. Events read by bindEvents are stored in actData and fired on
 * text change, dropdown open and dropdown close; a close first reloads the controls listed in
 * ReloadDataControl.
 */
package com.ixvenex.obacon.control;

import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Property names are matched case-sensitively here, except Width, Height, Font and
 * HorizontalAlignment, which are compared ignoring case and mirrored in local OBAComponentProperty
 * fields.
 */
public class OBADateEdit extends LinearLayout implements OBAControl, View.OnClickListener, IOBAReloadDataInvoker, IOBAGridItem, EventCallback {
    private LinearLayout textBox;
    private LinearLayout textBoxBody;
    public EditText textBoxTarget;
    private Button btnDrop;
    private Button btnClear;
    private View textBoxEl;
    /**
     * Last date chosen in the picker; the next picker opens on it, or on the current time while it
     * is still null.
     */
    private Date oldDate;

    private String objID = "";

    private ControlProperties controlProperties = new ControlProperties(this);
    private static final String PROPERTY_OBJID = "ObjID";
    private static final String PROPERTY_OBATEXTVALUE = "OBATextValue";
    private static final String PROPERTY_ISREADONLY = "IsReadOnly";
    private static final String PROPERTY_FORMAT = "Format";
    private static final String PROPERTY_RELOADDATACONTROL = "ReloadDataControl";
    private static final String PROPERTY_SETCURRENT = "SetCurrent";
    private static final String PROPERTY_CLEARBUTTONVISIBLE = "ClearButtonVisible";
    private static final String PROPERTY_HASBORDER = "HasBorder";
    private static final String PROPERTY_OBATEXTYEAR = "OBATextYear4";
    private static final String PROPERTY_ISSETCURTIMEONOPENSELECTER = "IsSetCurTimeOnOpenSelecter";
    private static final String PROPERTY_ISENABLED = "IsEnabled";
    private static final String PROPERTY_DOCKPANEL_DOCK = "DockPanel.Dock";

    /**
     * Holds the CJK-stripped digit string (for example "20240305"), while textValue holds the
     * formatted text last produced by formatDate.
     */
    private String obaTextValue = "";
    private String textValue = "";
    private String isReadOnly = "";
    private String format = "Date";
    private String reloadDataControl = "";
    private String setCurrent = "";
    private boolean clearButtonVisible = false;
    private String hasBorder = "";
    private String obaTextYear = "";
    private String isSetCurTimeOnOpenSelecter = "";
    private String isEnabled = "True";
    private String dockPanel_Dock = "";

    private int gridColumn = 0;
    private int gridRow = 0;
    private int gridColumnSpan = 1;
    private int gridRowSpan = 1;

    /**
     * Scratch fields filled by getCalendar and read only by the SetCurrent branch of
     * setPropertyValue; month is stored 1-based.
     */
    int year = 0;
    int month = 0;
    int day = 0;
    int hour = 0;
    int minute = 0;
    int second = 0;

    private OBAWindow window;
    private JSONObject jsonSetting;
    /**
     * Maps an event id to its bound event; bindEvents fills it, and a non-empty map is what allows
     * reload and DropDownClosed after a picker selection.
     */
    private Map<String, ObaEvent> actData = new HashMap<>();

    private OBAComponentProperty width = new OBAComponentProperty("Width", "Auto");
    private OBAComponentProperty height = new OBAComponentProperty("Height", "40");
    private OBAComponentProperty horizontalAlignment = new OBAComponentProperty("HorizontalAlignment", "Stretch");
    private OBAComponentProperty font = new OBAComponentProperty("Font", "");

    /**
     * Builds a control without JSON settings, so objID stays empty and the control is not
     * registered with the window manager; onLoad is called here to attach the click listeners.
     */
    public OBADateEdit(OBAWindow window) {
        super(window.getContext());
        this.textBox = this;
        this.window = window;


        getDefault();
        onLoad();
    }


    /**
     * Reads ObjID (JSONException if it is absent) and registers the control in the manager's item
     * map under that id before building the views. Unlike the other constructor, it does not call
     * onLoad.
     */
    public OBADateEdit(OBAWindow window, JSONObject json) throws JSONException, OBAPropertyException {



        super(window.getManager().getContext());
        this.textBox = this;
        this.jsonSetting = json;
        this.window = window;
        objID = json.getString(PROPERTY_OBJID);

        window.getManager().getItems().put(getObjId(), this);

        getDefault();

        // Copies the window's Font into this control and applies it to the text field, so the
        // field starts in the window's font.
        controlProperties.copyWindowPropertyValue("Font", "Font");
        controlProperties.invalidateFont(textBoxTarget);


    }



    /**
     * Inflates the layout, keeps references to the text field and both buttons, and adds the
     * inflated view filling this layout with weight 1.
     */
    public void getDefault(){
        textBoxEl = View.inflate(this.getContext(), R.layout.default_obadateedit, null);
        textBoxBody = (LinearLayout) textBoxEl.findViewById(R.id.textBoxBody);
        textBoxTarget = (EditText) textBoxEl.findViewById(R.id.textBoxTarget);
        btnDrop = (Button) textBoxEl.findViewById(R.id.btnDrop);
        btnClear = (Button) textBoxEl.findViewById(R.id.btnClear);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        layoutParams.gravity= Gravity.CENTER_VERTICAL;


        textBox.setBackgroundResource(R.drawable.default_hasborder);

        invalidateInputType();
        btnClear.setOnClickListener(this);
        this.addView(textBoxEl, layoutParams);
        // Sizes both buttons from the value given here; setting the Font property sizes them again
        // from the font value.
        Environment.initButtonHeight("12", this.btnDrop, this.btnClear);
    }


    private void invalidateInputType(){
        textBoxTarget.setInputType(InputType.TYPE_CLASS_TEXT);
    }



    @Override
    public void initLayout() {
        controlProperties.invialidateLayout();
    }

    /**
     * Requests focus on a posted runnable rather than at once, so the request runs later rather
     * than inside the current call.
     */
    @Override
    public void focus() {
        Environment.post(new Runnable() {
            @Override
            public void run() {
                OBADateEdit.this.requestFocus();
            }
        });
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
     * Returns the stripped digit string, not the displayed text; it returns null only if the
     * property lookup throws.
     */
    @Override
    public Object getDefaultPropertyValue() {

        try {
            return getPropertyValue(OBADateEdit.PROPERTY_OBATEXTVALUE);
        } catch (OBAPropertyException e) {
        }
        return null;
    }

    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {

            // The four layout properties are answered from the local fields before
            // controlProperties is asked, so those fields take precedence over whatever
            // controlProperties stores for the same names.
            if(StringUtils.equalsIgnoreCase(propertyName, "Width")){
                return this.width.getValue();
            }else if(StringUtils.equalsIgnoreCase(propertyName, "Height")){
                return this.height.getValue();
            }else if(StringUtils.equalsIgnoreCase(propertyName, "Font")){
                return this.font.getValue();
            }else if(StringUtils.equalsIgnoreCase(propertyName, "HorizontalAlignment")){
                return this.horizontalAlignment.getValue();
            }else if(controlProperties.isAvaibleProperty(propertyName)){
                return controlProperties.getPropertyValue(propertyName);
            }else if(propertyName.equals(PROPERTY_OBATEXTVALUE)){
                return this.obaTextValue;
            }else if(propertyName.equals(PROPERTY_ISREADONLY)){
                return isReadOnly;
            }else if(propertyName.equals(PROPERTY_FORMAT)){
                return this.format;
            }else if(propertyName.equals(PROPERTY_RELOADDATACONTROL)){
                return this.reloadDataControl;
            }else if(propertyName.equals(PROPERTY_SETCURRENT)){
                return this.setCurrent;
            }else if(propertyName.equals(PROPERTY_CLEARBUTTONVISIBLE)){
                return this.clearButtonVisible;
            }else if(propertyName.equals(PROPERTY_HASBORDER)){
                // An unset border reads back as "True", matching the bordered background set in
                // getDefault.
                return ValidateObject.hasValue(hasBorder)?hasBorder:"True";
            }else if(propertyName.equals(PROPERTY_OBATEXTYEAR)){
                return this.obaTextYear;
            }else if(propertyName.equals(PROPERTY_ISSETCURTIMEONOPENSELECTER)){
                return this.isSetCurTimeOnOpenSelecter;
            }else if(propertyName.equals(PROPERTY_DOCKPANEL_DOCK)){
                return dockPanel_Dock;
            }
        // Any name not matched above throws, so callers must use one of the listed names.
        throw new OBAInvalidatePropertyException(this, propertyName);
    }

    @Override
    public void setDefaultPropertyValue(String value) {
        try {
            setPropertyValue(OBADateEdit.PROPERTY_OBATEXTVALUE, value);
        } catch (OBAPropertyException e) {

        }
    }

    @Override
    public void setPropertyValue(String propertyName, String value) throws OBAPropertyException {


        // Shared properties are mirrored into the local fields when they are layout ones and then
        // always handed to controlProperties; all other names fall to the control's own chain,
        // which throws for unknown names.
        if(controlProperties.isAvaibleProperty(propertyName)){
            if(StringUtils.equalsIgnoreCase(propertyName, "Width")){
                this.width.setValue(value);
            }else if(StringUtils.equalsIgnoreCase(propertyName, "Height")){
                this.height.setValue(value);
            }else if(StringUtils.equalsIgnoreCase(propertyName, "Font")){
                this.font.setValue(value);
                Environment.initButtonHeight(this.font.getValue(), this.btnDrop, this.btnClear);
            }else if(StringUtils.equalsIgnoreCase(propertyName, "HorizontalAlignment")){
                this.horizontalAlignment.setValue(value);
            }

            controlProperties.setPropertyValue(propertyName, value);

        }else {
            if (propertyName.equals(PROPERTY_OBATEXTVALUE)) {
                // textValue gets the raw input now and is overwritten with the formatted text once
                // the posted formatDate runs.
                textValue = value;
                // Removes runs of CJK ideographs, so "2024年03月05日" becomes "20240305", the
                // fixed-position digit form that formatDate(String) parses.
                final String tempValue = value.replaceAll("[\u4e00-\u9fa5]+", "");

                // The text update and the OBATextValueChanged event run later on a posted
                // runnable, while obaTextValue below is set at once, so a read right after this
                // call returns the new digits before the field shows them.
                Environment.post(new Runnable() {
                    @Override
                    public void run() {
                        String txtValue = formatDate(tempValue);
                        textBoxTarget.setText(txtValue);
                        // Puts the cursor after the last character of the new text.
                        textBoxTarget.setSelection(txtValue.length());

                        ObaEvent event = actData.get(ObaEvent.EventTypeEnum.OBATextValueChanged.toString());
                        if(event != null){
                            event.invokeAct(ObaEvent.EventTypeEnum.OBATextValueChanged, OBADateEdit.this);
                        }
                    }
                });

                this.obaTextValue = tempValue;

            } else if(propertyName.equals(PROPERTY_ISREADONLY)){

                this.isReadOnly = value;

                // Read-only is matched against "True" ignoring case; any other value makes the
                // field focusable and shows the cursor again.
                if(this.isReadOnly.equalsIgnoreCase("True")){
                    this.textBoxTarget.setCursorVisible(false);
                    this.textBoxTarget.setFocusable(false);
                    this.textBoxTarget.setFocusableInTouchMode(false);
                }else {
                    this.textBoxTarget.setCursorVisible(true);
                    this.textBoxTarget.setFocusable(true);
                    this.textBoxTarget.setFocusableInTouchMode(true);
                }

            } else if(propertyName.equals(PROPERTY_FORMAT)){
                this.format = value;
            } else if(propertyName.equals(PROPERTY_RELOADDATACONTROL)){
                this.reloadDataControl = value;
            } else if(propertyName.equals(PROPERTY_SETCURRENT)){
                this.setCurrent = value;

                // Builds the full current date-time with zero-padded parts and markers, for
                // example 2024, 3, 5, 14, 30, 7 gives "2024年03月05日14时30分07秒", which the
                // OBATextValue path strips to "20240305143007".
                if(this.setCurrent.equalsIgnoreCase("True")){
                    getCalendar();
                    setDefaultPropertyValue(OBADateEdit.this.year + "年" + (OBADateEdit.this.month < 10 ? "0" : "") + OBADateEdit.this.month + "月" + (OBADateEdit.this.day < 10 ? "0" : "") + OBADateEdit.this.day + "日" + (OBADateEdit.this.hour < 10 ? "0" : "") + OBADateEdit.this.hour + "时" + (OBADateEdit.this.minute < 10 ? "0" : "") + OBADateEdit.this.minute + "分" + (OBADateEdit.this.second < 10 ? "0" : "") + OBADateEdit.this.second + "秒");
                }
            } else if(propertyName.equals(PROPERTY_CLEARBUTTONVISIBLE)){
                // Boolean.parseBoolean yields true only for "true" in any case; anything else
                // hides the clear button.
                this.clearButtonVisible = Boolean.parseBoolean(value);
                initDefaultConfig();
            } else if(propertyName.equals(PROPERTY_HASBORDER)){
                this.hasBorder = value;
                // Only "False", ignoring case, removes the border; any other value restores the
                // bordered drawable.
                if(this.hasBorder.equalsIgnoreCase("False")){
                    textBox.setBackgroundColor(Color.WHITE);
                }else {
                    textBox.setBackgroundResource(R.drawable.default_hasborder);
                }

            } else if(propertyName.equals(PROPERTY_OBATEXTYEAR)){
                this.obaTextYear = value;
            } else if(propertyName.equals(PROPERTY_ISSETCURTIMEONOPENSELECTER)){
                this.isSetCurTimeOnOpenSelecter = value;
            }else if(propertyName.equals("DSOColoring")){
                // accepted but ignored
            }else if(propertyName.equals(PROPERTY_DOCKPANEL_DOCK)){

                this.dockPanel_Dock = value;

            }else {
                throw new OBAInvalidatePropertyException(getWindow_2(), propertyName);
            }
        }

        // These refreshes run after the value is stored; since the own-property chain throws for
        // names it does not list, they are reached only when controlProperties accepts the name.
        if (propertyName.equals("Foreground")) {
            controlProperties.invalidateForeColor(textBoxTarget);
        } else if (propertyName.equals("Background")) {
            controlProperties.invalidateBackColor(textBoxTarget);
        } else if(propertyName.equals("Font")){
            controlProperties.invalidateFont(textBoxTarget);
        } else if(propertyName.equals(PROPERTY_ISENABLED)){
            this.isEnabled = value;
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    // Any IsEnabled value other than "False", ignoring case, enables the field;
                    // the change is applied on a posted runnable.
                    if(OBADateEdit.this.isEnabled.equalsIgnoreCase("False")){
                        textBoxTarget.setEnabled(false);
                    }else{
                        textBoxTarget.setEnabled(true);
                    }
                }
            });
        }

        // The last argument tells the manager whether the control's main value changed: true only
        // for OBATextValue.
        this.window.getManager().onItemPropertyChanged(this, propertyName, PROPERTY_OBATEXTVALUE.equals(propertyName));

    }

    /**
     * Calendar.MONTH counts from 0, so 1 is added; hour uses the 24-hour field.
     */
    private void getCalendar(){
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
    }


    /**
     * GONE, rather than INVISIBLE, also frees the button's space in the layout.
     */
    public void initDefaultConfig(){
        btnClear.setVisibility(this.clearButtonVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The window argument is not read; events come from this control's own JSON. A JSONException
     * ends the loop, keeping the events already added.
     */
    @Override
    public void bindEvents(JSONObject window) {
        try {
            if (jsonSetting.has("Events")) {
                JSONArray jsonArray = jsonSetting.getJSONArray("Events");
                // Events are keyed by event id; a later duplicate id replaces the earlier one.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    ObaEvent eventData = new ObaEvent(this, jsonObj);
                    actData.put(eventData.getEventID(), eventData);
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


    /**
     * Attaches this control as click handler; onClick tells apart the field, the drop button and
     * the clear button.
     */
    @Override
    public void onLoad() {
        textBoxTarget.setOnClickListener(this);
        btnDrop.setOnClickListener(this);
        btnClear.setOnClickListener(this);
    }

    /**
     * Reads fixed slices: year 0-4, month 4-6, day 6-8, hour 8-10, minute 10-12, second 12-14.
     * Missing slices take today's parts, so "202403" gives year 2024 and month 3 with today's day
     * and the current time. Year, month and day are checked with isParsable and yield "" when not
     * numeric; hour, minute and second go straight to parseInt.
     */
    private String formatDate(String value){
        if(StringUtils.isBlank(value)){
            return "";
        }

        String year = "";
        String month = "";
        String day = "";
        String hour = "";
        String minute = "";
        String second = "";
        Date date = new Date();

        if(value.length() >= 4){
            year = value.substring(0, 4);
        }else{
            // Date.getYear counts from 1900, so 1900 is added.
            year = String.valueOf(date.getYear() + 1900);
        }

        if(!NumberUtils.isParsable(year)){
            return "";
        }

        if(value.length() >= 6){
            month = value.substring(4, 6);
        }else{
            month = String.valueOf(date.getMonth() + 1);
        }

        if(!NumberUtils.isParsable(month)){
            return "";
        }

        if(value.length() >= 8){
            day = value.substring(6, 8);
        }else{
            day = String.valueOf(date.getDate());
        }

        if(value.length() >= 10){
            hour = value.substring(8, 10);
        }else{
            hour = String.valueOf(date.getHours());
        }

        if(value.length() >= 12){
            minute = value.substring(10, 12);
        }else{
            minute = String.valueOf(date.getMinutes());
        }

        if(value.length() > 13){
            second = value.substring(12, 14);
        }else{
            second = String.valueOf(date.getSeconds());
        }

        if(!NumberUtils.isParsable(day)){
            return "";
        }

        return formatDate(Integer.parseInt(year.trim()), Integer.parseInt(month.trim()), Integer.parseInt(day.trim()), Integer.parseInt(hour.trim()), Integer.parseInt(minute.trim()), Integer.parseInt(second.trim()));
    }

    /**
     * With OBATextYear "2" the year keeps its digits after the first two: 2024 gives 24, 2005
     * gives 5, since the year is not zero-padded. Other parts are padded to two digits, so 3 gives
     * "03".
     */
    private String formatDate(int year, int month, int day,int hour, int minute, int second){
        if(obaTextYear.equals("2")){
            year = Integer.parseInt(String.valueOf(year).substring(2));
        }

        String monthStr = (month < 10 ? "0" : "") + month;
        String dayStr = (day < 10 ? "0" : "") + day;
        String hourStr = (hour < 10 ? "0" : "") + hour;
        String minuteStr = (minute < 10 ? "0" : "") + minute;
        String secondStr = (second < 10 ? "0" : "") + second;
        String value = "";

        if(format.equalsIgnoreCase("DateHour")){
            value = year + "年" + monthStr + "月" + dayStr + "日" + hourStr + "时";
        }
        else if(format.equalsIgnoreCase("DateHourMinutes")){
            value = year + "年" + monthStr + "月" + dayStr + "日" + hourStr + "时" + minuteStr + "分";
        }
        else if(format.equalsIgnoreCase("DateTime")){
            value = year + "年" + monthStr + "月" + dayStr + "日" + hourStr + "时" + minuteStr + "分" + secondStr + "秒";
        }
        else if(format.equalsIgnoreCase("DateYear")){
            value = year + "年";

        }
        else if(format.equalsIgnoreCase("DateYearMouth")){
            value = year + "年" + monthStr + "月";
        } else {
            value = year + "年" + monthStr + "月" + dayStr + "日";
        }


        // Stores the formatted text as a side effect, so any formatDate call, even one made for a
        // picker result, overwrites textValue.
        textValue = value;
        return value;
    }

    @Override
    public void clear() {
        setDefaultPropertyValue("");
    }


    @Override
    public void onClick(View view) {
        // Clicks of any kind are ignored while read-only, so the clear button does nothing either.
        if (isReadOnly.equalsIgnoreCase("True"))
            return;

        if((view == textBoxTarget) || (view == btnDrop)){
            Calendar calendar = Calendar.getInstance();

            if(oldDate != null)
                calendar.setTime(oldDate);

            // The six flags pick the picker columns in the order year, month, day, hour, minute,
            // second; formats not listed below, including DateYear and DateYearMouth, keep all
            // six.
            boolean[] type = new boolean[6];

            type[0] = true;
            type[1] = true;
            type[2] = true;
            type[3] = true;
            type[4] = true;
            type[5] = true;

            if((format.equals("Date")) || (format.equals("UTCDate"))){
                type[3] = false;
                type[4] = false;
                type[5] = false;
            }else if(format.equals("DateHour")){
                type[4] = false;
                type[5] = false;
            }else if(format.equals("DateHourMinutes")){
                type[5] = false;
            }

            TimePickerView pvTime;
            pvTime = new TimePickerBuilder(this.getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    oldDate = date;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);

                    // OBATextYear is cleared while formatting the picked date so the text starts
                    // with a four-digit year, the slice formatDate(String) reads after the setter
                    // strips the markers; it is restored before the setter formats again with the
                    // chosen digit count.
                    String yearDigits = OBADateEdit.this.obaTextYear;
                    OBADateEdit.this.obaTextYear = "";
                    OBADateEdit.this.textValue = formatDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
                    OBADateEdit.this.obaTextYear = yearDigits;
                    OBADateEdit.this.setDefaultPropertyValue(OBADateEdit.this.textValue);

                    // Dependent controls are reloaded only when an event was bound, and always
                    // before a bound DropDownClosed fires.
                    if(!actData.isEmpty()){
                        OBADateEdit.this._onReloadDataControl();
                        ObaEvent event = actData.get(ObaEvent.EventTypeEnum.DropDownClosed.toString());
                        if(event != null){
                            event.invokeAct(ObaEvent.EventTypeEnum.DropDownClosed, OBADateEdit.this);
                        }
                    }
                }
            }).setType(type).setCancelText("取消").setSubmitText("确定").isDialog(true).setDate(calendar).build();
            pvTime.show();

            // DropDownOpened fires right after the dialog is shown, before any selection is made.
            ObaEvent event = actData.get(ObaEvent.EventTypeEnum.DropDownOpened.toString());
            if(event != null){
                event.invokeAct(ObaEvent.EventTypeEnum.DropDownOpened, OBADateEdit.this);
            }
        }else{
            // Only the clear button reaches here, so it empties the value through the same setter
            // as a typed value.
            setDefaultPropertyValue("");
        }
    }

    @Override
    public void _onReloadDataControl() {
        if(!this.reloadDataControl.equals("")){
            String[] controlArray = this.reloadDataControl.split(";");

            for(int i = 0; i < controlArray.length; i++){
                OBAItem item = this.window.getManager().getItems().get(controlArray[i]);

                if(item instanceof IOBAReloadDataProvider){
                    ((IOBAReloadDataProvider)item)._reloadData();
                }
            }
        }
    }

    @Override
    public int getColumn() {
        return this.gridColumn;
    }

    /**
     * The value is cast to Integer, so a non-Integer throws ClassCastException and null throws on
     * unboxing; the other grid setters below work the same way.
     */
    @Override
    public void setColumn(Object value) {
        this.gridColumn = (Integer)value;
    }

    @Override
    public int getRow() {
        return this.gridRow;
    }

    @Override
    public void setRow(Object value) {
        this.gridRow = (Integer)value;
    }

    @Override
    public int getColumnSpan() {
        return this.gridColumnSpan;
    }

    @Override
    public void setColumnSpan(Object value) {
        this.gridColumnSpan = (Integer)value;
    }

    @Override
    public int getRowSpan() {
        return this.gridRowSpan;
    }

    @Override
    public void setRowSpan(Object value) {
        this.gridRowSpan = (Integer)value;
    }


    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void eventCallback(Object... objects) {

    }
}
