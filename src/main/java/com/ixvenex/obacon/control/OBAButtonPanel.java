/*
 * Horizontally scrolling button bar whose children sit in an inner horizontal LinearLayout,
 * basePanel. The constructor sorts the setting's "Objects" by "COM:OBAButtonPanel.Position" and
 * has the manager build each child; only children that are OBAControl are kept in items.
 * initLayout applies the panel's own layout, then initChildLayout rebuilds basePanel. That rebuild
 * re-sorts the children, raises them to the minimum width and height, and sets their margins from
 * ButtonSpace or, for Stretch, from the leftover width. onLoad, bindEvents and the two link-event
 * init methods pass down to every child after or around the panel's own work.
 */
package com.ixvenex.obacon.control;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.ixvenex.oba.util.ViewUtils;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.control.controllistener.IOBAContainer;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.obacon.control.property.OBAComponentProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;

public class OBAButtonPanel extends HorizontalScrollView implements OBAControl, IOBAContainer, IOBAGridItem {
    private String objID = "";
    private OBAWindow window;
    private JSONObject jsonSetting;
    private ControlProperties controlProperties = new ControlProperties(this);
    /**
     * Gap before each child except the first, passed as the left Margin value; an empty string
     * means no gap.
     */
    private String buttonSpace = "3";
    private String dockPanel_Dock = "";
    private int gridColumn = 0;// 主要在grid父级容器使用，为元素占据父级容器的起始列索引，默认为0
    private int gridRow = 0;// 主要在grid父级容器使用，为元素占据父级容器的起始行索引，默认为0
    private int gridColumnSpan = 1;// 主要在grid父级容器使用，为元素占据多少列，默认为1
    private int gridRowSpan = 1;// 主要在grid父级容器使用，为元素占据多少行，默认为1
    private String extendPanel_IsHeader = "";// 是否为表头行
    private String extendPanel_ColumnSpan = "";//占据列数
    private String extendPanel_RowSpan = "";//占据行数
    private String extendPanel_IsLineFeed = "";// 是否需要换行
    private String extendPanel_Position = "";// 位置,自左至右
    private String reloadDataControl = "";
    /**
     * Minimum sizes enforced on children in initChildLayout. The default "0" never exceeds a
     * numeric child size, so by default nothing is resized.
     */
    private String contentMinWidth = "0";//控件最小宽
    private String contentMinHeigh = "0";//控件最小高
    private List<OBAItem> items = new ArrayList<OBAItem>();
    private JSONArray itemSettings;
    /**
     * Field initializers run after the superclass constructor, so getContext() already returns the
     * window's context here.
     */
    private LinearLayout basePanel = new LinearLayout(getContext());
    /**
     * Width, Height and HorizontalAlignment are mirrored here so getPropertyValue can answer them
     * without consulting controlProperties.
     */
    private OBAComponentProperty width = new OBAComponentProperty("Width", "Auto");
    private OBAComponentProperty height = new OBAComponentProperty("Height", "40");
    private OBAComponentProperty horizontalAlignment = new OBAComponentProperty("HorizontalAlignment", "Stretch");


    /**
     * @param window      窗体控件
     * @param jsonSetting 控件设置
     */
    public OBAButtonPanel(OBAWindow window, JSONObject jsonSetting) throws JSONException, OBAException {
        super(window.getManager().getContext());
        this.jsonSetting = jsonSetting;
        this.window = window;
        this.objID = jsonSetting.getString("ObjID");
        // Registration happens before the children are built, so the panel is already in the
        // manager's item map when they are created.
        this.window.getManager().getItems().put(getObjId(), this);
        // A setting without "Objects" leaves itemSettings null.
        this.itemSettings = jsonSetting.optJSONArray("Objects");

        setHorizontalScrollBarEnabled(false);//隐藏滚动条
        setFillViewport(true);

        basePanel.setOrientation(LinearLayout.HORIZONTAL);//方向属性，horizontal 水平显示，vertical 垂直显示

        // super.addView is required because this class's addView redirects into basePanel, which
        // would try to add basePanel to itself.
        super.addView(basePanel);

        if (jsonSetting.has("Objects")) {
            // The setting's "Objects" array is replaced by the sorted one and read back, so
            // children are created in ascending position order.
            jsonSetting.put("Objects", OBAUtility.obaItemsSortByProp(this.jsonSetting, "COM:OBAButtonPanel.Position", "asc"));
            initItem(jsonSetting.getJSONArray("Objects"));
        }
        //设置默认属性
        setPropertyValue("Width", "");
        // initChildLayout reads this back on every layout pass to choose basePanel's gravity.
        setPropertyValue("HorizontalContentAlignment", "Left");
    }

