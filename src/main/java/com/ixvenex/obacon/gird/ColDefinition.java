/*
 * Represents one column definition of a grid, built from a JSON setting. The constructor reads
 * ObjID and registers the object in its window manager's item map under that id. Width is the only
 * supported property: setPropertyValue stores it, getPropertyValue returns it, other tags throw on
 * read and are ignored on write. bindEvents turns the setting's Events array into ObaEvent objects
 * keyed by event id. getWidth normalizes the stored width, and getWidthType classifies it as
 * fixed, auto or ratio.
 */
package com.ixvenex.obacon.gird;

import com.ixvenex.obacon.control.OBAInvalidatePropertyException;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBAUtility;
import com.ixvenex.obacon.control.OBAWindow;
import com.ixvenex.obacon.control.ObaEvent;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description BGrid的列定义对象
 */
@SuppressWarnings("unused")
public class ColDefinition implements OBAControl {
    private String objID = "";
    private JSONObject setting;
    private ControlProperties controlProperties = new ControlProperties(this);
    /**
     * Keyed by event id, so a later event with an id already present replaces the earlier one.
     */
    private Map<String, ObaEvent> actDatas = new HashMap<String, ObaEvent>();
    private OBAWindow window;

    private static final String PROPERTY_WIDTH = "Width";
    private static final String PROPERTY_OBJID = "ObjID";

    /**
     * Raw string as given to setPropertyValue; null until Width is set.
     */
    private String width;

    public ColDefinition(OBAWindow window, JSONObject setting) throws JSONException, OBAPropertyException {

        this.setting = setting;
        this.window = window;

        // getString throws JSONException when ObjID is missing, so such a setting is never
        // registered.
        this.objID = setting.getString(PROPERTY_OBJID);
        window.getManager().getItems().put(getObjId(), this);
    }

    @Override
    public void initLayout() {
        this.controlProperties.invialidateLayout();
    }

    @Override
    public Object getDefaultPropertyValue() {
        return null;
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
        return this.setting;
    }

    @Override
    public Object getPropertyValue(String tag) throws OBAPropertyException {
        switch(tag)
        {
            case PROPERTY_WIDTH:
                return this.width;
        }

        // Any tag other than Width ends here, so reading an unknown property fails instead of
        // returning null.
        throw new OBAInvalidatePropertyException(this, tag);
    }



    @Override
    public void setPropertyValue(String key, String value) throws OBAPropertyException {
        switch(key)
        {
            // Keys other than Width fall through the switch and are silently ignored.
            case PROPERTY_WIDTH:
                this.width=value;
                break;
        }
    }

    @Override
    public void setDefaultPropertyValue(String key) {

    }


    @Override
    public void bindEvents(JSONObject d) throws JSONException {
        try {
            if (this.setting.has("Events")) {
                JSONArray array = this.setting.getJSONArray("Events");
                // An element that is not an object throws JSONException, which is printed and then
                // rethrown to the caller.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject act = array.getJSONObject(i);
                    ObaEvent data = new ObaEvent(this, act);
                    this.actDatas.put(data.getEventID(), data);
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
    public void clear() {

    }

    @Override
    public void focus() {

    }


    /**
     * 获取宽度的值，去掉首尾空格及末尾的px。
     */
    public String getWidth() {
        // Null becomes "", and only a lowercase "px" at the very end is removed after trimming: "
        // 120px " gives "120", but "120PX" stays "120PX".
        return ObjectUtils
                .defaultIfNull(this.getPropertyValue(PROPERTY_WIDTH), "")
                .toString()
                .trim()
                .replaceAll("px$", "");
    }

    /**
     * 获取列对象的宽度类型
     */
    public WidthTypeEnum getWidthType() {
        String width = this.getWidth();
        // Checks run in order on the normalized width: "120" or "12.5" gives Fixed, "Auto" gives
        // Auto (case ignored), "2*" gives Ratio, and "" or "abc" gives null.
        if(NumberUtils.isCreatable(width)) {
            return WidthTypeEnum.Fixed;
        } else if(StringUtils.equalsIgnoreCase(width, "auto")) {
            return WidthTypeEnum.Auto;
        } else if(StringUtils.endsWith(width, "*")) {
            return WidthTypeEnum.Ratio;
        } else {
            return null;
        }
    }

    /**
     * Column width kinds returned by getWidthType.
     */
    public enum WidthTypeEnum {
        Fixed,
        Auto,
        Ratio
    }
}
