/*
 * Token view exposing an IMqxClient reference through one getter.
 */
package com.ixvenex.message.mqx.client.token;

import com.ixvenex.message.mqx.client.IMqxClient;

public interface IMqxToken {
	 IMqxClient getMqxClient();
}
