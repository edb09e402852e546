/*
 * Keeps a control's layout and appearance properties as named values, reports which names it
 * knows, and applies some of them to the Android view behind the control. setPropertyValue stores
 * each value under its exact name; for size, enabled state, visibility and grid placement it also
 * pushes the value to the view or grid item straight away. invialidateLayout later turns the
 * stored margin, size and alignment strings into pixel margins, sizes and gravity scaled by the
 * window manager's zoom factors, then installs layout params that suit the parent.
 * invalidateBackColor, invalidateForeColor and invalidateFont paint colors and font only when
 * called, so call them again after the matching property changes.
 */
package com.ixvenex.obacon.control.property;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvenex.common.javabeans.Color;
import com.ixvenex.common.javabeans.Font;
import com.ixvenex.oba.component.data.template.OBADataTemplate;
import com.ixvenex.obacon.control.OBAStackPanel;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.xutils.common.util.DensityUtil;

public class ControlProperties extends PropertyProvider {
	/**
	 * Margin sides as whole numbers, parsed from the Margin string by layoutMarginProperty;
	 * densityPx reads them back and converts them to pixels.
	 */
	public int margin_top = 0;
	public int margin_left = 0;
	public int margin_right = 0;
	public int margin_bottom = 0;

	private String TAG = "ControlProperties";
	private boolean insertEnabled = true;
	private boolean editEnabled = true;
	private String margin = "";
	private String width = "75";
	private String height = "26";
	private String horizontalAlignment = "Left";
	private String verticalAlignment = "Top";
	public String horizontalContentAlignment = "Center";
	public String verticalContentAlignment = "Center";
	private String foreground = "";
	private String background = "";
	private boolean isEnabled = true;
	private boolean isShow = true;
	private String font = "";
	public String reloadDataControl = "";
	private String columnDefinitions = "";
	private String columnDefinition_width = "";
	private String dockPanelDock = "";
	/**
	 * Button and extend panel values are stored and returned as the raw strings given; nothing in
	 * this class parses them.
	 */
	private String buttonPanelPosition = "0";
	private String extendPanelColumnSpan = "1";
	private String extendPanelIsHeader = "false";
	private String extendPanelIsLineFeed = "";
	private String extendPanelPosition = "0";
	private String extendPanelRowSpan = "0";
	/**
	 * Grid placement defaults to cell 0,0 spanning one column and one row, the same values that an
	 * empty string sets.
	 */
	private int gridColumn = 0;
	private int gridRow = 0;
	private int gridColumnSpan = 1;
	private int gridRowSpan = 1;

	private OBAControl control;
	/**
	 * Set only when the control also implements IOBAGridItem; otherwise it stays null, and the
	 * Grid.* branches of setPropertyValue fail inside the try block after the stored field has
	 * already changed.
	 */
	private IOBAGridItem iobaGridItem;

	public ControlProperties(OBAControl control) {
		super(control);
		this.control = control;
		if (control instanceof IOBAGridItem){
			this.iobaGridItem = (IOBAGridItem) control;
		}
	}

	/**
	 * Matches names exactly and case-sensitively; the set of names is the same one that
	 * getPropertyValue and setPropertyValue handle.
	 */
	@Override
	public boolean isAvaibleProperty(String propertyName) {
		return propertyName.equals("Margin") ||
				propertyName.equals("Width") ||
				propertyName.equals("Height") ||
				propertyName.equals("HorizontalAlignment") ||
				propertyName.equals("VerticalAlignment") ||
				propertyName.equals("HorizontalContentAlignment") ||
				propertyName.equals("VerticalContentAlignment") ||
				propertyName.equals("IsEnabled") ||
				propertyName.equals("InsertEnabled") ||
				propertyName.equals("EditEnabled") ||
				propertyName.equals("IsShow") ||
				propertyName.equals("Background") ||
				propertyName.equals("Foreground") ||
				propertyName.equals("Font") ||
				propertyName.equals("ColumnDefinitions") ||
				propertyName.equals("ColumnDefinition.Width")||
				propertyName.equals("Grid.Column") ||
				propertyName.equals("Grid.Row") ||
				propertyName.equals("Grid.ColumnSpan") ||
				propertyName.equals("Grid.RowSpan") ||
				propertyName.equals("DockPanel.Dock") ||
				propertyName.equals("COM:OBAButtonPanel.Position") ||
				propertyName.equals("COM:OBAExtendPanel.Position") ||
				propertyName.equals("COM:OBAExtendPanel.ColumnSpan") ||
				propertyName.equals("COM:OBAExtendPanel.IsHeader") ||
				propertyName.equals("COM:OBAExtendPanel.IsLineFeed") ||
				propertyName.equals("COM:OBAExtendPanel.RowSpan") ||
				propertyName.equals("ReloadDataControl");
	}

