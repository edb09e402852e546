/*
 * Contract for every control placed in a window: property access by string name with a default
 * property, lifecycle hooks, event binding with init steps before and after event properties are
 * linked, and access to the item's ID, owning window and JSON setting.
 */
package com.ixvenex.obacon.control;

import org.json.JSONException;
import org.json.JSONObject;

public interface OBAItem {
    static final String PROPERTY_OBJ_ID = "ObjID";

    void initBeforeLinkEventProperty() throws JSONException;

    void initAfterLinkEventProperty() throws JSONException;

    void bindEvents(JSONObject events) throws JSONException;

    void setPropertyValue(String propertyname, String value) throws OBAPropertyException;

    Object getPropertyValue(String propertyName) throws OBAPropertyException;

    void setDefaultPropertyValue(String value);

    Object getDefaultPropertyValue();

    void clear();

    String getObjId();

    void onLoad();

    void onResume();

    void onPause();

    OBAWindow getWindow_2();

    JSONObject getJsonSetting();
}
