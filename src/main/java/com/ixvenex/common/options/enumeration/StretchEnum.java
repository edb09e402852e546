/*
 * Image stretch modes, each with a fixed integer code from 0 to 3 that follows declaration order.
 */
package com.ixvenex.common.options.enumeration;

public enum StretchEnum {
    /**
     * 无
     */
    None(0),

    /**
     * 填充
     */
    Fill(1),

    /**
     * 延伸
     */
    Uniform(2),

    /**
     * 均匀地填充
     */
    UniformToFill(3);

    private int code;

    private StretchEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
