/*
 * Turns a label into an underlined link that opens its NativeUrl on click, either as a web page or
 * as a local file. Web addresses open in LocalModeActivity when LinkMode is LOCAL (any case), and
 * otherwise through an ACTION_VIEW intent. Other paths go to OpenFileUtil. Configured events are
 * bound into a list and fired around the navigation as BeforeLoad, ValueChange and AfterLoad, each
 * resolved to one ObaEvent by invokeEvents. Property names this class does not handle fall through
 * to OBALabel.
 */
package com.ixvenex.obacon.control;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.ixvenex.common.util.OpenFileUtil;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBADataItem;
import com.ixvenex.obacon.control.hyperlink.LocalModeActivity;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * OBAHyperLink控件
 */
public class OBAHyperLink extends OBALabel implements View.OnClickListener, OBADataItem, IOBAGridItem, EventCallback {
	// 日志标签。
	private static final String TAG = "OBAHyperLink";
	// 本机模式的String
	private static final String LINKMODE_LOCAL = "LOCAL";
	// 定义自订属性名称
	private static final String PROPERTY_LINKMODE = "LinkMode";
	// 网页地址
	private static final String PROPERTY_NATIVEURL = "NativeUrl";
	// 传入属性url
	private final static String BUNDLE_URL = "URL";
	// 传入属性Content
	private final static String BUNDLE_CONTENT = "Content";

	/**
	 * Last bound entry. onClick fires events only when it is non-null, and invokeEvents falls back
	 * to it when no entry matches.
	 */
	private ObaEvent actData;
	// 所有事件条目
	private final List<ObaEvent> actDataList = new ArrayList<>();
	// 网页地址
	private String url;
	// 本机模式
	private String linkmode = "Local";
	// 跳转地址
	private String nativeurl = "";

	// region Grid 设定
	private int gridColumn = 0;
	private int gridRow = 0;
	private int gridColumnSpan = 1;
	private int gridRowSpan = 1;
	// endregion
	private JSONObject jsonSetting;

	public OBAHyperLink(OBAWindow window, JSONObject eventSetting) throws JSONException, OBAPropertyException {
		// The label constructor runs first, so textView exists before it is underlined below.
		super(window, eventSetting);

		this.jsonSetting = eventSetting;
		// 设定onclick事件
		this.setOnClickListener(this);
		// 设定下划线
		this.textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
	}

