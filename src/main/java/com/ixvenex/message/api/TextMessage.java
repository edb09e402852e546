/*
 * A Message whose data is a String; the full constructor passes its arguments straight through to
 * Message.
 */
package com.ixvenex.message.api;

/**
 消息类.
 代表需要发送具体信息，其数据类型为字符串.
 */
public class TextMessage extends Message<String> {

    public TextMessage(){}

    public TextMessage(String receiver,String msgNo, String data) {
        super(receiver,msgNo,data);
    }
}
