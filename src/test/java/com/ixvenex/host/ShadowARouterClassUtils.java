/*
 * Stands in for ARouter's ClassUtils under Robolectric, so the route tables are found on the class
 * path instead. getFileNameByPackageName walks each class-path entry, a directory or a jar, and
 * collects the fully qualified names of classes that sit directly in the requested package. The
 * names go into a TreeSet, so a class found in several entries is listed once and the result is
 * sorted.
 */
package com.ixvenex.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's part of ARouter under Robolectric: there is no dex to scan, so the route tables that
 * ARouter's route processor generated are listed from the class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        // A TreeSet drops a name that appears in more than one class-path root and keeps the order
        // stable.
        Set<String> classNames = new TreeSet<>();
        // "com.a.b" becomes "com/a/b". That form serves as both the sub-directory path and the jar
        // entry prefix.
        String packagePath = packageName.replace('.', '/');
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry);
            if (file.isDirectory()) {
                // listFiles returns null when this root has no such package directory. Only direct
                // children are listed: sub-package directories are not entered and are skipped
                // because their names lack ".class".
                File[] classes = new File(file, packagePath).listFiles();
                if (classes == null) {
                    continue;
                }
                for (File cls : classes) {
                    if (cls.getName().endsWith(".class")) {
                        // For example, Foo.class under the directory for "com.a" gives
                        // "com.a.Foo".
                        classNames.add(packageName + "." + cls.getName().replace(".class", ""));
                    }
                }
            } else if (file.getName().endsWith(".jar") && file.isFile()) {
                // try-with-resources closes the jar even when reading an entry fails.
                try (JarFile jar = new JarFile(file)) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        // The last condition requires that no slash follows the package prefix. So
                        // "com/a/Foo.class" is kept, while "com/a/sub/Bar.class" from a
                        // sub-package is dropped.
                        if (name.startsWith(packagePath + "/") && name.endsWith(".class")
                                && name.indexOf('/', packagePath.length() + 1) < 0) {
                            // "com/a/Foo.class" becomes "com.a.Foo".
                            classNames.add(name.replace('/', '.').replace(".class", ""));
                        }
                    }
                }
            }
        }
        return classNames;
    }
}