    /**
     * 字符串是否只由数字组成
     */
    public static boolean isNumeric(String str) {
        // Returns true for an empty string. Null throws. "12" gives true; "-3" or "1.5" gives
        // false, so negatives and decimals count as non-numeric.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }


    /**
     * 初始化控件
     *
     * @param objSettings 窗体上的对象
     */
    public void initItem(JSONArray objSettings) throws JSONException, OBAException {
        for (int i = 0; i < objSettings.length(); i++) {
            JSONObject setting = objSettings.getJSONObject(i);
            // A child without CtrlType is logged and skipped. The log line itself throws if ObjID
            // is missing.
            if (!setting.has("CtrlType")) {
                // Logged under the "OBAGrid" tag.
                Log.e("OBAGrid", "控件（" + setting.getString("ObjID") + "）的CtrlType为空");
                continue;
            }
            OBAItem controlElement = window.getManager().getControl(setting.getString("CtrlType"), getWindow_2(), setting);
            // A child that getControl returns as null, or that is not an OBAControl, is dropped
            // from items and never laid out.
            if (controlElement != null && controlElement instanceof OBAControl) {
                items.add(controlElement);
            }
        }

    }

    /**
     * 获取对象标识
     */
    @Override
    public String getObjId() {
        return objID;
    }

    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        // Width, Height and HorizontalAlignment match in any letter case and are answered from the
        // local fields. All later names must match exactly.
        if (StringUtils.equalsIgnoreCase(propertyName, "Width")) {
            return width.getValue();
        } else if (StringUtils.equalsIgnoreCase(propertyName, "Height")) {
            return height.getValue();
        } else if (StringUtils.equalsIgnoreCase(propertyName, "HorizontalAlignment")) {
            return horizontalAlignment.getValue();
        } else if (controlProperties.isAvaibleProperty(propertyName))
            return controlProperties.getPropertyValue(propertyName);
        else if (propertyName.equals("ButtonSpace"))
            return buttonSpace;
        else if (propertyName.equals("DockPanel.Dock"))
            return dockPanel_Dock;
        else if (propertyName.equals("COM:OBAExtendPanel.IsHeader"))
            return extendPanel_IsHeader;
        else if (propertyName.equals("COM:OBAExtendPanel.ColumnSpan"))
            return extendPanel_ColumnSpan;
        else if (propertyName.equals("COM:OBAExtendPanel.RowSpan"))
            return extendPanel_RowSpan;
        else if (propertyName.equals("COM:OBAExtendPanel.IsLineFeed"))
            return extendPanel_IsLineFeed;
        else if (propertyName.equals("COM:OBAExtendPanel.Position"))
            return extendPanel_Position;
        else if (propertyName.equals("ContentMinWidth"))
            return contentMinWidth;
        else if (propertyName.equals("ContentMinHeigh"))
            return contentMinHeigh;
        else if (propertyName.equals("ReloadDataControl"))
            return reloadDataControl;
        else
            throw new OBAInvalidatePropertyException(this, propertyName);
    }

    @Override
    public void addView(View child) {
        // A HorizontalScrollView holds one direct child, so every child view is placed into
        // basePanel to line up horizontally.
        basePanel.addView(child);
    }

    @Override
    public OBAWindow getWindow_2() {
        return window;
    }

    @Override
    public void initLayout() {
        // The panel's own layout is applied before its children are positioned inside it.
        controlProperties.invialidateLayout();

        initChildLayout();
    }

