package com.ixvenex.common.options.enumeration;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 工作流检查方式. Settings carry it as its code; a missing or unknown code reads as None.
 */
public enum WorkflowCheckMethodEnum {
	/**
	 * 无
	 */
	None(0);

	private int code;

	private WorkflowCheckMethodEnum(int code) {
		this.code = code;
	}

	@JsonCreator
	public static WorkflowCheckMethodEnum forCode(Integer code) {
		for (WorkflowCheckMethodEnum value : values()) {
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
