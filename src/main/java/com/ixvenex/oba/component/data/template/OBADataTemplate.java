/*
 * An abstract FrameLayout that holds a set of child OBAItems for a list or grid row, keyed by
 * object id and filled from a JSON setting. Child construction is handed to JSONSettingParseUtils
 * with this template as the container, and each child is registered through addChildObject.
 * Layout, event-property setup, event binding, load, resume, pause and clear calls are all
 * forwarded to every stored item, in HashMap iteration order. Property writes go to a
 * WinProperties instance, which rejects unknown names. A row position and a DataRowView data
 * source are kept for subclasses that fill rows with data.
 */
package com.ixvenex.oba.component.data.template;

import android.view.View;
import android.widget.FrameLayout;

import com.ixvenex.common.data.DataRowView;
import com.ixvenex.oba.util.JSONSettingParseUtils;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.control.OBAInvalidatePropertyException;
import com.ixvenex.obacon.control.OBAItem;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBAUtility;
import com.ixvenex.obacon.control.OBAWindow;
import com.ixvenex.obacon.control.controllistener.IOBAContainer;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.controllistener.OBADataItem;
import com.ixvenex.obacon.control.property.WinProperties;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 列表，表格控件的模板
 */
public abstract class OBADataTemplate extends FrameLayout implements IOBAContainer {
	/**
	 * Taken from the window once, in the constructor.
	 */
	private ObaFunction manager;

	private OBAWindow window;

	private JSONObject jsonSetting;

	/**
	 * Keyed by getObjId. A second child with the same id replaces the map entry, but both views
	 * stay added to the layout.
	 */
	private HashMap<String, OBAItem> items = new HashMap<String, OBAItem>();

	private WinProperties winProperties;
	private String templateId = "";
	private String openAct = "";
	private String closeAct = "";
	/**
	 * Row index within the list; the header template always passes 0.
	 */
	private int position;

	/**
	 * Stays null until setDataSource is called for a row.
	 */
	private DataRowView dataSource;

	public OBADataTemplate(OBAWindow window, JSONObject jsonSetting, int position) throws JSONException, OBAException {
		super(window.getContext());
		// Created before the other fields are set; setPropertyValue depends on it.
		this.winProperties = new WinProperties(this);
		this.window = window;
		this.manager = window.getManager();
		this.jsonSetting = jsonSetting;
		this.position = position;
	}

	@Override
	public OBAWindow getWindow_2() {
		return this.window;
	}

	@Override
	public JSONObject getJsonSetting() {
		return jsonSetting;
	}

	@Override
	public void initChildObjects() throws JSONException, OBAException {
		JSONSettingParseUtils.buildOBAObjects(this);
	}

	@Override
	public void initLayout() {
		this.initChildLayout();
	}

	/**
	 * 初始化子组件布局
	 */
	@Override
	public void initChildLayout() {
		// Only OBAControl items are laid out, and HashMap order means children are not laid out in
		// any fixed order.
		for (OBAItem item : items.values()) {
			if (item instanceof OBAControl) {
				((OBAControl) item).initLayout();
			}
		}
	}

	@Override
	public void initBeforeLinkEventProperty() throws JSONException {
		//给自己设置before事件的属性
		OBAUtility.initEventBeforeProperties(this);
		for (OBAItem item : items.values()) {
			item.initBeforeLinkEventProperty();
		}
	}

	@Override
	public void initAfterLinkEventProperty() throws JSONException {
		//给自己设置after事件的属性
		OBAUtility.initEventAfterProperties(this);
		for (OBAItem item : items.values()) {
			item.initAfterLinkEventProperty();
		}
	}

	@Override
	public void addChildObject(OBAControl obj) {
		// The cast requires every registered control to be a View; anything else throws
		// ClassCastException.
		items.put(obj.getObjId(), obj);
		this.addView((View) obj);
	}

	@Override
	public List<OBAItem> getContents() {
		return null;
	}

	@Override
	public void setContents(List<OBAItem> items) {
	}

