/*
 * Wraps SharedPreferences with static typed getters and setters that all use one private
 * preferences file, unless a caller picks another name and mode through the three-argument getSP.
 * Each setter opens an editor, stores one value and commits it before returning.
 */
package com.ixvenex.utility;

import android.content.Context;
import android.content.SharedPreferences;

import org.apache.commons.lang3.StringUtils;

public class SPUtil {
    public static final int SP_MODE = Context.MODE_PRIVATE;
    public static final String SP_NAME = "ixvenex";
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getSP(context).getBoolean(key, defaultValue);
    }
    public static void setBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getSP(context).edit();
        editor.putBoolean(key, value);
        // commit writes synchronously on the calling thread, and its success flag is dropped here.
        editor.commit();
    }
    public static String getString(Context context, String key, String defaultValue) {
        // Reads with a null fallback, then defaultIfBlank turns a missing, empty or
        // whitespace-only value into defaultValue, so a saved blank string never reaches the
        // caller.
        return StringUtils.defaultIfBlank(getSP(context).getString(key, null), defaultValue);
    }
    public static void setString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getSP(context).edit();
        editor.putString(key, value);
        editor.commit();
    }


    public static int getInt(Context context, String key, int defaultValue) {
        return getSP(context).getInt(key, defaultValue);
    }
    public static void setInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getSP(context).edit();
        editor.putInt(key, value);
        editor.commit();
    }


    public static float getFloat(Context context, String key, float defaultValue) {
        return getSP(context).getFloat(key, defaultValue);
    }

    public static long getlong(Context context, String key, long defaultValue) {
        return getSP(context).getLong(key, defaultValue);
    }

    public static SharedPreferences getSP(Context context, String sp_name, int sp_mode) {
        return context.getSharedPreferences(sp_name, sp_mode);
    }
    /**
     * Every one-argument lookup resolves here, so changing SP_NAME moves all stored values to a
     * different file.
     */
    public static SharedPreferences getSP(Context context) {
        return getSP(context, SP_NAME, SP_MODE);
    }
}
