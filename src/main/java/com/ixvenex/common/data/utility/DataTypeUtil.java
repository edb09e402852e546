/*
 * Maps a fixed set of type names to Java classes, falling back to loading any other name by
 * reflection. The names are matched in order by an if-else chain. Every name is compared exactly
 * except Date, which ignores case. Several names share a class: Decimal and Double both give
 * Double.
 */
package com.ixvenex.common.data.utility;

import java.sql.Date;

public class DataTypeUtil {

    private static final String TYPE_INTEGER = "Integer";
    private static final String TYPE_STRING = "String";
    private static final String TYPE_BOOLEAN = "Boolean";
    private static final String TYPE_BYTE_ARRAY= "Byte[]";
    private static final String TYPE_DATETIME = "DateTime";
    private static final String TYPE_DATE = "Date";
    private static final String TYPE_DOUBLE = "Double";
    private static final String TYPE_CHAR = "Char";
    private static final String TYPE_DECIMAL = "Decimal";
    private static final String TYPE_INT = "Int64";
    private static final String TYPE_LONG ="Long";

    /**
     * A null typeName throws NullPointerException at the first comparison. An unmatched name such
     * as "java.util.UUID" goes to Class.forName, which needs a fully qualified name and throws
     * ClassNotFoundException when no such class exists.
     */
    public static Class<?> getDataType(String typeName) throws ClassNotFoundException {
        Class<?> dataType = String.class;

        if(typeName.equals(TYPE_STRING))
            dataType = String.class;
        else if(typeName.equals((TYPE_CHAR)))
            dataType = Character.class;
        else if(typeName.equals(TYPE_DECIMAL))
            dataType = Double.class;
        else if(typeName.equals(TYPE_INT))
            dataType = int.class;
        else if(typeName.equals(TYPE_INTEGER))
            dataType = Integer.class;
        else if(typeName.equals(TYPE_DATETIME) || typeName.equalsIgnoreCase(TYPE_DATE))
            dataType= Date.class;
        else if(typeName.equals(TYPE_BYTE_ARRAY))
            dataType = Byte[].class;
        else if(typeName.equals(TYPE_BOOLEAN))
            dataType = Boolean.class;
        else if(typeName.equals(TYPE_LONG))
            dataType = Long.class;
        else if(typeName.equals(TYPE_DOUBLE))
            dataType = Double.class;
        else
            dataType = Class.forName(typeName);
        return dataType;
    }
}
