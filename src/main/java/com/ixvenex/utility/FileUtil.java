/*
 * Reports whether a path names an existing file or directory; a null path gives false.
 */
package com.ixvenex.utility;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtil {

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }
}
