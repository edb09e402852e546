/*
 * Compound Android view: a text field plus a pick button and a clear button, holding the chosen
 * moment as a Calendar in value. A new value enters either as the TextValue property (a compact
 * digit string parsed in setPropertyValue) or from the picker dialogs opened in onClick. Both
 * paths end in setValue, which stores the Calendar, fires any bound ValueChange event and posts
 * invalidateText to redraw the field. The format field decides the keyboard input type, which
 * dialog opens, how TextValue is written back as digits and how the value is shown. Only the
 * window-and-settings constructor builds the child views that these methods use.
 */
package com.ixvenex.obacon.control;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.ixvenex.common.Environment;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for both buttons and both picker dialogs, and as a grid item whose position
 * and span are plain fields.
 */
public class OBADateTimePicker extends LinearLayout implements OBAControl, View.OnClickListener,DatePickerDialog.OnDateSetListener,TimePickerDialog.OnTimeSetListener,IOBAGridItem,EventCallback {
    /**
     * DEFAULT_PROPETRTY and PROPERTY_TEXTVALUE hold the same string, so the default property is
     * the stored value in digit form, not the displayed text.
     */
    private static final String DEFAULT_PROPETRTY = "TextValue";
    private static final String PROPETRTY_POSITION = "Position";
    private static final String PROPERTY_OBJID = "ObjID";
    private static final String PROPERTY_FORMAT = "Format";
    private static final String PROPERTY_TEXTVALUE = "TextValue";
    private static final String PROPERTY_HINT = "Hint";
    private static final String PROPERTY_SHOWCLEAR = "ShowClear";
    private static final String PROPERTY_HASBORDER = "HasBorder";
    private static final String PROPERTY_ISHEADER = "IsHeader";
    private static final String PROPERTY_TEXT = "Text";

    /**
     * Formats are compared with case-sensitive equals; any other string is treated like DateTime
     * for serialization, display and dialog choice.
     */
    private static final String FORMAT_DATE = "Date";
    private static final String FORMAT_DATETIME = "DateTime";
    private static final String FORMAT_TIME = "Time";

    private JSONObject jsonSetting;
    private OBAWindow window;

    /**
     * Filled by bindEvents and keyed by event id; setValue looks up the ValueChange entry here.
     */
    private Map<String, ObaEvent> actData = new HashMap<>();
    /**
     * Grid placement starts at column 0, row 0 with a span of one cell each way.
     */
    private int gridColumn = 0;
    private int gridRow = 0;
    private int gridColumnSpan = 1;

    private int gridRowSpan = 1;
    private String objID = "";
    private OBADBO dboComponment;



    private ControlProperties controlProperties = new ControlProperties(this);
    private String format = FORMAT_DATETIME;

    /**
     * null means no value is set: TextValue then reads as "" and the field is shown empty.
     */
    private Calendar value=null;
    private String hint;
    private boolean showClear = false;
    private String hasBorder = "";
    private String position = "";
    private String isHeader = "";
    /**
     * Alias of this view, used when HasBorder changes the outer background.
     */
    private LinearLayout dateTime = this;
    private View dateTimeEl;
    private LinearLayout dateTimeBody;
    private EditText dateTimeTarget;
    private Button btnDateTime;
    private Button btnClear;

    /**
     * Builds no child views and sets no window or settings.
     */
    public OBADateTimePicker(Context context) {
        super(context);
    }

