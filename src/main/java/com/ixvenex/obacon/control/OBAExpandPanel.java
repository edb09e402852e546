/*
 * Builds a two-column form panel from a JSON setting. Child controls listed under Objects are
 * created through the window's manager, sorted by their COM:OBAExtendPanel.Position property and
 * laid out in a GridLayout, with headers in column 0 and content in column 1. When RowCount limits
 * the visible rows, the controls past that limit move into a second GridLayout, which the expand
 * button shows in a PopupWindow below the panel. The constructor must create the children before
 * initLayout runs initChildLayout to place them and then derives the panel's Height from the
 * positions and row spans counted during placement. Lifecycle, event-binding and property-link
 * calls are forwarded to every child in items.
 */
package com.ixvenex.obacon.control;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ixvenex.oba.util.OBAHelper;
import com.ixvenex.oba.util.ViewUtils;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.control.controllistener.IOBAContainer;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.obacon.control.property.OBAComponentProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;

/**
 * OBA中的ExpandPanel控件
 */
public class OBAExpandPanel extends LinearLayout implements OBAControl, IOBAContainer, IOBAGridItem {

	private String objID = "";
	/**
	 * Holds the shared properties such as Margin and Background; getPropertyValue and
	 * setPropertyValue consult it before the panel-specific names.
	 */
	private ControlProperties controlProperties = new ControlProperties(this);
	/**
	 * Child controls in creation order until initChildLayout replaces the list with one sorted by
	 * position.
	 */
	private List<OBAItem> items;
	private String dockPanel_Dock = "";
	/**
	 * Raw strings as set through setPropertyValue; getPropertyValue supplies its own fallbacks
	 * when they are empty, and addChild parses them as integer dp values.
	 */
	private String columnCount = "", cellHeaderWidth = "100", cellContentWidth = "159", cellGapWidth = "10", cellGapHeight = "10", cellHeight = "40";
	private String dsoColoring = "";
	private JSONObject jsonSetting;
	private OBAWindow window;
	/**
	 * Number of two-control rows shown inline; 0 means every child is shown inline and the expand
	 * button stays hidden.
	 */
	private int rowCount = 0;

	/**
	 * This panel's own cell when it sits inside a parent grid, read and written through the
	 * IOBAGridItem accessors.
	 */
	private int gridColumn, gridRow, gridColumnSpan = 1, gridRowSpan = 1;
	private GridLayout gridLayout;

	/**
	 * Alias for this panel, used inside the anonymous listener and in collapse.
	 */
	private LinearLayout expandPanel = this;
	private boolean isExpand = false;

	//展开前的尺寸和边距
	private int expandBeforeWidth,expandBeforeHeight,expandBeforeLeft,expandBeforeRight,expandBeforeBottom;
	//最大的位置序号
	private int maxPosition = 0;
	/**
	 * Set of the distinct child positions seen by addChild; initLayout uses its size as the row
	 * count when RowCount is 0. Nothing in this class ever clears it.
	 */
	private Map<Integer, Integer> positions;

	/**
	 * Local copies of the four properties that getPropertyValue answers ahead of
	 * controlProperties; setPropertyValue keeps them in step.
	 */
	private OBAComponentProperty width = new OBAComponentProperty("Width", "Auto"),
			height = new OBAComponentProperty("Height", "Auto"),
			horizontalAlignment = new OBAComponentProperty("HorizontalAlignment", "Stretch"),
			font = new OBAComponentProperty("Font", "14");

