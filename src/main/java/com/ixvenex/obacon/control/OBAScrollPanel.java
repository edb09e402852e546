/*
 * A scrollable panel control built from a JSON setting. The constructor reads ObjID, registers the
 * panel in the window manager's item map, sorts the "Objects" entries by Position and has the
 * manager create the child controls. Children are placed in basePanel, which sits directly in this
 * vertical ScrollView or inside hScrollView, depending on Orientation. initLayout lays out the
 * children and then sizes basePanel to the tallest child. onLoad, bindEvents and the before/after
 * link-property calls are forwarded to each entry in items after (or without) the panel's own
 * work.
 */
package com.ixvenex.obacon.control;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.ixvenex.oba.util.ViewUtils;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.control.controllistener.IOBAContainer;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 可移动面板控件
 * </p>
 *
 */
public class OBAScrollPanel extends ScrollView implements
        IOBAContainer, IOBAGridItem {
	private static final String PROPERTY_OBJECTS="Objects";
    private static final String PROPERTY_OBJID = "ObjID";

    /**
     * Replaced in the constructor by the required ObjID value; getString throws JSONException when
     * it is absent, so construction fails.
     */
    private String objID = "";

    private OBAWindow window;

    private ControlProperties controlProperties;

    private List<OBAItem> items;

    /**
     * bindEvents assigns this once per entry in Events, so after the loop it holds the ObaEvent of
     * the last entry.
     */
    private ObaEvent actData;

    private JSONObject jsonSetting;

    private JSONArray itemSettings;

    /**
     * An empty string is treated the same as "Vertical" by setOBAScrollable and gotoTop.
     */
    private String orientation = "Vertical";// 滚动方向

    private String dockPanel_Dock = "";
    private HorizontalScrollView hScrollView;// 水平滚动时用
    private FrameLayout basePanel;// 基础面板，包含所有控件初始布局

    /**
     * Defaults are column 0, row 0 and span 1 in both directions; the setters cast their argument
     * to Integer, so a non-Integer value throws ClassCastException.
     */
    private int gridColumn, gridRow, gridColumnSpan, gridRowSpan;

    public OBAScrollPanel(OBAWindow window, JSONObject settings)
            throws JSONException, OBAException {
        super(window.getManager().getContext());
        this.controlProperties = new ControlProperties(this);
        this.gridColumn = 0;
        this.gridRow = 0;
        this.gridColumnSpan = 1;
        this.gridRowSpan = 1;
        this.items = new ArrayList<OBAItem>();
        this.hScrollView = new HorizontalScrollView(this.getContext());
        this.basePanel = new FrameLayout(this.getContext());

        this.jsonSetting = settings;
        this.window = window;
        this.objID = this.jsonSetting.getString(PROPERTY_OBJID);
        // The panel is registered under its ObjID before any child is built.
        window.getManager().getItems().put(this.getObjId(), this);
        itemSettings = this.jsonSetting.optJSONArray(PROPERTY_OBJECTS);

        this.setFillViewport(true);
        hScrollView.setFillViewport(true);

        // Height starts at 0 and is only given a real value by initLayout.
        basePanel.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        if (this.jsonSetting.has(PROPERTY_OBJECTS)) {
            // Children are created in ascending Position order because the Objects array is
            // replaced by the sorted result before initItem reads it.
            this.jsonSetting.put(PROPERTY_OBJECTS, OBAUtility.obaItemsSortByProp(
                    this.jsonSetting, "Position", "asc"));
            initItem(this, this.jsonSetting.getJSONArray(PROPERTY_OBJECTS));
        }

        this.controlProperties.setPropertyValue("Width", "");
        this.controlProperties.setPropertyValue("Height", "");
        this.controlProperties.setPropertyValue("HorizontalAlignment", "Stretch");
        this.controlProperties.setPropertyValue("VerticalAlignment", "Stretch");
        this.setPropertyValue("HorizontalContentAlignment", "Left");
        // At this point orientation is still "Vertical", so this attaches basePanel directly to
        // the ScrollView. Without this call basePanel would have no parent and no child would be
        // visible.
        setOBAScrollable(orientation);

    }

    /**
     * Builds one control per entry through the window manager and keeps only the results that are
     * OBAControl instances. The controls are not attached to any view here; initChildLayout does
     * that later. An entry without CtrlType is logged and skipped, and that log line itself throws
     * if the entry also lacks ObjID.
     */
    public void initItem(ViewGroup parent, JSONArray items) throws JSONException,
            OBAException {
        for (int index = 0; index < items.length(); ++index) {
            JSONObject fSetting = items.getJSONObject(index);
            if (!fSetting.has("CtrlType")) {
                Log.e("OBAGrid", "控件（" + fSetting.getString("ObjID") + "）的CtrlType为空");
                continue;
            }

            if (fSetting.has("CtrlType")
                    && fSetting.getString("CtrlType").equalsIgnoreCase(
                    "OBAStackPanel") && fSetting.has("Objects")) {// 子控件如果是
                                                                    // StackPanel，则将其包含的DSO设置为IsShowAll=True
                JSONArray sSubItems = fSetting.getJSONArray("Objects");
                // For an OBAStackPanel child, each DSO grandchild gets an IsShowAll=True entry
                // appended to its BeforeEventPropties. getJSONArray throws JSONException if a DSO
                // lacks that array.
                for (int sIndex = 0; sIndex < sSubItems.length(); sIndex++) {
                    if (sSubItems.getJSONObject(sIndex).has("CtrlType")
                            && sSubItems.getJSONObject(sIndex).getString("CtrlType")
                            .equalsIgnoreCase("DSO")) {
                        JSONObject propty = new JSONObject();
                        propty.put("ProptyID", "IsShowAll");
                        propty.put("ProptyValue", "True");
                        sSubItems.getJSONObject(sIndex)
                                .getJSONArray("BeforeEventPropties").put(propty);
                    }
                }
            }

            OBAItem viewItem = this.window.getManager().getControl(
                    fSetting.getString("CtrlType"), this.getWindow_2(), fSetting);
            if (viewItem != null && viewItem instanceof OBAControl) {
                this.items.add(viewItem);

            }
        }
    }

    /**
     * 设置滚动方式
     * @param status 滚动方向
     */
    private void setOBAScrollable(String status) {

        // basePanel is detached from both possible parents before being re-added, because adding a
        // view that already has a parent throws IllegalStateException. super.addView is used
        // because the overridden addView only accepts OBAItem views and redirects them into
        // basePanel.
        if (status.equalsIgnoreCase("Vertical") || "".equals(status)) {// 默认为竖直方向
            hScrollView.removeView(basePanel);
            super.removeView(hScrollView);
            super.removeView(basePanel);
            super.addView(basePanel);// 初始化成竖直滚动
            setVerticalScrollBarEnabled(true);
            // In vertical mode the ScrollView handles touches normally, while hScrollView consumes
            // its touches so that it cannot scroll.
            this.setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });// 不拦截父级Touch事件
            hScrollView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else if (status.equalsIgnoreCase("Horizontal")) {
            super.removeView(basePanel);
            // After an earlier switch to Horizontal, hScrollView already holds basePanel, so it is
            // added only when hScrollView is empty. A status that is neither Vertical, empty nor
            // Horizontal matches no branch and leaves the views unchanged.
            if (hScrollView.getChildCount() == 0) {
                hScrollView.addView(basePanel);
            }
            super.removeView(hScrollView);
            super.addView(hScrollView);// 初始化成水平滚动
            setVerticalScrollBarEnabled(false);
            // This mirrors the vertical case: the ScrollView consumes its own touches, so only
            // hScrollView scrolls.
            this.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            hScrollView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
    }

    @Override
    public void addView(final View child) {
        if (child instanceof OBAItem) {
            if (child.getParent() == this.basePanel) {
                this.basePanel.removeView(child);
            }
            this.basePanel.addView(child);
        }
    }

    @Override
    public Object getDefaultPropertyValue() {
        try {
            return this.getPropertyValue("Orientation");
        } catch (OBAPropertyException e) {
            return null;

        }
    }

    @Override
    public void setDefaultPropertyValue(String value) {
        try {
            this.setPropertyValue("Orientation", value);
        } catch (OBAPropertyException e) {

        }
    }

    @Override
    public String getObjId() {
        return this.objID;
    }

    @Override
    public Object getPropertyValue(String proptyId)
            throws OBAPropertyException {
        // Properties known to ControlProperties take precedence over the two local ones.
        if (this.controlProperties.isAvaibleProperty(proptyId)) {
            return this.controlProperties.getPropertyValue(proptyId);
        } else if (proptyId.equals("Orientation")) {
            return this.orientation;
        } else if (proptyId.equals("DockPanel.Dock")) {
            return this.dockPanel_Dock;
        }
        throw new OBAInvalidatePropertyException(this, proptyId);
    }

    @Override
    public OBAWindow getWindow_2() {
        return window;
    }

    @Override
    public void initLayout() {
        this.controlProperties.invialidateLayout();
        this.initChildLayout();
        int childCount = basePanel.getChildCount();
        int sHeight = 0;
        for (int sIndex = 0; sIndex < childCount; sIndex++) {
            View sView = basePanel.getChildAt(sIndex);
            int[] margin = ViewUtils.getMargin(sView);
            int tmpHeight = ViewUtils.getHeight(sView) + margin[1] + margin[3];
            if (tmpHeight > sHeight) {
                sHeight = tmpHeight;
            }
        }
        ViewGroup.LayoutParams bpLayoutParas = basePanel.getLayoutParams();
        bpLayoutParas.height = sHeight;
        basePanel.setLayoutParams(bpLayoutParas);
    }

    @Override
    public void onLoad() {
        for (OBAItem item : this.items) {
            item.onLoad();
        }
    }

    @Override
    public void setPropertyValue(
            String proptyId, String proptyValue) throws OBAPropertyException {
        if (this.controlProperties.isAvaibleProperty(proptyId)) {
            this.controlProperties.setPropertyValue(proptyId, proptyValue);
        } else if (proptyId.equals("Orientation")) {
            // The field is stored before the views are rearranged, so gotoTop and getPropertyValue
            // see the new value. An unrecognised value is stored even though it changes no views.
            orientation = proptyValue;
            setOBAScrollable(orientation);
        } else if (proptyId.equals("DockPanel.Dock")) {
            dockPanel_Dock = proptyValue;
        } else {
            throw new OBAInvalidatePropertyException(this, proptyId);
        }
    }

    @Override
    public void bindEvents(JSONObject window) {
        try {
            if (this.jsonSetting.has("Events")) {
                JSONArray events = this.jsonSetting.getJSONArray("Events");
                for (int index = 0; index < events.length(); index++) {
                    JSONObject event = events.getJSONObject(index);
                    this.actData = new ObaEvent(this, event);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            for (OBAItem item : this.items) {
                item.bindEvents(null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void clear() {}

    @Override
    public void closePage() {}

    @Override
    public void showPage() {}

    @Override
    public void onPause() {}

    @Override
    public void onResume() {}

    @Override
    public void initChildObjects() throws JSONException, OBAException {}

    @Override
    public void initBeforeLinkEventProperty() throws JSONException {
        OBAUtility.initEventBeforeProperties(this);
        for (OBAItem item : this.items) {
            item.initBeforeLinkEventProperty();
        }
    }

    @Override
    public void initAfterLinkEventProperty() throws JSONException {
        OBAUtility.initEventAfterProperties(this);
        for (OBAItem item : this.items) {
            item.initAfterLinkEventProperty();
        }
    }

    @Override
    public List<OBAItem> getContents() {
        return this.items;
    }

    @Override
    public void setContents(List<OBAItem> items) {
        this.items = items;
    }

    @Override
    public void focus() {}

    @Override
    public JSONObject getJsonSetting() {
        return this.jsonSetting;
    }


    /**
     * 跳转到滚动面板顶端
     */
    public void gotoTop() {
        // ScrollView and HorizontalScrollView clamp scrollTo to their scroll range, so (-1, -1)
        // lands at the start of whichever view currently scrolls.
        if (orientation.equalsIgnoreCase("Vertical") || "".equals(orientation)) {
            this.scrollTo(-1, -1);
        } else if (orientation.equalsIgnoreCase("Horizontal")) {
            hScrollView.scrollTo(-1, -1);
        }
    }

    @Override
    public void initChildLayout() {
        for (OBAItem item : this.items) {

            if (item instanceof OBAControl) {
                this.addView((View) item);
                ((OBAControl) item).initLayout();
            }
        }
    }

    @Override
    public void addChildObject(OBAControl control) {}


    @Override
    public int getColumn() {
        return this.gridColumn;
    }
    @Override
    public void setColumn(Object column) {
        this.gridColumn = (Integer) column;

    }
    @Override
    public int getRow() {
        return this.gridRow;
    }
    @Override
    public void setRow(Object row) {
        this.gridRow = (Integer) row;
    }
    @Override
    public int getColumnSpan() {
        return this.gridColumnSpan;
    }
    @Override
    public void setColumnSpan(Object columnSpan) {
        this.gridColumnSpan = (Integer) columnSpan;

    }
    @Override
    public int getRowSpan() {
        return this.gridRowSpan;
    }
    @Override
    public void setRowSpan(Object rowSpan) {
        this.gridRowSpan = (Integer) rowSpan;
    }
}
