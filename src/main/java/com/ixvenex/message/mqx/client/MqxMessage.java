/*
 * Holds one outgoing or received message with the delivery state that MqxManager's sender and
 * notify threads update. sendOk follows the codes in the class comment; trytime counts retries
 * against tryTimes, and once retries run out sendTime and sendTimeOut decide whether the message
 * ends as failed (3) or immediately failed (4).
 */
package com.ixvenex.message.mqx.client;

import com.ixvenex.message.mqx.client.callback.MqxSendCallback;

import java.util.Date;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;

/**
 * MQX消息队列信息
 *<br>
 *  sendOk:
 *  <br>0待发送，1发送中，2发送成功，3发送失败，4立即发送失败<br>
 *<br>
 *  synchro:
 *  <br>true：阻塞直到发送完成<br>
 *  <br>false：不阻塞<br>
 *<br>
 *  isWriteLog:
 *  <br>是否写日志<br>
 *<br>
 */
public class MqxMessage {

	/**
	 * 发送的内容
	 */
	private String data;
	
	/**
	 * 发送的主题
	 */
	private String topic;
	
	/**
	 * 是否发送成功
	 * 
	 */
	private int sendOk =0;
	
	/**
	 * 消息发送id
	 */
	private String msgNo;
	
	/**
	 * 同步发送
	 */
	private boolean synchro = false;
	
	/**
	 * 当前尝试次数
	 */
	private int trytime = 0;
	
	/**
	 * 最大重试次数
	 */
	private int tryTimes = 3;
	
	/**
	 * 是否写日志
	 */
	private boolean isWriteLog = true;
	
	/**
	 * 消息返回接口
	 */
	private MqxSendCallback sendCallback;
	
	/**
	 * 发送数据的时间
	 */
	private Date sendTime;

	/**
	 * 消息发送超时时间，单位秒
	 */
	private int sendTimeOut = 60;
	
	/**
	 * Set after the first publish; while it is non-null the next attempt restores the in-flight
	 * message instead of publishing again, and it is cleared when a failed message leaves the send
	 * queue.
	 */
	protected IMqttDeliveryToken mqttDeliveryToken = null;
	
	/**
	 * 消息id
	 */
	private int messageId;
	
	/**
	 * 获取数据内容
	 * @return
	 */
	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getTopic() {
		return this.topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}
	
	public String getMsgNo(){
		return this.msgNo;
	}
	
	public void setMsgNo(String msgNo){
		this.msgNo = msgNo;
	}
	
	public int getSendOk() {
		return sendOk;
	}

	public void setSendOk(int sendOk) {
		this.sendOk = sendOk;
	}

	
	
	public int getMessageId() {
		return messageId;
	}

	/**
	 * Filled from the publish token on send, or from the received MQTT message.
	 */
	protected void setMessageId(int messageId) {
		this.messageId = messageId;
	}

	public boolean isSynchro() {
		return synchro;
	}
	public void setSynchro(boolean synchro) {
		this.synchro = synchro;
	}
	
	public int getTrytime() {
		return trytime;
	}

	/**
	 * The manager advances this once per retry and compares it with tryTimes.
	 */
	protected void setTrytime(int trytime) {
		this.trytime = trytime;
	}

	public int getTryTimes() {
		return tryTimes;
	}

	public void setTryTimes(int tryTimes) {
		this.tryTimes = tryTimes;
	}

	public Boolean getIsWriteLog() {
		return isWriteLog;
	}

	public void setIsWriteLog(Boolean isWriteLog) {
		this.isWriteLog = isWriteLog;
	}
	
	

	public Date getSendTime() {
		return sendTime;
	}

	public void setSendTime(Date sendTime) {
		this.sendTime = sendTime;
	}
	
	public Integer getSendTimeOut() {
		return sendTimeOut;
	}

	/**
	 * Compared in whole seconds, and only after tryTimes retries have been used.
	 */
	public void setSendTimeOut(Integer sendTimeOut) {
		this.sendTimeOut = sendTimeOut;
	}
	
	
	
	@Deprecated 
	public MqxSendCallback getSendCallback() {
		return sendCallback;
	}

	@Deprecated 
	public void setSendCallback(MqxSendCallback sendCallback) {
		this.sendCallback = sendCallback;
	}
}
