/*
 * Stand-in for the forked Paho MQTT client's MqttMessage, which is not served by any registry
 * (see IMqttClient): a received message whose payload is opened as an MQX package (MqxPackage:
 * header with sender, message and file numbers, then the body). A payload that is no package
 * (e.g. published by a plain MQTT client) is the body itself.
 */
package com.ixvenex.message.mqx.paho;

import com.ixvenex.message.mqx.client.MqxPackage;
import com.ixvenex.message.mqx.client.callback.MqxCallbackParam;
import com.ixvenex.message.mqx.common.IxvenexMqttOptions;
import com.ixvenex.message.mqx.common.util.IxvenexUtils;
import com.ixvenex.message.mqx.common.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

public class MqttMessage extends org.eclipse.paho.client.mqttv3.MqttMessage {

    private final MqxCallbackParam param;
    private final Charset dbEncoding;
    private final Charset clientEncoding;

    MqttMessage(String topic, org.eclipse.paho.client.mqttv3.MqttMessage received, IxvenexMqttOptions options) throws IOException {
        super(received.getPayload());
        setQos(received.getQos());
        setRetained(received.isRetained());
        setDuplicate(received.isDuplicate());
        setId(received.getId());
        dbEncoding = options.getDbEncoding();
        clientEncoding = options.getClientEncoding();
        param = new MqxCallbackParam(topic, received.getPayload(), received.getQos(), received.isDuplicate(),
                received.isRetained(), IxvenexUtils.MessageTypes.Text, null, null, null, null);
        MqxPackage mqxPackage = new MqxPackage();
        mqxPackage.setDbEncoding(dbEncoding);
        mqxPackage.setClientEncoding(clientEncoding);
        try {
            mqxPackage.set_package(received.getPayload());
        } catch (Exception notAPackage) {
            return;
        }
        if (StringUtils.isEmpty(mqxPackage.getForm())) {
            return;
        }
        param.setPayload(mqxPackage.getMessage());
        param.setMsgNo(mqxPackage.getMsgno());
        param.setSender(mqxPackage.getSender());
        param.setSysId(mqxPackage.getSysid());
        if (!StringUtils.isEmpty(mqxPackage.getFileno())) {
            // a file message: its body is stored under its file number in the file store directory
            File file = new File(options.getFileStoreDirectroy(), mqxPackage.getFileno());
            Files.write(file.toPath(), mqxPackage.getMessage());
            param.setMessageType(IxvenexUtils.MessageTypes.File);
            param.setAbsoluteFilePath(file.getAbsolutePath());
        }
    }

    public String getMsgNo() {
        return param.getMsgNo();
    }

    public byte[] getMessage() {
        return param.getPayload();
    }

    public String getMessageString() {
        return IxvenexUtils.getString(param.getPayload(), dbEncoding, clientEncoding);
    }

    public IxvenexUtils.MessageTypes getMessageType() {
        return param.getMessageType();
    }

    public String getAbsoluteFilePath() {
        return param.getAbsoluteFilePath();
    }
}
