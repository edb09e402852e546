package com.ixvenex.message.api;

/**
 * Error of the message clients. Unchecked: MqxClient throws it from Paho's deliveryComplete and
 * from main without declaring it.
 */
public class MessageException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public MessageException(Throwable cause) {
        super(cause);
    }

    public MessageException(String message) {
        super(message);
    }
}
