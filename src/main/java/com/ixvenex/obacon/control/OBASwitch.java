/*
 * Wraps a Switch between two text labels as a control whose value is a string: turning the switch
 * on stores ActiveValue as OBATextValue, and turning it off stores InactiveValue. Setting
 * OBATextValue works the other way: it checks or unchecks the switch when the string matches one
 * of those values, then raises the OBATextValueChanged event. The constructor registers the
 * control with the window manager, inflates the layout and applies the window font to both labels.
 * Events read from the "Events" setting are kept by event ID, and invokeAct looks them up there
 * each time the value changes.
 */
package com.ixvenex.obacon.control;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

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

/**
 * 界面元素：开关
 *
 */
public class OBASwitch extends LinearLayout implements OBAControl, IOBAGridItem, View.OnClickListener, EventCallback {
    private OBAWindow window = null;
    private ObaFunction manager = null;
    private JSONObject jsonSetting = null; // 控件配置信息
    private String objID = ""; // 控件ID
    /**
     * Bound events keyed by event ID; invokeAct looks them up by the event type's string form.
     */
    private Map<String, ObaEvent> actDatas = new HashMap<String, ObaEvent>();
    private int gridColumn = 0;
    private int gridRow = 0;
    private int gridColumnSpan = 1;
    private int gridRowSpan = 1;
    private ControlProperties controlProperties = new ControlProperties(this);
    /**
     * 属性
     */
    private OBAComponentProperty width = new OBAComponentProperty("Width", "Auto");
    private OBAComponentProperty height = new OBAComponentProperty("Height", "40");
    private OBAComponentProperty horizontalAlignment = new OBAComponentProperty("HorizontalAlignment", "Stretch");
    private OBAComponentProperty verticalAlignment = new OBAComponentProperty("VerticalAlignment", "Top");
    private OBAComponentProperty font = new OBAComponentProperty("Font", "14");

    /**
     * The active and inactive settings map the checked state to label text, a value string and a
     * track color. With the defaults, on means "True" and off means "False".
     */
    private OBAComponentProperty activeText = new OBAComponentProperty("ActiveText", "是");
    private OBAComponentProperty activeValue = new OBAComponentProperty("ActiveValue", "True");
    private OBAComponentProperty activeColor = new OBAComponentProperty("ActiveColor", "#409EFF");
    private OBAComponentProperty inactiveText = new OBAComponentProperty("InactiveText", "否");
    private OBAComponentProperty inactiveValue = new OBAComponentProperty("InactiveValue", "False");
    private OBAComponentProperty inactiveColor = new OBAComponentProperty("InactiveColor", "#DCDFE6");
    /**
     * The current value of the control and its default property; clear resets it to an empty
     * string.
     */
    private OBAComponentProperty obaTextValue = new OBAComponentProperty("OBATextValue", "");

    private TextView activeTextView;
    private TextView inActiveTextView;
    private Switch switchTarget;
    private View switchView;

    /**
     * 构造函数
     *
     * @param window
     * @param obj
     * @throws JSONException
     */
    public OBASwitch(OBAWindow window, JSONObject obj) throws JSONException {
        // initComponent must run before the font calls below, because it creates the two labels
        // those calls style.
        super(window.getManager().getContext());
        this.window = window;
        this.manager = window.getManager();
        this.jsonSetting = obj;
        objID = jsonSetting.getString("ObjID");
        window.getManager().getItems().put(getObjId(), this);
        initComponent();
        controlProperties.copyWindowPropertyValue("Font", "Font");
        controlProperties.invalidateFont(inActiveTextView);
        controlProperties.invalidateFont(activeTextView);
    }

