/*
 * Builds a full-size window view from a JSON definition: it creates child Grid items, registers
 * EVO and template definitions with the owning ObaFunction, and holds window-level properties plus
 * an optional load act and close act. The first show() runs one-time setup in a fixed order:
 * before-event properties, event binding, after-event properties, onLoad, then layout. Every
 * show() then queues showSafe, which sets the title bar, moves this window to the end of the
 * manager's shown-page list and makes it the only view in the host layout. close() runs the close
 * act, then either closes the manager (main window) or drops this window from that list and
 * reshows the page now last. Lifecycle calls such as onResume, onPause and clear fan out to the
 * items in list order.
 */
package com.ixvenex.obacon.control;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvenex.common.Environment;
import com.ixvenex.common.IOBAWindow;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.control.controllistener.IOBAContainer;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.OBAComponentProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 窗体容器
 */
public class OBAWindow extends FrameLayout implements IOBAWindow, IOBAContainer
{
    private static final String TAG = "OBAWindow";
    private static final String PROPERTY_OBJID = "ObjID";
    private static final String PROPERTY_EVENTID = "EventID";
    private static final String PROPERTY_OBJECTS = "Objects";
    private static final String PROPERTY_OBJECTNAME = "ObjectName";
    private static final String PROPERTY_OBJECT = "Object";
    private static final String PROPERTY_ACTID = "ActID";
    /**
     * Property key read inside each OBAExtendPanel child to order that panel's children.
     */
    private static final String PROPERTY_EXTENDPANEL_POSITION = "COM:OBAExtendPanel.Position";
    private static final String PROPERTY_ITEMS = "Objects";
    private static final String PROPERTY_TITLE = "Title";
    private static final String PROPERTY_LOADORDER = "LoadOrder";

    /**
     * Both arrays are parsed into the one properties map; the keys are spelled exactly as they
     * appear in the JSON.
     */
    private static final String PROPERTY_EVENTBEFOREPROPTY = "BeforeEventPropties";
    private static final String PROPERTY_EVENTAFTERPROPTY = "AfterEventPropties";
    private static final String PROPERTY_OPEN = "Open";
    /**
     * EventID value that marks an event as the close act rather than the load act.
     */
    private static final String PROPERTY_CLOSE = "Close";

    /**
     * Stays null for the main window built by the one-argument constructor.
     */
    private JSONObject jsonSetting;
    /**
     * Used only when the properties map has no Title entry; setPropertyValue writes here in that
     * same case.
     */
    private String title = "";
    private String objID = "";
    private String objectName = "";
    /**
     * EventID of the load act; while empty, show() invokes nothing.
     */
    private String loaded = "";
    /**
     * Either empty or "Close"; when non-empty, close() invokes ObjID + "Close".
     */
    private String closeAct = "";
    private ObaFunction manager;
    /**
     * Zero means setup has not yet run; it counts calls to show(), and only the first call
     * performs setup.
     */
    private volatile int showCount = 0;
    /**
     * Only Grid objects from the JSON end up here; EVOs and templates are handed to the manager
     * instead.
     */
    private List<OBAItem> items = new ArrayList<>();
    /**
     * Keyed by property ID. Title is looked up here before falling back to the title field.
     */
    private HashMap<String, OBAComponentProperty> properties = new HashMap<>();

