/*
 * Looks up resources and subtypes through class loaders and answers type-compatibility questions.
 * The three loaders are captured once when the class initializes, so the context loader is the one
 * belonging to whichever thread first initializes the class, and it is never read again.
 * getResourceAsStream tries the loaders in the order thread context, this class's loader, then
 * system, and the getters return those same instances. isBasicType builds on isAssignable, and
 * getSubTypesOf scans a package with Reflections.
 */
package com.ixvenex.core.util;

import cn.hutool.core.util.ClassUtil;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Set;

import javax.annotation.Nullable;

import org.reflections.Reflections;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClassUtils {

    private static final Logger logger = LoggerFactory.getLogger(ClassUtils.class);

    //设置类加载器
    private static final ClassLoader THREAD_CLASS_LOADER = Thread.currentThread().getContextClassLoader();
    private static final ClassLoader CLASS_CLASS_LOADER = ClassUtils.class.getClassLoader();
    private static final ClassLoader SYSTEM_CLASS_LOADER = ClassLoader.getSystemClassLoader();

    /**
     * <p>判断源类型是否可以赋值给 目标类型 </p>
     *
     * @param targetType 目标类型
     * @param sourceType 源类型
     * @return 是否兼容
     */
    public static boolean isAssignable(Class<?> targetType, Class<?> sourceType){
        return ClassUtil.isAssignable(targetType, sourceType);
    }

    /**
     * <p>判断类型是否是基本类型 </p>
     *
     * @param type 目标类型
     * @return 是否是基本类型
     */
    public static boolean isBasicType(Class type){

        // Each check asks whether the listed class can be assigned to type, so the result is true
        // when type is one of these String, primitive, wrapper or big-number classes, or any type
        // they are assignable to.
        return isAssignable(type, String.class)
                || isAssignable(type, char.class)
                || isAssignable(type, Character.class) || isAssignable(type, boolean.class)
                || isAssignable(type, Boolean.class)
                || isAssignable(type, short.class)
                || isAssignable(type, Short.class) || isAssignable(type, int.class)
                || isAssignable(type, Integer.class) || isAssignable(type, float.class)
                || isAssignable(type, Float.class)
                || isAssignable(type, double.class) || isAssignable(type, Double.class)
                || isAssignable(type, long.class) || isAssignable(type, Long.class)
                || isAssignable(type, BigDecimal.class) || isAssignable(type, BigInteger.class);
    }

    public static InputStream getResourceAsStream(String name) {
        // The first loader that returns a stream wins, and when all three return null the method
        // returns null. Trace messages are built only when trace logging is on. The caller owns
        // and must close the returned stream.
        InputStream inputStream = THREAD_CLASS_LOADER.getResourceAsStream(name);
        // Thread context classloader 与 Thread classloader可能不是同一个
        if (inputStream == null) {
            if(logger.isTraceEnabled()){
                logger.trace("Resource [" + name + "] was not found via the thread context ClassLoader.  Trying the current ClassLoader...");
            }
            inputStream = CLASS_CLASS_LOADER.getResourceAsStream(name);
        }
        if (inputStream == null) {
            if (logger.isTraceEnabled()) {
                logger.trace("Resource [" + name
                        + "] was not found via the current class loader.  Trying the system/application ClassLoader...");
            }
            inputStream = SYSTEM_CLASS_LOADER.getResourceAsStream(name);
        }
        if (inputStream == null) {
            if (logger.isTraceEnabled()) {
                logger.trace("Resource ["
                        + name
                        + "] was not found via the thread context, current, or system/application ClassLoaders." +
                        "  All heuristics have been exhausted.  Returning null.");
            }
        }
        return inputStream;
    }

    public static <T> Set<Class<? extends T>> getSubTypesOf(String pkgName, Class<T> supperClass) {
        // Passes a null class loader and leaves the choice of loader to Reflections.
        return getSubTypesOf(null, pkgName, supperClass);
    }

    public static <T> Set<Class<? extends T>> getSubTypesOf(@Nullable ClassLoader classLoader, String pkgName, Class<T> supperClass) {
        // A new Reflections instance scans the package on every call, so no results are kept
        // between calls.
        Reflections reflections = new Reflections(classLoader, pkgName);
        return reflections.getSubTypesOf(supperClass);
    }

    public static ClassLoader getThreadClassLoader() {
        return THREAD_CLASS_LOADER;
    }

    public static ClassLoader getClassClassLoader() {
        return CLASS_CLASS_LOADER;
    }

    public static ClassLoader getSystemClassLoader() {
        return SYSTEM_CLASS_LOADER;
    }

}
