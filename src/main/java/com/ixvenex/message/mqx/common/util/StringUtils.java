package com.ixvenex.message.mqx.common.util;

/**
 * The message library's string helpers: isEmpty, join and leftPad of commons-lang3.
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
