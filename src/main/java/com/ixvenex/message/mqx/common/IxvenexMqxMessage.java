/*
 * Mutable holder for two MqxPackage values, sned and recv, plus ask and asyn flags, a timeout, a
 * recver string and an MqxCallbackParam. It contains no logic, and every field starts unset.
 */
package com.ixvenex.message.mqx.common;

import com.ixvenex.message.mqx.client.MqxPackage;
import com.ixvenex.message.mqx.client.callback.MqxCallbackParam;

public class IxvenexMqxMessage {

	private MqxPackage sned;
	private MqxPackage recv;
	/**
	 * ask and asyn are Boolean objects that default to null, so unboxing either before its setter
	 * runs throws NullPointerException.
	 */
	private Boolean ask;
	private Boolean asyn;
	/**
	 * Defaults to 0; the unit is not fixed here.
	 */
	private int timeout;
	private String recver;
	private MqxCallbackParam mqxCallbackParam;

	public MqxPackage getSned() {
		return sned;
	}

	public void setSned(MqxPackage sned) {
		this.sned = sned;
	}

	public MqxPackage getRecv() {
		return recv;
	}

	public void setRecv(MqxPackage recv) {
		this.recv = recv;
	}

	public Boolean getAsk() {
		return ask;
	}

	public void setAsk(Boolean ask) {
		this.ask = ask;
	}

	public Boolean getAsyn() {
		return asyn;
	}

	public void setAsyn(Boolean asyn) {
		this.asyn = asyn;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public String getRecver() {
		return recver;
	}

	public void setRecver(String recver) {
		this.recver = recver;
	}

	public MqxCallbackParam getMqxCallbackParam() {
		return mqxCallbackParam;
	}

	public void setMqxCallbackParam(MqxCallbackParam mqxCallbackParam) {
		this.mqxCallbackParam = mqxCallbackParam;
	}

}
