package com.ixvenex.common.options.enumeration;

/**
 * <p>
 * ClassName: LoginFailedVerifyModeEnum
 * </p>
 * <p>
 * Description: 登录失败校验方式
 * </p>
 */
public enum LoginFailedVerifyModeEnum {

	/**
	 * 不校验
	 */
	None(0),

	/**
	 * 根据IP进行锁定
	 */
	SingleIP(1),

	/**
	 * 根据平台进行锁定
	 */
	SinglePlatform(2),

	/**
	 * 所有地点均以此方式进行锁定
	 */
	Everywhere(3),

	/**
	 * 根据客户端软件进行锁定
	 */
	SingleClient(4);

	/**
	 * Codes run 0 to 4 in declaration order, so code equals ordinal() for every constant.
	 */
	private int code;

	private LoginFailedVerifyModeEnum(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
