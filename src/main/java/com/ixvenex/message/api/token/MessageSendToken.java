/*
 * Send token that forwards all completion state to a wrapped Token and also carries the message,
 * which can be given at construction or set later through setMessage.
 */
package com.ixvenex.message.api.token;

import com.ixvenex.message.api.IMessage;

public class MessageSendToken extends MessageToken implements IMessageSendToken {

    private IMessage message;

    /**
     * With this constructor the message stays null until setMessage is called.
     */
    public MessageSendToken(Token targetToken) {
        super(targetToken);
    }

    public MessageSendToken(Token targetToken, IMessage message) {
        super(targetToken);
        this.message = message;
    }

    @Override
    public IMessage getMessage() {
        return message;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }
}