    public OBADateTimePicker(OBAWindow window, JSONObject jsonSetting) throws JSONException, OBAPropertyException {
        super(window.getManager().getContext());
        this.jsonSetting = jsonSetting;
        this.window = window;
        // getString throws JSONException when ObjID is absent; the control registers itself under
        // that id before its child views exist.
        objID = jsonSetting.getString(PROPERTY_OBJID);
        window.getManager().getItems().put(getObjId(), this);

        dateTimeEl = View.inflate(getContext(), R.layout.default_obadatatimepicker, null);
        dateTimeBody = (LinearLayout) dateTimeEl.findViewById(R.id.dateTimeBody);
        dateTimeTarget = (EditText) dateTimeEl.findViewById(R.id.dateTimeTarget);
        btnDateTime = (Button) dateTimeEl.findViewById(R.id.btnDateTime);
        btnClear = (Button) dateTimeEl.findViewById(R.id.btnClear);
        // The inflated layout fills this view with weight 1.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        param.weight = 1;
        btnDateTime.setOnClickListener(this);
        btnClear.setOnClickListener(this);
        this.addView(dateTimeEl, param);

        OBADateTimePicker.this.setBackgroundResource(R.drawable.default_obadatetimepicker_bg);
        // Applies the input type for the default DateTime format; a later Format property call
        // applies it again.
        invalidateInputType();
        // Copies the window's Font value into this control's Font property before invalidateFont
        // applies the control's font to the text field.
        controlProperties.copyWindowPropertyValue("Font", "Font");
        controlProperties.invalidateFont(dateTimeTarget);
        // Hides the clear button, because showClear starts out false.
        initDefaultConfig();
    }

