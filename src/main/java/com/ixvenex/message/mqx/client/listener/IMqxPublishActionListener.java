/*
 * Publish outcome callbacks; both receive the publish token, and failure also receives the causing
 * Throwable.
 */
package com.ixvenex.message.mqx.client.listener;

import com.ixvenex.message.mqx.client.token.IMqxPublishToken;

public interface IMqxPublishActionListener extends IMqxActionListener {

	void onSuccess(IMqxPublishToken mqxPublishToken);

	void onFailure(IMqxPublishToken mqxPublishToken, Throwable exception);
}
