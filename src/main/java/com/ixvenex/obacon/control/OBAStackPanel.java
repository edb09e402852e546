/*
 * Builds a LinearLayout container that creates its child controls from the "Objects" array of its
 * JSON setting and stacks them vertically or horizontally. The constructor registers the panel
 * with the window manager under its ObjID, sorts the child settings by Position, and creates each
 * child through the manager's getControl. Later calls go through the same children list:
 * initLayout adds each child view and lays it out, and the before/after link-event calls run on
 * the panel first and then on each child. Common properties such as Width or Margin go to a shared
 * ControlProperties, while the panel itself keeps only Orientation.
 */
package com.ixvenex.obacon.control;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
 * 界面元素：容器（用于分组模块）
 *
 */
public class OBAStackPanel extends LinearLayout implements IOBAContainer, IOBAGridItem {
    /**
     * The same JSON object given to the constructor, not a copy; the constructor writes the sorted
     * "Objects" array back into it, and bindEvents reads "Events" from it.
     */
    private JSONObject jsonSetting;
    private OBAWindow window;
    private String objID = ""; // 控件ID（整个页面唯一）
    private ControlProperties controlProperties = new ControlProperties(this); // 公共属性与方法

    private static final String PROPERTY_ORIENTATION = "Orientation";
    private static final String PROPERTY_OBJECTS = "Objects";
    private static final String PROPERTY_OBJID = "ObjID";
    /**
     * bindEvents assigns one ObaEvent here per event setting, so after it runs this holds the
     * event built from the last entry.
     */
    private ObaEvent actData;
    private JSONArray itemSettings;
    /**
     * The raw Orientation string from the last setPropertyValue call; getPropertyValue returns it
     * as stored, so it stays empty until Orientation is set.
     */
    private String orientation = "";
    /**
     * 网格列
     */
    private int gridColumn = 0;
    /**
     * 网格行
     */
    private int gridRow = 0;
    /**
     * 网格列跨列
     */
    private int gridColumnSpan = 1;
    /**
     * 网格行跨行
     */
    private int gridRowSpan = 1;

    /**
     * Child controls in ascending Position order, because initItem receives the array after it has
     * been sorted; initChildLayout adds views in this same order.
     */
    private List<OBAItem> items = new ArrayList<OBAItem>();


    /**
     * Resolves each entry's CtrlType through the manager's getControl, passing this panel's
     * window, and keeps a result only if it is non-null and an OBAControl; other results are
     * dropped without logging.
     */
    public void initItem(ViewGroup parent, JSONArray items) throws JSONException, OBAException {
        for (int i = 0; i < items.length(); i++) {
            JSONObject obj = items.getJSONObject(i);
            // A child without CtrlType is logged and skipped.
            if (!obj.has("CtrlType")) {
                // getString throws JSONException when ObjID is also missing, which ends the loop
                // and propagates out of the constructor.
                Log.e("OBAGrid", "控件（" + obj.getString("ObjID") + "）的CtrlType为空");
                continue;
            }
            // getWindow_2 returns the window field, so the constructor must assign window before
            // it calls initItem.
            OBAItem item = window.getManager().getControl(obj.getString("CtrlType"), getWindow_2(), obj);
            if (item != null) {
                if (item instanceof OBAControl) {
                    this.items.add(item);
                }
            }
        }
    }

    public OBAStackPanel(OBAWindow window, JSONObject obj) throws JSONException, OBAException {
        super(window.getManager().getContext());
        this.jsonSetting = obj;
        this.window = window;
        this.objID = obj.getString(PROPERTY_OBJID);
        // Registers the panel in the manager's item table under its ObjID before the children are
        // created, so children built below are registered after it.
        window.getManager().getItems().put(getObjId(), this);
        // "Objects" may be absent: optJSONArray then yields null and no children are created.
        itemSettings = obj.optJSONArray(PROPERTY_OBJECTS);

        setGravity(Gravity.LEFT);
        // Until Orientation is set it reads empty, which lays children out in a column.
        setOrientation(VERTICAL);

        if (obj.has(PROPERTY_OBJECTS)) {
            // Sorting happens before initItem so the children are created, and later laid out, in
            // ascending Position order.
            obj.put(PROPERTY_OBJECTS, OBAUtility.obaItemsSortByProp(this.jsonSetting, "Position", "asc"));
            initItem(this, obj.getJSONArray(PROPERTY_OBJECTS));
        }

        // Default values are applied after the children exist; Width and Height are stored as
        // empty strings.
        controlProperties.setPropertyValue("Width", "");
        controlProperties.setPropertyValue("Height", "");
        controlProperties.setPropertyValue("HorizontalAlignment", "Stretch");
        controlProperties.setPropertyValue("VerticalAlignment", "Stretch");
        setPropertyValue("HorizontalContentAlignment", "Left");
        setPropertyValue("Margin", "3,3,3,0");

    }

    @Override
    public Object getDefaultPropertyValue() {
        try {
            return getPropertyValue(PROPERTY_ORIENTATION);
        } catch (OBAPropertyException e) {
            return null;
        }
    }

