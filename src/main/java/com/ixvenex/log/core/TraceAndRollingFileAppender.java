/*
 * Writes each logging event to the rolling file, then re-encodes it as UTF-8 text and forwards it
 * to Trace.sendLog when this appender's own enableTrace flag is on.
 */
package com.ixvenex.log.core;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.RollingFileAppender;

import com.ixvenex.trace.Trace;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TraceAndRollingFileAppender<E extends ILoggingEvent> extends RollingFileAppender<E> {
    private static final Logger log = LoggerFactory.getLogger(TraceAndRollingFileAppender.class);

    /**
     * Off by default; as a Boolean it must not be set to null, since append unboxes it for each
     * event.
     */
    private Boolean enableTrace = false;//默认不启动日志跟踪，需要的话自己手动开启

    //重写append
    @Override
    protected void append(E eventObject) {
        super.append(eventObject);
        ///发送日志append
        String logMsg = new String(this.getEncoder().encode(eventObject), StandardCharsets.UTF_8);
        if (enableTrace) {
            Trace.sendLog(logMsg);
        }
    }

    public Boolean getEnableTrace() {
        return enableTrace;
    }

    public void setEnableTrace(Boolean enableTrace) {
        this.enableTrace = enableTrace;
    }
}
