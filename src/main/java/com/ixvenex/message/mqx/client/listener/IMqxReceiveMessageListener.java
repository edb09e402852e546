/*
 * Single-method callback that is handed an MqxMessage.
 */
package com.ixvenex.message.mqx.client.listener;

import com.ixvenex.message.mqx.client.MqxMessage;

public interface IMqxReceiveMessageListener {
	void call(MqxMessage message);
}
