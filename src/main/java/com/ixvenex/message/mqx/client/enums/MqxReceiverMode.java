/*
 * Three receiver modes, each with an integer code and a description; forCode maps a code back to
 * its mode by a linear scan.
 */
package com.ixvenex.message.mqx.client.enums;

/**
 * MQX 接收者模式
 *
 */
public enum MqxReceiverMode {

    DEFAULT(0, "无任何限制的"),

    SINGLE(1, "所有 Topic 下只可以有一条消息正在接收"),

    TOPIC_SINGLE(2, "不同的 Topic 下可以有一条消息正在接收");

    // 模式码
    private int code;

    // 模式说明
    private String desc;

    MqxReceiverMode(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns the first constant whose current code equals the argument, or else defaultValue;
     * forCode(2, DEFAULT) gives TOPIC_SINGLE and forCode(7, DEFAULT) gives DEFAULT.
     */
    public static MqxReceiverMode forCode(int code, MqxReceiverMode defaultValue) {
        MqxReceiverMode[] mqxReceiverMode = MqxReceiverMode.values();
        for (int i = 0; i < mqxReceiverMode.length; ++i) {
            if (code == mqxReceiverMode[i].getCode()) {
                return mqxReceiverMode[i];
            }
        }
        return defaultValue;
    }

    /**
     * Gives null for an unknown code.
     */
    public static MqxReceiverMode forCode(int code) {
        return forCode(code, null);
    }

    public int getCode() {
        return code;
    }

    /**
     * Changes the shared enum constant itself, so every later forCode lookup sees the new code.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
