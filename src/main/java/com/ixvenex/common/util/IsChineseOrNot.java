package com.ixvenex.common.util;

/**
 * Tells whether scanned text is Chinese, so the scanner knows how to decode it.
 */
public class IsChineseOrNot {

    /**
     * True when the text holds at least one CJK character or CJK punctuation.
     */
    public static boolean isChineseCharacter(String text) {
        if (text == null) {
            return false;
        }
        for (char c : text.toCharArray()) {
            Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
            if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                    || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                    || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                    || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                    || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                    || block == Character.UnicodeBlock.GENERAL_PUNCTUATION) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the text holds a character that is neither ASCII nor CJK, e.g. the replacement
     * character U+FFFD of a wrongly decoded byte.
     */
    public static boolean isSpecialCharacter(String text) {
        if (text == null) {
            return false;
        }
        for (char c : text.toCharArray()) {
            if (c > 0x7F && !isChineseCharacter(String.valueOf(c))) {
                return true;
            }
        }
        return false;
    }
}
