/*
 * Escapes regular-expression metacharacters in a string by prefixing the matched characters with a
 * backslash.
 */
package com.ixvenex.common.util;

public abstract class RegexpUtils {
    public static String ecape(final String value) {
        // 转义正则表达式中的元字符
        return value.replaceAll("((?i)[-\\[\\]{}()*+!<=:?.\\\\^$|#\\\\s,])", "\\\\$1");

    }
}
