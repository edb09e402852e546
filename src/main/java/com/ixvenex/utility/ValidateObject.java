package com.ixvenex.utility;

/**
 * Value checks.
 */
public class ValidateObject {

    /**
     * True when the text is neither null, empty nor only blanks.
     */
    public static boolean hasValue(String value) {
        return value != null && value.trim().length() > 0;
    }
}
