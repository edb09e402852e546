/*
 * Adapts the project's Logger interface to SLF4J. Each instance is bound to one target class and
 * looks up its SLF4J logger lazily, on first use, through ensureLogger. Overloads that take only a
 * message forward to a sibling overload, passing either an empty argument array or a null
 * throwable. Overloads that take only a throwable pass an empty message, except trace, which
 * passes the throwable's own message.
 */
package com.ixvenex.logging.core.support;

import com.ixvenex.logging.core.Logger;

import org.slf4j.LoggerFactory;

/**
 * 实现Logger接口
 *
 */
public class LogbackLogger implements Logger{

   /**
    * Volatile so that a thread reading it outside the lock in ensureLogger sees a fully published
    * reference.
    */
   private volatile org.slf4j.Logger logger;
   private Class targetClass;

   public LogbackLogger(Class targetClass){
       this.targetClass=targetClass;
   }

    @Override
    public void debug(String msg) {
        // Passing an empty array selects the SLF4J varargs overload instead of a single-object
        // overload.
        ensureLogger().debug(msg, new Object[0]);
    }

    @Override
    public void debug(String msg, Object... arguments) {
        ensureLogger().debug(msg, arguments);
    }

    @Override
    public void error(Throwable throwable) {
        error("", throwable);
    }


    @Override
    public void error(String msg) {
        error(msg, null);
    }

    @Override
    public void warn(String msg,Throwable throwable) {

        ensureLogger().warn(msg, throwable);
    }
    @Override
    public void warn(Throwable throwable) {
        warn("",throwable);
    }

    @Override
    public void info(String msg) {
        info(msg, new Object[0]);
    }

    @Override
    public void info(String msg, Object... arguments) {
        ensureLogger().info(msg, arguments);
    }

    @Override
    public void info(String msg, Throwable t) {
        ensureLogger().info(msg, t);
    }

    @Override
    public void info(Throwable throwable) {
        info("", throwable);
    }

    @Override
    public void trace(String msg) {
        trace(msg, new Object[0]);
    }

    @Override
    public void trace(String msg, Object... arguments) {
        ensureLogger().trace(msg, arguments);
    }

    @Override
    public void trace(String msg, Throwable t) {
        ensureLogger().trace(msg, t);
    }

    @Override
    public void trace(Throwable throwable) {
        // A null throwable throws NullPointerException here, and a throwable with no message is
        // logged with a null message.
        trace(throwable.getMessage(), throwable);
    }

    @Override
    public void warn(String msg) {
        warn(msg, null);
    }

    @Override
    public void error(String msg, Throwable t) {
        ensureLogger().error(msg, t);
    }

    @Override
    public boolean isDebugEnable() {
        return ensureLogger().isDebugEnabled();
    }

    /**
     * Double-checked locking: the first check avoids taking the lock once the logger is set, and
     * the second check inside the lock stops concurrent first calls from each looking up a logger.
     */
    private org.slf4j.Logger ensureLogger() {
        if (logger == null) {
            synchronized (this) {
                if (logger == null) {
                    logger = LoggerFactory.getLogger(targetClass);
                }
            }
        }
        return logger;
    }

}