	/**
	 * Strings come back as last set, the flag fields boxed as Boolean and the grid fields boxed as
	 * Integer; any other name yields null.
	 */
	@Override
	public Object getPropertyValue(String propertyName) {
		if (propertyName.equals("Margin"))
			return margin;
		else if (propertyName.equals("Width"))
			return width;
		else if (propertyName.equals("Height"))
			return height;
		else if (propertyName.equals("HorizontalAlignment"))
			return horizontalAlignment;
		else if (propertyName.equals("VerticalAlignment"))
			return verticalAlignment;
		else if (propertyName.equals("HorizontalContentAlignment"))
			return horizontalContentAlignment;
		else if (propertyName.equals("VerticalContentAlignment"))
			return verticalContentAlignment;
		else if (propertyName.equals("IsEnabled"))
			return isEnabled;
		else if (propertyName.equals("InsertEnabled"))
			return insertEnabled;
		else if (propertyName.equals("EditEnabled"))
			return editEnabled;
		else if (propertyName.equals("IsShow"))
			return isShow;
		else if (propertyName.equals("Background"))
			return background;
		else if (propertyName.equals("Foreground"))
			return foreground;
		else if (propertyName.equals("Font"))
			return font;
		else if (propertyName.equals("DockPanel.Dock"))
			return dockPanelDock;
		else if (propertyName.equals("COM:OBAButtonPanel.Position"))
			return buttonPanelPosition;
		else if (propertyName.equals("COM:OBAExtendPanel.ColumnSpan"))
			return extendPanelColumnSpan;
		else if (propertyName.equals("COM:OBAExtendPanel.RowSpan"))
			return extendPanelRowSpan;
		else if (propertyName.equals("COM:OBAExtendPanel.IsHeader"))
			return extendPanelIsHeader;
		else if (propertyName.equals("COM:OBAExtendPanel.IsLineFeed"))
			return extendPanelIsLineFeed;
		else if (propertyName.equals("COM:OBAExtendPanel.Position"))
			return extendPanelPosition;
		else if (propertyName.equals("ReloadDataControl"))
			return reloadDataControl;
		else if (propertyName.equals("ColumnDefinitions"))
			return columnDefinitions;
		else if (propertyName.equals("ColumnDefinition.Width"))
			return columnDefinition_width;
		else if (propertyName.equals("Grid.Column"))
			return gridColumn;
		else if (propertyName.equals("Grid.Row"))
			return gridRow;
		else if (propertyName.equals("Grid.ColumnSpan"))
			return gridColumnSpan;
		else if (propertyName.equals("Grid.RowSpan"))
			return gridRowSpan;
		return null;
	}

