/*
 * Settings for the UDP trace sender, filled from the ixvenex.trace YAML node by a map-to-bean
 * copy.
 */
package com.ixvenex.trace;

import lombok.Data;

@Data
public class TraceConfiguration {
    public static final String CONFIG_PREFIX = "ixvenex.trace";
    public static final String CONFIG_FILE_NAME = "config/ixvenex-trace.yml";
    public static final String CONFIG_FILE_NAME_1 = "ixvenex-trace.yml";
    private String ip;
    private int port;
    private boolean writeLog;
    private boolean enable;
    private String encoding;

    public TraceConfiguration() {
        this.ip = "127.0.0.1";
        this.port = 2007;
        this.writeLog = true;
        this.enable = false;
        this.encoding = "GBK";
    }
}
