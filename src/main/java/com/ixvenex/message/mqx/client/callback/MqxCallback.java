package com.ixvenex.message.mqx.client.callback;

import com.ixvenex.message.mqx.client.MqxMessage;

import com.ixvenex.message.mqx.paho.MqttMessage;

/**
 * Mqx 回调
 *
 */
@Deprecated
public interface MqxCallback {

    /**
     * This callback is invoked when a MQTT message is received on a subscribed topic.
     *
     * @param topic        The MQTT topic on which the message was received.
     * @param mqttMessage  The MQTT Message
     */
    void onMessageArrived(String topic, MqttMessage mqttMessage);

    /**
     * This callback is invoked when a MQX message is received on a subscribed topic.
     *
     * @param topic        The MQTT topic on which the message was received.
     * @param mqxMessage   The MQX Message
     */
    void messageArrived(String topic, MqxMessage mqxMessage);

    /**
     * This method is called when the connection to the server is lost.
     *
     * @param cause       the reason behind the loss of connection.
     */
    void connectionLost(Throwable cause);
}
