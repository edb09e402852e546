/*
 * Reports the operating system by reading the os.name property on every call and checking it,
 * case-insensitively, for "linux" or "windows". A missing property gives false.
 */
package com.ixvenex.core.util;

public class OSUtils {

    private static final String OS_NAME_PROPERTY_KEY = "os.name";

    /**
     * 是否是Linux环境
     */
    public static boolean isLinux() {
        String osName = System.getProperty(OS_NAME_PROPERTY_KEY);
        return osName != null && osName.toLowerCase().indexOf("linux") > -1;
    }

    /**
     * 是否是Windows环境
     */
    public static boolean isWindows() {
        String osName = System.getProperty(OS_NAME_PROPERTY_KEY);
        return osName != null && osName.toLowerCase().indexOf("windows") > -1;
    }

}
