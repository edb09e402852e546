/*
 * Builds a page container from a JSON setting and drives its show and close cycle. The constructor
 * reads ObjID and turns each entry of the "Objects" array into a child control through the
 * manager, attaching visual children as views. show() runs the one-time (or AlwaysLoad) init
 * chain, then posts a step that moves this page to the top of the manager's show-page list and
 * hosts it either in the manager's host layout or in a popup dialog. It then fires Loaded,
 * refreshes data views and applies hooks. close() waits 350 ms, fires the Closing, ClearValue,
 * ClearValues and Close events around optional value clearing, and reshows the page beneath it.
 * Property reads and writes are dispatched by name over local fields and the shared
 * ControlProperties.
 */
package com.ixvenex.obacon.control;

import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.oba.component.data.OBAListView;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IDSOView;
import com.ixvenex.obacon.control.controllistener.IOBAContainer;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.obacon.control.property.OBAComponentProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;

@SuppressWarnings("all")
public class ObaEvo extends FrameLayout implements IOBAContainer, EventCallback {

    private final static String TAG = "OBAEVO";
    /**
     * Key of the child control array in this page's JSON; initItem also overwrites each child's
     * own "Objects" with a sorted copy.
     */
    private final static String PROPETRTY_OBJECTS = "Objects";
    private final static String PROPETRTY_OBJID = "ObjID";

    private final static String PROPERTY_OBJECTNAME = "ObjectName";
    private final static String PROPERTY_CTRLTYPE = "CtrlType";
    private final static String PROPERTY_LOADORDER = "LoadOrder";
    private final static String PROPERTY_AWAYSLOAD = "AwaysLoad";      //強制重新載入(此為錯誤名稱 請不要使用)
    private final static String PROPERTY_ALWAYSLOAD = "AlwaysLoad";    //強制重新載入
    private final static String PROPERTY_MAXMIZEBOX = "MaximizeBox";  //最大化(暫無)
    private final static String PROPERTY_MINMIZEBOX = "MinimizeBox";  //最小化(暫無)
    private final static String PROPERTY_LOCKSIZE = "LockSize";      //鎖定大小(暫無)
    private final static String PROPERTY_ISSHOWCLOSEBUTTON = "IsShowCloseButton";   //是否顯示關閉按鈕(暫無)
    private final static String PROPERTY_CLOSECLEAR = "CloseClear";    //關閉是否清除資料
    private final static String PROPERTY_CONTROLSCLOSECLEAR = "ControlsCloseClear";
    private final static String PROPERTY_CONTROLSCLOSENOCLEAR = "ControlsCloseNoClear"; //關閉清除時對item指定不清除
    private final static String PROPERTY_REFDSO = "RefDSO";
    private final static String PROPERTY_TEXT = "Text";             //設置其標題
    private final static String PROPERTY_POSITION = "Position";     //設置子項的位置

    /**
     * Used by the default property accessors; it goes through getPropertyValue, so it resolves
     * only if ControlProperties accepts it.
     */
    private static final String DEFAULT_PROPETRTY = "Name";

    private OBAWindow window;
    private String objID = "";

    /**
     * When true, init() and initLayout() rerun on every show instead of only the first.
     */
    private Boolean alwaysLoad = false;
    private String maximizeBox = "";
    private String minimizeBox = "";
    private String lockSize = "";
    private String isShowCloseButton = "";
    /**
     * When true, closeSafe clears child values through clearValue before firing ClearValue.
     */
    private Boolean closeClear = false;
    private String controlsCloseClear = "";
    /**
     * Semicolon-separated ObjIDs that clearValue leaves untouched.
     */
    private String controlsCloseNoClear = "";
    private String refDSO = "";
    private String text = "";

    /**
     * Cleared only after the whole init chain succeeds, so a failed init is retried on the next
     * show.
     */
    private boolean isFirst = true;

    /**
     * Counts the shows that ran initLayout; it stays at 1 after the first show unless AlwaysLoad
     * is set.
     */
    private int showCount = 0;

