package com.ixvenex.nerwork.api.exception;

/**
 * 自定义Exception类
 */
public class NetworkException extends RuntimeException {

	/**
	 * Stays 1 unless the (code, message) constructor is used.
	 */
	private int code = 1;
	private String message = "";

	/**
	 * Leaves getMessage() null, while the message field stays empty.
	 */
	public NetworkException() {

	}

	/**
	 * 创建异常类
	 *
	 * [参数] int code，错误代码
	 * [参数] String message， 错误描述
	 */
	public NetworkException(int code, String message) {
		super(message);
		this.code = code;
		this.message = message;
	}

	/**
	 * 创建异常类
	 *
	 * [参数] String message，错误描述
	 */
	public NetworkException(String message) {
		super(message);
		this.message = message;
	}

}
