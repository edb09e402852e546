/*
 * Caches the saved login details and logo file id in static fields and moves them to and from
 * SharedPreferences. The invalidate methods load stored values into the fields. The update methods
 * write the current fields back and commit them. Assign the fields before calling an update
 * method, and read them only after the matching invalidate call.
 */
package com.ixvenex.utility.string;

import android.content.SharedPreferences;

public class LoginSetting {

    public static final String PERF_KEY_PASSWORD_DEFAULT = "";
    public static final String PERF_KEY_RENUMBER = "pref_key_login_renumber";
    public static final String PREF_KEY_LOGNAME_DEFAULT = "";
    public static final String PREF_KEY_LANGUAGE_DEFAULT = "*";

    public static final String PERF_KEY_PASSWORD = "pref_key_login_password";
    public static final String PREF_KEY_LOGNAME = "pref_key_login_logname";
    public static final String PREF_KEY_LANGUAGE = "pref_key_login_language";

    public static final String PREF_KEY_LOGO_FILE_ID = "pref_key_logo_file_id";
    public static final String PREF_KEY_LOGO_FILE_ID_DEFAULT = "";

    /**
     * These static fields are shared across the process; the strings stay null and RENUMBER stays
     * false until the matching invalidate method runs.
     */
    public static String LOGO_FILE_ID;
    public static String LOGNAME;
    public static String PASSWORD;
    public static boolean RENUMBER;
    public static String LANGUAGE;

    public static void invalidateLogin(SharedPreferences sp) {
        // RENUMBER falls back to true when no value is stored, so a first launch yields true
        // rather than the field's initial false.
        RENUMBER = sp.getBoolean(PERF_KEY_RENUMBER, true);
        LOGNAME  = sp.getString(PREF_KEY_LOGNAME, PREF_KEY_LOGNAME_DEFAULT);
        PASSWORD = sp.getString(PERF_KEY_PASSWORD, PERF_KEY_PASSWORD_DEFAULT);
        LANGUAGE = sp.getString(PREF_KEY_LANGUAGE, PREF_KEY_LANGUAGE_DEFAULT);
    }

    public static void invalidateLogo(SharedPreferences sp) {
        LOGO_FILE_ID =  sp.getString(PREF_KEY_LOGO_FILE_ID, PREF_KEY_LOGO_FILE_ID_DEFAULT);
    }

    public static void updateLogin(SharedPreferences sp) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PERF_KEY_RENUMBER, RENUMBER);
        editor.putString(PREF_KEY_LOGNAME, LOGNAME);
        editor.putString(PERF_KEY_PASSWORD, PASSWORD);
        editor.putString(PREF_KEY_LANGUAGE, LANGUAGE);
        // commit writes synchronously on the calling thread, and its boolean result is ignored
        // here.
        editor.commit();
    }

    public static void updateLogo(SharedPreferences sp) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PREF_KEY_LOGO_FILE_ID, LOGO_FILE_ID);
        editor.commit();
    }
}
