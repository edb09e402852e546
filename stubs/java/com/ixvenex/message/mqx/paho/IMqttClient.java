/*
 * Stand-in for the forked Paho MQTT client (Paho's IMqttClient, MqttClient and MqttMessage with
 * added members), which is not served by any registry: only the added members the code calls, on
 * top of the served Paho 1.2.5 client, which does the MQTT work. It cannot sit in Paho's own
 * package because the served Paho jar is signed.
 */
package com.ixvenex.message.mqx.paho;

import com.ixvenex.message.mqx.client.MqxManager;
import com.ixvenex.message.mqx.common.IxvenexMqttOptions;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttException;

public interface IMqttClient extends org.eclipse.paho.client.mqttv3.IMqttClient {

    IxvenexMqttOptions getIxvenexMqttOptions();

    void connect(String username, String password) throws MqttException;

    IMqttDeliveryToken publish(String topic, byte[] payload, String msgNo) throws MqttException;

    void setMqxManager(MqxManager mqxManager);

    void setCallback(MqttCallback callback);

    void restoreInflightPublishMessage(int messageId) throws MqttException;

    void removePublishFailureMessage(int messageId);
}
