/*
 * Feeds a ListView with a tree of user groups and users and keeps the groups and users that are
 * picked. Rows, indentation, arrows and tick boxes follow the same scheme as the computer tree,
 * with TreeUserItemClickListener expanding and collapsing elements in place over the full list
 * elementsData. A tap on a tick box runs getSelectUserData. A ticked group is recorded in
 * selectUserGroup, and ticking it unticks its ancestor groups and everything below it. Ticking a
 * user unticks its ancestor groups and records it in selectUserName. Both maps are read through
 * their getters.
 */
package com.ixvenex.plugin.TreeView;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvenex.plugin.communication.R;
import com.ixvenex.plugin.model.SelectUser;
import com.ixvenex.plugin.model.SelectUserGroup;
import com.ixvenex.plugin.model.UserData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TreeUserAdapter extends BaseAdapter {

	// 树形显示数据与原始数据
	private ArrayList<Element> elements;
	/**
	 * Holds every node; the same objects appear in elements once they are shown.
	 */
	private ArrayList<Element> elementsData;
	// 布局装载器对象
	private LayoutInflater inflater;
	// 树节点的缩进基数
	private int indentionBase;

	/**
	 * Maps a group content id to its group data: its node, its parent id (empty at the top) and a
	 * child map whose keys are member ids. Every upward and downward walk reads this map.
	 */
	private HashMap<String, UserData> userGroups;
	/**
	 * Only a user's group id is read from here, to start the upward walk.
	 */
	private HashMap<String, UserData> users;
	/**
	 * Ticked groups keyed by content id.
	 */
	private HashMap<String, SelectUserGroup> selectUserGroup = new HashMap<String, SelectUserGroup>();
	/**
	 * Ticked users keyed by content id.
	 */
	private HashMap<String, SelectUser> selectUserName = new HashMap<String, SelectUser>();

	/**
	 * 构造方法
	 *
	 * @param elements
	 *            ：为adapter提供要显示的数据节点
	 * @param elementData
	 *            ：树节点全部原始数据
	 * @param inflater
	 * @param userGroups
	 * @param users
	 */
	public TreeUserAdapter(ArrayList<Element> elements, ArrayList<Element> elementData,
                           LayoutInflater inflater, HashMap<String, UserData> userGroups,
                           HashMap<String, UserData> users) {

		this.userGroups = userGroups;
		this.users = users;
		this.elements = elements;
		this.elementsData = elementData;
		this.inflater = inflater;
		indentionBase = 50;
	}

	/**
	 * 返回显示树节点
	 */
	public ArrayList<Element> getElements() {
		return elements;
	}

	/**
	 * 返回树节点全部原始数据
	 */
	public ArrayList<Element> getElementsData() {
		return elementsData;
	}

	@Override
	public int getCount() {
		return elements.size();
	}

	@Override
	public Object getItem(int position) {
		return elements.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Recycled rows reuse their cached holder, and every view field is set again below.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.treeview_item, null);

			viewHolder.disclosureImg = (ImageView) convertView.findViewById(R.id.disclosureImg);
			viewHolder.contentText = (TextView) convertView.findViewById(R.id.contentText);
			viewHolder.tv_select = (TextView) convertView.findViewById(R.id.tv_select);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		Element item = elements.get(position);
		// 通过level * indentionBase，控制树的缩进
		int level = item.getLevel();
		// Left padding is 50 * (level + 1), so a level-1 user sits 100 pixels in.
		viewHolder.disclosureImg.setPadding(indentionBase * (level + 1), viewHolder.disclosureImg.getPaddingTop(),
				viewHolder.disclosureImg.getPaddingRight(), viewHolder.disclosureImg.getPaddingBottom());
		viewHolder.contentText.setText(item.getContentText());

		if (item.isGroup()) {
			viewHolder.contentText.setTextColor(Color.GREEN);
		} else {
			viewHolder.contentText.setTextColor(Color.RED);
		}

		// 设置小箭头
		if (item.isHasChildren() && !item.isExpanded()) {
			viewHolder.disclosureImg.setImageResource(R.drawable.ic_open);
			viewHolder.disclosureImg.setVisibility(View.VISIBLE);
		} else if (item.isHasChildren() && item.isExpanded()) {
			viewHolder.disclosureImg.setImageResource(R.drawable.ic_close);
			viewHolder.disclosureImg.setVisibility(View.VISIBLE);
		} else if (!item.isHasChildren()) {
			viewHolder.disclosureImg.setImageResource(R.drawable.ic_open);
			viewHolder.disclosureImg.setVisibility(View.INVISIBLE);
		}

		// 判断分组是否含有用户，如果没有则不显示展开按钮
		if (item.isGroup()) {
			String contentId = item.getContentId();
			if (userGroups.containsKey(contentId)) {
				UserData user = userGroups.get(contentId);
				Map<String, Object> childMap = user.getChildMap();
				if (childMap == null) {
					viewHolder.disclosureImg.setVisibility(View.INVISIBLE);
				} else if (childMap != null) {
					if (childMap.size() == 0) {
						viewHolder.disclosureImg.setVisibility(View.INVISIBLE);
					}
				}
			}
		}

		// 设置左边选中/未选中背景图片
		if (item.isSelect()) {
			viewHolder.tv_select.setBackgroundResource(R.drawable.ic_select);
		} else {
			viewHolder.tv_select.setBackgroundResource(R.drawable.ic_unselect);
		}
		// The tag tells the shared click handler which node was tapped.
		viewHolder.tv_select.setTag(item);
		viewHolder.tv_select.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getSelectUserData(v);
            }
        });
		return convertView;
	}

	class ViewHolder {
		ImageView disclosureImg;
		TextView contentText;
		TextView tv_select;
	}

	/***
	 * 选中用户数据
	 */
	private void getSelectUserData(View v) {

		// Toggles the tapped node. Unticking affects only that node and its map entry. Ticking
		// first runs the clearing walks, which take the tick off the node's ancestor groups and,
		// for a group, off its descendants.
		Element element = (Element) v.getTag();
		String userid = element.getContentId();
		if (element.isGroup()) {
			// -----------选中 group---------------
			if (element.isSelect()) {
				// ----TRUE边FALSE ，删除 该条数据
				element.setSelect(false);
				if (selectUserGroup.containsKey(userid)) {
					selectUserGroup.remove(userid);
				}
			} else {
				// 添加ElementGroup
				element.setSelect(true);
				// This local shadows the selectUserGroup field, so the map is reached through
				// this.selectUserGroup below.
				SelectUserGroup selectUserGroup = new SelectUserGroup();
				String contentId = element.getContentId();
				selectUserGroup.setGroupId(contentId);
				selectUserGroup.setGroupName(element.getContentText());
				if (!this.selectUserGroup.containsKey(contentId)) {
					this.selectUserGroup.put(contentId, selectUserGroup);
				}
				if (userGroups.containsKey(userid)) {
					UserData userData = userGroups.get(userid);
					// 将parent 对象设置为false
					String parentId = userData.getParentId();
					// An empty parent id marks a top-level group, which has no ancestors to clear.
					if (!parentId.equals("")) {
						setUserGroupParentStatu(parentId);
					}
					// 将child 对象 设置为 false
					setUserGroupChilStatu(userid);
				}
			}
		} else {
			// ------------选中User--------------
			if (element.isSelect()) {
				// ----TRUE边FALSE ，删除 该条数据
				element.setSelect(false);
				if (selectUserName.containsKey(userid)) {
					selectUserName.remove(userid);
				}
			} else {
				// 添加 选中 user
				element.setSelect(true);
				// A user found in users also clears its ancestor groups here. Every ticked user
				// gets an entry in selectUserName.
				if (users.containsKey(userid)) {
					UserData user = users.get(userid);
					// 将所有的 父分组 set 为 false
					setUserParentStatu(user.getGroupId());
				}
					if (!selectUserName.containsKey(element.getContentId())) {
						// Shadows the selectUserName field in the same way.
						SelectUser selectUserName = new SelectUser();
						selectUserName.setUserId(element.getContentId());
						selectUserName.setUserName(element.getContentText());
						this.selectUserName.put(element.getContentId(), selectUserName);
					}

			}
		}
		// A single refresh redraws every tick box from the flags changed above.
		notifyDataSetChanged();
	}

	/**
	 * 通过分组Id 将分组下所有的子节点设置为未选中
	 *
	 * @param userId
	 */
	private void setUserGroupChilStatu(String userId) {
		// Walks down from a group. A child id in userGroups whose node is a group is unticked,
		// dropped from selectUserGroup and walked in turn; one whose node is not a group is left
		// alone. A child id not in userGroups counts as a user and is unticked and dropped from
		// selectUserName. For group A holding group B (which holds user u1) and user u2, ticking A
		// unticks B, u1 and u2.
		UserData userData = userGroups.get(userId);
		Map<String, Object> childMap = userData.getChildMap();
		if (childMap != null && childMap.size() > 0) {
			Iterator iterator = childMap.keySet().iterator();
			while (iterator.hasNext()) {
				// 获取 子节点Id
				String childid = (String) iterator.next();
				// 获取 子节点数据
				UserData childNode = userGroups.get(childid);
				if (childNode != null) {
					// --1.如果是 Group 节点
					Element element = childNode.getElement();
					if (element.isGroup()) {
						// 1.1 直接将 usergroup 标记为 false
						Element childNode1 = getChildElement(childid);
						childNode1.setSelect(false);
						// 1.2 移除 usergroup 选中信息
						if (selectUserGroup.containsKey(childid)) {
							selectUserGroup.remove(childid);
						}
						// 1.3 将该节点下所有的 子节点 都标记为 false
						setUserGroupChilStatu(childid);
					}
					// ---- 2.如果是 User 节点 直接将 User 标记为 false
				} else {
					Element childNode1 = getChildElement(childid);
					// 设置 子节点单独选中直接 设置 为 false，
					childNode1.setSelect(false);
					// ----- 移除 user 选中信息
					if (selectUserName.containsKey(childid)) {
						selectUserName.remove(childid);
					}
				}
			}
		}
	}

	/**
	 * 通过Id 获取 某个子节点
	 *
	 * @param userId
	 */
	private Element getChildElement(String userId) {
		Element element = null;
		// Searches the full list in order and returns the first node whose content id equals the
		// given id.
		for (int i = 0; i < elementsData.size(); i++) {
			element = elementsData.get(i);
			if (element.getContentId().equals(userId)) {
				return element;
			}
		}
		return element;
	}

	/**
	 * 将所有的 父UserGroup 设置为false
	 *
	 * @param userId
	 */
	private void setUserGroupParentStatu(String userId) {
		// 第一步 获取 parentGroup 数据
		UserData userData = userGroups.get(userId);
		// 第二步 将 parentGroup 对象 设置 为 false
		Element element = userData.getElement();
		// Starts the upward walk at the parent of a newly ticked group: it clears that parent
		// here, then setUserParentStatu repeats the steps up the chain until it reaches a group
		// with an empty parent id. For C under B under A, ticking C clears B, then A.
		element.setSelect(false);
		// 第三步 移除 parentGroup 选中信息
		if (selectUserGroup.containsKey(userId)) {
			selectUserGroup.remove(userId);
		}
		// 第四步递归 重复
		String parentId = userData.getParentId();
		if (!parentId.equals("")) {
			setUserParentStatu(parentId);
		}
	}

	/**
	 * 将所有的 父UserGroup 设置为false
	 *
	 * @param groupId
	 */
	private void setUserParentStatu(String groupId) {
		// Same upward step, but starting at the given group itself; a ticked user starts it at the
		// user's own group.
		UserData userGroup = userGroups.get(groupId);
		Element element = userGroup.getElement();
		element.setSelect(false);
		// 移除 parentGroup 选中信息
		if (selectUserGroup.containsKey(groupId)) {
			selectUserGroup.remove(groupId);
		}
		// 递归 重复
		String parentId = userGroup.getParentId();
		if (!parentId.equals("")) {
			setUserParentStatu(parentId);
		}
	}

	/**
	 * 获取选中后的 选中UserGroup
	 */
	public HashMap<String, SelectUserGroup> getSelectUserGroup() {
		// Returns the live map, so later taps change what the caller holds.
		return selectUserGroup;
	}

	/**
	 * 获取选中后UserName
	 */
	public HashMap<String, SelectUser> getSelectUserName() {
		// Also returns the live map.
		return selectUserName;
	}
}
