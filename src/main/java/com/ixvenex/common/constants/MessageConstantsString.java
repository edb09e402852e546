/*
 * Shared messaging constants: connection host, port, password and log directory; function ids for
 * workflow, alert, note and hint messages; topic names; and a builder for a per-user node id.
 */
package com.ixvenex.common.constants;

public class MessageConstantsString {
    public static final String HOST = "192.168.0.66";
    public static final int PORT = 1883;
    public static final String PASSWORD = "YOUR_PASSWORD";
    public static final String PATH = "/sdcard/ixvenex/logs";

    public static final String MESSAGE_FUN_ID_WORKFLOW_PROCESS = "Workflow_Process";//工作流
    public static final String MESSAGE_FUN_ID_SHELL_ALERT = "Shell_Alert";//警报
    public static final String MESSAGE_FUN_ID_SHELL_NOTE = "Shell_Note";//公告
    public static final String MESSAGE_FUN_ID_SHELL_HINT = "Shell_Hint";//提示

    public static final String TOPIC_SYSOBA__WORKFLOW = "SYSOBA__WORKFLOW";//工作流
    public static final String TOPIC_SYSOBA__ALERT = "SYSOBA__ALERT";//警报
    public static final String TOPIC_SYSOBA__NOTICE = "SYSOBA__NOTICE";//公告和提示
    public static final String TOPIC_SYSOBA__PHINT = "SYSOBA__PHINT";//消息提示框
    public static final String TOPIC_MESSAGE__NOTICE = "MESSAGE__NOTICE";//短信公告

    /**
     * Wraps the user between a fixed prefix and suffix: user "u1" gives "MES@MES_u1_MBL_ANDROID",
     * and a null user puts the text "null" in the middle.
     */
    public static String getNodeId(String user) {
        return "MES@MES_" + user + "_MBL_ANDROID";
    }
}
