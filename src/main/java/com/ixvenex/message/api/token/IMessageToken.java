/*
 * Handle for a pending asynchronous action: poll completion and the error, attach a listener, or
 * block until it finishes, optionally with a timeout.
 */
package com.ixvenex.message.api.token;

import com.ixvenex.message.api.MessageException;
import com.ixvenex.message.api.listener.IMessageActionListener;

public interface IMessageToken {

    boolean isCompleted();

    MessageException getException();

    void setActionCallback(IMessageActionListener listener);

    IMessageActionListener getActionCallback();

    void waitForCompletion() throws MessageException;

    void waitForCompletion(long timeout) throws MessageException;
}