	public OBAExpandPanel(OBAWindow window, JSONObject jsonSetting) throws JSONException, OBAException {
		super(window.getManager().getContext());
		this.jsonSetting = jsonSetting;
		this.window = window;
		objID = jsonSetting.getString("ObjID");
		items = new ArrayList<OBAItem>();
		JSONArray objects = jsonSetting.has("Objects") ? jsonSetting.getJSONArray("Objects"): new JSONArray();
		positions = new HashMap<Integer, Integer>();

		// Registers the panel in the manager's item map under its ObjID before any children are
		// created.
		window.getManager().getItems().put(getObjId(), this);

		// The inflated layout supplies the inline grid and the expand button, and a separate
		// inflated view holds the popup grid, which is not attached until expand shows it.
		View expandPanelEl = View.inflate(getContext(), R.layout.default_obaexpandpanel, null);
		expandPanelBody = (LinearLayout) expandPanelEl.findViewById(R.id.expandPanelBody);
		expandPanelTarget = (GridLayout) expandPanelEl.findViewById(R.id.expandPanelTarget);
		expandBtn = (ImageView) expandPanelEl.findViewById(R.id.expandBtn);
		popupView = View.inflate(getContext(), R.layout.default_obaexpandpanel_window, null);
		gridLayout = (GridLayout) popupView.findViewById(R.id.gridLayout);

		expandBtn.setOnClickListener(listener);
		// Uses the two-argument addView, which this class does not override, so the inflated
		// layout becomes a direct child of this LinearLayout rather than going into
		// expandPanelTarget.
		addView(expandPanelEl, new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		// Passing this as the parent routes each child through the overridden single-argument
		// addView into expandPanelTarget.
		if(jsonSetting.has("Objects"))
			initItem(this, jsonSetting.getJSONArray("Objects"));

		// Returning true consumes every touch event that reaches the panel itself, so such touches
		// are not handed on.
		this.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		// Empty Width and Height make later width calculations fall back to measuring the grid, as
		// addChild treats an empty Width like Auto.
		setPropertyValue("Width", "");
		setPropertyValue("Height", "");
		setPropertyValue("HorizontalAlignment", "Stretch");
		setPropertyValue("Margin", "3,3,3,0");
	}

	/**
	 * Creates each child control and scans its BeforeEventPropties to count rows. A RowSpan entry
	 * is charged to the most recent Position entry in the same list, or to position 0 when no
	 * Position entry precedes it. For example, children at positions 1, 1 and 2 with a RowSpan of
	 * 2 on one of the position-1 children give rowCounts {1:2, 2:1}, which adds 3 to
	 * maxRowSpanCount.
	 */
	public void initItem(ViewGroup parentView, JSONArray settings) throws JSONException, OBAException {
		Map<Integer, Integer> rowCounts = new HashMap<Integer, Integer>();

		for(int i = 0; i < settings.length(); i++) {
			JSONObject itemSetting = settings.getJSONObject(i);
			if(!itemSetting.has("CtrlType")) {
				// A child without CtrlType is logged and skipped.
				Log.e("OBAGrid", "控件（" + itemSetting.getString("ObjID") + "）的CtrlType为空");
				continue;
			}
			String ctrlType = itemSetting.getString("CtrlType");

			//控件需要根据显示顺序进行转换
			itemSetting.put("Objects", this.window.getManager().obaItemsSort(itemSetting, "COM:OBAExtendPanel.Position", "asc"));


			// This local rowCount shadows the field; here it holds only the span already recorded
			// for pos.
			int pos = 0, rowCount = 1;
			if(itemSetting.has("BeforeEventPropties")) {
				JSONArray beforeEventPropties = itemSetting.getJSONArray("BeforeEventPropties");
				for(int j = 0; j < beforeEventPropties.length(); j++) {
					JSONObject jsonObject = beforeEventPropties.getJSONObject(j);
					String proptyID = jsonObject.getString("ProptyID");
					if("COM:OBAExtendPanel.Position".equalsIgnoreCase(proptyID)) {
						pos = jsonObject.getInt("ProptyValue");
						if(this.maxPosition < pos) this.maxPosition = pos;
						if(rowCounts.get(pos) == null)
							rowCounts.put(pos, 1);
					} else if("COM:OBAExtendPanel.RowSpan".equalsIgnoreCase(proptyID)) {
						rowCount = 1;
						if(rowCounts.get(pos) != null)
							rowCount = rowCounts.get(pos);
						if(rowCount < jsonObject.getInt("ProptyValue"))
							rowCounts.put(pos, jsonObject.getInt("ProptyValue"));
					}
				}
			}

			// A null result from getControl is dropped silently, and only OBAControl instances
			// become views.
			OBAItem item = this.window.getManager().getControl(ctrlType, this.getWindow_2(), itemSetting);
			if(item != null) {
				this.items.add(item);
				if(item instanceof OBAControl)
					parentView.addView((View)item);
			}
		}

		//更新maxRowSpanCount值
		for(Map.Entry<Integer, Integer> entry : rowCounts.entrySet())
			maxRowSpanCount += entry.getValue();
	}

	private LinearLayout expandPanelBody;
	private GridLayout expandPanelTarget;
	private ImageView expandBtn;
	private View popupView;

	/**
	 * On the first click (expandCount 1) it records the panel's size and margins, which collapse
	 * restores later. When isExpand is true the click collapses the panel instead.
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if(!isExpand) {
				if(expandCount == 1) {
					ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
					expandBeforeWidth = expandPanel.getWidth();
					expandBeforeHeight = expandPanel.getHeight();
					expandBeforeLeft = marginLayoutParams.leftMargin;
					expandBeforeRight = marginLayoutParams.rightMargin;
					expandBeforeBottom = marginLayoutParams.bottomMargin;
				}
				expand();
			} else collapse();
		}
	};

	/**
	 * The size snapshot in the listener is taken only while this equals 1.
	 */
	private int expandCount = 1;

	//展开扩展panel
	private void expand() {
		// Sizes the popup grid to the panel's measured width minus the button, so that it lines up
		// under the inline rows, and shows a new focusable, outside-touchable popup anchored below
		// the panel. The white background is set so the popup is opaque over the window.
		int[] margins = OBAHelper.getMargin(OBAExpandPanel.this);
		ViewGroup.MarginLayoutParams marginLp = (ViewGroup.MarginLayoutParams) gridLayout.getLayoutParams();
		marginLp.width = getMeasuredWidth() - expandBtn.getWidth();
		marginLp.leftMargin = margins[0];
		PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		if (popupWindow.isShowing())
			return;
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));// 设置背景
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		popupWindow.showAsDropDown(OBAExpandPanel.this);
	}

	//收缩扩展panel
	private void collapse() {
		// Reapplies the width, height and margins captured on the first click; setLayoutParams
		// triggers the relayout.
		ViewGroup.MarginLayoutParams marginLp = (ViewGroup.MarginLayoutParams) expandPanel.getLayoutParams();
		marginLp.width = expandBeforeWidth;
		marginLp.height = expandBeforeHeight;
		marginLp.leftMargin = expandBeforeLeft;
		marginLp.rightMargin = expandBeforeRight;
		marginLp.bottomMargin = expandBeforeBottom;
		expandPanel.setLayoutParams(marginLp);

		expandPanel.setVerticalScrollBarEnabled(false);
		isExpand = false;
	}

	public String getObjId(){
		return this.objID;
	}

	/**
	 * Width, Height, Font and HorizontalAlignment are matched case-insensitively ahead of
	 * controlProperties. The remaining names need exact case, and an unknown name throws
	 * OBAInvalidatePropertyException.
	 */
	@Override
	public Object getPropertyValue(String propertyName)
			throws OBAPropertyException {
		if (StringUtils.equalsIgnoreCase(propertyName, "Width"))
			return width.getValue();
		if (StringUtils.equalsIgnoreCase(propertyName, "Height"))
			return height.getValue();
		if (StringUtils.equalsIgnoreCase(propertyName, "Font"))
			return font.getValue();
		if (StringUtils.equalsIgnoreCase(propertyName, "HorizontalAlignment"))
			return horizontalAlignment.getValue();

		if (controlProperties.isAvaibleProperty(propertyName))
			return controlProperties.getPropertyValue(propertyName);
		if (propertyName.equals("DockPanel.Dock"))
			return dockPanel_Dock;
		if (propertyName.equals("ColumnCount"))
			return columnCount;
		// A negative RowCount is reported as 0.
		if (propertyName.equals("RowCount"))
			return rowCount < 0 ? 0 : rowCount;
		if (propertyName.equals("CellHeaderWidth"))
			return "".equals(cellHeaderWidth) ? "59" : cellHeaderWidth;
		if (propertyName.equals("CellContentWidth"))
			return "".equals(cellContentWidth) ? "159" : cellContentWidth;
		// CellGapWidth also falls back on whitespace-only text, whereas the other cell sizes fall
		// back only on an exactly empty string.
		if (propertyName.equals("CellGapWidth"))
			return !StringUtils.isBlank(cellGapWidth) ? cellGapWidth : "3";
		if (propertyName.equals("CellGapHeight"))
			return !"".equals(cellGapHeight) ? cellGapHeight : "3";
		if (propertyName.equals("CellHeight"))
			return "".equals(cellHeight) ? "26" : cellHeight;
		if (propertyName.equals("DSOColoring"))
			return dsoColoring;
		if (propertyName.equals("Grid.Column"))
			return gridColumn;
		else if (propertyName.equals("Grid.ColumnSpan"))
			return gridColumnSpan;
		else if (propertyName.equals("Grid.Row"))
			return gridRow;
		else if (propertyName.equals("Grid.RowSpan"))
			return gridRowSpan;
		else
			throw new OBAInvalidatePropertyException(this, propertyName);
	}

	@Override
	public Object getDefaultPropertyValue() {
		return null;
	}

	/**
	 * Redirects single-argument addView calls, including those made through a ViewGroup reference
	 * in initItem, into the inline grid instead of the LinearLayout.
	 */
	public void addView(View view) {
		this.expandPanelTarget.addView(view);
	}

	@Override
	public void addChildObject(OBAControl control) {
	}

	public void setDefaultPropertyValue(String propertyName) {
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public OBAWindow getWindow_2() {
		return window;
	}

	/**
	 * maxRowSpanCount accumulates over every initItem call; rowSpanCount is reset and rebuilt by
	 * each initChildLayout.
	 */
	private int maxRowSpanCount = 0, rowSpanCount = 0;

	/**
	 * initChildLayout must run first because it fills positions and rowSpanCount. With RowCount 0,
	 * size is the number of positions plus half of rowSpanCount rounded up. For 3 positions,
	 * rowSpanCount 3, CellHeight 40 and gap 10, size is 3+3-1=5 and h is 5*40+5*10=250. Otherwise
	 * RowCount is clamped down to maxPosition and up to maxRowSpanCount, and this overwrites the
	 * field. For RowCount 2 the height is 2*40+1*10=90.
	 */
	@Override
	public void initLayout() {
		initChildLayout();

		int h = 0;
		try {
			if (rowCount == 0) {
				int size = positions.size();
				if (rowSpanCount > 0) size += rowSpanCount - rowSpanCount / 2;
				h = Integer.parseInt(getPropertyValue("CellHeight").toString()) * size + size * Integer.parseInt(getPropertyValue("CellGapHeight").toString());
			} else {
				if (maxPosition < rowCount) rowCount = maxPosition;
				if (rowCount < maxRowSpanCount) rowCount = maxRowSpanCount;
				h = rowCount * Integer.parseInt(getPropertyValue("CellHeight").toString()) + (rowCount - 1)  * Integer.parseInt(getPropertyValue("CellGapHeight").toString());
			}
			setPropertyValue("Height", String.valueOf(h));
		} catch (OBAPropertyException e) {
			e.printStackTrace();
		}

		controlProperties.invialidateLayout();
	}

	@Override
	public void onLoad() {
		for (OBAItem item : items)
			item.onLoad();
	}

	@Override
	public void onResume() {
		for (OBAItem item : items)
			item.onResume();
	}

	@Override
	public void onPause() {
		for (OBAItem item : items)
			item.onPause();
	}

	/**
	 * Names known to controlProperties are forwarded there, and the four local copies are updated
	 * as well. Integer properties parse blank input as 0, or as 1 for spans, and non-numeric input
	 * raises NumberFormatException. Unknown names throw.
	 */
	@Override
	public void setPropertyValue(String propertyName, String propertyValue)
			throws OBAPropertyException {
		if (controlProperties.isAvaibleProperty(propertyName)) {
			if (StringUtils.equalsIgnoreCase(propertyName, "Width"))
				width.setValue(propertyValue);
			else if (StringUtils.equalsIgnoreCase(propertyName, "Height"))
				height.setValue(propertyValue);
			else if (StringUtils.equalsIgnoreCase(propertyName, "Font"))
				font.setValue(propertyValue);
			else if (StringUtils.equalsIgnoreCase(propertyName, "HorizontalAlignment"))
				horizontalAlignment.setValue(propertyValue);
			controlProperties.setPropertyValue(propertyName, propertyValue);
		}
		else if (propertyName.equals("DockPanel.Dock"))
			this.dockPanel_Dock = propertyValue;
		else if (propertyName.equals("ColumnCount"))
			columnCount = propertyValue;
		else if (propertyName.equals("RowCount"))
			rowCount = Integer.parseInt(StringUtils.defaultIfBlank(propertyValue, "0"));
		else if (propertyName.equals("CellHeaderWidth"))
			cellHeaderWidth = propertyValue;
		else if (propertyName.equals("CellContentWidth"))
			cellContentWidth = propertyValue;
		else if (propertyName.equals("CellGapWidth"))
			cellGapWidth = propertyValue;
		else if (propertyName.equals("CellGapHeight"))
			cellGapHeight = propertyValue;
		else if (propertyName.equals("CellHeight"))
			cellHeight = propertyValue;
		else if (propertyName.equals("DSOColoring"))
			dsoColoring = propertyValue;
		else if (propertyName.equals("Grid.Column"))
			gridColumn = Integer.parseInt(StringUtils.defaultIfBlank(propertyValue, "0"));
		else if (propertyName.equals("Grid.ColumnSpan"))
			gridColumnSpan = Integer.parseInt(StringUtils.defaultIfBlank(propertyValue, "1"));
		else if (propertyName.equals("Grid.Row"))
			gridRow = Integer.parseInt(StringUtils.defaultIfBlank(propertyValue, "0"));
		else if (propertyName.equals("Grid.RowSpan"))
			gridRowSpan = Integer.parseInt(StringUtils.defaultIfBlank(propertyValue, "1"));
		else
			throw new OBAInvalidatePropertyException(this.getWindow_2(), propertyName);

		// Background can only get here through the controlProperties branch, because any other
		// unknown name has already thrown.
		if (propertyName.equals("Background"))
			controlProperties.invalidateBackColor(this);
	}

	/**
	 * The jsonObject argument is ignored; each child receives null.
	 */
	@Override
	public void bindEvents(JSONObject jsonObject) {
		try {
			for (OBAItem item : items)
				item.bindEvents(null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The panel's own before-link properties are initialised ahead of its children's, and
	 * initAfterLinkEventProperty keeps the same order.
	 */
	@Override
	public void initBeforeLinkEventProperty() throws JSONException {
		OBAUtility.initEventBeforeProperties(this);
		for (OBAItem item : items)
			item.initBeforeLinkEventProperty();
	}

	@Override
	public void initAfterLinkEventProperty() throws JSONException {
		OBAUtility.initEventAfterProperties(this);
		for (OBAItem item : items)
			item.initAfterLinkEventProperty();
	}

	@Override
	public void initChildObjects() throws JSONException, OBAException {

	}

	@Override
	public void clear() {

	}

	public List<OBAItem> getContents() {
		return items;
	}

	public void setContents(List<OBAItem> contents) {
		this.items = contents;
	}

	@Override
	public void closePage() {

	}

	@Override
	public void showPage() {

	}

	@Override
	public void focus() {

	}

	/**
	 * Inline placement is decided by pairs: item i goes to row pair i/2. With RowCount 2, items 0
	 * to 3 stay inline and item 4 onward go to the popup grid, and the button shows when
	 * (items+1)/2 exceeds RowCount, for example 5 items giving 3 > 2.
	 */
	@Override
	public void initChildLayout() {
		try {
			//判断有多少个需要转换成展开按钮,每行按钮2列
			boolean isExpand = rowCount > 0 && ((items.size() + 1) / 2) > rowCount;

			//判断是否需要放置展开按钮。
			expandBtn.setVisibility(isExpand ? View.VISIBLE : View.GONE);

			// Clearing the inline grid first lets the children added in initItem be added again
			// without an existing-parent error.
			this.expandPanelTarget.removeAllViews();
			rowSpanCount = 0;

			items = sortPosition(items);
			for (int i = 0; i < items.size(); i++) {
				OBAItem item = items.get(i);
				if (item instanceof OBAControl) {
					OBAControl obaControl = (OBAControl) item;
					if(rowCount == 0 || i / 2 < rowCount) {
						this.expandPanelTarget.addView((View) obaControl);
						addChild(this.expandPanelTarget, obaControl);
					} else if (i / 2 >= rowCount) {
						// A control already in the popup grid from an earlier run is detached
						// before being added again.
						if(((View)obaControl).getParent() == gridLayout)
							gridLayout.removeView((View)obaControl);
						gridLayout.addView((View)obaControl);
						addChild(gridLayout, obaControl);
					}
				} else {
					System.out.println(1);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lays out one child. Its Position string picks its grid row, the first control with a given
	 * position takes the grid's current getRowCount() and later controls with the same position
	 * reuse that row, so a header and its content share one line. IsHeader chooses column 0 with
	 * CellHeaderWidth, or column 1 with the remaining width. Missing or non-numeric positions
	 * count as "1".
	 */
	private void addChild(final GridLayout parentView, OBAControl obaControl) {
		try {
			// The child's own layout runs before its Width and Height are overwritten below.
			obaControl.initLayout();

			//子控件属性
			String position = ObjectUtils.defaultIfNull(obaControl.getPropertyValue("COM:OBAExtendPanel.Position"), "").toString().trim();
			if(!NumberUtils.isCreatable(position))
				position = "1";
			String isHeader = (String) obaControl.getPropertyValue("COM:OBAExtendPanel.IsHeader");
			if(StringUtils.isBlank(isHeader))
				isHeader = "False";

			//当前panel属性
			int cellGapHeight = DensityUtil.dip2px(Integer.parseInt(getPropertyValue("CellGapHeight").toString()));
			int cellGapWidth = DensityUtil.dip2px(Integer.parseInt(getPropertyValue("CellGapWidth").toString()));

			// A missing RowSpan becomes 0, and only spans above 1 enlarge the cell.
			int rowSpan = Integer.parseInt(obaControl.getPropertyValue("COM:OBAExtendPanel.RowSpan") == null ? "0" :
					obaControl.getPropertyValue("COM:OBAExtendPanel.RowSpan").toString());

			this.positions.put(Integer.parseInt(position), Integer.parseInt(position));
			int rowCount = 0;

			// Row assignments are kept separately for each grid and are never cleared here, so a
			// later pass reuses the rows chosen earlier.
			if(parentView.equals(expandPanelTarget)) {
				rowCount = expandPos.get(position) != null ? expandPos.get(position) : expandPanelTarget.getRowCount();
				expandPos.put(position, rowCount);
			} else {
				rowCount = gridPos.get(position) != null ? gridPos.get(position) : gridLayout.getRowCount();
				gridPos.put(position, rowCount);
			}

			//第一列用于放label,第二列用于放control
			Integer[] margin = new Integer[]{0, 0, 0, 0};

			String cellHeaderWidth = getPropertyValue("CellHeaderWidth").toString();
			if(isHeader.equalsIgnoreCase("True")) {
				obaControl.setPropertyValue("Width", cellHeaderWidth);
				// Inline rows get the top gap only when the row index is above 1, while every row
				// in the popup gets it.
				if(rowCount > 1 || parentView.equals(gridLayout)) {
					margin[0] = 0;//left
					margin[1] = cellGapHeight;//top
					margin[2] = 0;//right
					margin[3] = 0;//bottom
				}
			} else {
				String cellContentWidth = (String) getPropertyValue("CellContentWidth");
				obaControl.setPropertyValue("Width", cellContentWidth);
				if(rowCount > 1 || parentView.equals(gridLayout)) {
					margin[0] = 0;//left
					margin[1] = cellGapHeight;//top
					margin[2] = 0;//right
					margin[3] = 0;//bottom
				}
			}

			//高度按行跨度放大
			obaControl.setPropertyValue("Height", (String) getPropertyValue("CellHeight"));
			// The cell height is multiplied by the span; CellHeight 40 with RowSpan 2 gives 80 dp,
			// and the span is added to rowSpanCount for initLayout.
			float height = Integer.parseInt(ObjectUtils.defaultIfNull(getPropertyValue("CellHeight"), "").toString().trim());
			if(rowSpan > 1) {
				height *= rowSpan;
				rowSpanCount = rowSpanCount + rowSpan;
			}

			GridLayout.LayoutParams gridLayoutParams = new GridLayout.LayoutParams();
			gridLayoutParams.height = DensityUtil.dip2px(height);
			if(rowCount > 1 || parentView.equals(gridLayout))
				gridLayoutParams.setMargins(margin[0], margin[1], margin[2], margin[3]);

			if(isHeader.equalsIgnoreCase("true")) {
				gridLayoutParams.rowSpec = GridLayout.spec(rowCount);
				gridLayoutParams.columnSpec = GridLayout.spec(0);
				gridLayoutParams.width = DensityUtil.dip2px(Float.parseFloat(cellHeaderWidth));
				if(parentView.equals(gridLayout))
					gridLayoutParams.leftMargin = this.controlProperties.margin_left;
			} else {
				int[] panelMargin = OBAHelper.getMargin(this);
				int panelHeaderWidth = Integer.parseInt(cellHeaderWidth);
				gridLayoutParams.rowSpec = GridLayout.spec(rowCount);
				gridLayoutParams.columnSpec = GridLayout.spec(1);

				if(parentView.equals(expandPanelTarget)) {
					String maxWidthStr = ObjectUtils.defaultIfNull(this.getPropertyValue("Width"), "").toString();
					// A numeric panel Width is converted from dp; an empty, Auto or NaN Width
					// falls back to the measured width of the grid less the panel's margins. In
					// both cases the header column's width is subtracted.
					gridLayoutParams.width = (StringUtils.equalsAnyIgnoreCase(maxWidthStr, "", "Auto", "NaN") ?
											  ViewUtils.getWidth(expandPanelTarget, panelMargin[0], panelMargin[2])
											  : DensityUtil.dip2px(Integer.parseInt(maxWidthStr))) - DensityUtil.dip2px(panelHeaderWidth);
				} else {
					gridLayoutParams.width = ViewUtils.getWidth(this, panelMargin[0], panelMargin[2])
							- DensityUtil.dip2px(panelHeaderWidth);
				}
				// When the expand button is visible, its fixed layout width is also taken away so
				// the content does not run under it.
				if(this.expandBtn.getVisibility() == View.VISIBLE)
					gridLayoutParams.width -= this.expandBtn.getLayoutParams().width;
			}

			gridLayoutParams.setGravity(Gravity.TOP);

			View objView = (View)obaControl;

			objView.setLayoutParams(gridLayoutParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 排序
	 */
	public List sortPosition(List list) {
		// 采用内部类调用Collections的sort方法排序 从小到大
		Collections.sort(list, new Comparator<OBAItem>() {
			// Sorts in place and returns the same list. A missing or non-numeric position counts
			// as -1, so such items sort first, and Collections.sort keeps equal positions in their
			// existing order.
			@Override
			public int compare(OBAItem itemLeft, OBAItem itemRight) {
				int objleft = -1,objright = -1;
				try {
					objleft = NumberUtils.toInt(String.valueOf(itemLeft.getPropertyValue("COM:OBAExtendPanel.Position")), -1);
					objright = NumberUtils.toInt(String.valueOf(itemRight.getPropertyValue("COM:OBAExtendPanel.Position")), -1);
				} catch (OBAPropertyException e) {
					e.printStackTrace();
				}
				if (objleft > objright) {
					return 1;
				}else if (objleft == objright){
					return 0;
				}else{
					return -1;
				}
			}
		});
		return list;
	}

	@Override
	public JSONObject getJsonSetting() {
		return jsonSetting;
	}

	@Override
	public int getColumn() {
		return gridColumn;
	}

	/**
	 * The value must be an Integer: null fails on unboxing and any other type throws
	 * ClassCastException. The same holds for the other grid setters.
	 */
	@Override
	public void setColumn(Object value) {
		gridColumn = (Integer)value;
	}

	@Override
	public int getRow() {
		return gridRow;
	}

	@Override
	public void setRow(Object value) {
		gridRow = (Integer)value;
	}

	@Override
	public int getColumnSpan() {
		return gridColumnSpan;
	}

	@Override
	public void setColumnSpan(Object value) {
		gridColumnSpan = (Integer)value;
	}

	@Override
	public int getRowSpan() {
		return gridRowSpan;
	}

	@Override
	public void setRowSpan(Object value) {
		gridRowSpan = (Integer)value;
	}

	/**
	 * Maps a position string to the row index already assigned in the inline grid or in the popup
	 * grid.
	 */
	private Map<String, Integer> expandPos = new HashMap<>(), gridPos = new HashMap<>();
}
