/*
 * Serializable, JSON-bound settings for one message channel: a message identifier defaulting to
 * Shell_IM and an enable flag that starts off.
 */
package com.ixvenex.common.options.communication;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Unknown JSON keys are skipped instead of making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ImOptions implements Serializable {
	private static final long serialVersionUID = -2033016246504924118L;

	/* 消息标识 */
	private String funId = "Shell_IM";

	/* 是否启用 */
	private boolean isEnabled = false;

	public String getFunId() {
		return funId;
	}

	public void setFunId(String funId) {
		this.funId = funId;
	}

	public boolean getIsEnabled() {
		return isEnabled;
	}

	public void setEnabled(boolean enabled) {
		isEnabled = enabled;
	}
}