    /**
     * 创建主窗体
     */
    public OBAWindow(ObaFunction manager) {
        //为主窗体时不需要初始化property和events
        super(manager.getContext());
        this.manager = manager;
        int screenWidth = Environment.getScreenWidth(manager.getMesActivity());
        int screenHeight = Environment.getScreenHeight(manager.getMesActivity());
        int statusBarHeight = Environment.getStatusBarHeight(manager.getMesActivity());
        int viewHeight = Environment.getViewHeight(manager.getMesActivity());

        int newHeight;
        // Only the status bar is subtracted when the screen is shorter than the view height.
        // Otherwise the action bar is subtracted too; e.g. screen 1920, status 60, action bar 112,
        // view 1800 gives 1920-60-112 = 1748.
        if (screenHeight < viewHeight){
            newHeight = screenHeight - statusBarHeight ;
        }else {
            newHeight = screenHeight - statusBarHeight - Environment.getActionBarHeight(manager.getMesActivity());
        }

        // No JSON, properties or items are loaded here, so show() on this window iterates empty
        // collections.
        LayoutParams defaultLayout = new LayoutParams(screenWidth, newHeight);
        this.setLayoutParams(defaultLayout);
    }
    /**
     * 解析JSON创建窗体
     */
    public OBAWindow(ObaFunction manager, JSONObject evoSetting) throws JSONException, OBAException {
        super(manager.getContext());
        this.jsonSetting = evoSetting;
        this.manager = manager;
        // A missing ObjID or ObjectName becomes an empty string instead of throwing.
        objID = evoSetting.has(PROPERTY_OBJID) ? evoSetting.getString(PROPERTY_OBJID) : "";
        objectName = evoSetting.has(PROPERTY_OBJECTNAME) ? evoSetting.getString(PROPERTY_OBJECTNAME) : "";

        if (evoSetting.has(PROPERTY_EVENTBEFOREPROPTY)) {
            JSONArray beforeProperties = evoSetting.getJSONArray(PROPERTY_EVENTBEFOREPROPTY);
            for (int i = 0; i < beforeProperties.length(); i++) {
                JSONObject beforeProperty = beforeProperties.getJSONObject(i);
                OBAComponentProperty proptyMode = new OBAComponentProperty(this, beforeProperty);
                properties.put(proptyMode.getProptyID(), proptyMode);
            }
        }
        // Each non-Close event overwrites loaded, so when several exist the last one's EventID
        // wins.
        if (evoSetting.has("Events")) {
            JSONArray evts = evoSetting.getJSONArray("Events");
            for (int i = 0; i < evts.length(); i++) {
                JSONObject evt = evts.getJSONObject(i);
                // The Close event becomes the close act, invoked from close(); any other EventID
                // is the load act, invoked as ObjID + EventID from show().
                if (evt.getString(PROPERTY_EVENTID).equals(PROPERTY_CLOSE))
                    closeAct = PROPERTY_CLOSE;
                else
                    loaded = evt.getString(PROPERTY_EVENTID);
            }
        }
        if (evoSetting.has(PROPERTY_EVENTAFTERPROPTY)) {
            JSONArray afterProperties = evoSetting.getJSONArray(PROPERTY_EVENTAFTERPROPTY);
            for (int i = 0; i < afterProperties.length(); i++) {
                JSONObject afterProperty = afterProperties.getJSONObject(i);
                OBAComponentProperty proptyMode = new OBAComponentProperty(this, afterProperty);
                // Shares the map with the before-properties, so an after-property with the same ID
                // replaces the earlier one.
                properties.put(proptyMode.getProptyID(), proptyMode);
            }
        }
        if (evoSetting.has(PROPERTY_OBJECTS)) {
            JSONArray objs = evoSetting.getJSONArray(PROPERTY_OBJECTS);
            // Top-level objects are parented directly to this window.
            initItem(this, objs);
        }

        int layoutW;
        int layoutH;
        // Inside an OBAHost the window takes the host's current width and height.
        if (manager.getHostLayout() instanceof OBAHost){
            OBAHost host = (OBAHost)manager.getHostLayout();
            layoutW = host.getWidth();
            layoutH = host.getHeight();
        }else{
            // Activities whose class name contains "Tv" get the full screen size with no bar
            // heights subtracted.
            if (manager.getMesActivity().getLocalClassName().contains("Tv")){
                layoutW = Environment.getScreenWidth(manager.getMesActivity());
                layoutH = Environment.getScreenHeight(manager.getMesActivity());
            }else {
                layoutW = Environment.getScreenWidth(manager.getMesActivity());
                int screenHeight = Environment.getScreenHeight(manager.getMesActivity());
                int statusBarHeight = Environment.getStatusBarHeight(manager.getMesActivity());
                int viewHeight = Environment.getViewHeight(manager.getMesActivity());

                // Same height rule as in the main-window constructor.
                if (screenHeight < viewHeight){
                    layoutH = screenHeight - statusBarHeight ;
                }else {
                    layoutH = screenHeight - statusBarHeight - Environment.getActionBarHeight(manager.getMesActivity());
                }
            }
        }

        LayoutParams layoutParams = new LayoutParams(layoutW, layoutH);
        this.setLayoutParams(layoutParams);

    }
    /**
     * Walks the JSON objects in array order, reorders each one's own Objects array, and dispatches
     * on CtrlType. Items are always constructed with this window as owner, even when parentLayout
     * is another view.
     */
    public void initItem(ViewGroup parentLayout, JSONArray objs) throws JSONException, OBAException
    {
        JSONObject jsonItem;
        OBAItem newObject;
        String ctrlType;
        for (int i = 0; i < objs.length(); i++) {
            newObject = null;
            jsonItem = objs.getJSONObject(i);

            // A missing CtrlType is fatal and the message carries the ObjID; if ObjID is also
            // missing, getString throws JSONException instead.
            if (!jsonItem.has("CtrlType")){
                String objId = jsonItem.getString(PROPERTY_OBJID);
                throw new OBAException(manager, "控件（"+objId+"）的CtrlType为空");
            }

            ctrlType = jsonItem.getString("CtrlType");

            if (ctrlType.equals("OBAExtendPanel")){
                //对面板内的控件重新按位置排序，然后生成控件
                jsonItem.put(PROPERTY_OBJECTS, OBAUtility.obaItemsSortByProp(jsonItem, PROPERTY_EXTENDPANEL_POSITION,  "asc"));
            }else {
                // Other types have their Objects array reordered by LoadOrder ascending through
                // the manager. The sorted array overwrites Objects in the JSON before the control
                // is built from it.
                jsonItem.put(PROPERTY_OBJECTS, manager.obaItemsSort(jsonItem, PROPERTY_LOADORDER, "asc"));
            }

            // Only Grid produces an item; any unrecognised CtrlType is skipped without error.
            if(ctrlType.equals("Grid")){
                newObject = new OBAGrid(this, jsonItem);
            }else if(ctrlType.equals("EVO")){
                ObaEvo evo = new ObaEvo(this, jsonItem);
                // The manager's EVO map is keyed by object ID, so a later EVO with the same ID
                // replaces the earlier one.
                manager.getEvos().put(evo.getObjId(), evo);
            }else if(ctrlType.equals("OBATemplate")){
                getManager().addTemplateDefine(jsonItem);
            }

            if (null != newObject){
                items.add(newObject);
                // The item stays in items either way, but it is attached as a child view only when
                // it is an OBAControl.
                if (newObject instanceof OBAControl)
                    parentLayout.addView((View)newObject);
            }

        }
    }