	/**
	 * Each entry is kept in actDataList; on click the entry whose EventID names the event is
	 * invoked.
	 */
	@Override
	public void bindEvents(JSONObject alleventSetting) {

		try {
			if (jsonSetting.has("Events")) {
				// 取得Events事件配置
				JSONArray eventlist = jsonSetting.getJSONArray("Events");
				// Clearing before rebuilding keeps a repeated bindEvents call from duplicating
				// entries. When Events is absent, the earlier list and actData stay as they were.
				this.actDataList.clear();
				// 遍历各事件
				for (int i = 0; i < eventlist.length(); i++) {
					// 按照索引取得第i个事件
					JSONObject eventObj = eventlist.getJSONObject(i);
					// 绑定监听事件
					actData = new ObaEvent(this, eventObj);
					this.actDataList.add(actData);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void invokeEvents(ObaEvent.EventTypeEnum type) throws Exception {
		// The act is looked up by type, not by entry, so it runs once: through the entry whose
		// EventID names the type (its bus sources run too), else through the last entry.
		ObaEvent event = this.actData;
		// The loop does not stop at a match, so when several entries share an EventID the later
		// one wins. With IDs AfterLoad, BeforeLoad, BeforeLoad, the third entry handles
		// BeforeLoad.
		for (ObaEvent item : this.actDataList) {
			if (type.toString().equals(item.getEventID())) {
				event = item;
			}
		}
		// event is non-null only because every caller checks actData before calling here.
		event.invokeAct(type, this);
	}

	@Override
	public void initBeforeLinkEventProperty() throws JSONException {
		// 变更事件监听器
		OBAUtility.initEventBeforeProperties(this);
	}

	@Override
	public void initAfterLinkEventProperty() throws JSONException {
		// 变更事件监听器
		OBAUtility.initEventAfterProperties(this);

	}

	// region 实现方法。

	/**
	 * 取得属性的值
	 * 
	 * @param PropertyName
	 *            属性名称
	 * @return 属性值
	 */

	@Override
	public Object getPropertyValue(String PropertyName) throws OBAPropertyException {
		// region 自订属性返回
		if (PropertyName.equals(PROPERTY_LINKMODE)) {
			// Custom names are checked before the label's, so they shadow any label property of
			// the same name.
			return this.linkmode;
		} else if (PropertyName.equals(PROPERTY_NATIVEURL)) {
			return this.nativeurl;
		} else {
			// 如果是标准控件属性返回其属性值
			return super.getPropertyValue(PropertyName);
		}
		// endregion
	}

	/**
	 * 设置属性的值
	 * 
	 * @param PropertyName
	 *            属性名称
	 * @param propertyValue
	 *            属性值
	 */

	@Override
	public void setPropertyValue(String PropertyName, String propertyValue) throws OBAPropertyException {
		// region 自订属性设置
		if (PropertyName.equals(PROPERTY_LINKMODE)) {
			this.linkmode = propertyValue;
		} else if (PropertyName.equals(PROPERTY_NATIVEURL)) {
			this.nativeurl = propertyValue;
			// url is assigned only here, so it always equals nativeurl; the ACTION_VIEW branch
			// reads it.
			this.url = this.nativeurl;
		} else {
			// 设置标准属性
			super.setPropertyValue(PropertyName, propertyValue);
		}
		// endregion
	}

	// endregion

	// region 公共方法

	/**
	 * 页面跳转。
	 */
	public void navigate() {
		// Programmatic navigation runs the same path as a tap, events included.
		this.onClick(this);
	}

	/**
	 * 点击事件监听器。
	 */
	@Override
	public void onClick(View v) {
		try {
			// A null or empty address makes a click do nothing, events included.
			if (this.nativeurl != null && !this.nativeurl.equals("")) {
				if (this.actData != null) {
					// region 触发事件
					this.invokeEvents(ObaEvent.EventTypeEnum.BeforeLoad);
					// endregion
				}
				// 判断是打开Web还是打开文件
				if (StringUtils.startsWithIgnoreCase(this.nativeurl, "HTTP://")
						|| StringUtils.startsWithIgnoreCase(this.nativeurl, "HTTPS://")) {
					Intent intent = null;
					// 判断linkmode是否是Local
					if (StringUtils.equalsIgnoreCase(this.linkmode, LINKMODE_LOCAL)) {
						// 跳转页面。
						intent = new Intent(this.getWindow_2().getContext(), LocalModeActivity.class);
						// 从控件得到newurl、content两个参数
						Bundle bundle = new Bundle();
						bundle.putString(BUNDLE_URL, this.nativeurl);
						// String.valueOf turns a null Content into the text "null".
						bundle.putString(BUNDLE_CONTENT, String.valueOf(this.getPropertyValue("Content")));
						// ValueChange fires after the bundle is filled but before the activity
						// starts.
						if (this.actData != null) {
							// region 触发事件
							this.invokeEvents(ObaEvent.EventTypeEnum.ValueChange);
							// endregion
						}
						// 将参数放入intent
						intent.putExtras(bundle);
					} else {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
					}
					this.getWindow_2().getContext().startActivity(intent);

					if (this.actData != null) {
						// region 触发事件
						this.invokeEvents(ObaEvent.EventTypeEnum.AfterLoad);
						// endregion
					}
				} else {
					// File paths get BeforeLoad but no AfterLoad.
					OpenFileUtil.openFileByPath(this.getContext(), this.nativeurl);
				}
			}

		} catch (Exception e) {
			// Any failure, including one thrown by an event act, is logged and ends the click, so
			// an exception in BeforeLoad stops the page or file from opening.
			Log.e(TAG, "onClick:", e);
		}
	}

	@Override
	public JSONObject getJsonSetting() {
		return this.jsonSetting;
	}

	// endregion

	// region IOBAGridItem属性实现
	@Override
	public int getColumn() {
		return this.gridColumn;
	}

	@Override
	public void setColumn(Object value) {
		// value must be an Integer: any other type throws ClassCastException, and null throws
		// NullPointerException on unboxing.
		this.gridColumn = (Integer) value;
	}

	@Override
	public int getRow() {
		return this.gridRow;
	}

	@Override
	public void setRow(Object value) {
		this.gridRow = (Integer) value;
	}

	@Override
	public int getColumnSpan() {
		return this.gridColumnSpan;
	}

	@Override
	public void setColumnSpan(Object value) {
		this.gridColumnSpan = (Integer) value;
	}

	@Override
	public int getRowSpan() {
		return this.gridRowSpan;
	}

	@Override
	public void setRowSpan(Object value) {
		this.gridRowSpan = (Integer) value;
	}
	// endregion

}