    /**
     * Top-level child controls in JSON order, including non-visual ones that were never added as
     * views.
     */
    private List<OBAItem> items = new ArrayList<OBAItem>();

    /**
     * Configured actions keyed by their event ID; invokeAct looks them up by the event type's
     * name.
     */
    private Map<String, ObaEvent> actDatas = new HashMap<String, ObaEvent>();

    private ControlProperties controlProperties = new ControlProperties(this);

    private JSONObject jsonSetting;
    private JSONArray itemSettings;

    /**
     * Height is kept here as well as in ControlProperties; popEvo reads it as a dp integer.
     */
    private OBAComponentProperty height = new OBAComponentProperty("Height", "");
    /**
     * Any mode other than "Dialog" (case ignored) hosts the page full size in the manager's host
     * layout.
     */
    private OBAComponentProperty displayMode = new OBAComponentProperty("DisplayMode", "FullScreen");
    private OBAComponentProperty dialogAlignment = new OBAComponentProperty("DialogAlignment", "Bottom");
    private OBAComponentProperty dialogShowHeader = new OBAComponentProperty("DialogShowHeader", "True");

    /**
     * Created lazily by getPopupWindow and reused for every dialog show.
     */
    private PopupWindow popupWindow;

    /**
     * jsonSetting and window are assigned first because initConfig, initItem and the manager
     * lookups read them.
     */
    public ObaEvo(OBAWindow window, JSONObject jsonstr) throws JSONException, OBAException {
        super(window.getManager().getContext());
        this.jsonSetting = jsonstr;
        this.window = window;
        initConfig();
        initComponent();
        if (jsonstr.has(PROPETRTY_OBJECTS)) {
            itemSettings = jsonstr.getJSONArray(PROPETRTY_OBJECTS);
            initItem(this, itemSettings);
        }
    }

    public void initConfig() throws JSONException {
        JSONObject json = this.jsonSetting;
        // A missing ObjID leaves the ID as an empty string rather than failing.
        objID = json.has(PROPETRTY_OBJID) ? json.getString(PROPETRTY_OBJID) : "";
    }