    @Override
    public void onLoad() {
        for (final OBAItem item : this.items) {
            item.onLoad();
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void setPropertyValue(String propertyName, String val) throws OBAPropertyException {
        if (controlProperties.isAvaibleProperty(propertyName)) {
            // Width, Height and HorizontalAlignment update the local mirrors, and the same value
            // is still forwarded to controlProperties on the next step.
            if (StringUtils.equalsIgnoreCase(propertyName, "Width")) {
                width.setValue(val);

            } else if (StringUtils.equalsIgnoreCase(propertyName, "Height")) {
                height.setValue(val);

            } else if (StringUtils.equalsIgnoreCase(propertyName, "HorizontalAlignment")) {
                horizontalAlignment.setValue(val);
            }
            controlProperties.setPropertyValue(propertyName, val);
        } else if (propertyName.equals("ButtonSpace"))
            buttonSpace = val;
        else if (propertyName.equals("DockPanel.Dock"))
            dockPanel_Dock = val;
        else if (propertyName.equals("COM:OBAExtendPanel.IsHeader"))
            extendPanel_IsHeader = val;
        else if (propertyName.equals("COM:OBAExtendPanel.ColumnSpan"))
            extendPanel_ColumnSpan = val;
        else if (propertyName.equals("COM:OBAExtendPanel.RowSpan"))
            extendPanel_RowSpan = val;
        else if (propertyName.equals("COM:OBAExtendPanel.IsLineFeed"))
            extendPanel_IsLineFeed = val;
        else if (propertyName.equals("COM:OBAExtendPanel.Position"))
            extendPanel_Position = val;
        else if (propertyName.equals("ContentMinWidth"))
            contentMinWidth = val;
        else if (propertyName.equals("ContentMinHeigh"))
            contentMinHeigh = val;
        else if (propertyName.equals("ReloadDataControl"))
            reloadDataControl = val;
        else
            throw new OBAInvalidatePropertyException(this, propertyName);
        // Runs after the value is stored, so the redraw uses the new background.
        if (propertyName.equals("Background"))
            controlProperties.invalidateBackColor(this);
    }

    @Override
    public void focus() {

    }

    @Override
    public void bindEvents(JSONObject handlerSettings) {
        try {
            for (final OBAItem item : items) {
                // Children receive null, and the panel binds no events of its own. A JSONException
                // from one child skips binding for every child after it.
                item.bindEvents(null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initBeforeLinkEventProperty() throws JSONException {
        // Panel-level initialization runs before the children's, in both the before and after
        // passes.
        OBAUtility.initEventBeforeProperties(this);
        //items
        for (final OBAItem item : items) {
            item.initBeforeLinkEventProperty();
        }
    }

    @Override
    public void initAfterLinkEventProperty() throws JSONException {
        OBAUtility.initEventAfterProperties(this);
        //items
        for (final OBAItem item : items) {
            item.initAfterLinkEventProperty();
        }
    }

    @Override
    public void initChildObjects() throws JSONException, OBAException {

    }

    @Override
    public void addChildObject(OBAControl childObject) {

    }

    /**
     * 获取成员控件，当为嵌套容器时可使用
     *
     * @return items 成员控件集合
     */
    @Override
    public List<OBAItem> getContents() {
        return items;
    }

    @Override
    public void setContents(List<OBAItem> items) {
        // Replaces the list reference; the next initChildLayout lays out whatever this list holds.
        this.items = items;
    }

    //根据position排序
    public List sortPosition(List items) {
        // Sorts the given list in place and returns the same list, so items itself keeps the new
        // order. A key stays -1 when reading the position property throws OBAPropertyException.
        Collections.sort(items, new Comparator<OBAItem>() {
            @Override
            public int compare(final OBAItem item1, final OBAItem item2) {
                int key1 = -1, key2 = -1;
                try {
                    key1 = Integer.parseInt(item1.getPropertyValue("COM:OBAButtonPanel.Position").toString());
                    key2 = Integer.parseInt(item2.getPropertyValue("COM:OBAButtonPanel.Position").toString());
                } catch (final OBAPropertyException e) {
                    e.printStackTrace();
                }
                if (key1 > key2) {
                    return 1;
                } else if (key1 == key2) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        return items;

    }

    @Override
    public void initChildLayout() {
        try {
            // Detaches the previous children so re-adding them below does not fail because a view
            // already has a parent. This makes repeated initLayout calls rebuild the row rather
            // than append to it.
            basePanel.removeAllViews();
            List cList = sortPosition(items);

            int[] margin = ViewUtils.getMargin(this);
            // The cast holds because basePanel's parent is this view, a FrameLayout subclass.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) basePanel.getLayoutParams();

            Object w = ObjectUtils.defaultIfNull(getPropertyValue("Width"), "").toString().trim();
            // A numeric Width is converted from dp to px. Otherwise the width is measured by ViewUtils using
            // margin[0] and margin[2].
            int WidthPx = StringUtils.isNotBlank(w.toString()) && isNumeric(w.toString()) ? DensityUtil.dip2px(Integer.parseInt(w.toString())) : ViewUtils.getWidth(this, margin[0], margin[2]);


            int space = 0;
            // ButtonSpace "3" gives a gap of 3; an empty string keeps 0.
            if (!buttonSpace.equals("")) {
                space = Integer.parseInt(buttonSpace);
            }
            int contentWidth = 0;
            OBAItem itemCon;
            Iterator childIterator = cList.iterator();
            while (childIterator.hasNext()) {
                itemCon = (OBAItem) childIterator.next();
                //获取控件最新宽高
                if (StringUtils.isNotBlank(contentMinWidth) && isNumeric(contentMinWidth)) {
                    Object wci = ObjectUtils.defaultIfNull(itemCon.getPropertyValue("Width"), "").toString().trim();
                    if (StringUtils.isNotBlank(wci.toString()) && isNumeric(wci.toString())) {
                        if (Integer.parseInt(contentMinWidth) > Integer.parseInt(wci.toString()))
                            itemCon.setPropertyValue("Width", contentMinWidth);
                    }
                }
                if (isNumeric(contentMinHeigh)) {
                    Object hci = ObjectUtils.defaultIfNull(itemCon.getPropertyValue("Height"), "").toString().trim();
                    if (isNumeric(hci.toString())) {
                        if (Integer.parseInt(contentMinHeigh) > Integer.parseInt(hci.toString()))
                            itemCon.setPropertyValue("Height", contentMinHeigh);
                    }
                }
                // Sums only numeric child widths. Children of 80 and 100 give contentWidth 180,
                // and non-numeric widths add nothing.
                Object wcI = ObjectUtils.defaultIfNull(itemCon.getPropertyValue("Width"), "").toString().trim();
                if (StringUtils.isNotBlank(wcI.toString()) && isNumeric(wcI.toString())) {
                    contentWidth = contentWidth + Integer.parseInt(wcI.toString());
                }
            }


            int index = 0;
            OBAItem item;
            OBAControl controlElement;
            // Leftover space in px. For example, 600 px minus dip2px(180), which is 360 px at
            // density 2, leaves 240 px for Stretch spacing.
            WidthPx -= DensityUtil.dip2px(contentWidth);
            int wpx = WidthPx;
            Iterator iter = cList.iterator();
            while (iter.hasNext()) {//遍历器，遍历集合中的元素
                item = (OBAItem) iter.next();//取元素，并且定型
                addView((View) item);
                controlElement = (OBAControl) item;
                // Read on every iteration, but it is the panel's single alignment, so every child
                // gets the same treatment.
                Object alignment = ObjectUtils.defaultIfNull(getPropertyValue("HorizontalContentAlignment"), "Left").toString().trim();
                // The first child gets "0,0,0,0" and each later one gets "3,0,0,0" with the
                // default spacing. Stretch overwrites this below.
                controlElement.setPropertyValue("Margin", (index > 0 ? space : 0) + ",0,0,0");
                if (alignment.equals("Left")) {
                    basePanel.setHorizontalGravity(Gravity.START);
                } else if (alignment.equals("Right")) {
                    basePanel.setHorizontalGravity(Gravity.RIGHT);
                } else if (alignment.equals("Center")) {
                    basePanel.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
                } else if (alignment.equals("Stretch")) {
                    basePanel.setHorizontalGravity(Gravity.START);
                    // Splits the leftover px evenly over the gaps between children, less 2 px
                    // each, then converts it to dp. For example, 240 px with 3 children gives 120
                    // - 2 = 118 px, which is 59 at density 2. With one child the division is never
                    // reached because index stays 0.
                    controlElement.setPropertyValue("Margin", (index > 0 ? DensityUtil.px2dip(wpx / (cList.size() - 1) - 2) : 0) + ",0,0,0");
                }
                // Every child is forced to center vertically and align left, overriding its own
                // alignment settings before its layout is applied.
                controlElement.setPropertyValue("VerticalAlignment", "Center");
                controlElement.setPropertyValue("HorizontalAlignment", "Left");
                controlElement.initLayout();
                index++;
            }
            // With setFillViewport(true), the full-width basePanel lets the gravity chosen above
            // take effect when the buttons are narrower than the panel.
            layoutParams.width = LayoutParams.MATCH_PARENT;
            basePanel.setLayoutParams(layoutParams);
        } catch (OBAPropertyException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取控件设置
     */
    @Override
    public JSONObject getJsonSetting() {
        return this.jsonSetting;
    }

    @Override
    public void clear() {

    }

    @Override
    public void setDefaultPropertyValue(String propertyName) {

    }

    @Override
    public Object getDefaultPropertyValue() {
        return null;
    }

    /**
     * 所处列索引
     */
    @Override
    public int getColumn() {
        return gridColumn;
    }

    /**
     * 设置所处列索引
     */
    @Override
    public void setColumn(Object value) {
        // The Object must be an Integer; any other type throws ClassCastException when cast to
        // int.
        gridColumn = (int) value;
    }

    /**
     * 所处行索引
     */
    @Override
    public int getRow() {
        return gridRow;
    }

    /**
     * 设置所处行索引
     */
    @Override
    public void setRow(Object value) {
        gridRow = (int) value;
    }

    /**
     * 占列
     */
    @Override
    public int getColumnSpan() {
        return gridColumnSpan;
    }

    /**
     * 设置占列
     */
    @Override
    public void setColumnSpan(Object value) {
        gridColumnSpan = (int) value;
    }

    /**
     * 占行
     */
    @Override
    public int getRowSpan() {
        return gridRowSpan;
    }

    /**
     * 设置占行
     */
    @Override
    public void setRowSpan(Object value) {
        gridRowSpan = (int) value;
    }

    @Override
    public void showPage() {

    }

    @Override
    public void closePage() {

    }
}
