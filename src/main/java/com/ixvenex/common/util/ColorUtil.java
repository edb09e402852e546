/*
 * Converts between hexadecimal color strings and java.awt.Color in both directions, leaving out
 * alpha.
 */
package com.ixvenex.common.util;

import java.awt.Color;

/**
 * 颜色处理工具类
 */
public class ColorUtil {

    /**
     * 将颜色字符串转成对应的颜色
     *
     * @param color 颜色字符串
     * @return 对应的颜色，解析失败时返回null
     */
    public static Color parseToColor(String color) {
        Color outColor = Color.ORANGE;
        try {
            // A leading # is optional; the rest is read as base 16, so 6026FF gives red 0x60,
            // green 0x26 and blue 0xFF, and the Color is opaque.
            String inColor = color.startsWith("#") ? color.substring(1) : color;
            return new Color(Integer.parseInt(inColor, 16));
        } catch (NumberFormatException e) {
            e.getStackTrace();
        }
        // Reached only when parsing fails; a null input throws NullPointerException before this
        // point.
        return null;
    }

    /**
     * 将Color对象进行16进制编码的代码
     *
     * @param color
     * @return
     */
    public static String toHexEncoding(Color color) {
        String R, G, B;
        StringBuffer sb = new StringBuffer();
        R = Integer.toHexString(color.getRed());
        G = Integer.toHexString(color.getGreen());
        B = Integer.toHexString(color.getBlue());
        // Values below 16 give one hex digit and are zero-padded, so red 5 becomes 05 and the
        // result always has six digits.
        R = R.length() == 1 ? "0" + R : R;
        G = G.length() == 1 ? "0" + G : G;
        B = B.length() == 1 ? "0" + B : B;
        sb.append("#");
        sb.append(R);
        sb.append(G);
        sb.append(B);
        return sb.toString();
    }

    public static void main(String[] args) {
        Color color = ColorUtil.parseToColor("#6026FF");
        System.out.println(color);
        System.out.println(ColorUtil.toHexEncoding(color));
    }
}
