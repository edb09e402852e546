/*
 * Serializable login settings: a Boolean switch starting false and an app identifier, with Lombok
 * @Data generating accessors and equality.
 */
package com.ixvenex.common.options.login;

import lombok.Data;

import java.io.Serializable;

@Data
public class DingtalkLoginOption implements Serializable {
	private static final long serialVersionUID = -7853182736776577929L;

	/* 使用钉钉登录 */
	private Boolean useDingtalkLogin = false;

	/* 钉钉应用标识 */
	private String DingtalkAppId = "";
}
