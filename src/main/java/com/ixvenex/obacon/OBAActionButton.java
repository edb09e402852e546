/*
 * A button that, when clicked, looks up another item in its window's manager by the id held in its
 * TheOBAActionObj property and calls that item's bindEvents method through reflection. Property
 * reads and writes for that name use the local field, and every other name goes to the superclass.
 */
package com.ixvenex.obacon;

import android.view.View;

import com.ixvenex.obacon.control.OBAButton;
import com.ixvenex.obacon.control.OBAItem;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBAWindow;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

class OBAActionButton extends OBAButton implements OBAItem {
    public OBAActionButton(OBAWindow window, JSONObject obaXml) throws JSONException, OBAPropertyException {
        super(window, obaXml);
    }

    /**
     * When this is empty or names no registered item, a click does nothing.
     */
    public String theOBAActionObj = "";

    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        if (propertyName.equals("TheOBAActionObj")) return theOBAActionObj;
        return super.getPropertyValue(propertyName);
    }

    @Override
    public void setPropertyValue(String propertyName, String value) throws OBAPropertyException {
        // The superclass sees every property first, this one included, before the field is stored.
        super.setPropertyValue(propertyName, value);
        if (propertyName.equals("TheOBAActionObj")) {
            this.theOBAActionObj = value;
        }
    }

    @Override
    public void onLoad() {
        // The target id is read at click time, so later changes to the property take effect
        // without re-registering the listener.
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    OBAItem obaAction = window.getManager().getItems().containsKey(theOBAActionObj) ? window.getManager().getItems().get(theOBAActionObj) : null;
                    if (obaAction != null) {
                        // getDeclaredMethod searches only the item's own class, so a bindEvents
                        // inherited from a superclass is not found, and the NoSuchMethodException
                        // is only printed.
                        Method method = obaAction.getClass().getDeclaredMethod("bindEvents");
                        method.invoke(obaAction);
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
