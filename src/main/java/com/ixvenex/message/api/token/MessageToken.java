/*
 * Adapter that exposes a Token through IMessageToken by passing each method straight through to
 * it. Completion state, the stored exception and the listener all live in the wrapped Token, and
 * this class keeps none of its own.
 */
package com.ixvenex.message.api.token;

import com.ixvenex.message.api.MessageException;
import com.ixvenex.message.api.listener.IMessageActionListener;

public class MessageToken implements IMessageToken {
    /**
     * Never reassigned; if the constructor gets null, every method throws NullPointerException.
     */
    private final Token targetToken;

    public MessageToken(Token targetToken) {
        this.targetToken = targetToken;
    }

    public boolean isCompleted() {
        return this.targetToken.isCompleted();
    }

    public MessageException getException() {
        return this.targetToken.getException();
    }

    public void setActionCallback(IMessageActionListener listener) {
        this.targetToken.setActionCallback(listener);
    }

    public IMessageActionListener getActionCallback() {
        return this.targetToken.getActionCallback();
    }

    public void waitForCompletion() throws MessageException {
        this.targetToken.waitForCompletion();
    }

    public void waitForCompletion(long timeout) throws MessageException {
        this.targetToken.waitForCompletion(timeout);
    }
}
