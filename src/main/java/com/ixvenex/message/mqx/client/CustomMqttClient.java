/*
 * An MqttClient subtype that takes only a server URI and client id and always supplies its own
 * file persistence; MqxClient builds one on first connect and sets its callback and options
 * afterwards.
 */
package com.ixvenex.message.mqx.client;

import com.ixvenex.message.mqx.persist.IxvenexMqttDefaultFilePersistence;

import com.ixvenex.message.mqx.paho.IMqttClient;
import com.ixvenex.message.mqx.paho.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * Same as MqttClient(serverURI, clientId), except pending messages persist through
 * IxvenexMqttDefaultFilePersistence.
 */
public class CustomMqttClient extends MqttClient implements IMqttClient {
	public CustomMqttClient(String serverURI, String clientId) throws MqttException {
		super(serverURI, clientId, new IxvenexMqttDefaultFilePersistence());
	}
}