	/**
	 * Any exception, such as a non-numeric Width or a control that is not a View, is caught and
	 * logged, so a field assigned before the failing step keeps its new value.
	 */
	@Override
	public void setPropertyValue(String propertyName, String propertyValue) {
		try {
			final View view = View.class.cast(control);
			// Null until the view has been added to a parent; Width and Height are then only
			// stored, and invialidateLayout applies them later.
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
			if (propertyName.equals("Margin"))
				margin = propertyValue;
			else if (propertyName.equals("Width")) {
				if (propertyValue == null) {
					propertyValue = "";
				}
				this.width = propertyValue;
				if (lp != null) {
					// "Auto" or "NaN" in any case, or an empty or null value, means match parent
					// (-1); otherwise the number is dp, e.g. "75" at screen density 2 becomes
					// about 150 px, with no zoom applied here.
					if (propertyValue.equalsIgnoreCase("Auto")||width.equals("")||width.equalsIgnoreCase("NaN")){
						lp.width = -1;
					}else{
						lp.width = DensityUtil.dip2px(Float.parseFloat(width));
					}
				}
			} else if (propertyName.equals("Height")) {
				if (propertyValue == null) {
					propertyValue = "";
				}
				this.height = propertyValue;
				if (lp != null) {
					if (propertyValue.equalsIgnoreCase("Auto")||height.equals("")||height.equalsIgnoreCase("NaN")){
						lp.height = -1;
					}else{
						lp.height = DensityUtil.dip2px(Float.parseFloat(height));
					}
				}
			} else if (propertyName.equals("HorizontalAlignment"))
				horizontalAlignment = propertyValue;
			else if (propertyName.equals("VerticalAlignment"))
				verticalAlignment = propertyValue;
			else if (propertyName.equals("HorizontalContentAlignment"))
				horizontalContentAlignment = propertyValue;
			else if (propertyName.equals("VerticalContentAlignment"))
				verticalContentAlignment = propertyValue;
			else if (propertyName.equals("IsEnabled")) {
				// Only a case-insensitive "False" disables the control; null, empty or any other
				// text leaves it enabled.
				isEnabled = !StringUtils.equalsIgnoreCase(propertyValue, "False");
				if (view == null)
					return;
				// Posted to the view's queue so setEnabled runs on the UI thread; the runnable
				// reads the field when it runs, so a later change made before then wins.
				view.post(new Runnable() {
					public void run() {
						view.setEnabled(isEnabled);
					}
				});
			} else if (propertyName.equals("InsertEnabled"))
				insertEnabled = Boolean.parseBoolean(propertyValue);
			else if (propertyName.equals("EditEnabled"))
				editEnabled = Boolean.parseBoolean(propertyValue);
			else if (propertyName.equals("IsShow")) {
				// Visible only for "True" or "T" in any case; anything else, including null or
				// empty, hides the view with GONE so it takes no layout space.
				isShow = StringUtils.equalsAnyIgnoreCase(propertyValue, "True", "T");
				if (view == null)
					return;
				view.post(new Runnable() {
					public void run() {
						if (!isShow) {
							view.setVisibility(View.GONE);
						} else
							view.setVisibility(View.VISIBLE);
					}
				});
			} else if (propertyName.equals("Background"))
				background = propertyValue;
			else if (propertyName.equals("Foreground"))
				foreground = propertyValue;
			else if (propertyName.equals("Font"))
				font = propertyValue;
			else if (propertyName.equals("DockPanel.Dock"))
				dockPanelDock = propertyValue;
			else if (propertyName.equals("COM:OBAButtonPanel.Position"))
				buttonPanelPosition = propertyValue;
			else if (propertyName.equals("COM:OBAExtendPanel.ColumnSpan"))
				extendPanelColumnSpan = propertyValue;
			else if (propertyName.equals("COM:OBAExtendPanel.RowSpan"))
				extendPanelRowSpan = propertyValue;
			else if (propertyName.equals("COM:OBAExtendPanel.IsHeader"))
				extendPanelIsHeader = propertyValue;
			else if (propertyName.equals("COM:OBAExtendPanel.IsLineFeed"))
				extendPanelIsLineFeed = propertyValue;
			else if (propertyName.equals("COM:OBAExtendPanel.Position"))
				extendPanelPosition = propertyValue;
			else if (propertyName.equals("ReloadDataControl"))
				reloadDataControl = propertyValue;
			else if (propertyName.equals("ColumnDefinitions"))
				columnDefinitions = propertyValue;
			else if (propertyName.equals("ColumnDefinition.Width"))
				columnDefinition_width = propertyValue;
			else if (propertyName.equals("Grid.Column")){
				// An empty value falls back to 0 for Grid.Column and Grid.Row and to 1 for the
				// spans; null or non-numeric text throws and is caught below before the grid item
				// is updated.
				this.gridColumn = !"".equals(propertyValue)?Integer.parseInt(propertyValue):0;
				this.iobaGridItem.setColumn(this.gridColumn);
			} else if (propertyName.equals("Grid.Row")){
				this.gridRow = !"".equals(propertyValue)?Integer.parseInt(propertyValue):0;
				this.iobaGridItem.setRow(this.gridRow);
			} else if (propertyName.equals("Grid.ColumnSpan")){
				this.gridColumnSpan = !"".equals(propertyValue)?Integer.parseInt(propertyValue):1;
				this.iobaGridItem.setColumnSpan(this.gridColumnSpan);
			} else if (propertyName.equals("Grid.RowSpan")) {
				this.gridRowSpan = !"".equals(propertyValue)?Integer.parseInt(propertyValue):1;
				this.iobaGridItem.setRowSpan(this.gridRowSpan);
			}
		}catch (Exception ex){
			// Only the control id is logged; the exception itself is dropped.
			Log.e(TAG, control.getObjId()+"--e");
		}
	}

