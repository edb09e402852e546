/*
 * Both public methods walk the internal and external cache trees recursively, one summing file
 * lengths and one deleting contents. getExternalCacheDir returns null when external storage is
 * unavailable, and both walkers treat null as an empty tree.
 */
package com.ixvenex.common.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's caches: the internal cache directory and, when mounted, the external one.
 */
public class DataCleanManager {

    /**
     * Total size of the caches as text, e.g. "0.0Byte", "12.5KB", "3.2MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // A null external directory adds 0.
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * Empties the directory; the directory itself stays.
     */
    private static void deleteDir(File dir) {
        // listFiles gives null for a non-directory or an unreadable one, which ends the recursion
        // there.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children go first because File.delete fails on a directory that still holds
                // entries.
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        String[] units = {"Byte", "KB", "MB", "GB", "TB"};
        int unit = 0;
        // Divides by 1024 per unit, stopping at TB: 1536 bytes becomes 1.5 after one step and
        // prints "1.50KB", while 512 stays in bytes with one decimal as "512.0Byte".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(unit == 0 ? 1 : 2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
