/*
 * Mutable holder pairing a computer number with a work position number, both null until their
 * setters are called.
 */
package com.ixvenex.plugin.model;

public class SelectComputer {
	String computerNo;
	String workPoNo;

	public String getComputerNo() {
		return computerNo;
	}

	public void setComputerNo(String computerNo) {
		this.computerNo = computerNo;
	}

	public String getWorkPoNo() {
		return workPoNo;
	}

	public void setWorkPoNo(String workPoNo) {
		this.workPoNo = workPoNo;
	}

}
