/*
 * Codes that choose which data table rows to loop over: A for all rows and S for checked rows,
 * each with a description.
 */
package com.ixvenex.oba.component.enums;

import org.apache.commons.lang3.StringUtils;

public enum LoopDTTypeEnum {

    /**
     * A : 所有行
     */
    A("A", "所有行"),

    /**
     * S : 勾选的行
     */
    S("S", "勾选的行");

    private final String code;
    private final String desc;

    LoopDTTypeEnum(final String code, final String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return this.code;
    }

    public String getDesc() {
        return this.desc;
    }

    /**
     * 根据code 获取枚举实例
     */
    public static LoopDTTypeEnum forCode(final String code, final LoopDTTypeEnum defaultvalue) {
        // Blank or null input becomes an empty string, which matches no code, so the caller's
        // default comes back; that default may itself be null. For example, " s " gives S and "X"
        // gives the default.
        final String _code = StringUtils.isBlank(code) ? "" : code.trim();

        for (LoopDTTypeEnum loopDTTypeEnum : LoopDTTypeEnum.values()) {
            if (StringUtils.equalsIgnoreCase(loopDTTypeEnum.getCode(), _code)) {
                return loopDTTypeEnum;
            }
        }
        return defaultvalue;

    }

}
