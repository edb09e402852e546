package com.ixvenex.message.mqx.persist;

import com.ixvenex.message.mqx.common.IxvenexInfo;

import java.io.File;

import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence;

/**
 * Paho's file persistence in the configured persist path (IxvenexInfo.getPersistPath), taken
 * under the temporary directory; the path's Windows separators are read as directory separators.
 */
public class IxvenexMqttDefaultFilePersistence extends MqttDefaultFilePersistence {

	public IxvenexMqttDefaultFilePersistence() {
		super(new File(System.getProperty("java.io.tmpdir"), IxvenexInfo.getPersistPath().replace('\\', '/')).getPath());
	}
}
