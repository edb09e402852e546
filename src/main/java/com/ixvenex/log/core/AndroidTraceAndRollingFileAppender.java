/*
 * Writes each logging event to the rolling file as usual, then encodes it again with the
 * appender's encoder and forwards the text to Trace.sendLog when the shared trace configuration is
 * enabled.
 */
package com.ixvenex.log.core;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.RollingFileAppender;

import com.ixvenex.trace.Trace;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AndroidTraceAndRollingFileAppender<E extends ILoggingEvent> extends RollingFileAppender<E> {
    private static final Logger log = LoggerFactory.getLogger(AndroidTraceAndRollingFileAppender.class);

    //重写append
    @Override
    protected void append(E eventObject) {
        super.append(eventObject);
        ///发送日志append
        String logMsg = new String(this.getEncoder().encode(eventObject), StandardCharsets.UTF_8);
        // Read for every event, so switching the trace configuration applies from the next log
        // call.
        if (Trace.INSTANCE.getTraceConfiguration().isEnable()) {
            Trace.sendLog(logMsg);
        }
    }
}
