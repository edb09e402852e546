package com.ixvenex.common.options.communication;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Unknown JSON keys are skipped instead of making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RefreshServerOptions implements Serializable {
	private static final long serialVersionUID = -5007297363959995999L;

	/**
	 * 服务器端口号
	 */
	private int port = 80;

	/**
	 * 收到通知是如何对待
	 */
	private boolean receiveNoticeAsComputer = false;

	/**
	 * 推送服务器设置，默认为"0"
	 */
	private String refreshServer = "0";

	/**
	 * 服务器IP地址
	 */
	private String serverIp = "127.0.0.1";

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	/**
	 * Uses the is prefix for a primitive boolean, so JavaBeans tools and Jackson expose it as
	 * receiveNoticeAsComputer.
	 */
	public boolean isReceiveNoticeAsComputer() {
		return receiveNoticeAsComputer;
	}

	public void setReceiveNoticeAsComputer(boolean receiveNoticeAsComputer) {
		this.receiveNoticeAsComputer = receiveNoticeAsComputer;
	}

	public String getRefreshServer() {
		return refreshServer;
	}

	public void setRefreshServer(String refreshServer) {
		this.refreshServer = refreshServer;
	}

	public String getServerIp() {
		return serverIp;
	}

	public void setServerIp(String serverIp) {
		this.serverIp = serverIp;
	}
}
