/*
 * Abstract base with no state and only a public no-argument constructor.
 */
package com.ixvenex.message.api;

public abstract class MessageClient {

    public MessageClient(){}

}
