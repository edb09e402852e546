/*
 * Renders text as a QR code image through Hutool with the given width, height, margin and
 * character set.
 */
package com.ixvenex.core.util;

import cn.hutool.extra.qrcode.QrCodeUtil;
import cn.hutool.extra.qrcode.QrConfig;

import java.awt.image.BufferedImage;
import java.nio.charset.Charset;

public class QRCodeUtils {

    public static BufferedImage createQrCode(String content,int width, int height,int margin, String charset){

        QrConfig config = new QrConfig();
        // A null or empty charset name falls back to UTF-8, and an unknown name makes
        // Charset.forName throw.
        config.setCharset(charset == null || charset.isEmpty() ? Charset.forName("utf-8") : Charset.forName(charset));
        config.setWidth(width);
        config.setHeight(height);
        config.setMargin(margin);
        return QrCodeUtil.generate(content, config);
    }

}
