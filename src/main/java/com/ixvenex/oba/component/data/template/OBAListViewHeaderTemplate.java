/*
 * Header row template for an OBAListView: a data template fixed at position 0 that keeps a
 * reference to its list view.
 */
package com.ixvenex.oba.component.data.template;

import com.ixvenex.oba.component.data.OBAListView;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.control.OBAItem;
import com.ixvenex.obacon.control.OBAWindow;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listview的标题模板
 */
public class OBAListViewHeaderTemplate extends OBADataTemplate {
	private OBAListView listView;

	public OBAListViewHeaderTemplate(OBAWindow window, JSONObject jsonSetting, OBAListView listView) throws JSONException, OBAException {
		super(window, jsonSetting, 0);
		this.listView = listView;
	}

	@Override
	public void bindEvents(JSONObject jsonSetting) {
		// The base call binds every item and wraps any JSONException in a RuntimeException. The
		// loop below then calls bindEvents(null) on each item again, only printing a
		// JSONException.
		super.bindEvents(jsonSetting);

		HashMap<String, OBAItem> items = this.getItems();
		try {
			for (OBAItem item : items.values()) {
				item.bindEvents(null);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public OBAListView getListView() {
		return listView;
	}

	public void setListView(OBAListView listView) {
		this.listView = listView;
	}
}
