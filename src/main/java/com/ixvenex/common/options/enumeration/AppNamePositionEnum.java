/*
 * Places where the application name can appear, each paired with a fixed integer code.
 */
package com.ixvenex.common.options.enumeration;

public enum AppNamePositionEnum {

	/**
	 * 功能导航菜单
	 */
	Header(0),

	/**
	 * 登录面板
	 */
	LoginPanel(1);

	private int code;

	private AppNamePositionEnum(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
