/*
 * Converts between Date and text using a pattern the caller supplies, and wraps a Date in a
 * Calendar.
 */
package com.ixvenex.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date formatting with SimpleDateFormat patterns.
 */
public class DateUtil {

    public static String formatDate(Date date, String pattern) {
        // Each call builds a new SimpleDateFormat in the default locale and time zone, so
        // concurrent callers share no formatter state.
        return new SimpleDateFormat(pattern).format(date);
    }

    public static Date parseDate(String text, String pattern) throws ParseException {
        // Parsing starts at the beginning of the text and ignores any trailing characters after
        // the match.
        return new SimpleDateFormat(pattern).parse(text);
    }

    public static Calendar getCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
