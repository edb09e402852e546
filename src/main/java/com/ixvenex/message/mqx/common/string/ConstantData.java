/*
 * Shared constants for the message client: reserved topic prefixes, SMQ type counts, MQTT QoS
 * levels and client state codes.
 */
package com.ixvenex.message.mqx.common.string;

public class ConstantData {
	/**
	 * Prefixes used by IxvenexUtils.isAdminTopic. ADMIN_OUT is ADMIN_IN plus an underscore, and
	 * Listen_Out is not among the prefixes that method checks.
	 */
	public static final String SYS_SMQ_ADMIN_IN = "SYS_SMQ_Admin";
	public static final String SYS_SMQ_ADMIN_OUT = "SYS_SMQ_Admin_";
	public static final String SYS_SMQ_LISTEN_IN = "Listen_In";
	public static final String SYS_SMQ_LISTEN_OUT = "Listen_Out";

	/**
	 * Count values for the SMQ type fields, all declared as short.
	 */
	public static final short SMQTYPE_SYSID_COUNT = 36;
	public static final short SMQTYPE_MSGNO_COUNT = 64;
	public static final short SMQTYPE_FILENO_COUNT = 64;
	public static final short SMQTYPE_SENDER_COUNT = 64;
	public static final short SMQTYPE_RECV_COUNT = 64;
	public static final short SMQTYPE_FORM_COUNT = 1;
	public static final short SMQTYPE_ASK_COUNT = 1;
	public static final short SMQTYPE_CLASS_COUNT = 128;
	public static final short SMQTYPE_HEAD_COUNT = 3;

	/**
	 * The default equals IXVENEX_MQTT_QOS_2; MQTT QoS is 0, 1 or 2 only.
	 */
	public static final int IXVENEX_MQTT_QOS_DEFAULT = 2;
	public static final int IXVENEX_MQTT_QOS_0 = 0;
	public static final int IXVENEX_MQTT_QOS_1 = 1;
	public static final int IXVENEX_MQTT_QOS_2 = 2;

	/**
	 * Client state codes; force-close is the only negative value and error is the largest.
	 */
	public static final int IXVENEX_CLIENT_STATE_FORCE_CLOSE = -1;
	public static final int IXVENEX_CLIENT_STATE_AUTH = 100;
	public static final int IXVENEX_CLIENT_STATE_CONFIG = 110;
	public static final int IXVENEX_CLIENT_STATE_ERROR = 500;
}
