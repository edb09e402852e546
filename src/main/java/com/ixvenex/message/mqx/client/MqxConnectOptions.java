/*
 * Holds broker connection settings, built either from a JSON string or from an IConnectOptions,
 * and derives the server URL and client id that MqxClient uses on connect. The protocol defaults
 * to TCP and the port stays 0 until set.
 */
package com.ixvenex.message.mqx.client;

import com.ixvenex.commons.json.JsonUtils;
import com.ixvenex.message.api.IConnectOptions;
import com.ixvenex.message.api.enums.ProtocolType;
import com.ixvenex.message.mqx.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MqxConnectOptions {
	private String username;
	private String password;
	private String host;
	private int port;
	private ProtocolType protocol = ProtocolType.TCP;
	private String fileSaveDirectory;

	public static MqxConnectOptions fromConnectString(String connectString) {
		// Reads the JSON string into a new instance through JsonUtils; toString writes the same
		// JSON form back.
		return JsonUtils.readValueToObject(connectString, MqxConnectOptions.class);
	}

	public static MqxConnectOptions fromConnectConfig(IConnectOptions connectConfig) {
		MqxConnectOptions connectOptions = new MqxConnectOptions();
		connectOptions.setHost(connectConfig.getHost());
		connectOptions.setPort(connectConfig.getPort());
		connectOptions.setFileSaveDirectory(connectConfig.getFileSaveDirectory());
		connectOptions.setUsername(connectConfig.getUsername());
		connectOptions.setPassword(connectConfig.getPassword());
		connectOptions.setUsername(connectConfig.getUsername());
		connectOptions.setUsername(connectConfig.getUsername());
		return connectOptions;
	}

	public String getUsername() {
		return username;
	}

	/**
	 * Username, password and host setters are protected, so code outside this package and its
	 * subclasses sets them through the static factories.
	 */
	protected void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	protected void setPassword(String password) {
		this.password = password;
	}

	public String getHost() {
		return host;
	}

	protected void setHost(String host) {
		this.host = host;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getFileSaveDirectory() {
		return fileSaveDirectory;
	}

	public void setFileSaveDirectory(String fileSaveDirectory) {
		this.fileSaveDirectory = fileSaveDirectory;
	}

	public ProtocolType getProtocol() {
		return protocol;
	}

	public void setProtocol(ProtocolType protocol) {
		this.protocol = protocol;
	}

	/**
	 * A host without ':' is prefixed with the protocol's value and followed by the port; a host
	 * containing ':', as a full URI or host:port, passes unchanged. A null host throws
	 * NullPointerException.
	 */
	protected String getServerUrl() {
		String host = this.getHost();
		if (host.split("\\:").length == 1) {
			host = this.getProtocol().getValue() + host + ":" + this.port;
		}
		return host;
	}

	public String generateClientId() {
		List<String> list = new ArrayList<>(6);
		list.add(this.host);
		list.add(String.valueOf(this.port));
		list.add(this.username);
		return StringUtils.join(list, '_');	
	}

	@Override
	public String toString() {
		return JsonUtils.writerValueToString(this);
	}

}
