/*
 * Holds one grid row definition as a control whose only readable property is Height. The grid
 * layout reads that property through getHeight and getHeightType to treat the row as fixed,
 * star-weighted or auto. The constructor takes the object ID from the JSON setting and registers
 * the row with the window's manager, and bindEvents later builds events from that same setting.
 * Focus and lifecycle callbacks have empty bodies.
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

public class RowDefinition implements OBAControl {
    private static final String PROPERTY_OBJID = "ObjID";
    private static final String PROPERTY_HEIGHT = "Height";
    /**
     * Null until set through setPropertyValue; getHeight turns null into an empty string, whose
     * type is null.
     */
    private String height;
    private String objID = "";
    private ControlProperties controlProperties =  new ControlProperties(this);
    /**
     * Events keyed by event ID; a later event with the same ID replaces the earlier one in the
     * map.
     */
    private Map<String, ObaEvent> actDatas = new HashMap<>();

    private JSONObject setting;
    private OBAWindow window;

    public RowDefinition(OBAWindow window, JSONObject setting) throws JSONException, OBAPropertyException {
        this.setting = setting;
        this.window = window;
        // getString throws JSONException when ObjID is absent, and the row is then never
        // registered.
        objID = setting.getString(PROPERTY_OBJID);
        window.getManager().getItems().put(getObjId(), this); //注册控件
    }
    @Override
    public void initLayout() {
        controlProperties.invialidateLayout();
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
        return setting;
    }

    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        Object value = null;
        // Only Height can be read; any other name throws OBAInvalidatePropertyException, while
        // setPropertyValue ignores unknown names without error.
        switch (propertyName) {
            case PROPERTY_HEIGHT:
                value = height;
                break;
            default:
                throw new OBAInvalidatePropertyException(this, propertyName);
        }
        return value;
    }
    @Override
    public void setPropertyValue(String propertyName, String value) throws OBAPropertyException {
        switch (propertyName) {
            case PROPERTY_HEIGHT:
                height = value;
                break;
            default:
                break;
        }
    }

    @Override
    public void bindEvents(JSONObject settingData) throws JSONException {
        // The settingData argument is not read; events come from the setting given to the
        // constructor, and a JSON error is printed and then rethrown.
        try {
            if (setting.has("Events")) {
                JSONArray eventSettings = setting.getJSONArray("Events");
                ObaEvent eventData;
                JSONObject eventJson;
                for (int i = 0; i < eventSettings.length(); i++) {
                    eventJson = eventSettings.getJSONObject(i);
                    eventData = new ObaEvent(this, eventJson);
                    actDatas.put(eventData.getEventID(), eventData);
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
    public void focus() {

    }
    @Override
    public Object getDefaultPropertyValue() {
        return null;
    }
    @Override
    public void setDefaultPropertyValue(String propertyName) {

    }
    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void clear() {

    }
    public String getHeight() {
        // Trims the value and drops a trailing lowercase 'px', so '120px' becomes '120'.
        return ObjectUtils.defaultIfNull(getPropertyValue(PROPERTY_HEIGHT), "").toString().trim().replaceAll("px$", "");
    }

    public HeightTypeEnum getHeightType() {
        String height = getHeight();
        HeightTypeEnum heightType = null;
        // The checks run in order: a number is Fixed, 'auto' in any case is Auto, and a trailing
        // '*' such as '2*' is Ratio. Anything else, including an empty height, yields null, and
        // the grid then gives the row zero height.
        if (NumberUtils.isCreatable(height)) {
            heightType = HeightTypeEnum.Fixed;//属性值是数字，指定的是像素，Fixed
        } else if (StringUtils.equalsIgnoreCase(height, "auto")) {
            heightType = HeightTypeEnum.Auto;//属性值是：auto
        } else if (StringUtils.endsWith(height, "*")) {
            heightType = HeightTypeEnum.Ratio;//属性值以*结尾，按比例
        }
        return heightType;
    }

    public enum HeightTypeEnum {
        Fixed, //属性值是数字，指定的是像素，
        Auto, //属性值是：auto
        Ratio //属性值以*结尾，按比例
    }
}
