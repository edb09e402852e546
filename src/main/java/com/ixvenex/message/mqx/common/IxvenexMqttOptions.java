/*
 * Holds mutable state for an MQX client: a file store directory, a client state code, a relogin
 * flag, a message list, a send-topic map, a topic-mode map, FTP options and charsets. The
 * collections and FTP options are created once and have getters but no setters, so callers change
 * them in place. volatile only makes reassigned references visible across threads. It does not
 * guard the contents of the list or maps.
 */
package com.ixvenex.message.mqx.common;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class IxvenexMqttOptions {

	// 文件保存路径
	private volatile String fileStoreDirectroy = "";
	// MQX客户端连接状态
	private volatile Integer ixvenexClientState = 0;
	/**
	 * Starts false until setRelogin changes it.
	 */
	private volatile boolean isRelogin = false;
	// 即时消息列表
	private volatile List<IxvenexMqxMessage> lMQXMessages = new ArrayList<IxvenexMqxMessage>();
	/**
	 * Both maps are Hashtables, which throw NullPointerException on a null key or value.
	 */
	private volatile Map<String, String> htSendTopic = new Hashtable<String, String>();
	// 主题模式
	private volatile Map<String, Integer> htTopicMode = new Hashtable<String, Integer>();
	private IxvenexFTPOptions ixvenexFTPOptions = new IxvenexFTPOptions();
	private String dbCharacterset = "";
	/**
	 * Both charsets start as the JVM default; dbCharacterset is a separate, initially empty string
	 * and is not linked to dbEncoding.
	 */
	private Charset dbEncoding = Charset.defaultCharset();
	private Charset clientEncoding = Charset.defaultCharset();

	public Map<String, String> getHtSendTopic() {
		return htSendTopic;
	}

	public Map<String, Integer> getHtTopicMode() {
		return htTopicMode;
	}

	public String getFileStoreDirectroy() {
		return fileStoreDirectroy;
	}

	public void setFileStoreDirectroy(String fileStoreDirectroy) {
		this.fileStoreDirectroy = fileStoreDirectroy;
	}

	/**
	 * Starts at 0; the setter accepts null, so code that unboxes the result must allow for it.
	 */
	public Integer getIxvenexClientState() {
		return ixvenexClientState;
	}

	public void setIxvenexClientState(Integer ixvenexClientState) {
		this.ixvenexClientState = ixvenexClientState;
	}

	/**
	 * Returns the live ArrayList; it is unsynchronized, so concurrent writers must coordinate
	 * themselves.
	 */
	public List<IxvenexMqxMessage> getlMQXMessages() {
		return lMQXMessages;
	}

	public IxvenexFTPOptions getIxvenexFTPOptions() {
		return ixvenexFTPOptions;
	}

	public boolean isRelogin() {
		return isRelogin;
	}

	public void setRelogin(boolean isRelogin) {
		this.isRelogin = isRelogin;
	}

	public String getDbCharacterset() {
		return dbCharacterset;
	}

	public void setDbCharacterset(String dbCharacterset) {
		this.dbCharacterset = dbCharacterset;
	}

	public Charset getDbEncoding() {
		return dbEncoding;
	}

	public void setDbEncoding(Charset dbEncoding) {
		this.dbEncoding = dbEncoding;
	}

	public Charset getClientEncoding() {
		return clientEncoding;
	}

	public void setClientEncoding(Charset clientEncoding) {
		this.clientEncoding = clientEncoding;
	}

}
