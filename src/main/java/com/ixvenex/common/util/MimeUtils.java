package com.ixvenex.common.util;

/**
 * The MIME type of file content, from its first bytes.
 */
public class MimeUtils {

    /**
     * PDF, PNG, JPEG, GIF, BMP and ZIP are told by their signatures; anything else is
     * "application/octet-stream".
     */
    public static String getMimeType(byte[] data) {
        if (startsWith(data, 0x25, 0x50, 0x44, 0x46)) {
            return "application/pdf";
        }
        if (startsWith(data, 0x89, 0x50, 0x4E, 0x47)) {
            return "image/png";
        }
        if (startsWith(data, 0xFF, 0xD8, 0xFF)) {
            return "image/jpeg";
        }
        if (startsWith(data, 0x47, 0x49, 0x46, 0x38)) {
            return "image/gif";
        }
        if (startsWith(data, 0x42, 0x4D)) {
            return "image/bmp";
        }
        if (startsWith(data, 0x50, 0x4B, 0x03, 0x04)) {
            return "application/zip";
        }
        return "application/octet-stream";
    }

    private static boolean startsWith(byte[] data, int... signature) {
        if (data == null || data.length < signature.length) {
            return false;
        }
        for (int i = 0; i < signature.length; i++) {
            if ((data[i] & 0xFF) != signature[i]) {
                return false;
            }
        }
        return true;
    }
}