    private void initComponent() {
        // The layout is inflated with no parent and then added with weight 1 and vertical
        // centering.
        switchView = View.inflate(getContext(), R.layout.default_oba_switch, null);
        inActiveTextView = switchView.findViewById(R.id.inActiveTextView);
        activeTextView = switchView.findViewById(R.id.activeTextView);
        switchTarget = switchView.findViewById(R.id.switchTarget);
        // Runs for every change of the checked state, whether it comes from the user or from
        // setChecked.
        switchTarget.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String value = inactiveValue.getValue(), color = inactiveColor.getValue();
                if (isChecked) {
                    value = activeValue.getValue();
                    color = activeColor.getValue();
                }
                int themeColor = Color.parseColor(com.ixvenex.common.Environment.themeColor);
                // getByColorNo receives the color string and a fallback: the parsed color when the
                // string contains "#", otherwise the theme color. Color.parseColor throws
                // IllegalArgumentException if a "#" string is not a valid color.
                ColorStateList colorStateList = ColorStateList.valueOf(com.ixvenex.common.javabeans.Color.getByColorNo(color, color.contains("#") ? Color.parseColor(color) : themeColor));
                // setTrackTintList exists only from API 23, so older devices keep the default
                // track color.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    switchTarget.setTrackTintList(colorStateList);
                }
                // Stores the mapped value through the OBATextValue path, which also raises the
                // value-changed event.
                setDefaultPropertyValue(value);
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.weight = 1;
        params.gravity = Gravity.CENTER_VERTICAL;
        addView(switchView, params);
    }

    @Override
    public void initLayout() {
        controlProperties.invialidateLayout();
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

    @Override
    public Object getDefaultPropertyValue() {
        try {
            return getPropertyValue("OBATextValue");
        } catch (OBAPropertyException e) {
            return null;
        }
    }

    @Override
    public Object getPropertyValue(String propName) throws OBAPropertyException {
        if (controlProperties.isAvaibleProperty(propName)) {
            // These five names are answered from local fields; any other common property is read
            // from ControlProperties.
            if (StringUtils.equalsIgnoreCase(propName, "Width")) {
                return width.getValue();
            } else if (StringUtils.equalsIgnoreCase(propName, "Height")) {
                return height.getValue();
            } else if (StringUtils.equalsIgnoreCase(propName, "Font")) {
                return font.getValue();
            } else if (StringUtils.equalsIgnoreCase(propName, "HorizontalAlignment")) {
                return horizontalAlignment.getValue();
            } else if (StringUtils.equalsIgnoreCase(propName, "VerticalAlignment")) {
                return verticalAlignment.getValue();
            } else {
                return controlProperties.getPropertyValue(propName);
            }
        } else if (propName.equals("ActiveText")) {
            // The switch-specific properties are read through getExpValue with the manager, not
            // from the raw stored string.
            return activeText.getExpValue(manager);
        } else if (propName.equals("ActiveValue")) {
            return activeValue.getExpValue(manager);
        } else if (propName.equals("ActiveColor")) {
            return activeColor.getExpValue(manager);
        } else if (propName.equals("InactiveText")) {
            return inactiveText.getExpValue(manager);
        } else if (propName.equals("InactiveValue")) {
            return inactiveValue.getExpValue(manager);
        } else if (propName.equals("InactiveColor")) {
            return inactiveColor.getExpValue(manager);
        } else if (propName.equals("OBATextValue")) {
            return obaTextValue.getExpValue(manager);
        }
        // An unknown name returns null here, while setPropertyValue throws
        // OBAInvalidatePropertyException for the same name.
        return null;
    }


    @Override
    public void setDefaultPropertyValue(String newValue) {
        try {
            setPropertyValue("OBATextValue", newValue);
        } catch (OBAPropertyException ignored) {
        }
    }

    @Override
    public void setPropertyValue(String propName, String propValue) throws OBAPropertyException {
        if (controlProperties.isAvaibleProperty(propName)) {
            if (StringUtils.equalsIgnoreCase(propName, "Width")) {
                width.setValue(propValue);
            } else if (StringUtils.equalsIgnoreCase(propName, "Height")) {
                height.setValue(propValue);
            } else if (StringUtils.equalsIgnoreCase(propName, "Font")) {
                font.setValue(propValue);
            } else if (StringUtils.equalsIgnoreCase(propName, "HorizontalAlignment")) {
                horizontalAlignment.setValue(propValue);
            } else if (StringUtils.equalsIgnoreCase(propName, "VerticalAlignment")) {
                verticalAlignment.setValue(propValue);
            }
            // The value goes to ControlProperties as well, even after one of the local fields
            // above has stored it.
            controlProperties.setPropertyValue(propName, propValue);
        } else if (propName.equals("ActiveText")) {
            activeText.setValue(propValue);
            // ActiveText updates its label through Environment.post, while InactiveText below
            // calls setText directly.
            com.ixvenex.common.Environment.post(new Runnable() {
                @Override
                public void run() {
                    activeTextView.setText(propValue);
                }
            });
        } else if (propName.equals("ActiveValue")) {
            activeValue.setValue(propValue);
        } else if (propName.equals("ActiveColor")) {
            // Empty color values are ignored, so the previous color stays in use.
            if (!StringUtils.isEmpty(propValue)) {
                activeColor.setValue(propValue);
            }
        } else if (propName.equals("InactiveText")) {
            inactiveText.setValue(propValue);
            inActiveTextView.setText(propValue);
        } else if (propName.equals("InactiveValue")) {
            inactiveValue.setValue(propValue);
        } else if (propName.equals("InactiveColor")) {
            if (!StringUtils.isEmpty(propValue)) {
                inactiveColor.setValue(propValue);
            }
        } else if (propName.equals("OBATextValue")) {
            obaTextValue.setValue(propValue);
            // The comparison uses the raw ActiveValue and InactiveValue strings. With the
            // defaults, "True" checks the switch, "False" unchecks it, and any other value leaves
            // the switch as it is but is still stored and still raises the event.
            if (propValue.equals(activeValue.getValue())) {
                // If this changes the checked state, the listener calls back into this branch with
                // the mapped value. In that case OBATextValueChanged is raised by the nested call
                // and again here.
                switchTarget.setChecked(true);
            } else if (propValue.equals(inactiveValue.getValue())) {
                switchTarget.setChecked(false);
            }
            // Until bindEvents has run, actDatas is empty, and invokeAct falls back to this
            // control's eventCallback, which does nothing.
            invokeAct(ObaEvent.EventTypeEnum.OBATextValueChanged, this);
        } else {
            throw new OBAInvalidatePropertyException(this, propName);
        }
    }

    @Override
    public void bindEvents(JSONObject parent) throws JSONException {
        try {
            if (jsonSetting.has("Events")) {
                JSONArray eventSettings = jsonSetting.getJSONArray("Events");
                for (int i = 0; i < eventSettings.length(); i++) {
                    JSONObject eventSetting = eventSettings.getJSONObject(i);
                    ObaEvent data = new ObaEvent(this, eventSetting);
                    // Event settings with the same event ID replace one another, so the last one
                    // wins.
                    actDatas.put(data.getEventID(), data);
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
    public void eventCallback(Object... args) {

    }

    @Override
    public void clear() {
        // With the default values, an empty string matches neither value, so the switch keeps its
        // state, but the value is still stored and the event is still raised.
        setDefaultPropertyValue("");
    }

    /**
     * 处理当前对象的响应事件,具体的响应动作由用户自定义.
     *
     * @param eventType 事件类型
     * @param callback  回调对象
     */
    private void invokeAct(ObaEvent.EventTypeEnum eventType, EventCallback callback) {
        // When no event is bound for this type, the callback runs directly, so the callback is
        // called in both branches.
        ObaEvent eventData = actDatas.get(eventType.toString());
        if (eventData != null) {
            eventData.invokeAct(eventType, callback);
        } else {
            if (callback != null) {
                callback.eventCallback();
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 获得对象网格列属性值
     *
     * @return 网格列属性值
     */
    public int getColumn() {
        return gridColumn;
    }


    /**
     * 设置控件所在网格列
     *
     * @param newActualColumn 列号
     */
    public void setColumn(Object newActualColumn) {
        // The argument must be an Integer: any other type throws ClassCastException, and null
        // throws NullPointerException when it is unboxed.
        this.gridColumn = (Integer) newActualColumn;
    }

    /**
     * 获取网格行
     *
     * @return 网格行属性
     */
    public int getRow() {
        return gridRow;
    }

    /**
     * 设置控件所在网格行
     *
     * @param newActualRow 网格行
     */
    public void setRow(Object newActualRow) {
        this.gridRow = (Integer) newActualRow;
    }

    /**
     * 获得网格列跨度
     *
     * @return 网格列跨度
     */
    public int getColumnSpan() {
        return gridColumnSpan;
    }

    /**
     * 设置控件所在网格跨列数
     *
     * @param newActualColumnSpan 网格列跨度
     */
    public void setColumnSpan(Object newActualColumnSpan) {
        this.gridColumnSpan = (Integer) newActualColumnSpan;
    }

    /**
     * 获取网格跨行
     *
     * @return 网格跨行属性
     */
    public int getRowSpan() {
        return gridRowSpan;
    }

    /**
     * 设置控件所在网格跨行数
     *
     * @param newActualRowSpan 网格行跨度
     */
    public void setRowSpan(Object newActualRowSpan) {
        this.gridRowSpan = (Integer) newActualRowSpan;
    }


}
