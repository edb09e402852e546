/*
 * Feeds a ListView with a tree of computer groups and computers and keeps the set of computers the
 * user has picked. elements is the list of rows on screen, in display order, and
 * TreeComputerItemClickListener edits it in place to expand and collapse; elementsData holds every
 * node. getView draws the indentation, expand arrow and tick box for each row. A tap on the tick
 * box runs getSelectComputerData, which flips the Element flags and updates selectComputerName.
 * Callers read the picked computers through getSelectComputerName.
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
import com.ixvenex.plugin.model.ComputerData;
import com.ixvenex.plugin.model.SelectComputer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TreeComputerAdapter extends BaseAdapter {

	// 树形显示数据与原始数据
	private ArrayList<Element> elements;
	/**
	 * Holds every node. The item click listener inserts these same objects into elements, so a
	 * flag set through either list shows in both.
	 */
	private ArrayList<Element> elementsData;
	// 布局装载器对象
	private LayoutInflater inflater;
	// 树节点的缩进基数
	private int indentionBase;

	/**
	 * Maps a group content id to its group data; the keys of each group's child map are the
	 * content ids of its members.
	 */
	private HashMap<String, ComputerData> computerGroups;
	private HashMap<String, ComputerData> computers;
	/**
	 * Picked computers keyed by content id, filled from ticked computers and from the members of
	 * ticked groups.
	 */
	private HashMap<String, SelectComputer> selectComputerName = new HashMap<String, SelectComputer>();

	/**
	 * 构造方法
	 * 
	 * @param elements
	 *            ：为adapter提供要显示的数据节点
	 * @param elementData
	 *            ：树节点全部原始数据
	 * @param inflater
	 * @param computerGroups
	 * @param computers
	 */
	public TreeComputerAdapter(ArrayList<Element> elements, ArrayList<Element> elementData,
                               LayoutInflater inflater, HashMap<String, ComputerData> computerGroups,
                               HashMap<String, ComputerData> computers) {

		this.computerGroups = computerGroups;
		this.computers = computers;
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
		// Recycled rows reuse their cached holder. Every field below is set again because the row
		// still shows its previous item.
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
		// Left padding is indentionBase * (level + 1): level 0 gets 50 pixels and level 2 gets
		// 150. The other padding values are kept.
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
			// Leaves keep their arrow INVISIBLE rather than GONE, so the padded space still lines
			// their text up with their siblings.
			viewHolder.disclosureImg.setImageResource(R.drawable.ic_open);
			viewHolder.disclosureImg.setVisibility(View.INVISIBLE);
		}
		
		// 判断分组是否含有设备，如果没有则不显示展开按钮
		if (item.isGroup()) {
			// A known group with a null or empty child map loses its arrow, whatever its node
			// says. Groups missing from computerGroups keep the arrow chosen above.
			String contentId = item.getContentId();
			if (computerGroups.containsKey(contentId)) {
				ComputerData c = computerGroups.get(contentId);
				Map<String, Object> childMap = c.getChildMap();
				if (childMap == null) {
					viewHolder.disclosureImg.setVisibility(View.INVISIBLE);
				}else if (childMap != null) {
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
		// The tag carries the row's Element so the shared handler knows which node was tapped.
		viewHolder.tv_select.setTag(item);
		viewHolder.tv_select.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getSelectComputerData(v);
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
	 * 选中设备数据
	 */
	private void getSelectComputerData(View v) {

		// Toggles the node behind the tapped box. Unticking a group clears the flag of every node
		// and removes every node's id from the map, which empties the whole selection rather than
		// just the group's part. Ticking a group records its found members. Ticking a computer
		// records it and unticking removes it; either way its parent group loses its tick.
		Element element = (Element) v.getTag();
		// 获取 分组Id 或者 设备Id
		String contentId = element.getContentId();
		// 获取 名字
		String contentText = element.getContentText();

		if (element.isGroup()) {
			// ----------- 选中 Group ----------------------
			if (element.isSelect()) {
				// ----TRUE边FALSE ，需要删除所有的group节点
				element.setSelect(false);
				// 将 所有的 sysTree集合中的数据设置为 FALSE
				for (int i = 0; i < elementsData.size(); i++) {
					Element e = elementsData.get(i);
					String groupId = e.getContentId();
					// 如果当前用户选中该Group 直接删除Group
					if (selectComputerName.containsKey(groupId)) {
						selectComputerName.remove(groupId);
					}
					e.setSelect(false);
				}
			} else {
				// ----FALSE边TRUE，需要添加 该组下所有的为选中的节点
				element.setSelect(true);
				if (computerGroups.containsKey(contentId)) {
					ComputerData computerData = computerGroups.get(contentId);
					Map<String, Object> childMap = computerData.getChildMap();
					if (childMap != null && childMap.size() > 0) {
						Iterator iterator = childMap.keySet().iterator();
						while (iterator.hasNext()) {
							// 获取 子节点Id
							String childid = (String) iterator.next();
							// 获取 子节点数据
							Element childNode = getChildElement(childid);
							// Ids with no node in either list are skipped. Each found member is
							// unticked on screen but still recorded, so the group's tick alone
							// stands for it.
							if (childNode == null) {
								continue;
							}
							// 设置 子节点单独选中直接 设置 为 false，
							childNode.setSelect(false);
							// 获取 子节点 Id
							String id = childNode.getContentId();
							SelectComputer selectComputer = new SelectComputer();
							selectComputer.setComputerNo(id);
							selectComputer.setWorkPoNo(childNode.getContentText());
							if (!selectComputerName.containsKey(id)) {
								selectComputerName.put(childNode.getContentId(), selectComputer);
							}
						}
					}
				}
			}
		} else {
			// -----------选中 Computer---------------
			if (element.isSelect()) {
				// ----TRUE边FALSE ，删除 该值
				element.setSelect(false);
				if (selectComputerName.containsKey(contentId)) {
					selectComputerName.remove(contentId);
				}
			} else {
				// ----FALSE边TRUE，需要添加
				element.setSelect(true);
				SelectComputer selectComputer = new SelectComputer();
				selectComputer.setComputerNo(contentId);
				selectComputer.setWorkPoNo(contentText);
				if (!selectComputerName.containsKey(contentId)) {
					selectComputerName.put(contentId, selectComputer);
				}
			}
			// 将Group Node 设置为 false
			String parentId = element.getParentText();
			// 第一步 获取 parentGroup 节点
			Element childNode1 = getChildElement(parentId);
			// 第二步 将 parentGroup 对象 设置 为 false
			if (childNode1 != null) {
				// The parent is found by matching getParentText against content ids. Only its flag
				// is cleared; computers recorded through it stay in the map.
				childNode1.setSelect(false);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * 通过Id 获取子节点
	 * 
	 * @param userId
	 */
	private Element getChildElement(String userId) {
		// Linear search of the visible rows, then of all nodes (devices under a collapsed group),
		// matching content id with equals.
		Element element = null;
		ArrayList<Element> all = new ArrayList<Element>(elements);
		all.addAll(elementsData);
		for (int i = 0; i < all.size(); i++) {
			element = all.get(i);
			if (element.getContentId().equals(userId)) {
				return element;
			}
		}
		// No match yields null, which both callers check.
		return null;
	}

	/**
	 * 选中的设备名称
	 */
	public HashMap<String, SelectComputer> getSelectComputerName() {
		// Returns the live map, so later taps change what the caller holds.
		return selectComputerName;
	}
}
