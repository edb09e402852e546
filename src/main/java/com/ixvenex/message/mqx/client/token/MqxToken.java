/*
 * Base token extending the generic Token with a settable IMqxClient reference, which stays null
 * until setMqxClient is called.
 */
package com.ixvenex.message.mqx.client.token;

import com.ixvenex.message.api.token.Token;
import com.ixvenex.message.mqx.client.IMqxClient;

public class MqxToken extends Token implements IMqxToken {

	private IMqxClient mqxClient = null;

	@Override
	public IMqxClient getMqxClient() {
		return mqxClient;
	}

	public void setMqxClient(IMqxClient mqxClient) {
		this.mqxClient = mqxClient;
	}

}