    /**
     * Order matters: properties set before event linking, then events bound, then properties set
     * after linking, then children's onLoad. Checked failures are rethrown unchecked.
     */
    public void init() {
        try {
            if (alwaysLoad || isFirst) {
                initBeforeLinkEventProperty();
                bindEvents(null);
                initAfterLinkEventProperty();
                onLoad();
                isFirst = false;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void initComponent() {

    }

    @Override
    public void addChildObject(OBAControl item) {

    }

    /**
     * Each child entry must carry CtrlType, or an OBAException names its ObjID; a missing ObjID
     * there makes getString throw JSONException instead.
     */
    public void initItem(final ViewGroup layout, JSONArray json) throws JSONException, OBAException {

        for (int i = 0; i < json.length(); i++) {

            JSONObject jsonItem = json.getJSONObject(i);
            OBAItem control = null;
            if (!jsonItem.has(PROPERTY_CTRLTYPE)) {
                String objId = jsonItem.getString(PROPETRTY_OBJID);
                throw new OBAException(window.getManager(), "控件（" + objId + "）的CtrlType为空");
            }
            final String ctrlType = jsonItem.getString(PROPERTY_CTRLTYPE);
            // Before a child is built, its nested "Objects" are replaced with a sorted list:
            // OBAExtendPanel children by Position ascending, every other type by LoadOrder
            // ascending.
            if (ctrlType.equals("OBAExtendPanel")) {
                jsonItem.put(PROPETRTY_OBJECTS, OBAUtility.obaItemsSortByProp(jsonItem, ObaEvo.PROPERTY_POSITION, "asc"));
            } else {
                jsonItem.put(PROPETRTY_OBJECTS, window.getManager().obaItemsSort(jsonItem, ObaEvo.PROPERTY_LOADORDER, "asc"));
            }
            //控件生成
            control = window.getManager().getControl(ctrlType, window, jsonItem);
            // A null control from the factory is skipped. Only OBAControl instances become child
            // views; other items take part in events and clearing only.
            if (control != null) {
                items.add(control);
                if (control instanceof OBAControl) {
                    layout.addView((View) control);
                }
            }
        }
    }

    @Override
    public void initChildObjects() throws JSONException, OBAException {

    }

    /**
     * 顯示Evo
     */
    public void show() {
        // init runs at once on the caller's thread; display and layout are deferred through
        // Environment.post.
        init();
        Environment.post(new Runnable() {
            @Override
            public void run() {
                showSafe();
                // showCount is raised before initLayout, so a failing first layout still counts.
                // For example, the first show moves 0 to 1 and lays out, and a second show with
                // AlwaysLoad false skips layout.
                if (showCount == 0 || alwaysLoad) {
                    try {
                        showCount++;
                        initLayout();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }

    /**
     * Returns early when this is already the current page, so repeated showPage calls don't fire
     * Loaded twice.
     */
    private void showSafe() {
        if (window.getManager().getCurrentPage() == this) {
            return;
        }
        // Removing then re-adding moves this page to the end of the list, and closeSafe treats the
        // last entry as the page to return to.
        ArrayList<IOBAContainer> showPage = window.getManager().getShowPage();
        if (showPage.contains(this)) {
            showPage.remove(this);
        }
        showPage.add(this);
        window.getManager().setCurrentPage(this);

        // The local name hides the displayMode field; a null value becomes "" and so takes the
        // inline branch.
        final String displayMode = ObjectUtils.defaultIfNull(this.getPropertyValue("DisplayMode"), "").toString();
        if (StringUtils.equalsIgnoreCase(displayMode, "Dialog")) {
            popEvo();
        } else {
            window.getManager().getTv_title().setText(this.text);
            // The host layout is emptied first so only this page is displayed inline.
            window.getManager().getHostLayout().removeAllViews();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            window.getManager().getHostLayout().addView(this, lp);
        }
        // Loaded fires after the view is attached, whichever display mode was used.
        invokeAct(ObaEvent.EventTypeEnum.Loaded, this);

        // For each data-source child, the kind of its current view decides whether the list or the
        // grid is refreshed.
        for (OBAItem item : items) {
            if (item instanceof DSO) {
                DSO dso = (DSO) item;
                IDSOView iv = dso.currentView;
                if (iv instanceof OBAListView) {
                    dso.listView.refreshData();
                } else if (iv instanceof OBADataGridView) {
                    dso.gridView.refreshData();
                }
            }
            //钩子
            String objId = item.getObjId();
            // Finds the top-level JSON entry whose ObjID matches this item and applies its hooks.
            // The first match ends the search, and an unreadable entry is logged and skipped.
            for (int i = 0; i < itemSettings.length(); i++) {
                try {
                    JSONObject jsonObject = itemSettings.getJSONObject(i);
                    String objID = jsonObject.getString("ObjID");
                    if (objId.equals(objID)) {
                        OBAUtility.setHooks(item, jsonObject, "true");
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

    }


    /**
     * 關閉Evo
     */
    public void close() {

        // closeSafe runs 350 ms later, not at once; closePage and popup dismissal both come
        // through here.
        Environment.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeSafe();
            }
        }, 350);
    }

    /**
     * Event order is Closing, optional clearing, ClearValue, ClearValues, reshow of the previous
     * page, popup dismissal, then Close. ClearValue and ClearValues fire even when CloseClear is
     * false.
     */
    private void closeSafe() {
        ArrayList<IOBAContainer> showPage = window.getManager().getShowPage();
        invokeAct(ObaEvent.EventTypeEnum.Closing, this);
        if (closeClear) {
            clearValue(items);
        }
        invokeAct(ObaEvent.EventTypeEnum.ClearValue, this);
        invokeAct(ObaEvent.EventTypeEnum.ClearValues, this);
        // After this page is removed, the last entry left in the list is the page beneath it,
        // which is shown again.
        if (showPage.contains(this)) {
            showPage.remove(this);
            IOBAContainer beforeView = showPage.get(showPage.size() - 1);
            beforeView.showPage();
        }
        final String displayMode = ObjectUtils.defaultIfNull(this.getPropertyValue("DisplayMode"), "").toString();
        if (StringUtils.equalsIgnoreCase(displayMode, "Dialog")) {
            // This page has already been removed from the show-page list, so the dismiss
            // listener's contains check is false and it does not call close() a second time.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
        invokeAct(ObaEvent.EventTypeEnum.Close, this);

    }

    /**
     * Containers are recursed into before the skip check, so a container's children are cleared
     * even when the container's own ObjID is on the no-clear list.
     */
    private void clearValue(List<OBAItem> items) {
        for (OBAItem item : items) {
            if (item != null) {
                //处理容器类控件的清空值
                if (item instanceof IOBAContainer) {
                    List<OBAItem> obaItems = ((IOBAContainer) item).getContents();
                    if (obaItems != null && obaItems.size() > 0) {
                        clearValue(obaItems);
                    }
                }
                //处理properties中的配置的控件
                if (!controlsCloseNoClear.equals("")) {
                    // Wrapping both sides in semicolons makes the match exact per ID. With list
                    // "A;AB", item "A" gives ";A;" inside ";A;AB;" and is skipped, while item "B"
                    // gives ";B;" and is cleared.
                    String controls = ";" + controlsCloseNoClear + ";";
                    String objID = ";" + item.getObjId() + ";";
                    if (controls.contains(objID))
                        continue;
                }
                // Clearing depends on type: check and radio boxes get "false", pictures lose their
                // background, data sources run search(), dropdowns and code lists are cleared and
                // their edit text emptied, and buttons and labels are left as they are. Everything
                // else, containers included, gets clear().
                if (item instanceof OBACheckBox || item instanceof OBARadioButton) {
                    item.setPropertyValue("OBATextValue", "false");
                } else if (item instanceof OBAPictureBox) {
                    OBAPictureBox opb = (OBAPictureBox) item;
                    opb.setBackground(null);
                } else if (item instanceof DSO) {
                    ((DSO) item).search();
                } else if (item instanceof OBADropDown) {
                    item.clear();
                    ((OBADropDown) item).editTarget.setText("");
                } else if (item instanceof OBACodeList) {
                    item.clear();
                    ((OBACodeList) item).editTarget.setText("");
                } else if (item instanceof OBAButton || item instanceof OBALabel) {
                    //按鈕和標籤不清空
                } else {
                    item.clear();
                }
            }
        }
    }

    /**
     * A dialog that is already showing returns at once, so this view is never added to the body
     * twice.
     */
    private void popEvo() {
        final PopupWindow popupWindow = getPopupWindow();
        final String heightVal = ObjectUtils.defaultIfNull(this.getPropertyValue("Height"), "").toString().trim();
        final String dialogAlignment = ObjectUtils.defaultIfNull(this.getPropertyValue("DialogAlignment"), "").toString();
        final String showHeader = ObjectUtils.defaultIfNull(this.getPropertyValue("DialogShowHeader"), "True").toString().trim();
        boolean showHeaderFlag = StringUtils.equalsIgnoreCase(showHeader, "True");
        if (popupWindow.isShowing()) {
            return;
        }
        View contentView = popupWindow.getContentView();
        LinearLayout contentViewBody = (LinearLayout) contentView.findViewById(R.id.body_view);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.title);
        View vBorder = contentView.findViewById(R.id.title_bottom_border);
        if (StringUtils.isNotBlank(heightVal)) {
            // Height is parsed as a whole number of dp and converted to pixels; a blank value
            // keeps the popup's wrap-content height.
            int popHeight = Integer.parseInt(heightVal);
            popupWindow.setHeight(DensityUtil.dip2px(popHeight));
        }

        int gravity = Gravity.BOTTOM;
        // This view is placed in the popup body; the dismiss listener removes it again so the next
        // show can re-add it.
        contentViewBody.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.TOP));
        // A blank Text falls back to a fixed placeholder title.
        tvTitle.setText(StringUtils.defaultIfBlank(this.text, "未命名EVO"));

        tvTitle.setVisibility(showHeaderFlag ? VISIBLE : GONE);
        vBorder.setVisibility(showHeaderFlag ? VISIBLE : GONE);

        // Alignment picks vertical gravity, always combined with horizontal centring: "Top" gives
        // TOP, "Middle" gives CENTER_VERTICAL, and anything else keeps BOTTOM.
        if (StringUtils.equalsIgnoreCase(dialogAlignment, "Top")) {
            gravity = Gravity.TOP;
        } else if (StringUtils.equalsIgnoreCase(dialogAlignment, "Middle")) {
            gravity = Gravity.CENTER_VERTICAL;
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // The popup is anchored to the activity's decor view, and the overridden showAtLocation
        // dims the activity window.
        popupWindow.showAtLocation(getWindow_2().getManager().getMesActivity().getWindow().getDecorView(), gravity | Gravity.CENTER_HORIZONTAL, 0, 0);
        contentView.startAnimation(this.getPopupAnimation());
    }

    /**
     * Built once; the activity window and its attributes are captured so show and dismiss can dim
     * and undim the same window.
     */
    private PopupWindow getPopupWindow() {
        if (popupWindow == null) {
            final Window window = getWindow_2().getManager().getMesActivity().getWindow();
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                {
                    View contentView = View.inflate(window.getContext(), R.layout.layout_default_evo_popwindow, null);
                    this.setContentView(contentView);
                    // A background drawable is set together with focus and non-outside-touchable
                    // mode.
                    this.setBackgroundDrawable(new BitmapDrawable());
                    this.setFocusable(true);
                    this.setOutsideTouchable(false);
                    this.setTouchInterceptor(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // A touch with negative Y, above the popup's content, dismisses it;
                            // returning false lets the touch continue its normal handling.
                            if (event.getY() < 0) {
                                dismiss();
                            }
                            return false;
                        }
                    });
                    this.setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            LinearLayout contentViewBody = (LinearLayout) getContentView().findViewById(R.id.body_view);
                            // Dismissal also closes the page if it is still shown. Clearing the body detaches this
                            // view, so the next popEvo can add it again; a View may have only one
                            // parent.
                            if (ObaEvo.this.getWindow_2().getManager().getShowPage().contains(ObaEvo.this)) {
                                // Dismissal from the user's touch still runs the full delayed
                                // close path, with its events and the reshow of the previous page.
                                ObaEvo.this.close();
                            }
                            contentViewBody.removeAllViews();
                            // Undoes the dimming done in showAtLocation by restoring full alpha
                            // and clearing FLAG_DIM_BEHIND.
                            layoutParams.alpha = 1f;
                            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            window.setAttributes(layoutParams);
                        }
                    });
                }

                @Override
                public void showAtLocation(View parent, int gravity, int x, int y) {
                    super.showAtLocation(parent, gravity, x, y);
                    // The activity window is set to 0.4 alpha with FLAG_DIM_BEHIND while the popup
                    // is open.
                    layoutParams.alpha = 0.4f;
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    window.setAttributes(layoutParams);
                }
            };
        }
        return popupWindow;
    }

    /**
     * The enter animation depends on alignment: "Top" slides in from one own height above, the
     * default slides up from one parent height below, and "Middle" has zero offset. All three last
     * 200 ms with acceleration.
     */
    private Animation getPopupAnimation() {
        final String dialogAlignment = ObjectUtils.defaultIfNull(this.getPropertyValue("DialogAlignment"), "").toString();
        Animation a;
        if (StringUtils.equalsIgnoreCase(dialogAlignment, "Top")) {
            a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        } else if (StringUtils.equalsIgnoreCase(dialogAlignment, "Middle")) {
            a = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        } else {
            a = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
        }
        a.setInterpolator(new AccelerateInterpolator());
        a.setDuration(200);
        return a;
    }

    private Animation getHideAnimation() {
        final String dialogAlignment = ObjectUtils.defaultIfNull(this.getPropertyValue("DialogAlignment"), "").toString();
        Animation a;
        if (StringUtils.equalsIgnoreCase(dialogAlignment, "Top")) {
            a = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -1);
        } else if (StringUtils.equalsIgnoreCase(dialogAlignment, "Middle")) {
            a = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        } else {
            a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        }
        a.setInterpolator(new AccelerateInterpolator());
        a.setDuration(200);
        return a;
    }

    @Override
    public Object getDefaultPropertyValue() {
        try {
            return this.getPropertyValue(DEFAULT_PROPETRTY);
        } catch (OBAPropertyException e) {
            return null;
        }
    }

    @Override
    public void setDefaultPropertyValue(String value) {
        try {
            this.setPropertyValue(DEFAULT_PROPETRTY, value);
        } catch (OBAPropertyException e) {

        }
    }

    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        if (StringUtils.equalsIgnoreCase(propertyName, "Height")) {
            return height.getValue();
        }
        if (StringUtils.equalsIgnoreCase(propertyName, "DisplayMode")) {
            return displayMode.getValue();
        }
        if (StringUtils.equalsIgnoreCase(propertyName, "DialogAlignment")) {
            return dialogAlignment.getValue();
        }
        if (StringUtils.equalsIgnoreCase(propertyName, "DialogShowHeader")) {
            return dialogShowHeader.getValue();
        }
        if (controlProperties.isAvaibleProperty(propertyName)) {
            return controlProperties.getPropertyValue(propertyName);
        } else if (propertyName.equals(PROPERTY_ALWAYSLOAD)
                || propertyName.equals(PROPERTY_AWAYSLOAD)) {
            // Both the misspelled and the correct key read the same flag.
            return this.alwaysLoad;
        } else if (propertyName.equals(PROPERTY_MAXMIZEBOX)) {
            return this.maximizeBox;
        } else if (propertyName.equals(PROPERTY_MINMIZEBOX)) {
            return this.minimizeBox;
        } else if (propertyName.equals(PROPERTY_LOCKSIZE)) {
            return this.lockSize;
        } else if (propertyName.equals(PROPERTY_ISSHOWCLOSEBUTTON)) {
            return this.isShowCloseButton;
        } else if (propertyName.equals(PROPERTY_CLOSECLEAR)) {
            return this.closeClear;
        } else if (propertyName.equals(PROPERTY_CONTROLSCLOSECLEAR)) {
            return this.controlsCloseClear;
        } else if (propertyName.equals(PROPERTY_CONTROLSCLOSENOCLEAR)) {
            return this.controlsCloseNoClear;
        } else if (propertyName.equals(PROPERTY_REFDSO)) {
            return this.refDSO;
        } else if (propertyName.equals(PROPERTY_TEXT)) {
            return this.text;
        } else {
            throw new OBAInvalidatePropertyException(this, propertyName);
        }
    }

