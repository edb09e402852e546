/*
 * Three JSON shapes that convert to and from ordinals 0, 1 and 2.
 */
package com.ixvenex.oba.common.json;

public enum JsonType {
    str, obj, arr;

    public int getValue() {
        return this.ordinal();
    }

    /**
     * A value outside 0–2 throws ArrayIndexOutOfBoundsException.
     */
    public static JsonType forValue(int value) {
        return values()[value];
    }
}
