/*
 * Gives static access to the trace settings. When the class loads, the single instance takes the
 * TraceConfiguration returned by Trace.INSTANCE, and each static getter or setter reads or writes
 * that held object. The port is exposed as text but stored as an int.
 */
package com.ixvenex.log.core.bean;

import com.ixvenex.trace.Trace;
import com.ixvenex.trace.TraceConfiguration;

import lombok.Data;

/**
 * TRACE 信息
 *
 */

@Data
public class TraceInfo {

    private static TraceInfo INSTANCE = new TraceInfo();

    public TraceConfiguration getTraceConfiguration() {
        return traceConfiguration;
    }

    /**
     * Set while INSTANCE is being constructed, so every static accessor reads this reference.
     */
    private TraceConfiguration traceConfiguration = Trace.INSTANCE.getTraceConfiguration();


    public static boolean isEnable() {
        return INSTANCE.getTraceConfiguration().isEnable();
    }
    public static void setEnable(boolean enable) {
        INSTANCE.getTraceConfiguration().setEnable(enable);
    }
    public static boolean isWriteLog(){
        return INSTANCE.getTraceConfiguration().isWriteLog();
    }
    public static void setWriteLog(boolean writeLog) {
        INSTANCE.getTraceConfiguration().setWriteLog(writeLog);
    }
    public static String getEncoding(){
        return INSTANCE.getTraceConfiguration().getEncoding();
    }
    public static void setEncoding(String encoding) {
        INSTANCE.getTraceConfiguration().setEncoding(encoding);
    }
    public static String getIp(){
        return INSTANCE.getTraceConfiguration().getIp();
    }
    public static void setIp(String ip) {
        INSTANCE.getTraceConfiguration().setIp(ip);
    }
    public static String getPort(){
        return String.valueOf(INSTANCE.getTraceConfiguration().getPort());
    }
    public static void setPort(String port) {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text such as
        // "80a", and the configuration is then left unchanged.
        INSTANCE.getTraceConfiguration().setPort(Integer.parseInt(port));
    }
}
