package com.ixvenex.common.options.login;

import lombok.Data;

/**
 * The nested option is created eagerly, so a fresh instance never holds null here.
 */
@Data
public class ThridLoginOption {
	/* 钉钉登录配置 */
	private DingtalkLoginOption dingtalkLoginOption = new DingtalkLoginOption();
}
