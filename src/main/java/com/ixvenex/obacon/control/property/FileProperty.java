/*
 * Plain holder for the settings of one file request: the request mark, directory and file path,
 * file name, storage parameters, and flags for encryption, compression, thumbnails and path-only
 * output. Setters store whatever they are given with no checks, and getters return the values
 * unchanged.
 */
package com.ixvenex.obacon.control.property;

public class FileProperty {
	private String requestMark; // 请求标识
	private String dirPath; // 目录路径
	private String storageParams; // 存储参数
	private String filePath; // 文件路径
	private String fileName; // 文件名称
	/**
	 * The four flags are strings, not booleans, and default to "false"; any text a setter receives
	 * is kept, so readers must compare the text themselves.
	 */
	private String isEncryption = "false"; // 是否加密 (true/false)
	private String isZip = "false"; // 是否压缩 (true/false)
	private String isThumbnail = "false"; // 是否需要缩略图 (true/false)
	private String isMapperPath = "false"; // 是否仅输出路径映射 (true/false)
	/**
	 * Defaults to "insert" until setOperation stores another value.
	 */
	private String operation="insert";

	public FileProperty(){}
	public void setDirPath(String DirPath) {
		this.dirPath = DirPath;
	}

	public void setFileName(String FileName) {
		this.fileName = FileName;
	}

	public void setFilePath(String FilePath) {
		this.filePath = FilePath;
	}

	public void setIsEncryption(String IsEncryption) {
		this.isEncryption = IsEncryption;
	}

	public void setIsMapperPath(String IsMapperPath) {
		this.isMapperPath = IsMapperPath;
	}

	public void setIsThumbnail(String IsThumbnail) {
		this.isThumbnail = IsThumbnail;
	}

	public void setIsZip(String IsZip) {
		this.isZip = IsZip;
	}


	public void setOperation(String operation) {
		this.operation = operation;
	}

	public void setRequestMark(String requestMark) {
		this.requestMark = requestMark;
	}

	public void setStorageParams(String StorageParams) {
		this.storageParams = StorageParams;
	}

	public String getIsEncryption() {
		return isEncryption;
	}
	public String getIsZip() {
		return isZip;
	}
	public String getIsThumbnail() {
		return isThumbnail;
	}

	public String getIsMapperPath() {
		return isMapperPath;
	}
	public String getFileName()
	{
		return this.fileName;
	}

	public String getDirPath() {
		return dirPath;
	}
	public String getOperation() {
		return operation;
	}

	public String getStorageParams() {
		return storageParams;
	}

	public String getRequestMark() {
		return requestMark;
	}

	public String getFilePath() {
		return filePath;
	}
}
