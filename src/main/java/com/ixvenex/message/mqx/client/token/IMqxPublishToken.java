/*
 * Token that exposes its MqxMessage in addition to the client.
 */
package com.ixvenex.message.mqx.client.token;

import com.ixvenex.message.mqx.client.MqxMessage;

public interface IMqxPublishToken extends IMqxToken {

	MqxMessage getMessage();
}
