/*
 * Callback for a send action: success receives the token, and failure also receives the cause.
 */
package com.ixvenex.message.api.listener;

import com.ixvenex.message.api.token.IMessageSendToken;

public interface IMessageSendActionListener extends IMessageActionListener {
    void onSuccess(IMessageSendToken token);

    void onFailure(IMessageSendToken token, Throwable cause);
}