    @Override
    public void setDefaultPropertyValue(String newValue) {
        try {
            setPropertyValue(PROPERTY_ORIENTATION, newValue);
        } catch (OBAPropertyException ignored) {
        }
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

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

    @Override
    public String getObjId() {
        return objID;
    }

    @Override
    public Object getPropertyValue(String propName) throws OBAPropertyException {
        // Common properties are checked first, so Orientation is only reached when
        // ControlProperties does not accept that name.
        if (controlProperties.isAvaibleProperty(propName)) {
            return controlProperties.getPropertyValue(propName);
        }
        if (propName.equals(PROPERTY_ORIENTATION)) {
            return orientation;
        }
        throw new OBAInvalidatePropertyException(this, propName);
    }

    @Override
    public OBAWindow getWindow_2() {
        return window;
    }

    @Override
    public void initChildObjects() throws JSONException, OBAException {

    }

    @Override
    public void initLayout() {
        // The panel's own layout is invalidated before its children are added and laid out.
        controlProperties.invialidateLayout();
        initChildLayout();
    }

    @Override
    public void setPropertyValue(String propName, String propValue) throws OBAPropertyException {
        if (controlProperties.isAvaibleProperty(propName)) {
            controlProperties.setPropertyValue(propName, propValue);
        } else if (controlProperties.isAvaibleProperty(propName)) {
            controlProperties.setPropertyValue(propName, propValue);
        } else if (propName.equals(PROPERTY_ORIENTATION)) {
            // 设置布局方式（"Horizontal"为水平，其余为垂直）
            orientation = propValue;
            // Setting Orientation also changes gravity to CENTER, replacing the LEFT gravity set
            // in the constructor.
            setGravity(Gravity.CENTER);
            // The comparison is case-sensitive, so "horizontal" or any other value gives a
            // vertical layout.
            if (orientation.equals("Horizontal")) {
                setOrientation(LinearLayout.HORIZONTAL);
            } else {
                setOrientation(VERTICAL);
            }

        } else {
            throw new OBAInvalidatePropertyException(this, propName);
        }
        // After a Background value is stored, the back color is applied to the view at once.
        if (propName.equals("Background")) {
            controlProperties.invalidateBackColor(this);
        }
    }


    @Override
    public void bindEvents(JSONObject parent) {
        // A JSONException is printed and ends the loop, so event settings after a bad entry are
        // not read.
        try {
            if (jsonSetting.has("Events")) {
                JSONArray eventSettings = jsonSetting.getJSONArray("Events");
                for (int i = 0; i < eventSettings.length(); i++) {
                    JSONObject eventSetting = eventSettings.getJSONObject(i);
                    actData = new ObaEvent(this, eventSetting);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initBeforeLinkEventProperty() throws JSONException {
        OBAUtility.initEventBeforeProperties(this);

        // The panel's own event properties are set up before those of its children, and each child
        // does the same for its own children.
        for (OBAItem oba : items) {
            oba.initBeforeLinkEventProperty();
        }

    }

    @Override
    public void initAfterLinkEventProperty() throws JSONException {
        OBAUtility.initEventAfterProperties(this);
        for (OBAItem oba : items) {
            oba.initAfterLinkEventProperty();
        }
    }

    @Override
    public List<OBAItem> getContents() {
        // Returns the live list, so changes made by a caller affect later layout and event setup.
        return items;
    }

    @Override
    public void setContents(List<OBAItem> items) {
        // Replaces the list reference; initChildLayout and the link-event methods then use the new
        // list.
        this.items = items;
    }

    @Override
    public void addChildObject(OBAControl component) {

    }

    @Override
    public void initChildLayout() {
        // Each call adds every child view again, and Android's addView throws
        // IllegalStateException for a view that already has a parent, so this runs once per panel.
        for (OBAItem item : items) {
            if (item instanceof OBAControl) {
                this.addView((View) item);
                ((OBAControl) item).initLayout();
            }
        }
    }

    @Override
    public JSONObject getJsonSetting() {
        return jsonSetting;
    }

    /**
     * 获得对象网格列属性值
     *
     * @return 网格列属性值
     */
    public int getColumn() {
        return gridColumn;
    }

    /**
     * 设置控件所在网格列
     *
     * @param newActualColumn 列号
     */
    public void setColumn(Object newActualColumn) {
        // The argument must be an Integer: any other type throws ClassCastException, and null
        // throws NullPointerException when it is unboxed. The other grid setters below follow the
        // same rule.
        this.gridColumn = (Integer) newActualColumn;
    }

    /**
     * 获取网格行
     *
     * @return 网格行属性
     */
    public int getRow() {
        return gridRow;
    }

    /**
     * 设置控件所在网格行
     *
     * @param newActualRow 网格行
     */
    public void setRow(Object newActualRow) {
        this.gridRow = (Integer) newActualRow;
    }

    /**
     * 获得网格列跨度
     *
     * @return 网格列跨度
     */
    public int getColumnSpan() {
        return gridColumnSpan;
    }

    public void setColumnSpan(Object newActualColumnSpan) {
        this.gridColumnSpan = (Integer) newActualColumnSpan;
    }

    @Override
    public int getRowSpan() {
        return gridRowSpan;
    }

    @Override
    public void setRowSpan(Object newActualRowSpan) {
        this.gridRowSpan = (Integer) newActualRowSpan;
    }

    @Override
    public void clear() {

    }
}
