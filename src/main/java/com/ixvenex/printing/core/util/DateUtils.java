package com.ixvenex.printing.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	/**
	 * 转换时间到指定格式字符串
	 * @param datetime
	 * @param fmt
	 * @return
	 */
	public static String fmtDateToStr(Date datetime, String fmt) {
		// A null date gives an empty string instead of an exception.
		if (datetime == null) {
			return "";
		}
		// Each call builds its own formatter, so no SimpleDateFormat instance is shared between
		// threads.
		SimpleDateFormat sdf = null;
		try {
			sdf = new SimpleDateFormat(fmt);
			return sdf.format(datetime);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * 转换时间为 yyyy-MM-dd HH:mm 格式字符串
	 * @param date
	 * @return
	 */
	public static String fmtDateToYMDHM(Date date) {
		return fmtDateToStr(date, "yyyy-MM-dd HH:mm");
	}

}
