package com.ixvenex.message.api;

import com.ixvenex.message.api.enums.MessageTypeEnum;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A message of one transfer step (MessageTypeEnum) whose data are named text parameters, kept in
 * the order they were added.
 */
public class TransDataMessage extends Message<Map<String, String>> {

    private final MessageTypeEnum messageType;

    public TransDataMessage(String sessionId, MessageTypeEnum messageType) {
        super(sessionId);
        this.messageType = messageType;
        setData(new LinkedHashMap<String, String>());
    }

    public MessageTypeEnum getMessageType() {
        return messageType;
    }

    public TransDataMessage addParameter(String key, String value) {
        getData().put(key, value);
        return this;
    }
}
