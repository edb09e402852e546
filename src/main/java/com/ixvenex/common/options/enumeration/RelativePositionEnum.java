/*
 * Relative positions (top, middle, bottom or default), each with a fixed integer code from 0 to 3
 * in declaration order.
 */
package com.ixvenex.common.options.enumeration;

public enum RelativePositionEnum {
    /**
     * 上
     */
    Header(0),

    /**
     * 中
     */
    Center(1),

    /**
     * 下
     */
    Tailer(2),

    /**
     * 默认
     */
    Default(3);

    private int code;

    private RelativePositionEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
