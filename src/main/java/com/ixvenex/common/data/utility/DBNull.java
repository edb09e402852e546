/*
 * A single shared marker object that stands for a database null value.
 */
package com.ixvenex.common.data.utility;

public class DBNull {
    public static final DBNull value = new DBNull();

    /**
     * Private, so the static value field stays the only instance.
     */
    private DBNull()
    {
        
    }

    @Override
    public String toString()
    {
        return "";
    }
}
