/*
 * Expands or collapses a tapped row that has children by editing the adapter's shown list in
 * place, then asks the adapter to redraw. Rows without children are ignored.
 */
package com.ixvenex.plugin.TreeView;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public class TreeComputerItemClickListener implements AdapterView.OnItemClickListener {

	private TreeComputerAdapter treeViewAdapter;

	public TreeComputerItemClickListener(TreeComputerAdapter treeViewAdapter) {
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
			// Descendants are the unbroken run of deeper rows below. With levels 0,1,2,1,0
			// starting at position, collapsing the first row removes the next three and stops at
			// the 0.
			for (int i = position + 1; i < elementsShow.size(); i++) {
				if (element.getLevel() < elementsShow.get(i).getLevel())
					descendants.add(elementsShow.get(i));
				else
					break;
			}
			elementsShow.removeAll(descendants);
			treeViewAdapter.notifyDataSetChanged();
		} else {
			element.setExpanded(true);
			int k = 1;
			for (Element e : suorceDateList) {
				if (e.getParendId() == element.getId()) {
					e.setExpanded(false);
					// k keeps children in full-list order, placing them at position + 1, position
					// + 2 and so on.
					elementsShow.add(position + k, e);
					k++;
				}
			}			
			treeViewAdapter.notifyDataSetChanged();
		}
		
	}

}
