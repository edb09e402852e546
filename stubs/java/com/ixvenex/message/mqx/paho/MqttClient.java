/*
 * Stand-in for the forked Paho MQTT client's MqttClient, which is not served by any registry (see
 * IMqttClient). The served Paho client does the MQTT work; this adds the client state the MQX
 * managers wait for (100 connected, 110 may send, 500 error, 0 lost), the server's character set
 * (setting com.ixvenex.message.mqx.dbCharacterset of ixvenex_config), a subscription to every topic
 * (the code itself picks what is addressed to its user and group), the MQX package around each
 * published text, and a refusal (MqxException 10004) of the system topics.
 */
package com.ixvenex.message.mqx.paho;

import com.ixvenex.message.mqx.client.MqxManager;
import com.ixvenex.message.mqx.client.MqxPackage;
import com.ixvenex.message.mqx.client.exception.MqxException;
import com.ixvenex.message.mqx.common.IxvenexInfo;
import com.ixvenex.message.mqx.common.IxvenexMqttOptions;
import com.ixvenex.message.mqx.common.string.ConstantData;
import com.ixvenex.message.mqx.common.util.IxvenexUtils;

import java.nio.charset.Charset;
import java.util.ResourceBundle;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MqttClient extends org.eclipse.paho.client.mqttv3.MqttClient implements IMqttClient {

    private static final Logger logger = LoggerFactory.getLogger(MqttClient.class);
    /**
     * Messages in flight at once: the broker's window (mosquitto's max_inflight_messages). MqxClient
     * publishes without waiting, so a publish into a full window waits for a message of it to complete.
     */
    private static final int MAX_INFLIGHT = 20;
    private final IxvenexMqttOptions ixvenexMqttOptions = new IxvenexMqttOptions();
    private MqxManager mqxManager;

    public MqttClient(String serverURI, String clientId) throws MqttException {
        this(serverURI, clientId, new MemoryPersistence());
    }

    public MqttClient(String serverURI, String clientId, MqttClientPersistence persistence) throws MqttException {
        super(serverURI, clientId, persistence);
    }

    @Override
    public IxvenexMqttOptions getIxvenexMqttOptions() {
        return ixvenexMqttOptions;
    }

    @Override
    public void setMqxManager(MqxManager mqxManager) {
        this.mqxManager = mqxManager;
    }

    @Override
    public void connect(String username, String password) throws MqttException {
        String dbCharacterset = ResourceBundle.getBundle("ixvenex_config").getString("com.ixvenex.message.mqx.dbCharacterset");
        ixvenexMqttOptions.setDbCharacterset(dbCharacterset);
        ixvenexMqttOptions.setDbEncoding(Charset.forName(dbCharacterset));
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(username);
        if (password != null) {
            options.setPassword(password.toCharArray());
        }
        // the broker keeps the session, so messages in flight are delivered again after a reconnect
        options.setCleanSession(false);
        options.setConnectionTimeout((int) IxvenexInfo.getConnectTimeout());
        options.setMaxInflight(MAX_INFLIGHT);
        try {
            connect(options);
            ixvenexMqttOptions.setIxvenexClientState(ConstantData.IXVENEX_CLIENT_STATE_AUTH);
            subscribe("#", ConstantData.IXVENEX_MQTT_QOS_DEFAULT);
            ixvenexMqttOptions.setIxvenexClientState(ConstantData.IXVENEX_CLIENT_STATE_CONFIG);
        } catch (MqttException e) {
            ixvenexMqttOptions.setIxvenexClientState(ConstantData.IXVENEX_CLIENT_STATE_ERROR);
            throw e;
        }
    }

    @Override
    public IMqttDeliveryToken publish(String topic, byte[] payload, String msgNo) throws MqttException {
        if (IxvenexUtils.isAdminTopic(topic)) {
            throw new MqttException(new MqxException(MqxException.ERROE_CODE_SEND_TOPIC_DECLINE, topic));
        }
        MqxPackage mqxPackage = new MqxPackage();
        mqxPackage.setForm("T");
        mqxPackage.setSender(getClientId());
        mqxPackage.setMsgno(msgNo);
        mqxPackage.setSysid(IxvenexUtils.getSysId());
        mqxPackage.setMessage(payload);
        mqxPackage.setDbEncoding(ixvenexMqttOptions.getDbEncoding());
        mqxPackage.setClientEncoding(ixvenexMqttOptions.getClientEncoding());
        org.eclipse.paho.client.mqttv3.MqttMessage message;
        try {
            message = new org.eclipse.paho.client.mqttv3.MqttMessage(mqxPackage.get_package());
        } catch (Exception e) {
            throw new MqttException(e);
        }
        message.setQos(ConstantData.IXVENEX_MQTT_QOS_DEFAULT);
        IMqttDeliveryToken[] pending;
        while (isConnected() && (pending = getPendingDeliveryTokens()).length >= MAX_INFLIGHT) {
            try {
                pending[0].waitForCompletion(1000);
            } catch (MqttException stillInFlight) {
            }
        }
        return aClient.publish(topic, message);
    }

    /**
     * A message still in flight is sent again by the kept session once connected; one the client
     * no longer holds cannot be restored.
     */
    @Override
    public void restoreInflightPublishMessage(int messageId) throws MqttException {
        if (pendingToken(messageId) == null) {
            throw new MqttException(MqttException.REASON_CODE_CLIENT_EXCEPTION);
        }
    }

    @Override
    public void removePublishFailureMessage(int messageId) {
        IMqttDeliveryToken token = pendingToken(messageId);
        if (token != null) {
            try {
                aClient.removeMessage(token);
            } catch (MqttException e) {
                logger.warn(e.getLocalizedMessage(), e);
            }
        }
    }

    private IMqttDeliveryToken pendingToken(int messageId) {
        for (IMqttDeliveryToken token : getPendingDeliveryTokens()) {
            if (token.getMessageId() == messageId) {
                return token;
            }
        }
        return null;
    }

    @Override
    public void setCallback(final MqttCallback callback) {
        setCallback(new org.eclipse.paho.client.mqttv3.MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                ixvenexMqttOptions.setIxvenexClientState(0);
                callback.connectionLost(cause);
            }

            @Override
            public void messageArrived(String topic, org.eclipse.paho.client.mqttv3.MqttMessage message) throws Exception {
                if (!IxvenexUtils.isAdminTopic(topic)) {
                    callback.messageArrived(topic, new MqttMessage(topic, message, ixvenexMqttOptions));
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                callback.deliveryComplete(token);
            }
        });
    }
}
