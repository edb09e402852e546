/*
 * Setting keys under com.ixvenex.message.mqx; each *_DEFAULT entry gives the fallback value for
 * the key just above it.
 */
package com.ixvenex.message.mqx.common.string;

public class ConstantString {
	public static final String LOG_DIR = "com.ixvenex.message.mqx.logPath";
	public static final String LOG_DIR_DEFAULT = "ixvenex-log/";
	public static final String CONNECT_TIME_OUT = "com.ixvenex.message.mqx.connectTimeout";
	public static final String RECEIVER_MODE = "com.ixvenex.message.mqx.receiverMode";
	public static final String IS_DEBUG = "com.ixvenex.message.mqx.isDebug";
	public static final boolean IS_DEBUG_DEFAULT = false;
	public static final String PERSIST_PATH = "com.ixvenex.message.mqx.persistPath";
	/**
	 * Uses backslash separators and starts with a leading backslash.
	 */
	public static final String PERSIST_PATH_DEFAULT = "\\MQXJavaClient\\persist";
	public static final String MQTT_QOS = "com.ixvenex.message.mqx.qos";
	public static final String USE_MQX_QOS = "com.ixvenex.message.mqx.useMqxQos";
}
