/*
 * Represents one line node of a tree built from key-value rows. The constructor fills the identity
 * fields from the row. The tree state (element, level and childMap) starts as null, zero and an
 * empty map and is changed later through setters. parentId, read from PARENTGID, names the parent
 * line that places this node in the hierarchy.
 */
package com.ixvenex.plugin.model;

import com.ixvenex.plugin.TreeView.Element;

import java.util.HashMap;
import java.util.Map;

public class ComputerData {
	// 是否已设置tree view root
	Element element;
	int level = 0;
	// 是否有子元素
	Map<String, Object> childMap = new HashMap<String, Object>();
	String lineNo; // 线别ID
	String lineName; // 线别名称
	String parentId; // 父线别ID(工站逻辑关系)
	String computerNo;
	String workPoNo;

	/**
	 * Absent keys become empty strings, and a key mapped to null makes toString throw
	 * NullPointerException. workPoNo comes from WORKPOSNO and parentId from PARENTGID, so those
	 * exact keys must be present.
	 */
	public ComputerData(Map<String, Object> map) {
		this.lineNo = (map.containsKey("LINENO")) ? map.get("LINENO")
				.toString() : "";
		this.lineName = (map.containsKey("LINENAME")) ? map.get("LINENAME")
				.toString() : "";
		this.parentId = (map.containsKey("PARENTGID")) ? map.get("PARENTGID")
				.toString() : "";
		this.workPoNo = (map.containsKey("WORKPOSNO")) ? map.get("WORKPOSNO")
				.toString() : "";
		this.computerNo = (map.containsKey("COMPUTERNO")) ? map
				.get("COMPUTERNO").toString() : "";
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

	public String getLineNo() {
		return lineNo;
	}

	public void setLineNo(String lineNo) {
		this.lineNo = lineNo;
	}

	public String getLineName() {
		return lineName;
	}

	public void setLineName(String lineName) {
		this.lineName = lineName;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getComputerNo() {
		return computerNo;
	}

	public String getWorkPoNo() {
		return workPoNo;
	}

	public void setWorkPoNo(String workPoNo) {
		this.workPoNo = workPoNo;
	}

	/**
	 * Returns the live map rather than a copy, so callers adding children change this node's state
	 * directly.
	 */
	public Map<String, Object> getChildMap() {
		return childMap;
	}

	public void setChildMap(Map<String, Object> childMap) {
		this.childMap = childMap;
	}

}
