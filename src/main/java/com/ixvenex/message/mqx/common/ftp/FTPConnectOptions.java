package com.ixvenex.message.mqx.common.ftp;

import com.ixvenex.message.mqx.common.IxvenexFTPOptions;

/**
 * Where FTPClient connects: the FTP server and login of IxvenexFTPOptions, and the remote directory it starts in.
 */
public class FTPConnectOptions extends IxvenexFTPOptions {
	private String workingDirectory = "/";

	public String getWorkingDirectory() {
		return workingDirectory;
	}

	public void setWorkingDirectory(String workingDirectory) {
		this.workingDirectory = workingDirectory;
	}
}
