/*
 * Mutable holder for a message's topic, payload bytes and delivery flags, plus extension fields
 * for message type, absolute file path, message number, sender and system id. Either fill it
 * through the no-argument constructor and setters, or use the ten-argument constructor, which sets
 * every field at once.
 */
package com.ixvenex.message.mqx.client.callback;

import com.ixvenex.message.mqx.common.string.ConstantData;
import com.ixvenex.message.mqx.common.util.IxvenexUtils;

/**
 * MQX 回调参数
 *
 */
public class MqxCallbackParam {

    private String topic;

    private byte[] payload;

    /**
     * Defaults to ConstantData.IXVENEX_MQTT_QOS_2 when the no-argument constructor is used, while
     * dup and retained default to false.
     */
    private int qos = ConstantData.IXVENEX_MQTT_QOS_2;

    private boolean dup = false;

    private boolean retained = false;

    // 拓展字段
    private IxvenexUtils.MessageTypes messageType;

    private String absoluteFilePath;

    private String msgNo;

    private String sender;

    private String sysId;

    public MqxCallbackParam() {
    }

    /**
     * Stores every argument as given, replacing the defaults; payload keeps the caller's array, so
     * later changes to that array show through getPayload.
     */
    public MqxCallbackParam(String topic, byte[] payload, int qos, boolean dup, boolean retained,
                            IxvenexUtils.MessageTypes messageType, String absoluteFilePath, String msgNo, String sender, String sysId) {
        this.topic = topic;
        this.payload = payload;
        this.qos = qos;
        this.dup = dup;
        this.retained = retained;
        this.messageType = messageType;
        this.absoluteFilePath = absoluteFilePath;
        this.msgNo = msgNo;
        this.sender = sender;
        this.sysId = sysId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     * Returns the stored array itself rather than a copy.
     */
    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public int getQos() {
        return qos;
    }

    public void setQos(int qos) {
        this.qos = qos;
    }

    public boolean isDup() {
        return dup;
    }

    public void setDup(boolean dup) {
        this.dup = dup;
    }

    public boolean isRetained() {
        return retained;
    }

    public void setRetained(boolean retained) {
        this.retained = retained;
    }

    public IxvenexUtils.MessageTypes getMessageType() {
        return messageType;
    }

    public void setMessageType(IxvenexUtils.MessageTypes messageType) {
        this.messageType = messageType;
    }

    public String getAbsoluteFilePath() {
        return absoluteFilePath;
    }

    public void setAbsoluteFilePath(String absoluteFilePath) {
        this.absoluteFilePath = absoluteFilePath;
    }

    public String getMsgNo() {
        return msgNo;
    }

    public void setMsgNo(String msgNo) {
        this.msgNo = msgNo;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
