package com.ixvenex.core.protocol;

/**
 * A request message to publish; getString gives the text that is sent.
 */
public class RequestMessagePackage {
    private String message;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getString() {
        return message;
    }
}
