/*
 * Exposes client settings as typed static getters, each reading one fixed
 * com.ixvenex.message.mqx.* key from props. Most getters return a built-in default when
 * ValidateUtils.hasValue rejects the stored text. isDebug and getReceiverMode instead rely on
 * parsing behaviour to reach their defaults.
 */
package com.ixvenex.message.mqx.common;

import com.ixvenex.message.mqx.client.enums.MqxReceiverMode;
import com.ixvenex.message.mqx.common.util.ValidateUtils;

import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Settings are read once, when the class loads, from the ixvenex_config bundle. If that bundle is
 * missing, class initialisation fails.
 */
public final class IxvenexInfo {
	/**
	 * Filled once by the static block and only read afterwards.
	 */
	private static Properties props = new Properties();
	static {
		ResourceBundle rb = ResourceBundle.getBundle("ixvenex_config");
		Enumeration<String> en = rb.getKeys();
		while (en.hasMoreElements()) {
			String key = en.nextElement();
			props.setProperty(key, rb.getString(key));
		}
	}

	/**
	 * 获取日志路径
	 */
	public static String getLogDir() {
		String dir = props.getProperty("com.ixvenex.message.mqx.logPath");
		// Falls back to the relative directory "ixvenex-log/".
		if (!ValidateUtils.hasValue(dir)) {
			return "ixvenex-log/";
		} else {
			return dir;
		}
	}

	/**
	 * 获取持久化目录地址
	 * 
	 * @return 返回路径地址
	 */
	public static String getPersistPath() {
		String persistPath = props.getProperty("com.ixvenex.message.mqx.persistPath");
		if (!ValidateUtils.hasValue(persistPath)) {
			// The fallback path uses backslash separators.
			return "\\MQXJavaClient\\persist";
		} else {
			return persistPath;
		}
	}
	
	/**
	 * 获取MQTT连接超时时间
	 */
	public static long getConnectTimeout() {
		// The variable holds the timeout text despite its name; Long.valueOf throws
		// NumberFormatException on non-numeric text instead of falling back to 60.
		String persistPath = props.getProperty("com.ixvenex.message.mqx.connectTimeout");
		if (ValidateUtils.hasValue(persistPath)) {
			return Long.valueOf(persistPath);
		} else {
			return 60L;
		}
	}

	/**
	 * 是否使用MQX服务器的QoS（服务质量）
	 * 
	 * @return 默认 True
	 */
	public static boolean isUseMqxQos() {
		String isUseMqxQos = props.getProperty("com.ixvenex.message.mqx.useMqxQos");
		if (ValidateUtils.hasValue(isUseMqxQos)) {
			// Compared case-insensitively: "True" or "TRUE" give true, and any other non-blank
			// text gives false.
			return isUseMqxQos.toUpperCase().equals("TRUE");
		} else {
			// 系统默认
			return true;
		}
	}

	/**
	 * 是否开启调试模式
	 * 
	 * @return 默认 False
	 */
	public static boolean isDebug() {
		Boolean isDebug = null;
		try {
			isDebug = Boolean.valueOf(props
					.getProperty("com.ixvenex.message.mqx.isDebug"));
		} catch (Exception ex) {
		}
		// Boolean.valueOf yields false for a missing or non-"true" value, so the result is true
		// only when the setting is "true" in any case.
		if (ValidateUtils.hasValue(String.valueOf(isDebug))) {
			return isDebug.booleanValue();
		} else {
			// 系统默认
			return false;
		}
	}

	/**
	 * 获取消息模式
	 * 
	 * @return 返回消息模式
	 */
	public static MqxReceiverMode getReceiverMode() {
		int modeInt = 0;
		try {
			// A missing key passes null, and Integer.parseInt then throws; like non-numeric text,
			// this leaves modeInt at 0, which goes to forCode with DEFAULT as its fallback.
			modeInt = Integer.parseInt(props.getProperty("com.ixvenex.message.mqx.receiverMode"));
		} catch (Exception e) {
		}
		return MqxReceiverMode.forCode(modeInt, MqxReceiverMode.DEFAULT);
	}
}
