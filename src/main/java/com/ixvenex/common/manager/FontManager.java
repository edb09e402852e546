/*
 * Derives a font size from the smaller screen side, scaled by 5/320 with a floor of 15; for
 * example, 1080x1920 gives 1080*5/320 = 16.
 */
package com.ixvenex.common.manager;

import android.content.Context;

public class FontManager {

    public static Context context;

    public static int autoFontSize() {
        return autoFontSize(DeviceManager.getScreenWidth(), DeviceManager.getScreenHeight());
    }

    public static void registerContext(Context androidContext) {
        context = androidContext;
    }

    public static int autoFontSize(int w, int h) {
        int min = w >= h ? h : w;
        int fontSize = (int) (min * 5.0f / 320);
        return fontSize < 15 ? 15 : fontSize;
    }
}
