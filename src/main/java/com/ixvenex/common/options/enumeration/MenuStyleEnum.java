/*
 * Menu display styles, each with an integer code from 0 to 5 that matches declaration order.
 */
package com.ixvenex.common.options.enumeration;

public enum MenuStyleEnum {

	/**
	 * 普通
	 */
	Flat(0),

	/**
	 * 树状
	 */
	Tree(1),

	/**
	 * 阴影
	 */
	Shades(2),

	/**
	 * 三维
	 */
	SoliderTree(3),

	/**
	 * 紧凑
	 */
	ToolBox(4),

	/**
	 * 无
	 */
	None(5);

	private int code;

	private MenuStyleEnum(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
