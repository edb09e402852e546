package com.ixvenex.message.mqx.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	/**
	 * The current time in the given SimpleDateFormat pattern.
	 */
	public static String getCurrentDateTime(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}
}
