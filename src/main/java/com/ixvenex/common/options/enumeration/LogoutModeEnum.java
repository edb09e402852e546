/*
 * Actions taken on logout, each with a fixed integer code, where None is 2 rather than 0.
 */
package com.ixvenex.common.options.enumeration;

public enum LogoutModeEnum {

	/**
	 * 退出系统
	 */
	ExitApplication(0),

	/**
	 * 重新登录
	 */
	ReLogon(1),

	/**
	 * 无
	 */
	None(2);

	private int code;

	private LogoutModeEnum(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
