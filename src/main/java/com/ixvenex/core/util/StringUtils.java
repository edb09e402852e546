package com.ixvenex.core.util;

/**
 * String helpers of the core utilities.
 */
public class StringUtils {

    /**
     * Drops each split character and upper-cases the letter after it:
     * "ixvenex_application-context" with {'-', '_'} gives "ixvenexApplicationContext".
     */
    public static String splitCharsToCamel(String text, Character[] splitChars) {
        if (text == null || splitChars == null || splitChars.length == 0) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        boolean upper = false;
        for (char c : text.toCharArray()) {
            boolean split = false;
            for (Character s : splitChars) {
                if (s != null && s == c) {
                    split = true;
                    break;
                }
            }
            if (split) {
                upper = sb.length() > 0;
            } else {
                sb.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return sb.toString();
    }
}
