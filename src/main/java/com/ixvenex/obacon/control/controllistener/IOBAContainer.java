/*
 * Declares a control that holds child items, added one at a time as OBAControl or set and read as
 * an OBAItem list; initializing children or their layout can throw checked exceptions.
 */
package com.ixvenex.obacon.control.controllistener;

import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.control.OBAItem;
import com.ixvenex.obacon.control.OBAPropertyException;

import java.util.List;

import org.json.JSONException;

public interface IOBAContainer extends OBAControl {
    /**
     * As an interface field this is implicitly static and final, so all implementers share it.
     */
    public final String PROPERTY_OBJECTS="Objects";
    public void initChildObjects() throws JSONException, OBAException;

    void addChildObject(OBAControl control);

    void closePage();

    void setContents(List<OBAItem> controls);

    List<OBAItem> getContents();
    void initChildLayout() throws OBAPropertyException;
    void showPage();
}