    @Override
    public void setPropertyValue(String propertyName, String value)
            throws OBAPropertyException {
        if (StringUtils.equalsIgnoreCase(propertyName, "DisplayMode")) {
            displayMode.setValue(value);
        } else if (StringUtils.equalsIgnoreCase(propertyName, "DialogAlignment")) {
            dialogAlignment.setValue(value);
        } else if (StringUtils.equalsIgnoreCase(propertyName, "DialogShowHeader")) {
            dialogShowHeader.setValue(value);
        } else if (controlProperties.isAvaibleProperty(propertyName)) {
            if (StringUtils.equalsIgnoreCase(propertyName, "Height")) {
                height.setValue(value);
            }
            controlProperties.setPropertyValue(propertyName, value);
        } else if (propertyName.equals(PROPERTY_ALWAYSLOAD)
                || propertyName.equals(PROPERTY_AWAYSLOAD)) {
            // Boolean.valueOf is true only for "true" ignoring case; any other text or null gives
            // false. CloseClear below parses the same way.
            this.alwaysLoad = Boolean.valueOf(value);
        } else if (propertyName.equals(PROPERTY_MAXMIZEBOX)) {
            this.maximizeBox = value;
        } else if (propertyName.equals(PROPERTY_MINMIZEBOX)) {
            this.minimizeBox = value;
        } else if (propertyName.equals(PROPERTY_LOCKSIZE)) {
            this.lockSize = value;
        } else if (propertyName.equals(PROPERTY_ISSHOWCLOSEBUTTON)) {
            this.isShowCloseButton = value;
        } else if (propertyName.equals(PROPERTY_CLOSECLEAR)) {
            this.closeClear = Boolean.parseBoolean(value);
        } else if (propertyName.equals(PROPERTY_CONTROLSCLOSECLEAR)) {
            this.controlsCloseClear = value;
        } else if (propertyName.equals(PROPERTY_CONTROLSCLOSENOCLEAR)) {
            this.controlsCloseNoClear = value;
        } else if (propertyName.equals(PROPERTY_REFDSO)) {
            this.refDSO = value;
        } else if (propertyName.equals(PROPERTY_TEXT)) {
            this.text = value;
        } else {
            Log.e(TAG, "Property is not exist:" + propertyName);
        }
    }

