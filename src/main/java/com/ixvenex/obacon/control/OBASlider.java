/*
 * A slider control for a window-driven form. It wraps a Material RangeSlider with optional number
 * boxes and plus/minus buttons, and exposes its settings as named string properties. The
 * constructor registers the control under its ObjID and builds the views, and setPropertyValue
 * stores each property and pushes it onto the slider. Moving the slider rewrites any visible box
 * and, unless Range is "false", leaves OBATextValue alone; in single-thumb mode it stores
 * OBATextValue, which fires OBATextValueChanged through the events loaded by bindEvents. Typing in
 * a box or pressing its buttons bounds-checks the number and moves the slider, so the boxes,
 * slider and value follow each other.
 */
package com.ixvenex.obacon.control;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.slider.RangeSlider;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.obacon.control.property.OBAComponentProperty;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener for the four step buttons and as the EventCallback handed to
 * its own events.
 */
public class OBASlider extends LinearLayout implements OBAControl, IOBAGridItem , View.OnClickListener,EventCallback {

    private OBAWindow window;

    private ObaFunction manager;

    /**
     * 控件初始配置内容
     */
    private JSONObject jsonSetting;

    /**
     * Key under which the constructor puts this control into the manager's item map.
     */
    private String objID;

    /**
     * 绑定的事件数据.
     */
    private Map<String, ObaEvent> actDatas = new HashMap<>();


    /**
     * Grid placement read and written through the IOBAGridItem accessors at the end of the class.
     */
    private int gridColumn = 0;
    private int gridRow = 0;
    private int gridColumnSpan = 1;
    private int gridRowSpan = 1;

    /**
     * Handles the shared layout properties that isAvaibleProperty accepts; the get and set methods
     * check it before any slider-specific name.
     */
    private ControlProperties controlProperties = new ControlProperties(this);
    /**
     * Inflated with a null parent, so it takes the LayoutParams passed to addView at the end of
     * initComponent.
     */
    private View sliderView; // slider布局
    private RangeSlider sliderTarget; // slider控件

    //输入框区域，由ShowInput/ShowInputPos控制显示
    private LinearLayout sliderLeft; //滑条前的输入区域
    /**
     * Both areas start in whatever state the layout gives them, and only the ShowInputPos branch
     * of setPropertyValue turns one on.
     */
    private LinearLayout sliderRight;//滑条后的输入区域

    /**
     * The four buttons are told apart in onClick by reference comparison with v.
     */
    private Button sliderLeftMinus;
    private Button sliderLeftPlus;
    private Button sliderRightMinus;
    private Button sliderRightPlus;
    private EditText sliderLeftText;
    private EditText sliderRightText;

    //控件宽度属性
    private OBAComponentProperty width = new OBAComponentProperty("Width", "Auto");
    //控件高度属性
    private OBAComponentProperty height = new OBAComponentProperty("Height", "40");
    private OBAComponentProperty horizontalAlignment = new OBAComponentProperty("HorizontalAlignment", "Stretch");
    private OBAComponentProperty verticalAlignment = new OBAComponentProperty("VerticalAlignment", "Top");
    //控件字体属性
    private OBAComponentProperty font = new OBAComponentProperty("Font", "14");

    /* 步长 */
    private OBAComponentProperty step = new OBAComponentProperty("Step", "1");
    /* 最小值 */
    private OBAComponentProperty min = new OBAComponentProperty("Min", "0");
    /* 最大值 */
    private OBAComponentProperty max = new OBAComponentProperty("Max", "100");
    /* 当前值 OBATextValue*/
    private OBAComponentProperty obaTextValue = new OBAComponentProperty("OBATextValue", "");
    /* 多滑块 OBATextValues*/
    private OBAComponentProperty obaTextValues = new OBAComponentProperty("OBATextValues", "");
    /* 范围模式 Range*/
    private OBAComponentProperty range = new OBAComponentProperty("Range", "False");
    /* 显示刻度 ShowStops*/
    private OBAComponentProperty showStops = new OBAComponentProperty("ShowStops", "False");
    /* 竖直模式 Vertical*/
    private OBAComponentProperty vertical = new OBAComponentProperty("Vertical", "False");
    /* 显示输入框 ShowInput*/
    private OBAComponentProperty showInput = new OBAComponentProperty("ShowInput", "False");
    /* 输入框位置 ShowInputPos*/
    private OBAComponentProperty showInputPos = new OBAComponentProperty("ShowInputPos", "后");


