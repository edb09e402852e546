package com.ixvenex.plugin.model;

/**
 * A user ticked in the AddUser picker. Like SelectComputer, both fields stay null until set.
 */
public class SelectUser {
	String userId;
	String userName;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
