/*
 * A labelled checkbox control that turns its checked state into a text value chosen by a format
 * and exposes everything through string-keyed properties. Property writes go to ControlProperties
 * when it claims the name, and to this class's own branches otherwise. View updates are posted
 * through Environment.post, and every accepted write is reported to the window manager. Toggling
 * the box runs onCheckedChanged, which writes "OBATextValue" and may fire a bound
 * OBATextValueChanged event. It then asks each control listed in reloadDataControl to reload. The
 * JSON constructor registers the control by id, onLoad attaches the listeners, and bindEvents
 * fills actData.
 */
package com.ixvenex.obacon.control;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.component.form.ChooseBox;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.IOBAReloadDataInvoker;
import com.ixvenex.obacon.control.controllistener.IOBAReloadDataProvider;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OBACheckBox extends ChooseBox implements OBAControl, CompoundButton.OnCheckedChangeListener, IOBAReloadDataInvoker, IOBAGridItem, EventCallback {
    private static final Logger log = LoggerFactory.getLogger(OBACheckBox.class);

    /**
     * Without a JSON setting the id stays "" and the control is not registered with the manager.
     * onLoad runs at once, so the check and text listeners are attached immediately.
     */
    public OBACheckBox(OBAWindow window) {
        super(window.getContext());

        this.window = window;
        setDefault();
        this.onLoad();
    }

    /**
     * Registers itself in the manager's items under its ObjID before building the view, so id
     * lookups such as those in _onReloadDataControl can find it. onLoad is not called here, so the
     * check listener is only attached once onLoad runs later.
     */
    public OBACheckBox(OBAWindow window, JSONObject jsonObject) throws JSONException, OBAPropertyException {
        super(window.getManager().getContext());
        this.jsonSetting = jsonObject;
        this.window = window;

        this.objID = jsonObject.getString("ObjID");
        this.window.getManager().getItems().put(getObjId(), this);

        setDefault();
    }

    private View view;
    public CheckBox checkBoxTarget;
    private TextView tvTarget;

    private OBAWindow window;

    private String objID = "";

    private JSONObject jsonSetting;

    /**
     * Inflates the layout and keeps references to the checkbox and label, then applies a width of
     * 90 and left alignment through setPropertyValue. This must run after window is assigned,
     * because every property write notifies window.getManager().
     */
    public void setDefault() {
        view = View.inflate(this.getContext(), R.layout.default_obacheckbox, null);
        checkBoxTarget = (CheckBox) view.findViewById(R.id.checkBoxTarget);
        tvTarget = (TextView) view.findViewById(R.id.tvTarget);
        addView(view);

        try {
            setPropertyValue("Width", "90");
            setPropertyValue("HorizontalContentAlignment", "Left");
        } catch (OBAPropertyException e) {
            e.printStackTrace();
        }
    }

    /**
     * Field initializers run before the constructor body, so this is ready when setDefault writes
     * its first properties.
     */
    private ControlProperties controlProperties = new ControlProperties(this);

    @Override
    public void initLayout() {
        controlProperties.invialidateLayout();
    }

    public JSONObject getJsonSetting() {
        return jsonSetting;
    }

    @Override
    public void clear() {
        setDefaultPropertyValue("");
    }

    /*重载数据操作*/
    public void _onReloadDataControl() {
        if (!controlProperties.reloadDataControl.equals("")) {
            String[] splits = controlProperties.reloadDataControl.split(";");
            for (int i = 0; i < splits.length; i++) {
                OBAItem obaItem = window.getManager().getItems().get(splits[i]);
                if (obaItem instanceof IOBAReloadDataProvider) {    // 如果选择重新关联别的控件
                    IOBAReloadDataProvider reloadDataProvider = (IOBAReloadDataProvider) obaItem;
                    reloadDataProvider._reloadData();
                }
            }
        }
    }

    @Override
    public OBAWindow getWindow_2() {
        return window;
    }

    @Override
    public String getObjId() {
        return objID;
    }

    private String content = "";
    private String obaTextValue = "";
    private String indeterminateValue = "";
    private String isThreeState = "";

    /**
     * The posted runnables read these fields when they run, not when they are posted, so two quick
     * writes both apply the later value.
     */
    private String isEnabled = "";  // 保存数据
    private String isChecked = "";  // 保存数据
    private String horizontalContentAlignment = "";  // 保存数据
    private String verticalContentAlignment = "";  // 保存数据

    @Override
    public Object getDefaultPropertyValue() {
        try {
            return getPropertyValue("Content");
        } catch (OBAPropertyException e) {
            return null;
        }
    }

    @Override
    public Object getPropertyValue(String property) throws OBAPropertyException {
        // Shared properties take precedence, so a name claimed by ControlProperties never reaches
        // the local branches below.
        if (controlProperties.isAvaibleProperty(property))
            return controlProperties.getPropertyValue(property);
        if (property.equals("Content"))
            return content;
        if (property.equals("Format"))
            return getFormat();
        if (property.equals("CheckedValue"))
            return getCheckedValue();
        if (property.equals("UncheckedValue"))
            return getUncheckedValue();
        if (property.equals("OBATextValue"))
            return getValue();
        if (property.equals("IndeterminateValue"))
            return indeterminateValue;
        if (property.equals("IsThreeState"))
            return isThreeState;
        throw new OBAInvalidatePropertyException(this, property);
    }

    @Override
    public void setPropertyValue(String property, final String value) throws OBAPropertyException {
        if (controlProperties.isAvaibleProperty(property)) {
            controlProperties.setPropertyValue(property, value);
        } else if (property.equals("Content")) {
            this.content = value;
            // The runnable reads content at run time, so the label shows the latest value written
            // before it executes.
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    tvTarget.setText(content);
                }
            });
        } else if (property.equals("Format")) {
            // Passes the stored text value back through handlerChooseBoxState so that it is
            // handled under the newly set format.
            setFormat(value);
            handlerChooseBoxState(obaTextValue);
        } else if (property.equals("CheckedValue"))
            setCheckedValue(value);
        else if (property.equals("UncheckedValue"))
            setUncheckedValue(value);
        else if (property.equals("OBATextValue")) {
            // The previous value is kept for the firing rule below.
            String oldTextValue = obaTextValue;
            obaTextValue = value;
            setValue(value);
            // Fires once an OBATextValueChanged event is bound, for a non-empty value, or when a
            // non-empty value becomes "", as when unchecking under StarNullNull.
            ObaEvent event = actData.get(ObaEvent.EventTypeEnum.OBATextValueChanged.toString());
            if ((!obaTextValue.equals("") || !oldTextValue.equals("")) && event != null) {
                event.invokeAct(ObaEvent.EventTypeEnum.OBATextValueChanged, this);
            }
        } else if (property.equals("IndeterminateValue"))
            indeterminateValue = value;
        else if (property.equals("IsThreeState"))
            isThreeState = value;
        else if (property.equals("IsChecked")) {
            isChecked = value;
            // parseBoolean is true only for "true" in any case, so every other value unchecks.
            // CompoundButton notifies its listener only on a real state change, so this can
            // rewrite OBATextValue through onCheckedChanged once onLoad has attached the listener.
            _setChecked(Boolean.parseBoolean(isChecked));
        } else if (property.equals("DSOColoring")) {
            // 接受但不处理
        } else {
            throw new OBAInvalidatePropertyException(this, property);
        }

        // This second chain runs after either branch above. Names that only appear here, such as
        // "IsEnabled", get past the first chain only when ControlProperties accepts them, and
        // would throw otherwise.
        if (property.equals("Foreground")) {
            controlProperties.invalidateForeColor(tvTarget);
        } else if (property.equals("Background")) {
            controlProperties.invalidateBackColor(this);
        } else if (property.equals("Font")) {
            controlProperties.invalidateFont(tvTarget);
        } else if (property.equals("IsEnabled")) {
            isEnabled = value;
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    // Only "False", in any case, disables the box and greys the label to
                    // rgb(154,154,154). Any other value enables it and turns the label black.
                    if (isEnabled.equalsIgnoreCase("False")) {
                        checkBoxTarget.setEnabled(false);
                        tvTarget.setTextColor(Color.rgb(154, 154, 154));
                    } else {
                        checkBoxTarget.setEnabled(true);
                        tvTarget.setTextColor(Color.BLACK);
                    }
                }
            });
        } else if (property.equals("HorizontalContentAlignment")) {
            horizontalContentAlignment = value;
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    // Any value other than "Right", "Center" or "Stretch" falls back to left,
                    // including "" and "Left".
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
        } else if (property.equals("VerticalContentAlignment")) {
            verticalContentAlignment = value;
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    // Any value other than "Top", "Bottom" or "Stretch" falls back to centred.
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
        // The third argument is true only for "Content" writes.
        window.getManager().onItemPropertyChanged(this, property, "Content".equals(property));
    }

    // 设置选择状态
    protected void _setChecked(boolean checked) {
        checkBoxTarget.setChecked(checked);
    }

    // 获取选择状态
    @Override
    public boolean isChecked() {
        return checkBoxTarget.isChecked();
    }

    /**
     * Writes into the label text. OBAPropertyException is swallowed, so a failed write is silent.
     */
    public void setDefaultPropertyValue(String value) {
        try {
            setPropertyValue("Content", value);
        } catch (OBAPropertyException e) {

        }
    }

    @Override
    public void bindEvents(JSONObject jsonDatas) {
        try {
            if (jsonSetting.has("Events")) {//增加事件
                JSONArray eventDatas = jsonSetting.getJSONArray("Events");
                for (int i = 0; i < eventDatas.length(); i++) {
                    JSONObject jsonData = eventDatas.getJSONObject(i);
                    // Events are keyed by event id; a later duplicate id replaces the earlier one.
                    ObaEvent eventData = new ObaEvent(this, jsonData);
                    actData.put(eventData.getEventID(), eventData);

                }
            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * json事件属性添加
     */
    @Override
    public void initBeforeLinkEventProperty() throws JSONException {
        OBAUtility.initEventBeforeProperties(this);
    }

    @Override
    public void initAfterLinkEventProperty() throws JSONException {
        OBAUtility.initEventAfterProperties(this);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void focus() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onLoad() {
        // Copies the checkbox's own text into "Content" after each edit, which puts the same text
        // on the separate label.
        checkBoxTarget.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setDefaultPropertyValue(s.toString());
            }
        });

        this.checkBoxTarget.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        try {
            String format = getFormat();
            if (b) {
                if (format.equals("StarNullNull")) {
                    setPropertyValue("OBATextValue", "*");
                } else if (format.equals("TrueFalseNull")) {
                    setPropertyValue("OBATextValue", "True");
                } else if (format.equals("YesNoNull")) {
                    setPropertyValue("OBATextValue", "Y");
                } else {
                    setPropertyValue("OBATextValue", getCheckedValue());
                }
            } else {
                if (format.equals("StarNullNull")) {
                    setPropertyValue("OBATextValue", "");
                } else if (format.equals("TrueFalseNull")) {
                    setPropertyValue("OBATextValue", "False");
                } else if (format.equals("YesNoNull")) {
                    setPropertyValue("OBATextValue", "N");
                } else {
                    setPropertyValue("OBATextValue", getUncheckedValue());
                }
            }
            _onReloadDataControl();
        } catch (OBAPropertyException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getColumn() {
        return gridColumn;
    }

    private int gridColumn = 0;

    @Override
    public void setColumn(Object column) {
        // The cast unboxes the Object, so anything other than an Integer throws
        // ClassCastException; the same holds for the row and span setters.
        this.gridColumn = (int) column;
    }

    @Override
    public int getRow() {
        return gridRow;
    }

    private int gridRow = 0;

    @Override
    public void setRow(Object row) {
        this.gridRow = (int) row;
    }

    @Override
    public int getColumnSpan() {
        return this.gridColumnSpan;
    }

    private int gridColumnSpan = 1;

    @Override
    public void setColumnSpan(Object span) {
        this.gridColumnSpan = (int) span;
    }

    @Override
    public int getRowSpan() {
        return gridRowSpan;
    }

    private int gridRowSpan = 1;

    @Override
    public void setRowSpan(Object span) {
        this.gridRowSpan = (int) span;
    }

    /*事件*/
    private Map<String, ObaEvent> actData = new HashMap<>();

    @Override
    public void eventCallback(Object... loadValues) {
    }
}
