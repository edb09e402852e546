/*
 * Lists the database kinds and resolves one from free text, falling back to Default.
 */
package com.ixvenex.oba.component.enums;

import org.apache.commons.lang3.StringUtils;

public enum DataBaseType {

    /**
     * 默认
     */
    Default,

    /**
     * SQLite
     */
    SQLite,
    /**
     * Oracle
     */
    Oracle,

    /**
     * SqlServer
     */
    SqlServer;

    public static DataBaseType forName(final String type) {
        // Null or blank input becomes an empty string, which matches no constant. For example, "
        // oracle " resolves to Oracle, while "mysql" or blank input resolves to Default.
        final String _type = StringUtils.defaultIfBlank(type, "").trim();
        for (DataBaseType dataBaseType : DataBaseType.values()) {
            if (StringUtils.equalsIgnoreCase(dataBaseType.toString(), _type)) {
                return dataBaseType;
            }
        }
        return DataBaseType.Default;
    }

}
