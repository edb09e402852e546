/*
 * Loads TrueType fonts from the app's assets folder and caches them by name in a shared static
 * map, so each font name is created at most once per successful load. setTTFFont gets a typeface
 * through that cache and applies it to several text views at once. A blank name falls back to the
 * default font name.
 */
package com.ixvenex.common.mdfont;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MDFontsUtils {
    private static final Logger log = LoggerFactory.getLogger(MDFontsUtils.class);

    public static Map<String, Typeface> fonts = new HashMap<>();

    public static Typeface getTTF(Context context, String ttfName) {
        // Load font from assets
        if (StringUtils.isBlank(ttfName)) {
            ttfName = "fun-iconfont-fill";
        }
        Typeface tf;
        if (fonts.containsKey(ttfName) == false) {
            try {
                tf = getTypeface(context, "fonts/" + ttfName + ".ttf");
            } catch (Exception ex) {
                log.error(ex.getLocalizedMessage(), ex);
                // If the load fails, the default font's typeface is used and cached under the
                // failed name too, so later calls with that name do not retry the asset.
                tf = getTTF(context, null);
            }
            fonts.put(ttfName, tf);
        } else {
            tf = fonts.get(ttfName);
        }
        return tf;
    }

    public static void setTTFFont(String ttfName, TextView... widgets) {
        if (widgets == null || widgets.length == 0) {
            return;
        }
        // Only the first widget's context is used, and every widget gets the same typeface.
        Typeface mTypeface = getTTF(widgets[0].getContext(), ttfName);
        if (mTypeface != null) {
            for (TextView widget : widgets) {
                widget.setTypeface(mTypeface);
            }
        }
    }

    public static Typeface getTypeface(final Context context, final String file) {
        return Typeface.createFromAsset(context.getAssets(), file);
    }
}
