/*
 * Callback interface through which a MessageInfo notification is pushed to implementers.
 */
package com.ixvenex.common.listener;

import com.ixvenex.common.javabeans.MessageInfo;

public interface IMessage {
    public void notifyMsg(MessageInfo messageInfo);
}