    /**
     * GONE, not INVISIBLE, so a hidden clear button takes no space in the row.
     */
    public void initDefaultConfig() {
        btnClear.setVisibility(showClear == true ? View.VISIBLE : View.GONE);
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
    public Object getDefaultPropertyValue() {
        // Any OBAPropertyException is dropped and null is returned instead.
        try {
            return getPropertyValue(DEFAULT_PROPETRTY);
        } catch (OBAPropertyException e) {
        }
        return null;
    }

    @Override
    public Object getPropertyValue(String property) throws OBAPropertyException {
        // Names handled by ControlProperties take precedence over every name checked below.
        if (controlProperties.isAvaibleProperty(property)) {
            return controlProperties.getPropertyValue(property);
        }
        // Text is the labelled display string, and setPropertyValue has no branch of its own for
        // it.
        if (property.equals(PROPERTY_TEXT)) {
            return dateTimeTarget.getText().toString();
        } else if (property.equals(PROPERTY_FORMAT)) {
            return format;
        } else if (property.equals(PROPERTY_TEXTVALUE)) {
            // Writes the same digit layout that setPropertyValue parses, for example a value at
            // 08:30:05 with Format Time gives "083005", while Date gives yyyyMMdd and DateTime the
            // 14-digit join.
            if(value==null){
                return "";
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String dateStr = sdf.format(value.getTime());
            sdf=new SimpleDateFormat("HHmmss");
            String timeStr = sdf.format(value.getTime());

            if (format.equals(FORMAT_DATE)) {
                return dateStr;
            } else if (format.equals(FORMAT_TIME)) {
                return timeStr;
            } else {
                return dateStr + timeStr;
            }
        } else if (property.equals(PROPERTY_HINT)) {
            return hint;
        } else if (property.equals(PROPERTY_HASBORDER)) {
            return hasBorder;
        } else if (property.equals(PROPETRTY_POSITION)) {
            return position;
        } else if (property.equals(PROPERTY_ISHEADER)) {
            return isHeader;
        } else if (property.equals(PROPERTY_SHOWCLEAR)) {
            return showClear;
        }

        // Unknown names throw; getDefaultPropertyValue turns that into null.
        throw new OBAInvalidatePropertyException(this, property);
    }

    @Override
    public void setDefaultPropertyValue(String value) {
        // The dialog and the clear button also set values through here, so every change goes
        // through the same parse and notification path.
        try {
            setPropertyValue(DEFAULT_PROPETRTY, value);
        } catch (OBAPropertyException e) {
        }
    }

    @Override
    public void setPropertyValue(String property, String value) throws OBAPropertyException {

        if (controlProperties.isAvaibleProperty(property)) {
            controlProperties.setPropertyValue(property, value);
        } else if (property.equals(PROPERTY_FORMAT)) {
            this.format = value;
            // Only the presentation changes: the Calendar is kept, so switching from Date to
            // DateTime shows the time already stored in it.
            this.invalidateInputType();
            this.invalidateText();
        } else if (property.equals(PROPERTY_TEXTVALUE)) {
            Calendar c=null;
            if(value.equals("")){
                c=null;
            }else{
                // Starts from the current date and time, so fields the string leaves out keep
                // today's values; clear() also zeroes milliseconds, which the later set call does
                // not touch.
                c=Calendar.getInstance();
                int y=c.get(Calendar.YEAR);
                int M=c.get(Calendar.MONTH);
                int d=c.get(Calendar.DATE);
                int h=c.get(Calendar.HOUR_OF_DAY);
                int m=c.get(Calendar.MINUTE);
                int s=c.get(Calendar.SECOND);
                c.clear();
                // yyyyMMdd or yyyyMMddHHmmss, or HHmmss for time only
                if(value.length()==8||value.length()==14){
                    y=Integer.parseInt(value.substring(0,4));
                    // Calendar months are zero-based, so a month field of "01" becomes 0.
                    M=Integer.parseInt(value.substring(4,6))-1;
                    d=Integer.parseInt(value.substring(6,8));
                    // For an 8-character string the length checks set h, m and s to 0, so a
                    // date-only string means midnight.
                    h=(value.length()>=10?Integer.parseInt(value.substring(8, 10)):0);
                    m=(value.length()>=12?Integer.parseInt(value.substring(10, 12)):0);
                    s=(value.length()>=14?Integer.parseInt(value.substring(12, 14)):0);
                }else if(value.length()==6){
                    h=Integer.parseInt(value.substring(0, 2));
                    m=Integer.parseInt(value.substring(2,4));
                    s=Integer.parseInt(value.substring(4,6));
                }
                // Other lengths skip both branches and give the current date and time; non-digit
                // characters make Integer.parseInt throw NumberFormatException, which neither this
                // method nor setDefaultPropertyValue catches, and the lenient Calendar rolls
                // out-of-range fields over.
                c.set(y,M,d,h,m,s);
            }
            // setValue fires ValueChange even when the new value equals the old one.
            setValue(c);

        } else if (property.equals(PROPERTY_HINT)) {
            this.hint = value;
            dateTimeTarget.setHint(value);
        } else if (property.equals(PROPERTY_HASBORDER)) {
            this.hasBorder = value;
            // Only the exact string "False" gives a white background; any other string, including
            // "", selects the border drawable.
            if (value.equals("False")) {
                dateTime.setBackgroundColor(Color.WHITE);
            } else {
                dateTime.setBackgroundResource(R.drawable.default_hasborder);
            }
        } else if (property.equals(PROPETRTY_POSITION)) {
            this.position = value;
        } else if (property.equals(PROPERTY_ISHEADER)) {
            this.isHeader = value;
        } else if (property.equals(PROPERTY_SHOWCLEAR)) {
            // parseBoolean is true only for "true" in any case; anything else hides the clear
            // button.
            this.showClear = Boolean.parseBoolean(value);
            initDefaultConfig();
        } else {
            throw new OBAInvalidatePropertyException(this, property);
        }
        // These names reach this point only when ControlProperties accepted them, since the else
        // branch above throws; the style is then applied again to the inner views.
        if (property.equals("Foreground")) {
            controlProperties.invalidateForeColor(dateTimeTarget);
        } else if (property.equals("Background")) {
            controlProperties.invalidateBackColor(dateTimeBody);
        } else if (property.equals("Font")) {
            controlProperties.invalidateFont(dateTimeTarget);
        }
        // The manager hears about every successful set; the last argument is true only for
        // TextValue.
        window.getManager().onItemPropertyChanged(this, property, DEFAULT_PROPETRTY.equals(property));
    }

    @Override
    public void bindEvents(JSONObject eventsSetting) {
        try {
            if (this.jsonSetting.has("Events")) {
                JSONArray events = this.jsonSetting.getJSONArray("Events");
                for (int i = 0; i < events.length(); i++) {
                    JSONObject eventSet = events.getJSONObject(i);
                    // Events are keyed by event id; a later duplicate id replaces the earlier one.
                    ObaEvent eventData = new ObaEvent(this, eventSet);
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

    @Override
    public void eventCallback(Object... params) {

    }

    /**
     * Stores the given reference itself, so onDateSet and onTimeSet can pass back the same
     * Calendar they modified; ValueChange is invoked before the redraw is posted.
     */
    private void setValue(Calendar c){
        Log.e("datetime", "c=" + c);
        this.value=c;
        ObaEvent event = actData.get(ObaEvent.EventTypeEnum.ValueChange.toString());
        if (event != null) {
            event.invokeAct(ObaEvent.EventTypeEnum.ValueChange, OBADateTimePicker.this);
        }
        // The redraw goes through Environment.post instead of a direct call to invalidateText.
        Environment.post(new Runnable() {
            @Override
            public void run() {
                invalidateText();
            }
        });
    }

    private void invalidateInputType() {
        // An unknown format keeps plain TYPE_CLASS_DATETIME.
        int inputType = InputType.TYPE_CLASS_DATETIME;
        if (format.equals(FORMAT_DATE)) {
            inputType = InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE;
        } else if (format.equals(FORMAT_DATETIME)) {
            inputType = InputType.TYPE_CLASS_DATETIME;
        } else if (format.equals(FORMAT_TIME)) {
            inputType = InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME;
        }
        dateTimeTarget.setInputType(inputType);
    }

    /**
     * Shows the value with labelled date and time patterns; DateTime joins the two with a space,
     * and null empties the field.
     */
    public void invalidateText() {
        if(value==null){
            dateTimeTarget.setText("");
        }else{
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            String dateStr = sdf.format(value.getTime());
            sdf=new SimpleDateFormat("HH时mm分ss秒");
            String timeStr = sdf.format(value.getTime());

            if (format.equals(FORMAT_DATE)) {
                dateTimeTarget.setText(dateStr);
            } else if (format.equals(FORMAT_TIME)) {
                dateTimeTarget.setText(timeStr);
            } else {
                dateTimeTarget.setText(dateStr+" "+timeStr);
            }
        }
    }

    @Override
    public void onLoad() {
        // Sets the same listeners the constructor already registered.
        btnDateTime.setOnClickListener(OBADateTimePicker.this);
        btnClear.setOnClickListener(OBADateTimePicker.this);
    }


    @Override
    public void onClick(View v) {
        if (v == btnDateTime) {
            final Calendar c = Calendar.getInstance();
            int y = c.get(Calendar.YEAR); // 获取当前年份
            int M = c.get(Calendar.MONTH);// 获取当前月份
            int d = c.get(Calendar.DAY_OF_MONTH);// 获取当日期

            int h = c.get(Calendar.HOUR_OF_DAY);// 获取小时
            int m = c.get(Calendar.MINUTE);// 获取分钟

            // A stored value seeds the picker dialogs, otherwise the current time does; only the
            // Date and Time branches use these numbers.
            if (this.value != null) {
                y = this.value.get(Calendar.YEAR);
                M = this.value.get(Calendar.MONTH);
                d = this.value.get(Calendar.DAY_OF_MONTH);
                h = this.value.get(Calendar.HOUR_OF_DAY);// 获取小时
                m = this.value.get(Calendar.MINUTE);// 获取分钟
            }

            if(this.format.equals("Date")){
                new DatePickerDialog(getContext(), this, y, M, d).show();
            }else if(this.format.equals("Time")){
                // false asks for a 12-hour picker; the chosen time arrives in onTimeSet.
                new TimePickerDialog(getContext(), this, h, m, false).show();
            }else{
                // Every other format, DateTime included, opens one dialog holding both a
                // DatePicker and a TimePicker from the layout.
                View datetimeView= View.inflate(getContext(),R.layout.default_obadatetimepicker_datetime,null);
                AlertDialog.Builder builder=new AlertDialog.Builder(window.getManager().getContext());
                builder.setView(datetimeView);
                builder.setPositiveButton("设定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar c = Calendar.getInstance();
                        AlertDialog ad=(AlertDialog)dialog;
                        DatePicker dp=(DatePicker)ad.findViewById(R.id.datePicker);
                        TimePicker tp=(TimePicker)ad.findViewById(R.id.timePicker);
                        int y = dp.getYear(); // 获取当前年份
                        // The picker month is zero-based, while the string carries a one-based
                        // month that setPropertyValue later reduces by one.
                        int M = dp.getMonth() + 1;// 获取当前月份
                        int d = dp.getDayOfMonth();// 获取当日期
                        int h = tp.getCurrentHour();// 获取小时
                        int m = tp.getCurrentMinute();// 获取分钟
                        // Seconds come from the clock because neither picker offers them.
                        int s = c.get(Calendar.SECOND);// 获取秒
                        // Pads single digits, for example M=3, d=9, h=7, m=5, s=0 becomes "03",
                        // "09", "07", "05", "00", so a four-digit year gives the 14 characters
                        // parsed as yyyyMMddHHmmss.
                        String value = String.valueOf(y)
                                + (String.valueOf(M).length()>1?String.valueOf(M):"0"+String.valueOf(M))
                                + (String.valueOf(d).length()>1?String.valueOf(d):"0"+String.valueOf(d))
                                + (String.valueOf(h).length()>1?String.valueOf(h):"0"+String.valueOf(h))
                                + (String.valueOf(m).length()>1?String.valueOf(m):"0"+String.valueOf(m))
                                + (String.valueOf(s).length()>1?String.valueOf(s):"0"+String.valueOf(s));
                        // Setting the default property runs the parse, ValueChange, redraw and
                        // manager notification for the picked value.
                        OBADateTimePicker.this.setDefaultPropertyValue(value);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        } else if (v == btnClear) {
            // An empty string makes the value null, which fires ValueChange and empties the field.
            setDefaultPropertyValue("");
        }
    }


    @Override
    public void initLayout() {
        controlProperties.invialidateLayout();
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false.
     */
    public boolean isVisible() {
        return this.getVisibility() == View.VISIBLE;
    }

    public void setVisible(final boolean visible) {
        Environment.post(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE keeps the control's space in the layout.
                OBADateTimePicker.this.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    public void setEnabled(final boolean enabled) {
        Environment.post(new Runnable() {
            @Override
            public void run() {
                // Calls super so the posted runnable does not re-enter this override and post
                // again.
                OBADateTimePicker.super.setEnabled(enabled);
            }
        });
    }

    @Override
    public void focus() {
        Environment.post(new Runnable() {
            @Override
            public void run() {
                OBADateTimePicker.this.requestFocus();
            }
        });
    }

    @Override
    public void clear() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }




    /**
     * With a stored value, that same Calendar is changed in place and keeps its time of day;
     * without one the first date pick carries the current time, and the zero-based picker month
     * goes to Calendar.set unchanged.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar c=this.value;
        if(this.value==null){
            c=Calendar.getInstance();
        }
        c.set(year,month,dayOfMonth);
        setValue(c);
    }

    /**
     * Keeps the stored date, or today's when there is none, and sets seconds to 0.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Calendar c=this.value;
        if(this.value==null){
            c=Calendar.getInstance();
        }
        int y=c.get(Calendar.YEAR);
        int M=c.get(Calendar.MONTH);
        int d=c.get(Calendar.DATE);
        c.set(y, M, d, hourOfDay, minute, 0);
        setValue(c);
    }

    @Override
    public JSONObject getJsonSetting() {
        return this.jsonSetting;
    }

    @Override
    public int getColumn() {
        return this.gridColumn;
    }

    @Override
    public void setColumn(Object column) {
        // A non-Integer argument throws ClassCastException and null throws NullPointerException on
        // unboxing; the other span and row setters behave the same way.
        this.gridColumn = (Integer) column;
    }

    @Override
    public int getRow() {
        return this.gridRow;
    }

    @Override
    public void setRow(Object row) {
        this.gridRow = (Integer) row;
    }

    @Override
    public int getColumnSpan() {
        return this.gridColumnSpan;
    }

    @Override
    public void setColumnSpan(Object columnSpan) {
        this.gridColumnSpan = (Integer) columnSpan;
    }

    @Override
    public int getRowSpan() {
        return this.gridRowSpan;
    }

    @Override
    public void setRowSpan(Object rowSpan) {
        this.gridRowSpan = (Integer) rowSpan;
    }

}
