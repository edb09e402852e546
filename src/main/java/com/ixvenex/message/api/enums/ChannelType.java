package com.ixvenex.message.api.enums;

/**
 * The channel a message client talks over: the MQX (MQTT) client or a web service
 * (WebServiceMessageBuilder).
 */
public enum ChannelType {
    MQX,
    WEB_SERVICE
}