	/**
	 * When the Background lookup in Color.VALUES yields null, the view gets white at alpha 50 of
	 * 255, a faint tint. Returns false only for a null view.
	 */
	public boolean invalidateBackColor(View view) {
		if (view == null)
			return false;
		Color color = null;
		int r = 255, g = 255, b = 255, a = 50;
		color = Color.VALUES.get(background);
		if (color != null) {
			r = color.getR();
			g = color.getG();
			b = color.getB();
			a = color.getA();
		}

		view.setBackgroundColor(android.graphics.Color.argb(a, r, g, b));
		return true;
	}

	/**
	 * copy window property value
	 */
	public boolean copyWindowPropertyValue(String copyPropertyName, String targetName) {
		try {
			setPropertyValue(targetName, (String) control.getWindow_2().getPropertyValue(copyPropertyName));
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * invalidate font
	 */
	public boolean invalidateFont(TextView textView) {
		float zoomFont = control.getWindow_2().getManager().getZoomFont();
		return Font.setFont(textView,
				ObjectUtils.defaultIfNull(control.getPropertyValue("Font"), "").toString(),
				zoomFont);
	}

	/**
	 * Defaults to opaque black when Foreground yields no Color. While the control is disabled the
	 * alpha is forced to 70 of 255, whatever the color says, to dim the text.
	 */
	public boolean invalidateForeColor(TextView textView) {
		if (textView == null)
			return false;
		Color color = null;
		int r = 0, g = 0, b = 0, a = 255;
		color = Color.VALUES.get(foreground);
		if (color != null) {
			r = color.getR();
			g = color.getG();
			b = color.getB();
			a = color.getA();
		}
		textView.setTextColor(android.graphics.Color.argb(isEnabled ? a : 70, r, g, b));
		return true;
	}

	/**
	 * set layout
	 */
	static ViewGroup.MarginLayoutParams lp;

	/**
	 * Works in a fixed order: parse and apply margins, overwrite them with density-aware values,
	 * set width and height, build gravity, then install params that match the parent type. For any
	 * other parent the existing params are changed in place and setLayoutParams is not called.
	 */
	public void invialidateLayout() {
		float zoomHorizontal = control.getWindow_2().getManager().getZoomHorizontal();
		float zoomVertical = control.getWindow_2().getManager().getZoomVertical();
		String horizontalAlignmentStr = ObjectUtils.defaultIfNull(control.getPropertyValue("HorizontalAlignment"), "").toString();
		String verticalAlignmentStr = ObjectUtils.defaultIfNull(control.getPropertyValue("VerticalAlignment"), "").toString();
		final View view = View.class.cast(control);
		ViewParent parent = view.getParent();
		String parentClassName = "";
		if (parent != null) {
			parentClassName = parent.getClass().getSimpleName();
		}
		lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		// A view with no layout params, such as one not yet attached, is left untouched, margins
		// included.
		if (lp == null)
			return;
		int width = lp.width;
		int height = lp.height;

		int gravity = 0;
		// An empty Margin splits into one empty entry, so all sides become 0; a three-part value
		// matches no case in layoutMarginProperty and keeps the previous side values.
		String[] marginProperty = margin.split(",");
		layoutMarginProperty(lp, marginProperty);
		// Runs after layoutMarginProperty and overwrites the same sides with zoomed dp-to-px
		// values, so these are the margins the params keep.
		densityPx(horizontalAlignmentStr, verticalAlignmentStr, view);

		// A blank or non-numeric Width such as "Auto" means no fixed width: empty or Stretch
		// alignment fills horizontally and keeps whatever lp.width already holds, while Left,
		// Right or Center switch to wrap content (-2).
		if (StringUtils.isBlank(ObjectUtils.defaultIfNull(control.getPropertyValue("Width"),"").toString()) || !NumberUtils.isCreatable(ObjectUtils.defaultIfNull(control.getPropertyValue("Width"),"").toString())) {
			if (horizontalAlignmentStr.equals("") || horizontalAlignmentStr.equals("Stretch"))
				gravity |= Gravity.FILL_HORIZONTAL;
			else {
				lp.width = -2;
				if (horizontalAlignmentStr.equals("Left"))
					gravity |= Gravity.START;
				if (horizontalAlignmentStr.equals("Right"))
					gravity |= Gravity.END;
				if (horizontalAlignmentStr.equals("Center"))
					gravity |= Gravity.CENTER_HORIZONTAL;
			}
		} else {
			String width_value = ObjectUtils.defaultIfNull(control.getPropertyValue("Width"),"").toString();
			lp.width = DensityUtil.dip2px(Float.parseFloat(width_value));
			// e.g. "75" at density 2 with zoomHorizontal 1.5 gives 150 px, then 225 px. With a
			// fixed width, Stretch centers the view instead of filling.
			lp.width = (int) (lp.width * zoomHorizontal);
			if (horizontalAlignmentStr.equals("Left"))
				gravity |= Gravity.START;
			if (horizontalAlignmentStr.equals("Right"))
				gravity |= Gravity.END;
			if (horizontalAlignmentStr.equals("Center") || horizontalAlignmentStr.equals("Stretch"))
				gravity |= Gravity.CENTER_HORIZONTAL;
		}

		//空字符串处理
		String height_value = ObjectUtils.defaultIfNull(control.getPropertyValue("Height"),"").toString().trim();
		// The width rules apply here too: empty or Stretch fills vertically, and Top, Bottom or
		// Center wrap content; alignment text outside these adds no gravity bit.
		if(StringUtils.isBlank(height_value)
				|| !NumberUtils.isCreatable(height_value)){
			if(verticalAlignmentStr.equals("") || verticalAlignmentStr.equals("Stretch")){
				gravity |= Gravity.FILL_VERTICAL;
			}
			else {
				lp.height = -2;
				if(verticalAlignmentStr.equals("Top")) {
					gravity |= Gravity.TOP;
				}
				if(verticalAlignmentStr.equals("Bottom")) {
					gravity |= Gravity.BOTTOM;
				}
				if(verticalAlignmentStr.equals("Center")) {
					gravity |= Gravity.CENTER_VERTICAL;
				}
			}
		}else{
			lp.height = DensityUtil.dip2px(Float.parseFloat(height_value));
			// e.g. "26" at density 2 with zoomVertical 0.8 gives 52 px, then 41 after truncation.
			lp.height = (int) (lp.height * zoomVertical);
			if (verticalAlignmentStr.equals("Top"))
				gravity = gravity | Gravity.TOP;
			if (verticalAlignmentStr.equals("Bottom"))
				gravity  = gravity | Gravity.BOTTOM;
			if (verticalAlignmentStr.equals("Center"))
				gravity  = gravity | Gravity.CENTER_VERTICAL;
		}
		if (parent instanceof LinearLayout || parent instanceof OBAStackPanel) {
			// Copying from the margin params keeps width, height and margins and adds the gravity;
			// linear parents get the params on the calling thread, while frame-style parents get
			// them through the activity's UI thread below.
			LinearLayout.LayoutParams linearLp = new LinearLayout.LayoutParams(lp);
			linearLp.gravity = gravity;
			view.setLayoutParams(linearLp);
		}
		else if(parentClassName.equals("OBAWindow") || parent instanceof FrameLayout || parent instanceof OBADataTemplate){
			final FrameLayout.LayoutParams frameLp = new FrameLayout.LayoutParams(lp);
			frameLp.gravity = gravity;
			control.getWindow_2().getManager().getMesActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					view.setLayoutParams(frameLp);
				}
			});
		}
	}

	/**
	 * One entry sets all sides, two set horizontal then vertical, and four set left, top, right,
	 * bottom; e.g. "10,5" gives left and right 10, top and bottom 5. Entries are truncated to int,
	 * empty entries count as 0, and unparsable text throws to the caller. One margin per axis is
	 * then set, scaled by zoom with no dp conversion.
	 */
	public void layoutMarginProperty(ViewGroup.MarginLayoutParams lp, String[] marginProperty) {
		if (marginProperty.length == 0) {
			margin_top   =0;
			margin_left  =0;
			margin_right =0;
			margin_bottom=0;
		} else if (marginProperty.length == 1) {
			margin_top   = (int)Float.parseFloat(marginProperty[0].equals("") ? "0" : marginProperty[0]);
			margin_left  = (int)Float.parseFloat(marginProperty[0].equals("") ? "0" : marginProperty[0]);
			margin_right = (int)Float.parseFloat(marginProperty[0].equals("") ? "0" : marginProperty[0]);
			margin_bottom= (int)Float.parseFloat(marginProperty[0].equals("") ? "0" : marginProperty[0]);
		} else if (marginProperty.length == 2) {
			margin_left  = (int)Float.parseFloat(marginProperty[0].equals("") ? "0" : marginProperty[0]);
			margin_right = (int)Float.parseFloat(marginProperty[0].equals("") ? "0" : marginProperty[0]);
			margin_top   = (int)Float.parseFloat(marginProperty[1].equals("") ? "0" : marginProperty[1]);
			margin_bottom= (int)Float.parseFloat(marginProperty[1].equals("") ? "0" : marginProperty[1]);
		} else if (marginProperty.length == 4) {
			margin_left  = (int)Float.parseFloat(marginProperty[0].equals("") ? "0" : marginProperty[0]);
			margin_top   = (int)Float.parseFloat(marginProperty[1].equals("") ? "0" : marginProperty[1]);
			margin_right = (int)Float.parseFloat(marginProperty[2].equals("") ? "0" : marginProperty[2]);
			margin_bottom= (int)Float.parseFloat(marginProperty[3].equals("") ? "0" : marginProperty[3]);
		}
		String horizontalAlignmentStr = ObjectUtils.defaultIfNull(control.getPropertyValue("HorizontalAlignment"),"").toString();
		String verticalAlignmentStr = ObjectUtils.defaultIfNull(control.getPropertyValue("VerticalAlignment"),"").toString();
		if (horizontalAlignmentStr.equals("Right")){
			lp.rightMargin = (int)(margin_right * control.getWindow_2().getManager().getZoomHorizontal());
		}else
			lp.leftMargin = (int) (margin_left * control.getWindow_2().getManager().getZoomHorizontal());
		if (verticalAlignmentStr.equals("Bottom")){
			lp.bottomMargin = (int) (margin_bottom * control.getWindow_2().getManager().getZoomVertical());
		}
		else
			lp.topMargin = (int) (margin_top * control.getWindow_2().getManager().getZoomVertical());
	}

	/**
	 * Each margin becomes dip2px of the side's value times the axis zoom, e.g. margin_left 10 at
	 * density 3 and zoom 1 gives 30 px. Left, Right, Top or Bottom sets only that side; any other
	 * text, such as Center, Stretch or empty, sets both sides of the axis.
	 */
	public void densityPx(String horizontalAlignmentStr, String verticalAlignmentStr, View view) {
		float zoomHorizontal = control.getWindow_2().getManager().getZoomHorizontal();
		float zoomVertical = control.getWindow_2().getManager().getZoomVertical();
		switch (horizontalAlignmentStr) {
			case "Left":
				lp.leftMargin = (int) (DensityUtil.dip2px(margin_left) * zoomHorizontal);
				break;
			case "Right":
				lp.rightMargin = (int) (DensityUtil.dip2px(margin_right) * zoomHorizontal);
				break;
			default:
				lp.leftMargin = (int) (DensityUtil.dip2px(margin_left) * zoomHorizontal);
				lp.rightMargin = (int) (DensityUtil.dip2px(margin_right) * zoomHorizontal);
				break;
		}
		switch (verticalAlignmentStr) {
			case "Top":
				lp.topMargin = (int) (DensityUtil.dip2px(margin_top) * zoomVertical);
				break;
			case "Bottom":
				lp.bottomMargin = (int) (DensityUtil.dip2px(margin_bottom) * zoomVertical);
				break;
			default:
				lp.topMargin = (int) (DensityUtil.dip2px(margin_top) * zoomVertical);
				lp.bottomMargin = (int) (DensityUtil.dip2px(margin_bottom) * zoomVertical);
				break;
		}
	}
}
