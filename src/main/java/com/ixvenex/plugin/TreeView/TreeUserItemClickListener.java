/*
 * Expands or collapses a tapped user-tree row that has children, changing the adapter's shown list
 * in place and then asking the adapter to redraw.
 */
package com.ixvenex.plugin.TreeView;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public class TreeUserItemClickListener implements AdapterView.OnItemClickListener {

	private TreeUserAdapter treeViewAdapter;

	public TreeUserItemClickListener(TreeUserAdapter treeViewAdapter) {
		this.treeViewAdapter = treeViewAdapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Element element = (Element) treeViewAdapter.getItem(position);
		ArrayList<Element> elementsShow = treeViewAdapter.getElements();
		ArrayList<Element> suorceDateList = treeViewAdapter.getElementsData();

		if (!element.isHasChildren())
			return;
		if (element.isExpanded()) {
			element.setExpanded(false);
			ArrayList<Element> descendants = new ArrayList<Element>();
			// Collapsing removes the unbroken run of deeper rows below the tapped one; the first
			// row at the same or a shallower level ends it.
			for (int i = position + 1; i < elementsShow.size(); i++) {
				if (element.getLevel() < elementsShow.get(i).getLevel()) {
					descendants.add(elementsShow.get(i));
				} else {
					break;
				}
			}
			elementsShow.removeAll(descendants);
			treeViewAdapter.notifyDataSetChanged();
		} else {
			element.setExpanded(true);
			int k = 1;
			// Expanding inserts the node's direct children from the full list right after it, in
			// full-list order, each marked collapsed.
			for (Element e : suorceDateList) {
				if (e.getParendId() == element.getId()) {
					e.setExpanded(false);
					elementsShow.add(position + k, e);
					k++;
				}
			}
			treeViewAdapter.notifyDataSetChanged();
		}
	}
}
