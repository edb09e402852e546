/*
 * Each call builds a new LogbackLogger for the class, with no caching.
 */
package com.ixvenex.logging.core;

import com.ixvenex.logging.core.support.LogbackLogger;

/**
 * 获取日志
 *
 */
public class LoggerFactory {

    public static Logger getLogger(Class clazz) {
        return new LogbackLogger(clazz);
    }

}
