/*
 * Holds process-wide static settings for sending log output over UDP: a flag that starts false,
 * and a port that stays 0 until it is set.
 */
package com.ixvenex.logging.core;

/**
 * 日志配置
 *
 */
public class LogConfigurator {

    // 把日志输出到Udp，可根据配置改变。
    private static boolean sendToUdp=false;
    private static int udpPort;

    public static boolean isSendToUdp() {
        return sendToUdp;
    }

    public static void setSendToUdp(boolean sendToUdp) {
        LogConfigurator.sendToUdp = sendToUdp;
    }

    public static int getUdpPort() {
        return udpPort;
    }

    public static void setUdpPort(int udpPort) {
        LogConfigurator.udpPort = udpPort;
    }

}
