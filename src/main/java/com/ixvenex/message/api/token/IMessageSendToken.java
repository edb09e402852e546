/*
 * Token for a send action that also exposes the message being sent.
 */
package com.ixvenex.message.api.token;

import com.ixvenex.message.api.IMessage;

public interface IMessageSendToken extends IMessageToken {

    IMessage getMessage();
}
