package com.ixvenex.message.mqx.common.util;

public class ValidateUtils {

	/**
	 * True for text that is not null and not only blanks.
	 */
	public static boolean hasValue(String value) {
		return value != null && value.trim().length() > 0;
	}
}
