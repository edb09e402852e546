/*
 * Holds two style strings for a line chart, a color and an end-dot style, as a named item with no
 * view. They are read and written by exact-case property name, and each successful set is reported
 * to the window's manager. The constructor reads ObjID and the application context and runs the
 * before-link event setup. bindEvents loads events from the stored setting.
 */
package com.ixvenex.obacon.control;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 折线图样式
 */
public class OBALineStyle implements OBAItem {

    public static final String PROPERTY_GAUGECOLOR = "GaugeColor";
    /**
     * The value is "GaugeEndDot", and property names are matched case-sensitively.
     */
    public static final String PROPERTY_GAUGEENDCOLOR = "GaugeEndDot";
    public String objID = "";
    private JSONObject jsonSetting;
    public OBAWindow window;
    public Context context;
    public Map<String, ObaEvent> actDatas = new HashMap<>();
    /** 折线颜色 */
    public String gaugeColor = "";
    /** 折线末端样式 */
    public String gaugeEndDot = "";

    public OBALineStyle(OBAWindow window, JSONObject jsonSetting) throws JSONException, OBAPropertyException {
        this.jsonSetting = jsonSetting;
        this.window = window;
        this.objID = this.jsonSetting.getString("ObjID");
        // Takes the application context from the manager's activity rather than keeping the
        // activity itself.
        this.context = window.getManager().getMesActivity().getApplicationContext();
        // The before-link setup runs inside the constructor, so its JSONException leaves the
        // constructor.
        this.initBeforeLinkEventProperty();
    }

    @Override
    public OBAWindow getWindow_2() {
        return this.window;
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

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
     * 获取折线图-样式相关属性值的信息
     * @param propertyName 属性名
     * @return 属性值
     * @throws OBAPropertyException 抛出属性名称无效的异常
     */
    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        if (propertyName.equals(PROPERTY_GAUGECOLOR))
            return this.gaugeColor;
        else if (propertyName.equals(PROPERTY_GAUGEENDCOLOR))
            return this.gaugeEndDot;
        else
            throw new OBAInvalidatePropertyException(this, propertyName);
    }

    /**
     * 设置折线图-样式相关属性值的信息
     * @param propertyName  属性名
     * @param propertyValue 属性值
     * @throws OBAPropertyException 抛出属性名称无效的异常
     */
    @Override
    public void setPropertyValue(String propertyName, String propertyValue) throws OBAPropertyException {
        if (propertyName.equals(PROPERTY_GAUGECOLOR))
            this.gaugeColor = propertyValue;
        else if (propertyName.equals(PROPERTY_GAUGEENDCOLOR))
            this.gaugeEndDot = propertyValue;
        else
            throw new OBAInvalidatePropertyException(this, propertyName);

        // Only GaugeColor and GaugeEndDot get this far, so the third argument is always false.
        this.window.getManager().onItemPropertyChanged(this, propertyName, "Content".equals(propertyName));
    }

    /**
     * 绑定折线图-样式相关事件，事件信息从 jsonSetting 中读取
     *
     * @param actDatas 未使用
     */
    @Override
    public void bindEvents(JSONObject actDatas) throws JSONException {
        // One bad entry stops the loop; entries bound before it stay in actDatas, and the
        // exception is printed and then rethrown.
        try {
            if (this.jsonSetting.has("Events")) {
                JSONArray jsonArray = this.jsonSetting.getJSONArray("Events");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject curActData = jsonArray.getJSONObject(i);
                    ObaEvent actData = new ObaEvent(this, curActData);
                    this.actDatas.put(actData.getEventID(), actData);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw e;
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

    public String getGaugeColor() {
        return gaugeColor;
    }

    public String getGaugeEndDot() {
        return gaugeEndDot;
    }

    @Override
    public void clear() {

    }

    @Override
    public Object getDefaultPropertyValue() {
        return null;
    }

    @Override
    public void setDefaultPropertyValue(String str) {

    }
}
