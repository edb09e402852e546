/*
 * Contract for a message that carries typed data, a receiver, a msgNo and a session id.
 */
package com.ixvenex.message.api;

public interface IMessage<T> {
    /**
     * 收件人地址
     * @return
     */
    String getReceiver();

    /**
     信息数据
     */
    T getData();
    /**
     * 消息编码
     */
    String getMsgNo();

    String getSessionId();
}
