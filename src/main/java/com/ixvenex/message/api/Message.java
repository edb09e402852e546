/*
 * Mutable base implementation of IMessage that keeps the receiver, data, msgNo and session id in
 * plain fields with getters and setters. Its three constructors fill different subsets of these
 * fields, and any field that is not set stays null.
 */
package com.ixvenex.message.api;

public abstract class Message<T> implements IMessage<T>{

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMsgNo() {
        return msgNo;
    }

    public void setMsgNo(String msgNo) {
        this.msgNo = msgNo;
    }

    public Message(){}

    public Message(String sessionId) {
        this.sessionId=sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    private String receiver;

    private T data;

    /**
     消息的编码.
     */
    private String msgNo;
    
    private String sessionId;

    /**
     * Leaves the session id null; it must be set separately if it is needed.
     */
    public Message(String receiver,String msgNo, T data) {
        this.receiver=receiver;
        this.msgNo = msgNo;
        this.data = data;
    }
}