    public ObaFunction getManager() {
        return manager;
    }

    public String getObjID() {
        return objID;
    }

    /**
     * Setup is guarded by showCount so it runs only on the first call; the queued display runs on
     * every call.
     */
    public void show() {
        if (showCount == 0) {
            try {
                initBeforeLinkEventProperty();
                bindEvents(null);
                initAfterLinkEventProperty();
                onLoad();
                initLayout();
            } catch (JSONException e) {
                Environment.showException(e);
            }
        }
        // Runs on each call, so the load act fires on every show. Its name is ObjID followed by
        // the EventID; e.g. ObjID W01 with EventID Loaded gives W01Loaded.
        Environment.post(new Runnable() {
            @Override
            public void run() {
                showSafe();
                if (!loaded.equals(""))
                    manager.invokeActAsyn(getObjID() + loaded, loaded);
            }
        });

        showCount++;
    }

    /**
     * Does what showSafe does, then hides the host layout and makes the manager's web view
     * visible, so the window is attached but not on screen.
     */
    public void showUrl() {
        ObaFunction manager = getManager();
        try {
            // A blank title after trimming, e.g. "  ", falls back to the function ID. The main
            // window always uses the function title.
            String title = getPropertyValue(PROPERTY_TITLE) == null ? "" :  getPropertyValue(PROPERTY_TITLE).toString().trim();
            if (manager.getMainWindow() == this)
                title = manager.getFunTitle();
            else if (StringUtils.isBlank(title))
                title = manager.getFunId();
            manager.getTv_title().setText(title);
        } catch (OBAPropertyException e) {
            Environment.showException(e);
        }
        manager.setCurrentPage(this);
        // The list acts as a stack: removing and re-adding keeps one entry per window and puts
        // this one last.
        ArrayList<IOBAContainer> pages = manager.getShowPage();
        if (pages.contains(this))
            pages.remove(this);
        pages.add(this);
        //显示布局
        manager.getHostLayout().removeAllViews();
        // After removeAllViews above, the host contains only this window.
        manager.getHostLayout().addView(this);
        manager.getHostLayout().setVisibility(View.INVISIBLE);
        manager.getWebView().setVisibility(View.VISIBLE);
    }

