package com.ixvenex.core.util;

import cn.hutool.core.util.HexUtil;

/**
 * Request body scrambling: the bits of the bytes are swapped odd/even (ByteArrayUtils.swap) and
 * written as hex; the reverse undoes both.
 */
public class SecureUtils {

    public static String swapOddEvenEncryptToHexString(byte[] bytes) {
        return HexUtil.encodeHexStr(ByteArrayUtils.swap(bytes), true);
    }

    public static byte[] swapOddEvenDecryptFromHexString(String hex) {
        return ByteArrayUtils.swapRestore(HexUtil.decodeHex(hex));
    }
}
