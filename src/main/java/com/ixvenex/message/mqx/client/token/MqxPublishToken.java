/*
 * Publish token that adds a settable MqxMessage to MqxToken's client reference; getMessage returns
 * null until setMessage is called.
 */
package com.ixvenex.message.mqx.client.token;

import com.ixvenex.message.mqx.client.MqxMessage;

public class MqxPublishToken extends MqxToken implements IMqxPublishToken {

	private MqxMessage message;

	@Override
	public MqxMessage getMessage() {
		return message;
	}

	public void setMessage(MqxMessage message) {
		this.message = message;
	}

}
