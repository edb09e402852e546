/*
 * Adds jar files to a URLClassLoader at run time, by default the system class loader, and tests
 * whether a class accepts one of the common numeric types. Every String and File overload ends in
 * loadJar(URLClassLoader, File), which calls the protected addURL through reflection.
 */
package com.ixvenex.common.util;

import java.io.File;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLClassLoader;

public class ClassUtils extends org.apache.commons.lang3.ClassUtils {

    /**
     * Cast while the class is initialized, so this class loads only where the system class loader
     * is a URLClassLoader.
     */
    private static final URLClassLoader systemClassLoader =(URLClassLoader) ClassLoader.getSystemClassLoader();

    public static void loadJar(String jarFileFullPath) throws Exception {

        loadJar(new File(jarFileFullPath));
    }

    public static void loadJar(File jarFile) throws Exception {
        loadJar(systemClassLoader,jarFile);
    }

    public static void loadJar(URLClassLoader classLoader, String jarFileFullPath) throws RuntimeException {

        loadJar(classLoader,new File(jarFileFullPath));
    }

    public static void loadJar(URLClassLoader classLoader, File jarFile) throws RuntimeException {
        try {
            URL url = jarFile.toURI().toURL();

            // addURL 为受保护方法，通过反射调用
            Method method = URLClassLoader.class.getDeclaredMethod("addURL", URL.class);

            // setAccessible lets the protected method be invoked from outside URLClassLoader's
            // subclasses.
            method.setAccessible(true);

            method.invoke(classLoader, url);
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public static boolean isAssignableNumber(Class cls){

        // cls.isAssignableFrom(X) asks whether a value of type X fits into cls, so Number and
        // Object also return true; short and byte are not among the tested types.
        return (cls.isAssignableFrom(int.class)||cls.isAssignableFrom(Integer.class))
                ||(cls.isAssignableFrom(float.class)||cls.isAssignableFrom(Float.class))
                ||(cls.isAssignableFrom(double.class)||cls.isAssignableFrom(Double.class))
                ||(cls.isAssignableFrom(long.class)||cls.isAssignableFrom(Long.class))
                ||(cls.isAssignableFrom(BigDecimal.class)||cls.isAssignableFrom(BigInteger.class));

    }

    public static URLClassLoader getSystemClassLoader() {
        return systemClassLoader;
    }
}
