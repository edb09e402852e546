/*
 * Extends the logback Android Logcat appender so that each event goes first to the parent appender
 * and is then laid out again through the encoder's layout.
 */
package com.ixvenex.logging.core.appender;

import ch.qos.logback.classic.spi.ILoggingEvent;

import com.ixvenex.logging.core.LogConfigurator;

/**
 * Logcat日志输出类。
 *
 */
public class LogcatAppender extends ch.qos.logback.classic.android.LogcatAppender {

    @Override
    public void append(ILoggingEvent event) {
            super.append(event);
            getEncoder().getLayout().doLayout(event);
            if (LogConfigurator.isSendToUdp()) {
                return;
            }
    }

}
