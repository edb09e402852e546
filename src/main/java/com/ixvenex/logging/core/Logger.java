package com.ixvenex.logging.core;

/**
 * 提供日志记录的方法
 *
 */

public interface Logger {

    /**
     * Trace 级别
     * @param msg
     */
    void trace(String msg);

    /**
     * The shown implementation hands arguments to SLF4J, which fills each {} placeholder in order.
     */
    void trace(String msg, Object... arguments);


    /**
     * Debug 级别
     * @param msg
     */
    void debug(String msg);


    void debug(String msg, Object... arguments);


    /**
     * Lets callers skip building costly debug text when debug output is off.
     */
    boolean isDebugEnable();


    /**
     * Info 级别
     * @param msg
     */
    void info(String msg);

    void info(String msg, Object... arguments);


    /**
     * Warn 级别
     * @param msg
     */
    void warn(String msg);

    void warn(String msg, Throwable t);


    /**
     * Error 级别
     * @param msg
     */
    void error(String msg);

    void error(String msg, Throwable t);



    /**
     * 异常日志
     * @param throwable
     */
    void error(Throwable throwable);

    void warn(Throwable throwable);

    void info(Throwable throwable);

    void trace(Throwable throwable);

    void info(String msg, Throwable t);

    void trace(String msg, Throwable t);
}
