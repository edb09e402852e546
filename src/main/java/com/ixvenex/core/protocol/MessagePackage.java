package com.ixvenex.core.protocol;

import java.nio.charset.Charset;

/**
 * A text message carried as bytes in the server's encoding.
 */
public class MessagePackage {
    private final Charset encoding;
    private String message;

    public MessagePackage(String encoding) {
        this.encoding = Charset.forName(encoding);
    }

    /**
     * Reads the message from the received bytes; returns this package.
     */
    public MessagePackage doUnPackage(byte[] bytes) {
        this.message = bytes == null ? null : new String(bytes, encoding);
        return this;
    }

    public String getMessage() {
        return message;
    }
}
