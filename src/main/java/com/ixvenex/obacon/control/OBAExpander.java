/*
 * Builds a collapsible container view from a JSON setting: the constructor inflates a header with
 * a toggle button and a body holding a GridLayout, creates each child control listed under Objects
 * through the window's manager, and routes the children into that grid. Properties are read and
 * written by name. Common layout properties go through ControlProperties, while header,
 * expand-state and border properties update the inflated views and the body's GradientDrawable
 * directly. initLayout empties the grid and re-adds the children sorted by their Position
 * property. Lifecycle and event-linking calls are forwarded to every entry of the items list.
 */
package com.ixvenex.obacon.control;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.mdfont.MDFontsUtils;
import com.ixvenex.common.util.IconFontUtil;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.control.controllistener.IOBAContainer;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.obacon.control.property.OBAComponentProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBAExpander extends LinearLayout implements OBAControl, IOBAContainer,IOBAGridItem {
    private String objID = "";

    private OBAWindow window;
    private ControlProperties controlProperties = new ControlProperties(this);
    private List<OBAItem> items = new ArrayList<>();
    /**
     * Row limit checked in initChildLayout; while it is 0, every child takes the plain add path
     * there.
     */
    private int rowCount = 0;
    /**
     * Root of the inflated layout. It is added to this LinearLayout through the two-argument
     * addView, which the one-argument override below does not intercept.
     */
    private View expanderEl;
    private int gridColumn = 0;
    private int gridRow = 0;
    private int gridColumnSpan = 1;
    private int gridRowSpan = 1;
    private JSONObject jsonSetting;
    /**
     * Current expanded state, shared by the button's click handler and the IsExpanded setter. It
     * starts true to match the IsExpanded default.
     */
    private boolean isExpand = true;
    private TextView expanderTextView;
    private TextView expanderHeader;
    private Button expanderButton;
    private LinearLayout expanderBody;
    /**
     * Target of the one-argument addView override, so child controls land here rather than beside
     * the header.
     */
    private GridLayout gridLayout;
    private ObaFunction manager;

    /**
     * Local copies of the common layout properties. setPropertyValue mirrors them before
     * forwarding to ControlProperties, and getPropertyValue answers them before asking
     * ControlProperties.
     */
    private OBAComponentProperty width = new OBAComponentProperty("Width", "Auto");
    private OBAComponentProperty height = new OBAComponentProperty("Height", "40");
    private OBAComponentProperty horizontalAlignment = new OBAComponentProperty("HorizontalAlignment", "Stretch");

    private OBAComponentProperty font = new OBAComponentProperty("Font", "14");
    private OBAComponentProperty isExpanded = new OBAComponentProperty("IsExpanded", "True");
    private OBAComponentProperty header = new OBAComponentProperty("Header", "");
    private OBAComponentProperty headerFont = new OBAComponentProperty("HeaderFont", "");
    private OBAComponentProperty showHeaderIcon = new OBAComponentProperty("ShowHeaderIcon","False");
    private OBAComponentProperty headerIcon = new OBAComponentProperty("HeaderIcon", "");
    private OBAComponentProperty headerForeground = new OBAComponentProperty("HeaderForeground", "");
    private OBAComponentProperty headerBackground = new OBAComponentProperty("HeaderBackground", "");
    /**
     * Comma list read as up to four integers. BorderBrush and BorderStyle take only its first part
     * as the stroke width, so the default gives a width of 4.
     */
    private OBAComponentProperty borderThickness = new OBAComponentProperty("BorderThickness", "4,5,5,6");
    private OBAComponentProperty borderRadius = new OBAComponentProperty("BorderRadius", "4,5,5,6");
    private OBAComponentProperty borderBrush = new OBAComponentProperty("BorderBrush", "G01");
    private OBAComponentProperty borderStyle = new OBAComponentProperty("BorderStyle", "solid");


    /**
     * Reads ObjID, so a missing key throws JSONException. The control is registered in the
     * manager's item map under that ID before any child is built.
     */
    public OBAExpander(OBAWindow window, JSONObject jsonSetting) throws JSONException, OBAException {
        super(window.getManager().getContext());
        this.jsonSetting = jsonSetting;
        this.window = window;
        manager = window.getManager();
        this.objID = this.jsonSetting.getString("ObjID");
        window.getManager().getItems().put(getObjId(), this);
        expanderEl = View.inflate(getContext(), R.layout.default_oba_expander, null);
        expanderBody = expanderEl.findViewById(R.id.expanderBody);
        expanderTextView = expanderEl.findViewById(R.id.expanderTextView);
        expanderHeader = expanderEl.findViewById(R.id.expanderHeader);
        expanderButton = expanderEl.findViewById(R.id.expanderButton);
        // gridLayout must be assigned before initItem runs, because initItem adds children through
        // addView(View), which this class redirects to gridLayout; an unassigned field there would
        // make that call fail.
        gridLayout = expanderEl.findViewById(R.id.expanderGridLayout);
        // The two-argument addView is not overridden, so the inflated root goes into this
        // LinearLayout itself and fills it.
        addView(expanderEl, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (this.jsonSetting.has("Objects")) {
            initItem(this, this.jsonSetting.getJSONArray("Objects"));
        }
        // The toggle keeps isExpand, the button icon and the grid visibility in step with the
        // IsExpanded setter. GONE releases the grid's space, so collapsing shrinks the
        // expander.
        expanderButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpand) {
                    expanderButton.setBackgroundResource(R.drawable.ic_baseline_expand_less);
                    gridLayout.setVisibility(GONE);
                    isExpand = false;
                } else {
                    expanderButton.setBackgroundResource(R.drawable.ic_baseline_expand_more);
                    gridLayout.setVisibility(VISIBLE);
                    isExpand = true;
                }
            }
        });
        // Applies the default border values once the views exist, so the body drawable gets its
        // padding and corner radius at construction. BorderBrush and BorderStyle are not applied
        // here, so no stroke is set until one of them is.
        this.setPropertyValue("BorderThickness","4,5,5,6");
        this.setPropertyValue("BorderRadius","4,5,5,6");
    }

    /**
     * For each JSON entry: entries without CtrlType are logged and skipped. Otherwise the entry's
     * own Objects array is sorted ascending by COM:OBAExtendPanel.Position and written back, so
     * the child builds its own children in that order, and then the manager is asked to create the
     * control. Null results are skipped, and non-view items are kept in items but not attached to
     * rootView.
     */
    public void initItem(ViewGroup rootView, JSONArray itemArray) throws JSONException, OBAException {
        for (int i = 0; i < itemArray.length(); i++) {
            JSONObject itemJson = itemArray.getJSONObject(i);
            if (!itemJson.has("CtrlType")) {
                // Reading ObjID here throws JSONException if the entry also lacks ObjID.
                Log.e("OBAGrid", "控件（" + itemJson.getString("ObjID") + "）的CtrlType为空");
                continue;
            }
            String ctrlType = itemJson.getString("CtrlType");
            JSONArray sorceObjects = window.getManager().obaItemsSort(itemJson,"COM:OBAExtendPanel.Position","asc");
            itemJson.put("Objects", sorceObjects);
            OBAItem oItem = window.getManager().getControl(ctrlType, this.getWindow_2(), itemJson);
            if (oItem == null) {
                continue;
            }
            items.add(oItem);
            if (oItem instanceof OBAControl) {
                // With rootView being this expander, the one-argument addView sends the child into
                // gridLayout.
                rootView.addView((View) oItem);
            }
        }

    }

    @Override
    public String getObjId() {
        return this.objID;
    }

    /**
     * The four layout names match case-insensitively and are checked before ControlProperties;
     * every other name must match exactly. Expander-specific values come back through getExpValue
     * with the manager, and the Grid.* names return the stored ints. Unknown names throw
     * OBAInvalidatePropertyException.
     */
    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        if (StringUtils.equalsIgnoreCase(propertyName, "Width")) {
            return width.getValue();
        } else if (StringUtils.equalsIgnoreCase(propertyName, "Height")) {
            return height.getValue();
        } else if (StringUtils.equalsIgnoreCase(propertyName, "Font")) {
            return font.getValue();
        } else if (StringUtils.equalsIgnoreCase(propertyName, "HorizontalAlignment")) {
            return horizontalAlignment.getValue();
        } else if (controlProperties.isAvaibleProperty(propertyName)) {
            return controlProperties.getPropertyValue(propertyName);
        } else if (propertyName.equals("IsExpanded")) {
            return isExpanded.getExpValue(manager);
        } else if (propertyName.equals("Header")) {
            return header.getExpValue(manager);
        } else if (propertyName.equals("HeaderFont")) {
            return headerFont.getExpValue(manager);
        } else if (propertyName.equals("ShowHeaderIcon")){
            return showHeaderIcon.getExpValue(manager);
        } else if (propertyName.equals("HeaderIcon")) {
            return headerIcon.getExpValue(manager);
        } else if (propertyName.equals("HeaderForeground")) {
            return headerForeground.getExpValue(manager);
        } else if (propertyName.equals("HeaderBackground")) {
            return headerBackground.getExpValue(manager);
        } else if (propertyName.equals("BorderThickness")) {
            return borderThickness.getExpValue(manager);
        } else if (propertyName.equals("BorderRadius")) {
            return borderRadius.getExpValue(manager);
        } else if (propertyName.equals("BorderBrush")) {
            return borderBrush.getExpValue(manager);
        } else if (propertyName.equals("BorderStyle")) {
            return borderStyle.getExpValue(manager);
        } else if (propertyName.equals("Grid.Column")) {
            return this.gridColumn;
        } else if (propertyName.equals("Grid.ColumnSpan")) {
            return this.gridColumnSpan;
        } else if (propertyName.equals("Grid.Row")) {
            return this.gridRow;
        } else if (propertyName.equals("Grid.RowSpan")) {
            return this.gridRowSpan;
        } else {
            throw new OBAInvalidatePropertyException(this, propertyName);
        }
    }


    /**
     * Every one-argument addView on this view, including the calls from initItem, places the child
     * in the body grid instead of the outer layout.
     */
    @Override
    public void addView(View child) {
        this.gridLayout.addView(child);
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

    }

    @Override
    public OBAWindow getWindow_2() {
        return window;
    }

    /**
     * Rebuilds the grid from the sorted items first, then lets ControlProperties invalidate this
     * control's own layout.
     */
    @Override
    public void initLayout() {
        this.initChildLayout();
        controlProperties.invialidateLayout();
    }

    /**
     * onLoad, onResume and onPause forward to every item in list order, including items that are
     * not views.
     */
    @Override
    public void onLoad() {
        for (OBAItem item : this.items) {
            item.onLoad();
        }
    }

    @Override
    public void onResume() {
        for (OBAItem item : this.items) {
            item.onResume();
        }
    }

    @Override
    public void onPause() {
        for (OBAItem item : this.items) {
            item.onPause();
        }
    }

    /**
     * Names known to ControlProperties go there, and the four layout names are also mirrored
     * locally. The rest are matched exactly and applied straight to the inflated views or the
     * body's GradientDrawable.
     */
    @Override
    public void setPropertyValue(String propertyName, String propertyValue) throws OBAPropertyException {
        if (controlProperties.isAvaibleProperty(propertyName)) {
            if (StringUtils.equalsIgnoreCase(propertyName, "Width")) {
                width.setValue(propertyValue);
            } else if (StringUtils.equalsIgnoreCase(propertyName, "Height")) {
                height.setValue(propertyValue);
            } else if (StringUtils.equalsIgnoreCase(propertyName, "Font")) {
                font.setValue(propertyValue);
            } else if (StringUtils.equalsIgnoreCase(propertyName, "HorizontalAlignment")) {
                horizontalAlignment.setValue(propertyValue);
            }
            controlProperties.setPropertyValue(propertyName, propertyValue);
        } else if (propertyName.equals("IsExpanded")) {
            isExpanded.setValue(propertyValue);
            // Boolean.parseBoolean ignores case, so the default "True" expands. Any value other
            // than true, including an empty one, collapses.
            isExpand = Boolean.parseBoolean(propertyValue);
            // Uses the same icon and visibility pairing as the click handler: expand_more with the
            // grid VISIBLE, expand_less with it GONE.
            if (isExpand) {
                expanderButton.setBackgroundResource(R.drawable.ic_baseline_expand_more);
                gridLayout.setVisibility(VISIBLE);
            } else {
                expanderButton.setBackgroundResource(R.drawable.ic_baseline_expand_less);
                gridLayout.setVisibility(GONE);
            }
        } else if (propertyName.equals("Header")) {
            header.setValue(propertyValue);
            expanderHeader.setText(propertyValue);
        } else if (propertyName.equals("HeaderFont")) {
            headerFont.setValue(propertyValue);
            // Float.parseFloat throws NumberFormatException for an empty or non-numeric value. The
            // value has already been stored by then, but the text size is not changed.
            expanderHeader.setTextSize(Float.parseFloat(propertyValue));
        } else if (propertyName.equals("ShowHeaderIcon")) {
            showHeaderIcon.setValue(propertyValue);
            // A false value hides the icon view with GONE. A true value shows it again.
            if (!Boolean.parseBoolean(propertyValue)){
                expanderTextView.setVisibility(GONE);
            } else {
                expanderTextView.setVisibility(VISIBLE);
            }

        } else if (propertyName.equals("HeaderIcon")) {
            headerIcon.setValue(propertyValue);
            // Looks up the icon by ID and shows its decoded code in expanderTextView. It then
            // switches that view to the icon's font file, so the code is drawn with that font.
            IconFontUtil.IconInfo iconInfo = IconFontUtil.getIconInfoById(this.getContext(), propertyValue);
            expanderTextView.setText(iconInfo.getDecodeUnicodeIconCode());
            //加载字体
            MDFontsUtils.setTTFFont(iconInfo.getIconFileName(), expanderTextView);
        } else if (propertyName.equals("HeaderForeground")) {
            headerForeground.setValue(propertyValue);
            // The theme colour is passed to getByColorNo as its default colour.
            int defaultColor = Color.parseColor(Environment.themeColor);
            ColorStateList color = ColorStateList.valueOf(com.ixvenex.common.javabeans.Color.getByColorNo(propertyValue, defaultColor));
            expanderHeader.setTextColor(color);
        } else if (propertyName.equals("HeaderBackground")) {
            headerBackground.setValue(propertyValue);
            int defaultColor = Color.parseColor(Environment.themeColor);
            expanderHeader.setBackgroundColor(com.ixvenex.common.javabeans.Color.getByColorNo(propertyValue, defaultColor));
        } else if (propertyName.equals("BorderThickness")) {
            borderThickness.setValue(propertyValue);
            String[] PaddingValues = null;
            // An empty value is stored but leaves the drawable's padding unchanged.
            if (StringUtils.isEmpty(propertyValue)){
                return;
            }
            PaddingValues = propertyValue.split(",");
             int [] realValue = null;
            // The first number fills all four slots, and later numbers overwrite slots 1 to 3 in
            // order: "4,5,5,6" gives 4,5,5,6 and "3" gives 3,3,3,3. More than four parts throw
            // ArrayIndexOutOfBoundsException.
            int padValue = Integer.parseInt(PaddingValues[0]);
            realValue = new int[]{padValue,padValue,padValue,padValue};
            for (int i = 1; i < PaddingValues.length; i++) {
                realValue[i] = Integer.parseInt(PaddingValues[i]);

            }
            // Casts the body's background to GradientDrawable, so that background must be one. The
            // border branches below use the same cast.
            GradientDrawable drawable = (GradientDrawable) expanderBody.getBackground();
            int currentapiversion = android.os.Build.VERSION.SDK_INT;
            // GradientDrawable.setPadding exists only from API 29 (Q), so on older devices the
            // parsed thickness does not change the padding.
            if (currentapiversion >= android.os.Build.VERSION_CODES.Q) {
                drawable.setPadding(realValue[0], realValue[1],realValue[2], realValue[3]);

            }

        } else if (propertyName.equals("BorderRadius")) {
            borderRadius.setValue(propertyValue);
            String[] PaddingValues = null;
            // There is no empty check here: an empty value splits into one empty part, and
            // Float.parseFloat throws.
            PaddingValues = propertyValue.split(",");
            float [] corners = null;
            float padValue = Float.parseFloat(PaddingValues[0]);
            corners = new float[]{padValue,padValue,padValue,padValue};
            for (int i = 1; i < PaddingValues.length; i++) {
                corners[i] = Float.parseFloat(PaddingValues[i]);

            }

            GradientDrawable drawable = (GradientDrawable) expanderBody.getBackground();
            // Only the first number is used, as one radius for all corners: "4,5,5,6" rounds every
            // corner by 4.
            drawable.setCornerRadius(corners[0]);

        } else if (propertyName.equals("BorderBrush")) {
            borderBrush.setValue(propertyValue);
            GradientDrawable drawable = (GradientDrawable) expanderBody.getBackground();
            int defaultColor = Color.parseColor(Environment.themeColor);
            // A value containing # is parsed as a colour and used as the default for getByColorNo.
            // Color.parseColor throws IllegalArgumentException if that text is not a valid colour.
            if(propertyValue.contains("#")){
                defaultColor =  Color.parseColor(propertyValue);
            }
            ColorStateList color = ColorStateList.valueOf(com.ixvenex.common.javabeans.Color.getByColorNo(propertyValue, defaultColor));
            int thickness = 1;
            // The stroke width is the first part of the stored BorderThickness, or 1 when that is
            // empty; with "4,5,5,6" it is 4.
            if (!StringUtils.isEmpty(borderThickness.getValue())) {
                String thicknessStr = borderThickness.getValue().split(",")[0];
                thickness = Integer.parseInt(thicknessStr);
            }
            // The two-argument setStroke draws no dashes, so setting BorderBrush after a Dashed
            // BorderStyle gives a solid line.
            drawable.setStroke(thickness, color);
        } else if (propertyName.equals("BorderStyle")) {
            borderStyle.setValue(propertyValue);
            GradientDrawable drawable = (GradientDrawable) expanderBody.getBackground();
            int defaultColor = Color.parseColor(Environment.themeColor);
            // Rebuilds the stroke from the stored BorderBrush and BorderThickness, so colour and
            // width are worked out as in the BorderBrush branch.
            if(borderBrush.getValue().contains("#")){
                defaultColor =  Color.parseColor(borderBrush.getValue());
            }
            ColorStateList color = ColorStateList.valueOf(com.ixvenex.common.javabeans.Color.getByColorNo(borderBrush.getValue(), defaultColor));
            int thickness = 1;
            if (!StringUtils.isEmpty(borderThickness.getValue())) {
                String thicknessStr = borderThickness.getValue().split(",")[0];
                thickness = Integer.parseInt(thicknessStr);
            }
            // Solid draws a continuous stroke, and Dashed draws 15-pixel dashes with 5-pixel gaps.
            // Any other value is stored without touching the drawable.
            if (propertyValue.equalsIgnoreCase("Solid")) {
                drawable.setStroke(thickness, color);
            } else if (propertyValue.equalsIgnoreCase("Dashed")) {
                drawable.setStroke(thickness, color, 15, 5);
            }

        }
        else if (propertyName.equals("Grid.Column")) {
            // Blank values fall back to 0 for positions and 1 for spans. Non-numeric text throws
            // NumberFormatException.
            this.gridColumn = Integer.parseInt(StringUtils.defaultIfBlank(propertyValue, "0"));
        } else if (propertyName.equals("Grid.ColumnSpan")) {
            this.gridColumnSpan = Integer.parseInt(StringUtils.defaultIfBlank(propertyValue, "1"));
        } else if (propertyName.equals("Grid.Row")) {
            this.gridRow = Integer.parseInt(StringUtils.defaultIfBlank(propertyValue, "0"));
        } else if (propertyName.equals("Grid.RowSpan")) {
            this.gridRowSpan = Integer.parseInt(StringUtils.defaultIfBlank(propertyValue, "1"));
        } else if (propertyName.equals("Background")) {
            // The value itself is not stored here; ControlProperties recomputes the background
            // colour for this view.
            this.controlProperties.invalidateBackColor(this);
        } else {
            throw new OBAInvalidatePropertyException(this.getWindow_2(), propertyName);
        }


    }

    /**
     * The jsonObject argument is not used; each item is passed null. A JSONException from any item
     * ends the loop and is printed.
     */
    @Override
    public void bindEvents(JSONObject jsonObject) {
        try {
            for (OBAItem item : this.items) {
                item.bindEvents(null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Links this control's own event properties before recursing into each item, so the parent is
     * handled before its children; the after-link pass below uses the same order.
     */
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

    /**
     * Returns the live list, which the lifecycle loops and initChildLayout also use.
     */
    @Override
    public List<OBAItem> getContents() {
        return this.items;
    }

    @Override
    public void setContents(List<OBAItem> list) {
        this.items = list;
    }

    /**
     * Position属性排序
     */
    public List sortPosition(List<OBAItem> array) {
        Collections.sort(array, new Comparator<OBAItem>() {
            @Override
            public int compare(OBAItem o1, OBAItem o2) {
                // If reading o1's Position throws OBAPropertyException, both values stay -1 and
                // the pair compares equal. If only o2's read throws, o2 counts as -1. A
                // non-numeric Position throws NumberFormatException, which is not caught here.
                int position1 = -1, position2 = -1;
                try {
                    position1 = Integer.parseInt(o1.getPropertyValue("COM:OBAExtendPanel.Position").toString());
                    position2 = Integer.parseInt(o2.getPropertyValue("COM:OBAExtendPanel.Position").toString());
                } catch (OBAPropertyException e) {
                    e.printStackTrace();
                }

                if (position1 > position2) {
                    return 1;
                } else {
                    if (position1 == position2) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            }

        });

        return array;
    }

    /**
     * addChildObject and initChildObjects do nothing; children are created in the constructor
     * through initItem.
     */
    @Override
    public void addChildObject(OBAControl child) {

    }

    @Override
    public void initChildObjects() throws JSONException, OBAException {

    }

    @Override
    public void initChildLayout() {
        try {
            // Clears the grid first, so re-adding each control does not hit a view that already
            // has this parent. The views that initItem added are detached here and re-added in
            // Position order.
            this.gridLayout.removeAllViews();
            items = sortPosition(this.items);
            for (int i = 0; i < items.size(); i++) {
                OBAItem child = this.items.get(i);
                if (!(child instanceof OBAControl)) {
                    System.out.println(1);
                    continue;
                }
                OBAControl control = ((OBAControl) child);
                // Items past rowCount rows, counting two items per row by i / 2: with rowCount 2,
                // this starts at i = 4. Both branches end by adding the view and calling its
                // initLayout.
                if (this.rowCount != 0 && i / 2 >= this.rowCount) {
                    if (((View) control).getParent() == this.gridLayout) {
                        this.gridLayout.removeView((View) control);
                    }
                    this.gridLayout.addView((View) control);
                    addChild(this.gridLayout, control);
                } else {
                    this.gridLayout.addView((View) control);
                    addChild(this.gridLayout, control);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only runs the child's own initLayout; the gridLayout argument is not used.
     */
    private void addChild(GridLayout gridLayout, OBAControl control) {
        control.initLayout();
    }


    @Override
    public void showPage() {

    }

    @Override
    public void closePage() {

    }

    /**
     * There is no default property: reads return null and writes do nothing.
     */
    @Override
    public Object getDefaultPropertyValue() {
        return null;
    }

    @Override
    public void setDefaultPropertyValue(String propertyvalue) {

    }

    @Override
    public void clear() {

    }

    @Override
    public void focus() {

    }

    @Override
    public JSONObject getJsonSetting() {
        return jsonSetting;
    }

    @Override
    public int getColumn() {
        return this.gridColumn;
    }

    /**
     * The Object must be an Integer, which the cast unboxes; any other type throws
     * ClassCastException. The row and span setters below work the same way.
     */
    @Override
    public void setColumn(Object column) {
        this.gridColumn = (int) column;
    }

    @Override
    public int getRow() {
        return this.gridRow;
    }

    @Override
    public void setRow(Object row) {
        this.gridRow = (int) row;
    }

    @Override
    public int getColumnSpan() {
        return gridColumnSpan;
    }

    @Override
    public void setColumnSpan(Object columnspan) {
        this.gridColumnSpan = (int) columnspan;
    }

    @Override
    public int getRowSpan() {
        return gridRowSpan;
    }

    @Override
    public void setRowSpan(Object rowspan) {
        this.gridRowSpan = (int) rowspan;
    }

}
