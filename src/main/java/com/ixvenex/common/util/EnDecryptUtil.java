package com.ixvenex.common.util;

import org.apache.commons.codec.binary.Base64;

/**
 * Encoding helpers.
 */
public class EnDecryptUtil {

    /**
     * Base64 on one line; null gives "".
     */
    public static String encodeBASE64String(byte[] bytes) {
        return bytes == null ? "" : Base64.encodeBase64String(bytes);
    }
}
