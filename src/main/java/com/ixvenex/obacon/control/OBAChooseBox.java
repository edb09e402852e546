/*
 * Base for list-style controls laid out as a LinearLayout, holding the database access that
 * subclasses use to run queries. DataBaseType selects the access implementation, and onLoad
 * creates one if none exists and marks the control as loaded. Subclasses check isLoaded to decide
 * whether a property change should query right away.
 */
package com.ixvenex.obacon.control;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvenex.data_access.IDataAccess;
import com.ixvenex.data_access.OracleDataAccessImpl;
import com.ixvenex.data_access.SQLiteAccessImpl;
import com.ixvenex.data_access.SqlServerDataAccess;
import com.ixvenex.oba.component.enums.DataBaseType;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;

public abstract class OBAChooseBox extends LinearLayout implements OBAControl, IOBAGridItem {
    private static final String PROPERTY_DATA_BASE_TYPE = "DataBaseType";

    protected IDataAccess dataAccess;
    private DataBaseType dataBaseType = DataBaseType.Default;
    private boolean loaded = false;


    public OBAChooseBox(Context context) {
        super(context);
    }


    public void onLoad() {
        if (dataAccess == null) {
            initDataAccess();
        }
        loaded = true;
    }

    /**
     * Only DataBaseType is answered here; any other name returns "".
     */
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        switch (propertyName) {
            case PROPERTY_DATA_BASE_TYPE:
                return dataBaseType.toString();
            default:
                break;
        }

        return "";
    }

    public void setPropertyValue(String name, String value) throws OBAPropertyException {
        switch (name) {
            case PROPERTY_DATA_BASE_TYPE:
                // Changing the type replaces the data access at once, even before load; other
                // names are ignored here.
                dataBaseType = DataBaseType.forName(value);
                initDataAccess();
                break;
        }
    }

    protected void initDataAccess() {
        // SQLite and SqlServer get their own implementations; Default and any other type use the
        // Oracle implementation.
        switch (dataBaseType) {
            case SQLite:
                dataAccess = new SQLiteAccessImpl();
                break;
            case SqlServer:
                dataAccess = new SqlServerDataAccess();
                break;
            default:
                dataAccess = new OracleDataAccessImpl();
                break;
        }
    }

    public boolean isLoaded() {
        return loaded;
    }
}
