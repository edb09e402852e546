/*
 * Stores the window-level properties Width, Height, WinType, Title, Font and WindowState in plain
 * fields, matched by exact, case-sensitive name. isAvaibleProperty and getPropertyValue accept the
 * same six names, and values are written through a three-argument setter.
 */
package com.ixvenex.obacon.control.property;

import com.ixvenex.obacon.control.OBAItem;

public class WinProperties extends PropertyProvider {

    public static final String PROPERTY_WSIZE = "Width";
    public static final String PROPERTY_HSIZE = "Height";
    public static final String PROPERTY_WTYPE = "WinType";
    public static final String PROPERTY_TITLE = "Title";
    public static final String PROPERTY_FONT = "Font";
    public static final String PROPERTY_WINDOWSTATE = "WindowState";
    /**
     * Until they are set, winType, width and height read as null, title and font as "", and
     * windowState as "Normal".
     */
    private String winType;
    private String title = "";
    private String font = "";
    private String windowState = "Normal";

    private String width;
    private String height;

    public WinProperties(OBAItem win) {
        super(win);
    }

    @Override
    public boolean isAvaibleProperty(String propertyName)
    {
        // Must list the same names that getPropertyValue and setPropertyValue handle, so that a
        // name reported as available can also be read and written.
        return propertyName.equals(PROPERTY_WSIZE) || propertyName.equals(PROPERTY_WTYPE) || propertyName.equals
                (PROPERTY_HSIZE) || propertyName.equals(PROPERTY_TITLE) || propertyName.equals(PROPERTY_FONT) ||
                propertyName.equals(PROPERTY_WINDOWSTATE);
    }

    @Override
    public Object getPropertyValue(String propertyName)
    {
        if (propertyName.equals(PROPERTY_WSIZE))
        {
            return width;
        }
        else if (propertyName.equals(PROPERTY_WTYPE))
        {
            return winType;
        }
        else if (propertyName.equals(PROPERTY_HSIZE))
        {
            return height;
        }
        else if (propertyName.equals(PROPERTY_TITLE))
        {
            return title;
        }
        else if (propertyName.equals(PROPERTY_FONT))
        {
            return font;
        }
        else if (propertyName.equals(PROPERTY_WINDOWSTATE))
        {
            return windowState;
        }
        // Any other name returns null, the same as the base class.
        return null;
    }

    /**
     * This is an overload, not an override of the inherited two-argument setter; the expId
     * argument is not read, and an unknown name changes nothing.
     */
    public void setPropertyValue(String name, String expId, String value)
    {
        if (name.equals(PROPERTY_WSIZE))
        {
            this.width = value;
        }
        else if (name.equals(PROPERTY_WTYPE))
        {
            winType = value;
        }
        else if (name.equals(PROPERTY_HSIZE))
        {
            height = value;
        }
        else if (name.equals(PROPERTY_TITLE))
        {
            title = value;
        }
        else if (name.equals(PROPERTY_FONT))
        {
            font = value;
        }
        else if (name.equals(PROPERTY_WINDOWSTATE))
        {
            windowState = value;
        }
    }

}
