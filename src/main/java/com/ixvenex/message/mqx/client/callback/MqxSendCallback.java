/*
 * Single-method callback that is handed an MqxMessage through onSendCallback.
 */
package com.ixvenex.message.mqx.client.callback;

import com.ixvenex.message.mqx.client.MqxMessage;

/**
 * Mqx 发送回调
 */
public interface MqxSendCallback {

    void onSendCallback(MqxMessage mqxMessage);
}
