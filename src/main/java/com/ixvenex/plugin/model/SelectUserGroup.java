package com.ixvenex.plugin.model;

/**
 * A user group ticked in the AddUser picker. Like SelectComputer, both fields stay null until set.
 */
public class SelectUserGroup {
	String groupId;
	String groupName;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
