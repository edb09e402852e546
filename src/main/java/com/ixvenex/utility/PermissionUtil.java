/*
 * Asks the system package manager whether a given package holds a given permission, true only for
 * PERMISSION_GRANTED, and offers the storage-write permission name as a constant.
 */
package com.ixvenex.utility;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionUtil {

    public static final String PACKAGE_NAME = "packageName";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    public static boolean isEnabled(Context context, String per, String packageName) {
        return (context.getPackageManager().checkPermission(per, packageName) == PackageManager.PERMISSION_GRANTED);
    }

}
