package com.ixvenex.message.api.enums;

/**
 * The channel a message client talks over (IConnectOptions.getChannelType); the code names no
 * channel, so none is listed.
 */
public enum ChannelType {
}
