/*
 * Startup window modes that Jackson writes and reads as their integer code instead of their name.
 */
package com.ixvenex.common.options.enumeration;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum StartUpWindowModeEnum {
    /**
     * 普通
     */
    Normal(0),

    /**
     * 最大化
     */
    Maximized(1),

    /**
     * 自定义
     */
    Customer(2);

    private int code;

    private StartUpWindowModeEnum(int code) {
        this.code = code;
    }

    /**
     * Jackson passes the raw JSON value here; a null or unmatched code such as 7 falls back to
     * Normal instead of failing.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static StartUpWindowModeEnum forCode(Integer code) {
        if (code != null) {
            for (StartUpWindowModeEnum suwme : StartUpWindowModeEnum.values()) {
                if (code.intValue() == suwme.getCode()) {
                    return suwme;
                }
            }
        }
        return StartUpWindowModeEnum.Normal;
    }

    /**
     * Makes the code the JSON form, so Maximized is written as 1.
     */
    @JsonValue
    public int getCode() {
        return code;
    }
}
