/*
 * Verification code styles, from none (0) to letters only (3), each with a fixed integer code.
 */
package com.ixvenex.common.options.enumeration;

public enum VerifyCodeStyleEnum {

	/**
	 * 无校验码
	 */
	None(0),

	/**
	 * 数字
	 */
	Number(1),

	/**
	 * 数字和字母
	 */
	NumberAndChar(2),

	/**
	 * 字母
	 */
	Char(3);

	private int code;

	private VerifyCodeStyleEnum(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
