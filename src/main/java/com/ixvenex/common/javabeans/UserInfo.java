/*
 * Holds the logged-in user's session data: group, language, token, login and request times, login
 * number, login name, user id and display name. It is built in one of three ways: from empty
 * defaults, from a logon response, or from a stored data row. Only the logon-response constructor
 * has side effects: it publishes the language and roles to Environment and saves the user id in
 * shared preferences.
 */
package com.ixvenex.common.javabeans;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.shell.model.LogonVo;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;

public class UserInfo {
	private String groupId;
	private String lggId;
	private String token;
	private String lastLoginTime;
	private String lastReqTime;
	private int loginAutoNo;
	private String logName;
	private String userId;
	private String userName;

	/**
	 * Defaults for a session with no login: lggId "*" and loginAutoNo -1, every other field empty.
	 */
	public UserInfo() {
		this.groupId = "";
		this.lggId = "*";
		this.token = "";
		this.lastLoginTime = "";
		this.lastReqTime = "";
		this.loginAutoNo = -1;
		this.logName = "";
		this.userId = "";
		this.userName = "";
	}

	/**
	 * Environment.lggId receives the raw argument, so a null lggId reaches Environment as null
	 * while this object stores "".
	 */
	public UserInfo(Context context, LogonVo logonInfo, String lggId,
			String lastLoginTime, String lastReqTime) throws JSONException {
		this.groupId = logonInfo.getGroupId();
		this.lggId = StringUtils.defaultString(lggId);
		Environment.lggId = lggId;
		this.token = StringUtils.defaultString(logonInfo.getToken());
		this.lastLoginTime = StringUtils.defaultString(lastLoginTime);
		this.lastReqTime = StringUtils.defaultString(lastReqTime);
		this.loginAutoNo = logonInfo.getLoginAutoNo();
		this.logName = logonInfo.getLogName();
		this.userId = logonInfo.getUserId();

		// commit() writes synchronously, so userId is stored before the
		// constructor returns.
		SharedPreferences sp = context.getSharedPreferences("USERID", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("userId", userId);
		editor.commit();

		this.userName = logonInfo.getUserName();

		// Roles are cleared first so roles from a previous login do not survive; a null or empty
		// role list leaves Environment.roles empty.
		Environment.roles.clear();
		if (logonInfo.getRoles() != null && logonInfo.getRoles().size() != 0) {
			for (String role : logonInfo.getRoles()) {
				Environment.roles.add(role);
			}
		}
	}

	/**
	 * Reads a stored row by column name. String.valueOf turns a null time value into the text
	 * "null". LoginAutoNo must hold an integer or its text, or parseInt throws
	 * NumberFormatException.
	 */
	public UserInfo(DataRow dr) {
		this.groupId = ((String) dr.get("GroupId"));
		this.lggId = ((String) dr.get("Lggid"));
		this.token = ((String) dr.get("Token"));
		this.lastLoginTime = String.valueOf(dr.get("LastLoginTime"));
		this.lastReqTime = String.valueOf(dr.get("LastReqTime"));
		this.loginAutoNo = Integer
				.parseInt(String.valueOf(dr.get("LoginAutoNo")));
		this.logName = ((String) dr.get("LogName"));
		this.userId = ((String) dr.get("UserId"));
		this.userName = ((String) dr.get("UserName"));
	}

	public String getGroupId() {
		return this.groupId;
	}

	protected void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getLggId() {
		return this.lggId;
	}

	protected void setLggId(String lggId) {
		this.lggId = lggId;
	}

	public String getToken() {
		return this.token;
	}

	protected void setToken(String token) {
		this.token = token;
	}

	public String getLastLoginTime() {
		return this.lastLoginTime;
	}

	protected void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public String getLastReqTime() {
		return this.lastReqTime;
	}

	protected void setLastReqTime(String lastReqTime) {
		this.lastReqTime = lastReqTime;
	}

	public int getLoginAutoNo() {
		return this.loginAutoNo;
	}

	protected void setLoginAutoNo(int loginAutoNo) {
		this.loginAutoNo = loginAutoNo;
	}

	public String getLogName() {
		return this.logName;
	}

	protected void setLogName(String logName) {
		this.logName = logName;
	}

	public String getUserId() {
		return this.userId;
	}

	protected void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return this.userName;
	}

	protected void setUserName(String userName) {
		this.userName = userName;
	}
}
