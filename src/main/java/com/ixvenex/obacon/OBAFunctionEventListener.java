/*
 * Callbacks that are notified when an ObaFunction finishes initializing and when it closes.
 */
package com.ixvenex.obacon;

import java.util.EventListener;

public interface OBAFunctionEventListener extends EventListener {
    public void onInitialized(OBAFunctionEventArg eventArg);
    public void onClosed(OBAFunctionEventArg eventArg);
}
