package com.ixvenex.message.mqx.client.exception;

import com.ixvenex.message.api.MessageException;
import com.ixvenex.message.mqx.common.MessageInfo;

/**
 * Error type for the MQX client. It can carry a numeric response code whose text is looked up in
 * MessageInfo.
 */
public class MqxException extends MessageException {
	private static final long serialVersionUID = 4604794661950499376L;

	/**
     * 连接服务器超时
     */
    public final static short ERROE_CODE_CONNECT_SERVER_TIMEOUT = 10001;
    /**
     * 订阅系统出口主题超时
     */
    public final static short ERROE_CODE_SUBSCRIBE_SYS_OUT_TOPIC_TIMEOUT = 10002;
    /**
     * 消息发送成功至MQTT服务器超时
     */
    public final static short ERROE_CODE_SENDOK_TO_SERVER_TIMEOUT = 10003;
    
    /**
     * 发送主题被拒绝
     */
    public final static short ERROE_CODE_SEND_TOPIC_DECLINE = 10004;

    private int responseCode;
    private Object[] messageParams;

    /**
     * Constructs a <code>MqxException</code>
     *
     * @param cause the exception that which created the MqxException
     */
    public MqxException(Throwable cause) {
        super(cause);
    }

    /**
     * Constructs a <code>MqxException</code> with the specified detail message.
     *
     * @param message
     *            the detail message
     */
    public MqxException(String message) {
        super(message);
    }
    
    public MqxException(int responseCode, String... messageParams) {
    	// The detail text is built in getMessage from the response code, so no text is passed up
    	// here.
    	super("");
    	this.responseCode = responseCode;
    	this.messageParams = messageParams;
    }

    public MqxException(int responseCode, Throwable cause) {
        super(cause);
        this.responseCode = responseCode;
    }

    @Override
    public String getMessage() {
        // When a response code is set, the text comes from the MessageInfo table keyed by
        // responseCode; otherwise the text given to a constructor is used. A code with no entry
        // yields null.
        if (responseCode == 0) {
            return super.getMessage();
        }
        String responseMessage = MessageInfo.getValue(responseCode);
        if (messageParams != null) {
            // messageParams fill the format placeholders in order. For example, "%s timed out"
            // with params {"broker"} gives "broker timed out".
            return String.format(responseMessage, messageParams);
        } else {
            return responseMessage;
        }
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

}
