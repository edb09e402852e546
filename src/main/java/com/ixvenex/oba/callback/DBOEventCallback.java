/*
 * Callback contract through which a DBOEventMessage is handed to a listener.
 */
package com.ixvenex.oba.callback;

import com.ixvenex.obacon.control.DBOEventMessage;

/**
 * data基类事件委托
 */
public interface DBOEventCallback {

    void onDboEvent(DBOEventMessage msg);
}
