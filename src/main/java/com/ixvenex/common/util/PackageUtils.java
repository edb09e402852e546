package com.ixvenex.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's package information.
 */
public class PackageUtils {

    /**
     * The installed version name, or "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