	@Override
	public String getObjId() {
		// Every template reports the same id, "*".
		return "*";
	}

	public ObaFunction getManager() {
		return manager;
	}

	public String getTemplateId() {
		return templateId;
	}

	public HashMap<String, OBAItem> getItems() {
		return this.items;
	}

	public void setItems(HashMap<String, OBAItem> items) {
		// The given map is stored as is, not copied, so later lifecycle calls and addChildObject
		// work on it directly.
		this.items = items;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public DataRowView getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataRowView dataSource) {
		this.dataSource = dataSource;
	}

	@Override
	public void setPropertyValue(String name, String value) throws OBAPropertyException {
		// Unknown names throw OBAInvalidatePropertyException rather than being ignored.
		if (winProperties.isAvaibleProperty(name)) {
			winProperties.setPropertyValue(name, value);
		} else {
			throw new OBAInvalidatePropertyException(this, name);
		}
	}

	@Override
	public Object getPropertyValue(String name) throws OBAPropertyException {
		return null;
	}

	@Override
	public void showPage() {
	}

	@Override
	public void closePage() {
	}

	@Override
	public Object getDefaultPropertyValue() {
		return null;
	}

	@Override
	public void setDefaultPropertyValue(String propertyName) {
	}

	@Override
	public void focus() {

	}

	@Override
	public void bindEvents(JSONObject jsonSetting) {
		for (OBAItem item : items.values()) {
			try {
				// Passes null instead of the given setting. The first JSONException is wrapped in
				// a RuntimeException, which stops the loop for the remaining items.
				item.bindEvents(null);
			} catch (JSONException e) {
				throw new RuntimeException(e);
			}
		}
	}

	@Override
	public void onLoad() {
		for (OBAItem item : items.values()) {
			item.onLoad();
		}
	}

	@Override
	public void onResume() {
		for (OBAItem item : items.values()) {
			item.onResume();
		}
	}

	@Override
	public void onPause() {
		for (OBAItem item : items.values()) {
			item.onPause();
		}
	}

	@Override
	public void clear() {
		for (OBAItem item : items.values()) {
			item.clear();
		}
	}

	/**
	 * 用数据行的值填充数据项，并让其不可获得焦点和点击
	 */
	private void setDataItemValue() {
		for (OBAItem item : items.values()) {
			if (item instanceof OBADataItem) {
				OBADataItem dataItem = (OBADataItem) item;
				String dataFieldName = dataItem.getDataFieldName();
				// Reads the value for the item's own field from the current row and passes the
				// field name as the first argument. This requires dataSource to be non-null.
				dataItem.setDataFieldValue(dataFieldName, dataSource.getDataRow().get(dataFieldName));
				View view = (View) item;
				// Clearing focus and click on the item lets touches fall through to the row.
				view.setFocusable(false);
				view.setClickable(false);
				view.setFocusableInTouchMode(false);
				if (item instanceof IOBAContainer) {
					// Nested data containers are filled recursively after the container's own
					// value is set. The flags are then cleared again.
					setDataItemValue((IOBAContainer) item);
					view.setFocusable(false);
					view.setClickable(false);
					view.setFocusableInTouchMode(false);
				}
			}
		}
	}

	private void setDataItemValue(IOBAContainer container) {
		// Requires the container to return a non-null contents list.
		for (OBAItem item : container.getContents()) {
			if (item instanceof OBADataItem) {
				OBADataItem dataItem = (OBADataItem) item;
				String dataFieldName = dataItem.getDataFieldName();
				// Unlike the top-level pass, nested items receive an empty string as the first
				// argument.
				dataItem.setDataFieldValue("", dataSource.getDataRow().get(dataFieldName));
				View view = (View) item;
				view.setFocusable(false);
				view.setClickable(false);
				view.setFocusableInTouchMode(false);
				if (item instanceof IOBAContainer) {
					setDataItemValue((IOBAContainer) item);
					view.setFocusable(false);
					view.setClickable(false);
					view.setFocusableInTouchMode(false);
				}
			}
		}
	}


}
