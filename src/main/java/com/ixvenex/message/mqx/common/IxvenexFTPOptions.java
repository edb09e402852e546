/*
 * Mutable bean of FTP connection settings (host, port, credentials) plus flags for transfer
 * direction, file identity and upload or download. Defaults are port 21, user "anonymous" and an
 * empty password. The credential getters substitute these defaults for unset values, so callers
 * need not check them. No field is validated or tied to another.
 */
package com.ixvenex.message.mqx.common;

import com.ixvenex.message.mqx.common.util.StringUtils;

public class IxvenexFTPOptions {

	/**
	 * Has no default; it stays null unless a host-taking constructor or setHost supplies it.
	 */
	private String host;
	private int port = 21;
	private String userName = "anonymous";
	private String password = "";
	/**
	 * Defaults to true; when false, fileNo and fileURL describe the file to receive.
	 */
	private boolean isSend = true;// 接收/发送方式 true 发送 false 接收

	private String fileNo = "";// 接收方式
	private String fileURL = "";// 接收方式 文件路径

	/**
	 * Defaults to false and is stored separately from isSend and the upload and download flags.
	 */
	private boolean isSendFile;

	private boolean isfileUpload;
	private boolean isfileDownload;

	public IxvenexFTPOptions() {

	}

	public IxvenexFTPOptions(String host, int port) {
		this.host = host;
		this.port = port;
	}

	/**
	 * Null credentials are stored as given and replaced only when read through the getters.
	 */
	public IxvenexFTPOptions(String host, int port, String userName,
			String password) {
		this.host = host;
		this.port = port;
		this.userName = userName;
		this.password = password;
	}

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
		// A name that StringUtils.isEmpty reports empty, such as one set with setUserName(""),
		// reads back as "anonymous".
		if (StringUtils.isEmpty(userName)) {
			return "anonymous";
		} else {
			return userName;
		}
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		// Only null is replaced; an empty password is returned unchanged, matching the field
		// default.
		if (password == null) {
			return "";
		} else {
			return password;
		}
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public boolean isSend() {
		return isSend;
	}

	public void setSend(boolean isSend) {
		this.isSend = isSend;
	}

	public String getFileNo() {
		return fileNo;
	}

	public void setFileNo(String fileNo) {
		this.fileNo = fileNo;
	}

	public String getFileURL() {
		return fileURL;
	}

	public void setFileURL(String fileURL) {
		this.fileURL = fileURL;
	}

	public boolean isSendFile() {
		return isSendFile;
	}

	public void setSendFile(boolean isSendFile) {
		this.isSendFile = isSendFile;
	}

	public boolean isIsfileUpload() {
		return isfileUpload;
	}

	public void setIsfileUpload(boolean isfileUpload) {
		this.isfileUpload = isfileUpload;
	}

	public boolean isIsfileDownload() {
		return isfileDownload;
	}

	public void setIsfileDownload(boolean isfileDownload) {
		this.isfileDownload = isfileDownload;
	}

}
