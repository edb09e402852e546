/*
 * Stand-in for the forked Paho MQTT client's MqttCallback, which is not served by any registry:
 * Paho's callback, handed the fork's MqttMessage (see IMqttClient).
 */
package com.ixvenex.message.mqx.paho;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;

public interface MqttCallback {

    void connectionLost(Throwable cause);

    void messageArrived(String topic, MqttMessage message) throws Exception;

    void deliveryComplete(IMqttDeliveryToken token);
}
