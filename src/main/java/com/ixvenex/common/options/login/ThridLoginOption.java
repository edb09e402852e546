/*
 * Serializable holder whose nested login option starts as a new default instance, so it is
 * non-null unless replaced.
 */
package com.ixvenex.common.options.login;

import lombok.Data;

import java.io.Serializable;

@Data
public class ThridLoginOption implements Serializable {
	private static final long serialVersionUID = -28243366053842446L;

	/* 钉钉登录配置 */
	private DingtalkLoginOption dingtalkLoginOption = new DingtalkLoginOption();
}
