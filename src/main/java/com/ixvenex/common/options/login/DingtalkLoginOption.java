package com.ixvenex.common.options.login;

import lombok.Data;

/**
 * Lombok generates accessors; the capitalized DingtalkAppId field yields getDingtalkAppId and
 * setDingtalkAppId.
 */
@Data
public class DingtalkLoginOption {
	/* 使用钉钉登录 */
	private Boolean useDingtalkLogin = false;

	/* 钉钉应用标识 */
	private String DingtalkAppId = "";
}