    /**
     * Sets the title bar, marks this window as the manager's current page, moves it to the end of
     * the shown-page list and swaps it into the host layout.
     */
    public void showSafe() {
        ObaFunction manager = getManager();
        try {
            String title = getPropertyValue(PROPERTY_TITLE) == null ? "" :  getPropertyValue(PROPERTY_TITLE).toString().trim();
            if (manager.getMainWindow() == this)
                title = manager.getFunTitle();
            else if (StringUtils.isBlank(title))
                title = manager.getFunId();
            manager.getTv_title().setText(title);
        } catch (OBAPropertyException e) {
            Environment.showException(e);
        }
        manager.setCurrentPage(this);
        ArrayList<IOBAContainer> pages = manager.getShowPage();
        if (pages.contains(this))
            pages.remove(this);
        pages.add(this);
        //显示布局
        manager.getHostLayout().removeAllViews();
        manager.getHostLayout().addView(this);
    }

    public void close() {
        // The close act is queued before the window is removed from the page list.
        if (!closeAct.equals(""))
            manager.invokeActAsyn(getObjID() + closeAct, closeAct);
        ObaFunction manager = getManager();
        if (manager.getMainWindow() == this)
        {
            manager.close();
        }else{
            // Expects at least one other page to remain; the page now last in the list is reshown
            // through showPage.
            ArrayList<IOBAContainer> pages = manager.getShowPage();
            pages.remove(this);
            pages.get(pages.size() - 1).showPage();
        }
    }

    /**
     * An unknown name other than Title throws OBAInvalidatePropertyException.
     */
    @Override
    public Object getPropertyValue(String name) throws OBAPropertyException {
        if (properties.containsKey(name)){
            return properties.get(name).getValue();
        }else if (name.equals(PROPERTY_TITLE)){
            return title;
        }else {
            throw new OBAInvalidatePropertyException(this, name);
        }
    }

    /**
     * Unlike getPropertyValue, an unknown name is only logged and the value is dropped.
     */
    @Override
    public void setPropertyValue(String name, String value) throws OBAPropertyException {
        if (properties.containsKey(name)){
            properties.get(name).setValue(value);
        }else if (name.equals(PROPERTY_TITLE)){
            title = value;
        }else {
            Log.e(TAG, "Property is not exist:" + name);
        }
    }

    /**
     * The setting argument is ignored; each item receives null.
     */
    @Override
    public void bindEvents(JSONObject setting) throws JSONException
    {
        for(OBAItem item : items)
        {
            item.bindEvents(null);
        }
    }

    @Override
    public void focus() {
        //not impletemented
    }

    @Override
    public JSONObject getJsonSetting() {
        return jsonSetting;
    }

    @Override
    public void onLoad() {
        for(OBAItem item: items)
        {
            item.onLoad();
        }
    }

    @Override
    public void onResume() {
        for(OBAItem item: items)
        {
            item.onResume();
        }
    }

    @Override
    public void onPause() {
        for(OBAItem item: items)
        {
            item.onPause();
        }
    }

    @Override
    public void clear() {
        for(OBAItem item: items)
        {
            item.clear();
        }
    }

    @Override
    public Object getDefaultPropertyValue() {
        return null;
    }

    @Override
    public void setDefaultPropertyValue(String val) {
    }

    /**
     * Returns "*" rather than objID; act names use getObjID instead.
     */
    @Override
    public String getObjId() {
        return "*";
    }

    @Override
    public OBAWindow getWindow_2() {
        return this;
    }

    @Override
    public void initChildObjects() throws JSONException, OBAException {

    }

    @Override
    public List<OBAItem> getContents() {
        return items;
    }

    @Override
    public void setContents(List<OBAItem> items) {
        // Replaces the list reference, so later lifecycle loops iterate the new list.
        this.items = items;
    }

    /**
     * Window-level before-event properties are initialised first, then each item's own.
     */
    @Override
    public void initBeforeLinkEventProperty() throws JSONException {
        OBAUtility.initEventBeforeProperties(this);

        for(OBAItem item : items)
        {
            item.initBeforeLinkEventProperty();
        }
    }

    @Override
    public void initAfterLinkEventProperty() throws JSONException {
        OBAUtility.initEventAfterProperties(this);
        for(OBAItem item : items)
        {
            item.initAfterLinkEventProperty();
        }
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
    public void addChildObject(OBAControl targetControl) {
    }

    /**
     * Only items that are OBAControl are laid out; other items are skipped.
     */
    @Override
    public void initChildLayout() {
        for (OBAItem item : items){
            if (item instanceof OBAControl){
                OBAControl control = (OBAControl)item;
                control.initLayout();
            }
        }
    }

    @Override
    public void initLayout() {
        initChildLayout();
    }
}
