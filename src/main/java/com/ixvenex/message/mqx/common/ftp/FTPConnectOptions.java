package com.ixvenex.message.mqx.common.ftp;

/**
 * Where FTPClient connects: server, login and the remote directory it starts in.
 */
public class FTPConnectOptions {
	private String host;
	private int port = 21;
	private String userName = "anonymous";
	private String password = "";
	private String workingDirectory = "/";

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getWorkingDirectory() {
		return workingDirectory;
	}

	public void setWorkingDirectory(String workingDirectory) {
		this.workingDirectory = workingDirectory;
	}
}
