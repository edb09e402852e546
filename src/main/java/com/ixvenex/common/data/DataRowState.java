/*
 * Row states as distinct bit flags (1, 2, 4, 8, 16); each constant registers itself in a static
 * map under its value, so an int can be turned back into a state.
 */
package com.ixvenex.common.data;

import java.util.HashMap;

public enum DataRowState {
    /**
     * 已分离
     */
    Detached(0x1),
    /**
     * 未修改
     */
    Unchanged(0x2),
    /**
     * 已添加
     */
    Added(0x4),
    /**
     * 已删除
     */
    Deleted(0x8),
    /**
     * 已修改
     */
    Modified(0x10);

    private int intValue;
    private static HashMap<Integer, DataRowState> mappings;

    /**
     * Created lazily because enum constants are constructed before the enum's static fields are
     * initialised, so a field initializer would still be null during the constructor calls.
     */
    private static synchronized HashMap<Integer, DataRowState> getMappings() {
        if (mappings == null) {
            mappings = new HashMap();
        }
        return mappings;
    }

    private DataRowState(int value) {
        intValue = value;
        DataRowState.getMappings().put(value, this);
    }

    public int getValue() {
        return this.intValue;
    }

    /**
     * Exact lookup: forValue(0x8) gives Deleted, while an unregistered or combined value such as
     * 0x6 gives null.
     */
    public static DataRowState forValue(int value) {
        return getMappings().get(value);
    }
}
