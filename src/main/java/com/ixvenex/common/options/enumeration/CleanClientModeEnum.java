package com.ixvenex.common.options.enumeration;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 清理客户端方式. Settings carry it as its code; a missing or unknown code reads as None.
 */
public enum CleanClientModeEnum {
	/**
	 * 无
	 */
	None(0);

	private int code;

	private CleanClientModeEnum(int code) {
		this.code = code;
	}

	@JsonCreator
	public static CleanClientModeEnum forCode(Integer code) {
		for (CleanClientModeEnum value : values()) {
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
