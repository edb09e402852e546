/*
 * Base property source tied to one OBAItem: it reports no available properties, returns null for
 * every lookup and ignores every write, so subclasses override these to expose real values.
 */
package com.ixvenex.obacon.control.property;

import com.ixvenex.obacon.control.OBAItem;

public class PropertyProvider {
    private OBAItem item;

    public PropertyProvider(OBAItem win)
    {
        item = win;
    }

    public OBAItem getPawItem()
    {
        return item;
    }

    public Object getPropertyValue(String name)
    {
        return null;
    }

    public void setPropertyValue(String name, String value)
    {
    }

    public boolean isAvaibleProperty(String name)
    {
        return false;
    }
}
