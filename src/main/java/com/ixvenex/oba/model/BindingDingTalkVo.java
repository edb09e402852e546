/*
 * Flags telling whether the account is bound to DingTalk, WeChat and Sina, read by exact JSON key;
 * other keys are ignored.
 */
package com.ixvenex.oba.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class BindingDingTalkVo {
	@JsonProperty("isBindingDing")
	private boolean isBindingDing;
	@JsonProperty("isBindingWechat")
	private boolean isBindingWechat;
	@JsonProperty("isBindingSina")
	private boolean isBindingSina;
}