    /* 标记文字 Marks*/
    private OBAComponentProperty marks = new OBAComponentProperty("Marks", "");

    /**
     * The getString call throws JSONException when ObjID is missing, before anything is
     * registered. The control enters the manager's item map before its views exist. The window's
     * Font is copied only after initComponent has built the views.
     */
    public OBASlider(OBAWindow window, JSONObject jsonSetting) throws JSONException {
        super(window.getManager().getContext());
        this.window = window;
        this.manager = window.getManager();
        this.jsonSetting = jsonSetting;
        this.objID = jsonSetting.getString("ObjID");
        window.getManager().getItems().put(this.getObjId(), this);

        initComponent();
        //从window复制字体属性
        this.controlProperties.copyWindowPropertyValue("Font", "Font");
    }

    /**
     * Finds every child view by id in the inflated layout and wires three listeners: the slider
     * listener writes the boxes, and each box watcher moves the slider, so the two sides drive
     * each other.
     */
    private void initComponent() {
        this.sliderView = View.inflate(getContext(),R.layout.default_oba_slider,null);
        this.sliderTarget = sliderView.findViewById(R.id.sliderTarget);
        this.sliderLeft = sliderView.findViewById(R.id.sliderLeft);
        this.sliderRight = sliderView.findViewById(R.id.sliderRight);
        this.sliderLeftMinus = sliderView.findViewById(R.id.sliderLeftMinus);
        this.sliderLeftPlus = sliderView.findViewById(R.id.sliderLeftPlus);
        this.sliderRightMinus = sliderView.findViewById(R.id.sliderRightMinus);
        this.sliderRightPlus = sliderView.findViewById(R.id.sliderRightPlus);
        this.sliderLeftMinus.setOnClickListener(this);
        this.sliderLeftPlus.setOnClickListener(this);
        this.sliderRightMinus.setOnClickListener(this);
        this.sliderRightPlus.setOnClickListener(this);
        this.sliderLeftText = sliderView.findViewById(R.id.sliderLeftText);
        this.sliderRightText = sliderView.findViewById(R.id.sliderRightText);


        //滑条改变监听
        sliderTarget.addOnChangeListener(new RangeSlider.OnChangeListener(){

            @Override
            public void onValueChange(RangeSlider slider, float value, boolean fromUser) {
                // The listener runs once per changed thumb, and String.valueOf gives float text
                // such as "25.0". Writing a box runs that box's watcher in turn.
                if(sliderLeft.getVisibility() == View.VISIBLE)
                    sliderLeftText.setText(String.valueOf(value)); //更新编辑框

                if(sliderRight.getVisibility() == View.VISIBLE)
                    sliderRightText.setText(String.valueOf(value)); //更新编辑框

                //单滑块模式下同步当前值
                if(range.getExpValue(manager).equalsIgnoreCase("false"))
                    setDefaultPropertyValue(String.valueOf(value));
            }
        });


        sliderLeftText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text counts as 0, so clearing the box either snaps it to the minimum or
                // moves the slider to 0. Text that Float.parseFloat rejects, such as a lone "-",
                // stays in the box and is not applied.
                float curValue = 0f;
                try {
                    if (!StringUtils.isEmpty(s.toString()))
                        curValue = Float.parseFloat(s.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // An out-of-range number is replaced by the bound, and that setText reruns this
                // watcher with the bound, which then passes. With Min 0 and Max 100, typing "150"
                // becomes "100.0" and moves the slider to 100.
                if (curValue < sliderTarget.getValueFrom()) {
                    sliderLeftText.setText(String.valueOf(sliderTarget.getValueFrom())); //更新编辑框
                    return;
                }
                if (curValue > sliderTarget.getValueTo()) {
                    sliderLeftText.setText(String.valueOf(sliderTarget.getValueTo())); //更新编辑框
                    return;
                }
                // Step is read as its raw stored text, and Float.parseFloat throws when that text
                // is not a number.
                float stepSize = Float.parseFloat(step.getValue());
                if (stepSize > 0) {// 步长限制
                    // Both numbers go through their decimal strings so float error does not spoil
                    // the test: "0.3" with step 0.1 leaves remainder 0 and is applied, while "0.3"
                    // with step 0.5 leaves 0.3 and is ignored. The remainder is taken from zero,
                    // not from Min: with Min 1 and Step 2, 4 passes and 3 does not.
                    if (new BigDecimal(String.valueOf(curValue)).remainder(new BigDecimal(String.valueOf(stepSize))).compareTo(BigDecimal.ZERO) != 0)
                        return;
                }
                // Passing a single value leaves the slider with one thumb.
                sliderTarget.setValues(curValue);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sliderRightText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Follows the same rules as the left box, but Step is parsed before the bounds
                // checks, so a non-numeric Step throws even for out-of-range text.
                float curValue = 0f;
                try {
                    if (!StringUtils.isEmpty(s.toString()))
                        curValue = Float.parseFloat(s.toString());
                } catch (NumberFormatException e) {
                    return;
                }

                float stepSize = Float.parseFloat(step.getValue());

                if (curValue < sliderTarget.getValueFrom()) {
                    sliderRightText.setText(String.valueOf(sliderTarget.getValueFrom())); //更新编辑框
                    return;
                }

                if (curValue > sliderTarget.getValueTo()) {
                    sliderRightText.setText(String.valueOf(sliderTarget.getValueTo())); //更新编辑框
                    return;
                }

                if (stepSize > 0) {// 步长限制
                    if (new BigDecimal(String.valueOf(curValue)).remainder(new BigDecimal(String.valueOf(stepSize))).compareTo(BigDecimal.ZERO) != 0)
                        return;
                }

                sliderTarget.setValues(curValue);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Weight 1 with MATCH_PARENT lets the inflated slider layout fill this LinearLayout.
        LayoutParams sliderParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        sliderParam.weight = 1.0f;
        sliderParam.gravity = Gravity.CENTER_VERTICAL; // 垂直居中显示.
        addView(sliderView, sliderParam);
    }

    /**
     * The buttons step the box text by Step and clamp it to the slider bounds. Writing the box
     * runs its watcher, which moves the slider. Decimal arithmetic keeps steps exact: "0.3" minus
     * "0.1" gives "0.2". With max 100, step 1 and "99.5", plus gives "100". Box text that is not a
     * number, such as a lone "-", counts as empty.
     */
    @Override
    public void onClick(View v) {
        // When the box is empty or not a number the fallback is the upper thumb in range mode, for
        // both boxes, and otherwise the only thumb.
        List<Float> sliderValues = sliderTarget.getValues();
        float fromValue = sliderValues.get(0);
        if(sliderValues.size() > 1)
            fromValue = sliderValues.get(1);
        // Throws NumberFormatException when Step is not a decimal number.
        BigDecimal stepDecimal = new BigDecimal(step.getValue()); //步长
        if (v == sliderLeftMinus) {
            String editTxt = sliderLeftText.getText().toString();
            // NumberUtils.isParsable accepts text like "12.5" or "-3" and rejects "" and a lone
            // "-", which then fall back to the thumb value.
            if(!NumberUtils.isParsable(editTxt)) //若编辑框为空则取当前滑块的值
                editTxt = String.valueOf(fromValue);
            BigDecimal curValue = new BigDecimal(editTxt);//当前值
            // The float bound is widened to double before conversion, so a whole-number bound such
            // as 0 or 100 prints as "0" or "100".
            BigDecimal minValue = new BigDecimal(sliderTarget.getValueFrom());
            BigDecimal newValue = curValue.subtract(stepDecimal);

            if (newValue.compareTo(minValue) < 0)
                newValue = minValue;

            // The new text is applied to the slider only if the watcher finds it a multiple of
            // Step: with step 1, "5.5" minus gives "4.5", which stays in the box while the slider
            // does not move.
            sliderLeftText.setText(newValue.toString());
        } else if (v == sliderLeftPlus) {
            String editTxt = sliderLeftText.getText().toString();
            if(!NumberUtils.isParsable(editTxt)) //若编辑框为空则取当前滑块的值
                editTxt = String.valueOf(fromValue);
            BigDecimal curValue = new BigDecimal(editTxt);//当前值
            BigDecimal maxValue = new BigDecimal(sliderTarget.getValueTo());
            BigDecimal newValue = curValue.add(stepDecimal);

            if (newValue.compareTo(maxValue) > 0)
                newValue = maxValue;

            sliderLeftText.setText(newValue.toString());
        } else if (v == sliderRightMinus) {
            String editTxt = sliderRightText.getText().toString();
            if(!NumberUtils.isParsable(editTxt)) { //若编辑框为空则取当前滑块的值
                editTxt = String.valueOf(fromValue);
            }
            BigDecimal curValue = new BigDecimal(editTxt);//当前值
            BigDecimal minValue = new BigDecimal(sliderTarget.getValueFrom());
            BigDecimal newValue = curValue.subtract(stepDecimal);

            if (newValue.compareTo(minValue) < 0)
                newValue = minValue;

            sliderRightText.setText(newValue.toString());
        } else if (v == sliderRightPlus) {
            String editTxt = sliderRightText.getText().toString();
            if(!NumberUtils.isParsable(editTxt)) //若编辑框为空则取当前滑块的值
                editTxt = String.valueOf(fromValue);

            BigDecimal curValue = new BigDecimal(editTxt);//当前值
            BigDecimal maxValue = new BigDecimal(sliderTarget.getValueTo());
            BigDecimal newValue = curValue.add(stepDecimal);

            if (newValue.compareTo(maxValue) > 0)
                newValue = maxValue;

            sliderRightText.setText(newValue.toString());
        }
    }


    /**
     * Layout work is left to controlProperties, which holds the layout properties set through this
     * control.
     */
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
    public JSONObject getJsonSetting() {
        return this.jsonSetting;
    }

    /**
     * Returns the evaluated OBATextValue, or null when the lookup throws.
     */
    @Override
    public Object getDefaultPropertyValue() {
        try {
            return this.getPropertyValue("OBATextValue");
        }catch (OBAPropertyException exception){
            return null;
        }
    }

    /**
     * Shared layout names are matched case-insensitively. The five layout names stored here return
     * their raw text, and other shared names come from controlProperties. Slider names are matched
     * case-sensitively and evaluated through getExpValue with the manager. Any other name returns
     * null, whereas setPropertyValue throws for it.
     */
    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {

        if (controlProperties.isAvaibleProperty(propertyName)) {
            if (StringUtils.equalsIgnoreCase(propertyName, "Width"))
                return this.width.getValue();
            else if (StringUtils.equalsIgnoreCase(propertyName, "Height"))
                return this.height.getValue();
            else if (StringUtils.equalsIgnoreCase(propertyName, "Font"))
                return this.font.getValue();
            else if (StringUtils.equalsIgnoreCase(propertyName, "HorizontalAlignment"))
                return this.horizontalAlignment.getValue();
            else if (StringUtils.equalsIgnoreCase(propertyName, "VerticalAlignment"))
                return this.verticalAlignment.getValue();

            // Reached only for shared names other than the five kept in fields here.
            return controlProperties.getPropertyValue(propertyName);
        } else if (propertyName.equals("Step")) {
            return this.step.getExpValue(manager);
        } else if (propertyName.equals("Min")) {
            return this.min.getExpValue(manager);
        } else if (propertyName.equals("Max")) {
            return this.max.getExpValue(manager);
        } else if (propertyName.equals("OBATextValues")) {
            return this.obaTextValues.getExpValue(manager);
        }else if (propertyName.equals("Range")) {
            return this.range.getExpValue(manager);
        }else if (propertyName.equals("ShowStops")) {
            return this.showStops.getExpValue(manager);
        }else if (propertyName.equals("Vertical")) {
            return this.vertical.getExpValue(manager);
        }else if (propertyName.equals("ShowInput")) {
            return this.showInput.getExpValue(manager);
        }else if (propertyName.equals("ShowInputPos")) {
            return this.showInputPos.getExpValue(manager);
        }else if (propertyName.equals("Marks")) {
            return this.marks.getExpValue(manager);
        }else if (propertyName.equals("OBATextValue")) {
            return this.obaTextValue.getExpValue(manager);
        }

        return null;
    }

    /**
     * Goes through setPropertyValue, so every call, including each single-thumb slider move, fires
     * OBATextValueChanged; exceptions are dropped.
     */
    @Override
    public void setDefaultPropertyValue(String value) {
        try {
            this.setPropertyValue("OBATextValue",value);
        } catch (OBAPropertyException e) {
        }
    }

    /**
     * For the five layout names both the local field and controlProperties are updated, since
     * there is no else before the delegation. Slider names store the text first and then apply it
     * to the RangeSlider, so a parse failure leaves the new text stored but not applied.
     */
    @Override
    public void setPropertyValue(String propertyName, String propertyValue) throws OBAPropertyException {
        if (controlProperties.isAvaibleProperty(propertyName)) {
            if (StringUtils.equalsIgnoreCase(propertyName, "Width"))
                this.width.setValue(propertyValue);
            else if (StringUtils.equalsIgnoreCase(propertyName, "Height"))
                this.height.setValue(propertyValue);
            else if (StringUtils.equalsIgnoreCase(propertyName, "Font"))
                this.font.setValue(propertyValue);
            else if (StringUtils.equalsIgnoreCase(propertyName, "HorizontalAlignment"))
                this.horizontalAlignment.setValue(propertyValue);
            else if (StringUtils.equalsIgnoreCase(propertyName, "VerticalAlignment"))
                this.verticalAlignment.setValue(propertyValue);

            controlProperties.setPropertyValue(propertyName, propertyValue);
        } else if (propertyName.equals("Step")) {
            this.step.setValue(propertyValue);
            // Float.parseFloat throws NumberFormatException for non-numeric text.
            sliderTarget.setStepSize(Float.parseFloat(propertyValue));
        } else if (propertyName.equals("Min")) {
            this.min.setValue(propertyValue);
            // Min and Max change only the slider range; existing thumb values are left as they
            // are.
            sliderTarget.setValueFrom(Float.parseFloat(propertyValue));
        } else if (propertyName.equals("Max")) {
            this.max.setValue(propertyValue);
            sliderTarget.setValueTo(Float.parseFloat(propertyValue));
        } else if (propertyName.equals("OBATextValues")) {
            this.obaTextValues.setValue(propertyValue);
            //多滑块
            if(propertyValue.contains(",")) {
                // Only the first two comma-separated items are used: "3,7" puts the thumbs at 3
                // and 7. Text without a comma is stored but does not move the slider.
                String[] values = propertyValue.split(",");
                float fromVal = Float.parseFloat(values[0]);
                float toVal = Float.parseFloat(values[1]);
                sliderTarget.setValues(fromVal,toVal);
            }
        }else if (propertyName.equals("Range")) {
            this.range.setValue(propertyValue);

            // Turning Range on with one thumb creates two thumbs at the stored Min and Max texts;
            // existing pairs are kept.
            if(propertyValue.equalsIgnoreCase("True")) {
                if(sliderTarget.getValues().size() <= 1)
                    sliderTarget.setValues(Float.parseFloat(min.getValue()),Float.parseFloat(max.getValue()));
            }

            // Turning Range off collapses to one thumb at Min, dropping the current position. Text
            // other than true or false is only stored.
            if(propertyValue.equalsIgnoreCase("False"))
                sliderTarget.setValues(Float.parseFloat(min.getValue()));
        }else if (propertyName.equals("ShowStops")) {
            // Boolean.parseBoolean accepts "true" in any case, so "True" shows ticks and anything
            // else hides them.
            this.showStops.setValue(propertyValue);
            // The served slider has no setTickVisible: hidden ticks are drawn transparent.
            sliderTarget.setTickTintList(ColorStateList.valueOf(Boolean.parseBoolean(propertyValue) ? Color.DKGRAY : Color.TRANSPARENT));
        }else if (propertyName.equals("Vertical")) {
            this.vertical.setValue(propertyValue);
            // Only "true" in any case changes the view. setRotation turns the drawing by 90
            // degrees without changing the space the layout gives it.
            if(propertyValue.equalsIgnoreCase("true")) { //竖直模式
               sliderTarget.setRotation(90f); //旋转90°
            }
        }else if (propertyName.equals("ShowInput")) {
            // Re-applying the stored position makes ShowInput take effect no matter which of the
            // two properties arrived first.
            this.showInput.setValue(propertyValue);
            // Applies the position already set, or its default, so the order of the two does not matter.
            this.setPropertyValue("ShowInputPos", this.showInputPos.getValue());
        }else if (propertyName.equals("ShowInputPos")) {
            this.showInputPos.setValue(propertyValue);
            // "before"/"前" or "after"/"后" (English in any case) shows a box. Any other text
            // shows none. Visibility is only ever turned on here.
            if(this.showInput.getValue().equalsIgnoreCase("true")) {
                if(propertyValue.equalsIgnoreCase("before") || propertyValue.equals("前")) { //前
                    sliderLeft.setVisibility(View.VISIBLE);
                }else if(propertyValue.equalsIgnoreCase("after") || propertyValue.equals("后")) {//后
                    sliderRight.setVisibility(View.VISIBLE);
                }
            }
        }else if (propertyName.equals("Marks")) {
            // Marks is only stored; nothing here draws it.
            this.marks.setValue(propertyValue);
        }else if (propertyName.equals("OBATextValue")) {
            // Stores the new value, then fires OBATextValueChanged with this control as the
            // callback.
            this.obaTextValue.setValue(propertyValue);
            this.invokeAct(ObaEvent.EventTypeEnum.OBATextValueChanged, this);
        }
        else {
            // Any name not matched above ends here, unlike the getter, which returns null.
            throw new OBAInvalidatePropertyException(this, propertyName);
        }
    }

    /**
     * Reads Events from the setting kept since construction. Each event is keyed by its id, so a
     * repeated id replaces the earlier one. A JSON error is printed and stops the loop, keeping
     * the events read so far.
     */
    @Override
    public void bindEvents(JSONObject jsonSetting) throws JSONException {
        try {
            if (this.jsonSetting.has("Events")) {
                JSONArray actJsonSettings = this.jsonSetting.getJSONArray("Events");
                for (int i = 0; i < actJsonSettings.length(); i++) {
                    JSONObject actJson = actJsonSettings.getJSONObject(i);
                    ObaEvent eventData = new ObaEvent(this, actJson);
                    actDatas.put(eventData.getEventID(), eventData);
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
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
     * Clearing sets OBATextValue to "", which fires the change event but leaves the slider thumbs
     * where they are.
     */
    @Override
    public void clear() {
        this.setDefaultPropertyValue("");
    }

    /**
     * Events are looked up by the enum's text. With no bound event the callback runs directly, and
     * here that callback is this control's empty eventCallback.
     */
    private void invokeAct(ObaEvent.EventTypeEnum eventID, EventCallback callback) {
        ObaEvent eventData = actDatas.get(eventID.toString());
        if (eventData != null) {
            eventData.invokeAct(eventID, callback);
        } else {
            if (callback != null) {
                callback.eventCallback();
            }
        }
    }


    @Override
    public int getColumn() {
        return this.gridColumn;
    }

    /**
     * The (int) cast unboxes an Integer; any other object type throws ClassCastException. The
     * other grid setters work the same way.
     */
    @Override
    public void setColumn(Object column) {
        this.gridColumn = (int) column;
    }

    @Override
    public int getRow() {
        return this.gridRow;
    }

    @Override
    public void setRow(Object row) {
        this.gridRow = (int) row;
    }

    @Override
    public int getColumnSpan() {
        return this.gridColumnSpan;
    }

    @Override
    public void setColumnSpan(Object columnSpan) {
        this.gridColumnSpan = (int) columnSpan;
    }

    @Override
    public int getRowSpan() {
        return this.gridRowSpan;
    }

    @Override
    public void setRowSpan(Object rowSpan) {
        this.gridRowSpan = (int) rowSpan;
    }

    /**
     * Nothing is focused; the slider and boxes keep their own focus handling.
     */
    @Override
    public void focus() {

    }


    /**
     * The control keeps no state that needs pausing, resuming or loading.
     */
    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onLoad() {
    }

    /**
     * Completion of this control's own events ends here, so firing OBATextValueChanged leads to no
     * further action in this class.
     */
    @Override
    public void eventCallback(Object... params) {

    }
}
