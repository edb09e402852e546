/*
 * Single sign-on check modes, each pairing an integer code from 0 to 6 in declaration order with a
 * Chinese description returned by getDescription.
 */
package com.ixvenex.common.options.enumeration;

public enum SingleSignOnModeEnum {

	/**
	 * 无校验方式
	 */
	None(0, "无校验方式"),

	/**
	 * 任何地点
	 */
	AnyWhere(1, "任何地点"),

	/**
	 * 根据ip校验
	 */
	SingleIP(2, "根据ip校验"),

	/**
	 * 根据平台校验
	 */
	SinglePlatform(3, "根据平台校验"),

	/**
	 * 按客户端校验
	 */
	SingleClient(4, "按客户端校验"),

	/**
	 * 按平台及客户端校验
	 */
	SinglePlatformClient(5, "按平台及客户端校验"),

	/**
	 * 按照设备进行校验
	 */
	SingleDevice(6, "按照设备进行校验");

	private int code;

	/**
	 * Set only by the constructor, so each constant's text is fixed.
	 */
	private String description;

	private SingleSignOnModeEnum(int code, String description) {
		this.code = code;
		this.description = description;
	}

	public int getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
