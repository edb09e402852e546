package com.ixvenex.common.util;

import javax.annotation.Nullable;

/**
 * 控件属性值的处理工具类，为了在不同条件下不同的属性取值兼容
 **/
public abstract class ComponentPropertyUtils {

    /**
     * 判断是否为true，不符合true标准时返回false
     *
     * @param sValue
     * @return true - 当sValue为true或t的任意大小写形式时
     * false - 当sValue不为true或t的任意大小写形式或sValue为空时
     */
    public static boolean isTrue(@Nullable String sValue) {
        // Null input yields false here.
        return org.apache.commons.lang3.StringUtils.equalsAnyIgnoreCase(sValue, "true", "t");
    }

    /**
     * 判断是否为false，不符合false标准时返回false
     *
     * @param sValue
     * @return true - 当sValue为false或f的任意大小写形式时
     * false - 当sValue不为false或f的任意大小写形式或sValue为空时
     */
    public static boolean isFalse(@Nullable String sValue) {
        return org.apache.commons.lang3.StringUtils.equalsAnyIgnoreCase(sValue, "false", "f");
    }

    /**
     * 判断值是否不为false，仅当sValue为isFalse的字符串表达时返回false，sValue为null或空字符串时返回true
     * @param sValue
     * @return
     */
    public static boolean isNotFalse(@Nullable String sValue) {
        // This is not the same as isTrue: null, empty or unrecognized text such as "yes" all count
        // as not false.
        return !isFalse(sValue);
    }

}
