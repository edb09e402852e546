/*
 * Represents one department and user node of a tree built from key-value rows, shaped like
 * ComputerData. The constructor reads the group, parent and user fields. element, level and
 * childMap start as null, zero and an empty map and are changed through setters. The identity
 * fields have no setters, so they keep the values read from the row.
 */
package com.ixvenex.plugin.model;

import com.ixvenex.plugin.TreeView.Element;

import java.util.HashMap;
import java.util.Map;

public class UserData {
	// 是否已设置tree view root
	Element element;
	int level = 0;
	// 是否有子元素
	Map<String, Object> childMap = new HashMap<String, Object>();
	String groupId; // 部门ID
	String groupName; // 部门名称
	String parentId; // 父部门ID
	String userId;
	String userName;

	/**
	 * Missing keys give empty strings, and a key mapped to null throws NullPointerException.
	 * parentId comes from PARENTGID, the same key ComputerData uses.
	 */
	public UserData(Map<String, Object> map) {
		this.groupId = (map.containsKey("GROUPID")) ? map.get("GROUPID")
				.toString() : "";
		this.groupName = (map.containsKey("GROUPNAME")) ? map.get("GROUPNAME")
				.toString() : "";
		this.parentId = (map.containsKey("PARENTGID")) ? map.get("PARENTGID")
				.toString() : "";
		this.userName = (map.containsKey("USERNAME")) ? map.get("USERNAME")
				.toString() : "";
		this.userId = (map.containsKey("USERID")) ? map.get("USERID")
				.toString() : "";
	}

	public Element getElement() {
		return element;
	}

	public void setElement(Element element) {
		this.element = element;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getParentId() {
		return parentId;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * Returns the map itself, so changes made by callers alter this node.
	 */
	public Map<String, Object> getChildMap() {
		return childMap;
	}

	public void setChildMap(Map<String, Object> childMap) {
		this.childMap = childMap;
	}

}
