package com.ixvenex.common.options.enumeration;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 调试方式. Settings carry it as its code; a missing or unknown code reads as None.
 */
public enum DebugModeEnum {
	/**
	 * 无
	 */
	None(0);

	private int code;

	private DebugModeEnum(int code) {
		this.code = code;
	}

	@JsonCreator
	public static DebugModeEnum forCode(Integer code) {
		for (DebugModeEnum value : values()) {
			if (code != null && code.intValue() == value.getCode()) {
				return value;
			}
		}
		return None;
	}

	@JsonValue
	public int getCode() {
		return code;
	}
}
