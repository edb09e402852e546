/*
 * The contract for a messaging client. It connects with options, publishes text to a topic with an
 * optional message number and a completion listener, and delivers inbound messages to registered
 * listeners. Each publish returns a token that tracks its delivery.
 */
package com.ixvenex.message.mqx.client;

import com.ixvenex.message.mqx.client.callback.MqxCallback;
import com.ixvenex.message.mqx.client.exception.MqxException;
import com.ixvenex.message.mqx.client.listener.IMqxPublishActionListener;
import com.ixvenex.message.mqx.client.listener.IMqxReceiveMessageListener;
import com.ixvenex.message.mqx.client.token.IMqxPublishToken;

public interface IMqxClient {

	void connect(MqxConnectOptions mqxConnectOptions) throws MqxException;

	void disconnect() throws MqxException;

	void disconnectForcibly() throws MqxException;

	boolean isConnected();

	/**
	 * True only while the client is connected and in the ready-to-send state; MqxClient's publish
	 * reports failure through the token when this is false.
	 */
	boolean isCanSend();

	IMqxPublishToken publish(String topic, String data) throws MqxException;

	IMqxPublishToken publish(String topic, String data, IMqxPublishActionListener callback) throws MqxException;

	IMqxPublishToken publish(String topic, String data, String msgNo, IMqxPublishActionListener callback) throws MqxException;
	
	void addReceiveMessageListener(IMqxReceiveMessageListener callback);
	
	void removeReceiveMessageListener(IMqxReceiveMessageListener callback);
	
	/**
	 * A single callback for connection loss and arrivals. In MqxClient it runs on the transport's
	 * thread, while listeners run on worker threads.
	 */
	@Deprecated
	void setCallback(MqxCallback callback);
}
