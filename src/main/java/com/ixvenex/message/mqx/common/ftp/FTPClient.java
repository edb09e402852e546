/*
 * Wraps an Apache Commons Net FTP client so that whole files and directory trees can be copied
 * between the local disk and an FTP server. Settings are copied into a private FTPConnectOptions,
 * and connect() then opens the session, logs in, switches to binary mode and enters the configured
 * working directory. Uploads and downloads walk directories recursively over the one connection's
 * current directory. Each step into a subdirectory is paired with changeToParentDirectory, so the
 * caller's loop keeps using relative names. Both transfer methods need a live connection and throw
 * ConnectException otherwise.
 */
package com.ixvenex.message.mqx.common.ftp;

import com.ixvenex.message.mqx.common.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ConnectException;

import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FTPClient {
	private static final Logger logger = LoggerFactory.getLogger(FTPClient.class);

	private org.apache.commons.net.ftp.FTPClient ftpClient = null;
	/**
	 * Holds this client's own options object; setFtpConnectOptions copies fields into it, so later
	 * changes to the caller's object do not reach it.
	 */
	private FTPConnectOptions ftpConnectOptions;

	public FTPClient() {
		ftpClient = new org.apache.commons.net.ftp.FTPClient();
		ftpConnectOptions = new FTPConnectOptions();
	}

	public FTPClient(FTPConnectOptions ftpConnectOptions) {
		ftpClient = new org.apache.commons.net.ftp.FTPClient();
		this.ftpConnectOptions = new FTPConnectOptions();
		setFtpConnectOptions(ftpConnectOptions);
	}

	public void connect() throws IOException {
		ftpClient.connect(ftpConnectOptions.getHost(), ftpConnectOptions.getPort());
		ftpClient.login(ftpConnectOptions.getUserName(), ftpConnectOptions.getPassword());
		ftpClient.setFileType(org.apache.commons.net.ftp.FTPClient.BINARY_FILE_TYPE);
		// Checks the reply to the last command, setFileType. A failure here, or on the directory
		// change below, ends the session without throwing, so the transfer methods then fail with
		// ConnectException.
		if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
			ftpClient.logout();
			ftpClient.disconnect();
			return;
		}
		if (!ftpClient.changeWorkingDirectory(ftpConnectOptions.getWorkingDirectory())) {
			ftpClient.logout();
			ftpClient.disconnect();
		}
	}

	/**
	 * Does nothing when not connected; errors from logout or disconnect are logged, not thrown.
	 */
	public void disConnect() {
		if (!ftpClient.isConnected()) {
			return;
		}
		try {
			ftpClient.logout();
			ftpClient.disconnect();
		} catch (IOException e) {
			logger.error(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * Stores the file under its own local name.
	 */
	public void uploadFile(File file) throws SecurityException, ConnectException, IOException {
		uploadFile(file, file.getName());
	}

	public void uploadFile(File file, String targetFileName)
			throws SecurityException, ConnectException, IOException {
		if (!ftpClient.isConnected()) {
			throw new ConnectException("FTP Not Connected");
		}
		String dirName = file.getName();

		// Anything that is not a regular file is mirrored as a directory: a listed remote
		// directory of the same name is reused, or else one is created, and each child is uploaded
		// inside it; targetFileName is ignored here.
		if (!file.isFile()) {
			boolean flag = false;
			FTPFile[] files = ftpClient.listDirectories();
			for (FTPFile ftpFile : files) {
				String ftpFileName = ftpFile.getName();
				if (ftpFile.isDirectory()) {
					if (ftpFileName.equals(dirName)) {
						flag = true;
						break;
					}
				}
			}
			if (!flag) {
				if (!ftpClient.makeDirectory(dirName)) {
					throw new SecurityException("Directory \"" + dirName + "\" Create Failed. Permission Denied");
				}
			}
			// Enters the directory before recursing so children are stored under relative names;
			// both exits below return to the parent.
			ftpClient.changeWorkingDirectory(dirName);
			File[] files2 = file.listFiles();
			if (files2 == null) {
				ftpClient.changeToParentDirectory();
				throw new IOException("Directory \"" + dirName + "\" Cannot Be Listed");
			}
			for (File file2 : files2) {
				uploadFile(file2, file2.getName());
			}
			ftpClient.changeToParentDirectory();
			return;
		}

		FileInputStream fileInputStream = new FileInputStream(file);
		// An empty or null target name falls back to the local file name.
		String filename = StringUtils.isEmpty(targetFileName) ? dirName : targetFileName;
		try {
			ftpClient.storeFile(filename, fileInputStream);
		} finally {
			fileInputStream.close();
		}
	}

	/**
	 * Downloads every entry of the remote directory into the local one, with no name filter or
	 * renaming.
	 */
	public void downloadFile(String remoteDirectory, String localDirectory)
			throws SecurityException, ConnectException, IOException {
		downloadFile(remoteDirectory, null, localDirectory, null);
	}

	public void downloadFile(String remoteDirectory, String downloadFileName, String localDirectory,
			String targetFileName) throws SecurityException, ConnectException, IOException {
		if (!ftpClient.isConnected()) {
			throw new ConnectException("FTP Not Connected");
		}

		ftpClient.changeWorkingDirectory(remoteDirectory);

		// Lists with the pattern "*"; an empty listing just steps back to the parent and returns.
		FTPFile[] files = ftpClient.listFiles("*");
		if (files.length == 0) {
			ftpClient.changeToParentDirectory();
			return;
		}
		for (FTPFile ftpFile : files) {
			String ftpFileName = ftpFile.getName();
			// A non-empty downloadFileName keeps only the entry with exactly that name; null or
			// empty keeps every entry.
			if (!StringUtils.isEmpty(downloadFileName) && !ftpFileName.equals(downloadFileName)) {
				continue;
			}
			if (ftpFile.isDirectory()) {
				// A subdirectory is created locally if missing and downloaded in full, because the
				// recursive call passes no filter or target name.
				String remoteSubDirectory = remoteDirectory + "/" + ftpFileName;
				String localSubDirectory = localDirectory + "/" + ftpFileName;
				File localSubDirectoryFile = resolveLocalFile(localDirectory, ftpFileName);
				if (!localSubDirectoryFile.exists()) {
					localSubDirectoryFile.mkdirs();
				}
				downloadFile(remoteSubDirectory, null, localSubDirectory, null);
				continue;
			}
			// Without a target name the path is checked by resolveLocalFile; with one, the given
			// name is used as is under localDirectory.
			String localFileName = StringUtils.isEmpty(targetFileName) ? ftpFileName : targetFileName;
			File localFile = StringUtils.isEmpty(targetFileName) ? resolveLocalFile(localDirectory, ftpFileName)
					: new File(localDirectory + "/" + localFileName);
			OutputStream outputStream = null;
			outputStream = new FileOutputStream(localFile);
			try {
				ftpClient.retrieveFile(ftpFileName, outputStream);
			} finally {
				outputStream.close();
			}
		}
		// Returns to the parent so that a recursive caller continues in its own directory.
		ftpClient.changeToParentDirectory();
	}

	/**
	 * Rejects a name whose canonical path is the local directory itself or lies outside it. For
	 * base /data, ".." resolves to / and "." to /data, and both throw SecurityException; "a.txt"
	 * returns /data/a.txt in its non-canonical form.
	 */
	private static File resolveLocalFile(String localDirectory, String name) throws IOException {
		File base = new File(localDirectory + "/").getCanonicalFile();
		File target = new File(localDirectory + "/" + name);
		File canonicalTarget = target.getCanonicalFile();
		if (canonicalTarget.equals(base) || !canonicalTarget.toPath().startsWith(base.toPath())) {
			throw new SecurityException("File \"" + name + "\" Is Outside The Local Directory");
		}
		return target;
	}

	/**
	 * Sample run: connects with only the host set and downloads the remote root into a local
	 * folder.
	 */
	private static void main(String[] args) throws Exception {
		FTPConnectOptions ftpConnectOptions = new FTPConnectOptions();
		ftpConnectOptions.setHost("192.168.0.250");

		FTPClient ftpClient = new FTPClient(ftpConnectOptions);
		ftpClient.connect();

		ftpClient.downloadFile("/", "", "E:\\intmes\\MQTT\\a", "");
		System.out.println(ftpClient.printWorkingDirectory());
	}

	public FTPConnectOptions getFtpConnectOptions() {
		return ftpConnectOptions;
	}

	/**
	 * Copies the five fields one by one into this client's own options; the argument is
	 * dereferenced, so it cannot be null.
	 */
	public void setFtpConnectOptions(FTPConnectOptions ftpConnectOptions) {
		this.ftpConnectOptions.setHost(ftpConnectOptions.getHost());
		this.ftpConnectOptions.setPort(ftpConnectOptions.getPort());
		this.ftpConnectOptions.setUserName(ftpConnectOptions.getUserName());
		this.ftpConnectOptions.setPassword(ftpConnectOptions.getPassword());
		this.ftpConnectOptions.setWorkingDirectory(ftpConnectOptions.getWorkingDirectory());
	}

	public String printWorkingDirectory() throws IOException {
		return ftpClient.printWorkingDirectory();
	}
}
