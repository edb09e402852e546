package com.ixvenex.plugin.TreeView;

/**
 * One node of the AddUser picker tree: a group, a user or a computer. contentId/contentText are
 * the node's own id and caption, parentText the id of the group above it; id/parendId are the
 * tree's own numbers that the item click listeners use to find direct children.
 */
public class Element {

	private String contentId;
	private String contentText;
	private String parentText;
	private int level;
	private int id;
	private int parendId;
	private boolean hasChildren;
	private boolean expanded;
	private boolean group;
	private boolean select;

	public Element(String contentId, String contentText, String parentText, int level, int id, int parendId,
			boolean hasChildren, boolean expanded, boolean group) {
		this.contentId = contentId;
		this.contentText = contentText;
		this.parentText = parentText;
		this.level = level;
		this.id = id;
		this.parendId = parendId;
		this.hasChildren = hasChildren;
		this.expanded = expanded;
		this.group = group;
	}

	public String getContentId() {
		return contentId;
	}

	public String getContentText() {
		return contentText;
	}

	public String getParentText() {
		return parentText;
	}

	public int getLevel() {
		return level;
	}

	public int getId() {
		return id;
	}

	public int getParendId() {
		return parendId;
	}

	public boolean isHasChildren() {
		return hasChildren;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public boolean isGroup() {
		return group;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
