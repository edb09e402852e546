/*
 * Marker interface grouping MQX action listeners under the generic message listener type.
 */
package com.ixvenex.message.mqx.client.listener;

import com.ixvenex.message.api.listener.IMessageActionListener;

public interface IMqxActionListener extends IMessageActionListener {

}