    /**
     * 加载控件自带动作
     *
     * @param obj
     */
    @Override
    public void bindEvents(JSONObject obj) {
        try {
            if (jsonSetting.has("Events")) {
                JSONArray json = jsonSetting.getJSONArray("Events");
                for (int i = 0; i < json.length(); i++) {
                    JSONObject item = json.getJSONObject(i);
                    ObaEvent d = new ObaEvent(this, item);
                    actDatas.put(d.getEventID(), d);
                }
            }
            for (OBAItem item : items) {
                item.bindEvents(null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initBeforeLinkEventProperty() throws JSONException {
        // This page's own properties are handled before its children's, here and in the after-link
        // step.
        OBAUtility.initEventBeforeProperties(this);
        for (OBAItem item : items) {
            item.initBeforeLinkEventProperty();
        }
    }

    @Override
    public void initAfterLinkEventProperty() throws JSONException {
        OBAUtility.initEventAfterProperties(this);
        for (OBAItem item : items) {
            item.initAfterLinkEventProperty();
        }
    }

    @Override
    public OBAWindow getWindow_2() {
        return window;
    }


    @Override
    public String getObjId() {
        return objID;
    }

    @Override
    public JSONObject getJsonSetting() {
        return jsonSetting;
    }

    @Override
    public void onLoad() {
        for (OBAItem item : items) {
            item.onLoad();
        }
    }

    /**
     * Receives invokeAct's fallback call when no action is configured for an event, and does
     * nothing.
     */
    @Override
    public void eventCallback(Object... param) {
        //Nothing to do
    }

    @Override
    public void onResume() {
        for (OBAItem item : items) {
            item.onResume();
        }
    }

    @Override
    public void onPause() {
        for (OBAItem item : items) {
            item.onPause();
        }
    }

    @Override
    public void focus() {

        //Nothing to do
    }

    @Override
    public void clear() {
        for (OBAItem item : items) {
            item.clear();
        }
    }

    @Override
    public List<OBAItem> getContents() {
        return items;
    }

    @Override
    public void setContents(List<OBAItem> items) {
        this.items = items;
    }

    @Override
    public void closePage() {
        close();
    }

    @Override
    public void showPage() {
        showSafe();
    }

    @Override
    public void initChildLayout() {
        for (OBAItem item : items) {
            if (item instanceof OBAControl) {
                ((OBAControl) item).initLayout();
            }
        }
    }

    /**
     * The action is found by the enum constant's name, so an Events entry fires only if its ID
     * equals that name, e.g. "Loaded". With no action, the callback is invoked directly with no
     * arguments.
     */
    public void invokeAct(ObaEvent.EventTypeEnum evenType, EventCallback callback) {
        ObaEvent actData = null;
        actData = this.actDatas.get(evenType.toString());
        if (actData != null) {
            actData.invokeAct(evenType, callback);
        } else {
            if (callback != null) {
                callback.eventCallback();
            }
        }
    }

    @Override
    public void initLayout() {
        initChildLayout();
    }
}
