/*
 * Builds a tab container from a JSON definition: a strip of buttons (OBATab) on top and one
 * OBATabItem page per entry in "Objects", each page getting a button whose header, size, colours
 * and font come from that page's properties. Pages are then sorted by LoadOrder, and init runs
 * property setup, event binding, post-event properties and onLoad once, each step cascading to the
 * pages. The shown page is chosen from SelectItemId and HideTabPages, and a page is added to the
 * container only when first shown. A button click hides and pauses the old page, shows or lazily
 * starts the new one, and fires AfterTabItemSelectionChanged through setPropertyValue.
 */
package com.ixvenex.obacon.control;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixvenex.common.Environment;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.ITabClick;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OBATabControl extends LinearLayout implements OBAControl,IOBAGridItem, ITabClick, EventCallback {

    private static final Logger log = LoggerFactory.getLogger(OBATabControl.class);
    private String objID = "";
    private JSONObject setting;
    /**
     * Generic properties; getPropertyValue and setPropertyValue check this first, so any name it
     * accepts shadows the Grid.*, HideTabPages and SelectItemId names handled below.
     */
    private ControlProperties controlProperties = new ControlProperties(this);
    /**
     * Events keyed by event ID, filled by bindEvents; setPropertyValue looks up
     * AfterTabItemSelectionChanged here, so no selection event fires before bindEvents has run.
     */
    public Map<String, ObaEvent> actDatas = new HashMap<>();
    private OBAWindow window;
    private Context context;
    /**
     * The view pages are added to; initItem sets it, and the constructor passes this, so pages
     * stack below the tab strip.
     */
    private ViewGroup container;
    private OBATab obaTab;
    private List<OBATabItem> items = new ArrayList<>();
    /**
     * The page most recently built by initItem; setButtonProperty reads from this field, so it
     * must be assigned before that call.
     */
    private OBATabItem obaTabItem;
    protected ViewGroup.LayoutParams layoutParams;
    /**
     * The page now shown; null until initBeforeLinkEventProperty picks one.
     */
    private OBAItem currentItem;
    /**
     * Page IDs from HideTabPages; setPropertyValue only appends, so repeated sets accumulate and
     * may hold duplicates.
     */
    private List<String> hideTabPagers = new ArrayList<>();
    /**
     * Empty means no explicit selection; getPropertyValue then reports the current page's ID.
     */
    private String selectItemId = "";
    public OBATabControl(OBAWindow bluePrint, JSONObject ele) throws JSONException, OBAException {
        super(bluePrint.getManager().getContext());
        obaTab = null;
        this.setting = ele;
        this.window = bluePrint;
        // getString throws JSONException when ObjID is absent, so construction fails before the
        // control is registered with the manager.
        objID = setting.getString("ObjID");//生成控件的OBJID后
        this.window.getManager().getItems().put(getObjId(), this);//给窗体的items添加控件
        context = bluePrint.getContext();

       this.setGravity(Gravity.TOP);
        setOrientation(LinearLayout.VERTICAL);
        // Width and Height are set blank and both alignments to Stretch on the control's own
        // properties.
        controlProperties.setPropertyValue("Width","");
        controlProperties.setPropertyValue("Height","");
        controlProperties.setPropertyValue("HorizontalAlignment","Stretch");
        controlProperties.setPropertyValue("VerticalAlignment","Stretch");



        // The strip is added before any page, so in this vertical layout it sits on top, full
        // width and wrapped height; listening on it routes clicks to tabClick.
        obaTab = new OBATab(context);
        obaTab.addListener(this);
        obaTab.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.addView(obaTab);

        if(setting.has("Objects")){
            initItem(this,setting.getJSONArray("Objects"));
        }

    }

    /**
     * Guards init so the startup sequence runs once.
     */
    private boolean isFirst = true;
    public void init(){
        try {
            // Order matters: properties before events, then event binding, then post-event
            // properties, then onLoad, each cascading to the pages. On failure the exception is
            // logged and rethrown unchecked, and isFirst stays true, so a later call repeats the
            // sequence.
            if(isFirst){
                this.initBeforeLinkEventProperty();
                this.bindEvents(null);
                this.initAfterLinkEventProperty();
                this.onLoad();


                isFirst = false;
            }
        }catch(Exception ex){
            log.error(ex.getLocalizedMessage(),ex);
            throw new RuntimeException(ex);
        }
    }

    /**
     * Builds one page and one button per JSON entry; buttons are added in JSON order, while items
     * is sorted by LoadOrder afterwards, so the two orders can differ.
     */
    public void initItem(ViewGroup container,JSONArray jsonItems) throws JSONException, OBAException {

        this.container = container;
        for(int i=0;i<jsonItems.length();i++){
            JSONObject jsonItem = jsonItems.getJSONObject(i);
            // A missing CtrlType is only logged and the page is still built; getString("ObjID") in
            // the message throws if ObjID is also absent.
            if(!jsonItem.has("CtrlType")){
                Log.e("OBAGrid", "控件（" + jsonItem.getString("ObjID") + "）的CtrlType为空");
            }

            this.obaTabItem = new OBATabItem(this, jsonItem);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
            obaTabItem.setLayoutParams(params);
            obaTabItem.setGravity(Gravity.TOP);
            if(obaTabItem!=null){
                this.items.add(obaTabItem);
                // The page runs its initBeforeLinkEventProperty before setButtonProperty reads
                // Header and the other properties from it.
                obaTabItem.initBeforeLinkEventProperty();
                setButtonProperty();
            }
        }
        //排序
        sortTabItem();
    }

    private int columnCount;

    /**
     * Walks pages in LoadOrder, marking hidden ones with setShowPager(false) until the first page
     * not in hideTabPagers, which becomes currentItem and is passed to the manager's
     * initEvoAndTabItem. A null entry ends the walk; if every page is hidden, currentItem is left
     * unchanged.
     */
    private void getFirstPage(){
        for(int i=0;i<items.size();i++){
            OBATabItem tabItem = items.get(i);
            if(tabItem==null){
                return;
            }
            if(this.hideTabPagers.contains(tabItem.getObjId())){
                tabItem.setShowPager(false);
            }else{
                currentItem = tabItem;
                window.getManager().initEvoAndTabItem(tabItem.getObjId());

                break;
            }
        }
    }

    /**
     * Linear search by ObjId, returning null when no page matches; id itself must not be null
     * because equals is called on it.
     */
    public OBATabItem getItem(String id){
        for(int i=0;i<items.size();i++){
            if(id.equals(items.get(i).getObjId())){
               return items.get(i);
            }
        }
        return null;
    }

    /**
     * Sorts pages by numeric LoadOrder, ascending: orders "2", "0", "1" give 0, 1, 2.
     * Collections.sort is stable, so equal orders keep JSON order. If a property read fails, that
     * side keeps -1 and sorts first.
     */
    private void sortTabItem(){
        Collections.sort(items, new Comparator<OBATabItem>() {
            @Override
            public int compare(OBATabItem o1, OBATabItem o2) {
                int value1 = -1;
                int value2 = -1;
                try {
                    value1 = Integer.parseInt(o1.getPropertyValue("LoadOrder").toString());
                    value2 = Integer.parseInt(o2.getPropertyValue("LoadOrder").toString());
                } catch (OBAPropertyException ex) {
                    ex.printStackTrace();
                }
                if (value1 > value2) {
                    return 1;
                } else if (value1 == value2) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * Registers the button for the page in obaTabItem with its header, then applies that page's
     * width, height, enabled and shown flags, colours and font through the strip's setters. Any
     * exception is printed and the remaining setters are skipped.
     */
    public void setButtonProperty(){
        try {
            String tabItemId = obaTabItem.getObjId();
            String tabHeader = (String) obaTabItem.getPropertyValue("Header");
            obaTab.add(tabItemId, tabHeader);

            // getTabWidth and getTabHeight return WRAP_CONTENT unless the stored value is numeric.
            int width = obaTabItem.getTabWidth();
            obaTab.setWidth(width);
            int height = obaTabItem.getTabHeight();
            obaTab.setHeight(height);
            Boolean isEnable = (Boolean) obaTabItem.getPropertyValue("IsEnabled");
            obaTab.setEnabled(isEnable);
            Boolean isShow = (Boolean) obaTabItem.getPropertyValue("IsShow");
            obaTab.setIsShow(isShow);
            String foregroundColor = (String) obaTabItem.getPropertyValue("Foreground");
            obaTab.foregroundColor(foregroundColor);
            String backgroundColor = (String) obaTabItem.getPropertyValue("Background");
            obaTab.backgroundColor(backgroundColor);
            String tabItemFont = (String) obaTabItem.getPropertyValue("Font");
            obaTab.font(tabItemFont);
        } catch (Exception e) {
            e.printStackTrace();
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
        return this.setting;
    }

    /**
     * Lookup order: ControlProperties, then grid placement, HideTabPages and SelectItemId; any
     * other name throws OBAInvalidatePropertyException.
     */
    @Override
    public Object getPropertyValue(String propName) throws OBAPropertyException {
        if(controlProperties.isAvaibleProperty(propName)){
            return controlProperties.getPropertyValue(propName);
        }

        if(propName.equals("Grid.Column")){
            return gridColumn;
        }else if(propName.equals("Grid.ColumnSpan")){
            return gridColumnSpan;
        }else if(propName.equals("Grid.Row")){
            return gridRow;
        }else if(propName.equals("Grid.RowSpan")){
            return gridRowSpan;
        }else if(propName.equals("HideTabPages")){
            // Returns the live list, so callers see later additions.
            return hideTabPagers;
        }else if(propName.equals("SelectItemId")){
            // A blank selection reports the current page's ID, or "" when no page is current.
            return StringUtils.defaultIfBlank(selectItemId,currentItem!=null?currentItem.getObjId():"");
        }
        throw new OBAInvalidatePropertyException(this, propName);
    }

    /**
     * Names go to ControlProperties first; Grid.* values go through Integer.parseInt, so a
     * non-numeric value throws NumberFormatException.
     */
    @Override
    public void setPropertyValue(String propName, String propValue) throws OBAPropertyException {
        if(controlProperties.isAvaibleProperty(propName)){
            controlProperties.setPropertyValue(propName, propValue);
        }
        else if(propName.equals("Grid.Column")){
            gridColumn = Integer.parseInt(propValue);

        }else if(propName.equals("Grid.ColumnSpan")){
            gridColumnSpan = Integer.parseInt(propValue);

        }else if(propName.equals("Grid.Row")){
            gridRow = Integer.parseInt(propValue);

        }else if(propName.equals("Grid.RowSpan")){
            gridRowSpan = Integer.parseInt(propValue);

        }else if(propName.equals("HideTabPages")){
            // Splits on semicolons and appends: "a;b" adds "a" and "b". Button visibility only
            // changes on the next initBeforeLinkEventProperty.
            if(propValue!=null){
                String[] values = propValue.split(";");
                if(values!=null && values.length>0){
                    for(int i=0;i<values.length;i++){
                        hideTabPagers.add(values[i]);
                    }
                }
            }
        }else if(propName.equals("SelectItemId")){
            // A blank value falls back to the current page's ID, and work happens only when the
            // value changes. Example: current page "p1" and selectItemId "" — setting "" yields
            // "p1", which differs from "", so the strip is updated and the event fires.
            String oldSelectItemId = selectItemId;
            String defId = currentItem!=null?currentItem.getObjId():"";
            selectItemId = StringUtils.defaultIfBlank(propValue,defId);
            if(!StringUtils.equals(selectItemId,oldSelectItemId)){
                // Posting runs selectTab on the UI thread after this call returns; its exceptions
                // are shown through Environment.showException.
                this.post(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            obaTab.selectTab(selectItemId);//选中时改变所选项
                        }catch(Exception ex){
                            Environment.showException(ex);
                        }
                    }
                });
                if(actDatas.size()==0){
                    return;
                }

                // The event receives this control as its source.
                ObaEvent act = actDatas.get("AfterTabItemSelectionChanged");
                if (act != null) {
                    act.invokeAct(ObaEvent.EventTypeEnum.AfterTabItemSelectionChanged, this);
                }
            }
        }else{
            throw new OBAInvalidatePropertyException(this, propName);
        }
        // After ControlProperties takes a new Background, each page's background is invalidated.
        if(propName.equals("Background")){
            for(int i=0;i<items.size();i++){
                OBATabItem tabItem = items.get(i);
                controlProperties.invalidateBackColor(tabItem);
            }
        }
    }

    @Override
    public void eventCallback(Object... args)  {
    }

    /**
     * Creates an ObaEvent per entry in Events, keyed by event ID, so a repeated ID replaces the
     * earlier one, then binds each page's events. A JSONException is shown and swallowed, and
     * later pages stay unbound.
     */
    @Override
    public void bindEvents(JSONObject values) throws JSONException {
        try {
            if(setting.has("Events")){
                JSONArray eventArray = setting.getJSONArray("Events");
                for (int i = 0; i < eventArray.length(); i++) {
                    JSONObject act = eventArray.getJSONObject(i);
                    ObaEvent evo = new ObaEvent(this, act);
                    actDatas.put(evo.getEventID(), evo);
                }
            }
            for (OBAItem bp : items) {
                bp.bindEvents(null);
            }
        }catch(JSONException ex){
            Environment.showException(ex);
        }
    }

    /**
     * Chooses the current page. Without hidden pages it is the page named by selectItemId, else
     * the first in LoadOrder. With hidden pages, a selected ID that is not hidden wins, otherwise
     * getFirstPage picks the first visible page. An unknown ID makes getItem return null, and no
     * page is added.
     */
    @Override
    public void initBeforeLinkEventProperty() throws JSONException {
        OBAUtility.initEventBeforeProperties(this);

        if(hideTabPagers.size()>0){
            if(!selectItemId.equals("")){
                if(!hideTabPagers.contains(selectItemId)){
                    currentItem  = getItem(selectItemId);
                }else{
                    getFirstPage();//判断是否是第一个界面
                }
            }else{
                getFirstPage();//判断是否是第一个界面
            }
        }else{
            if(!selectItemId.equals("")){
                currentItem  = getItem(selectItemId);
            }else{
                currentItem  = items.get(0);
            }
        }
        if(currentItem!=null){
            // The page is added and its button marked current only when it is not yet in the
            // container, so repeated calls do not add it twice.
            if(((View) currentItem).getParent()!=this.container){
                this.container.addView((View)currentItem);
                obaTab.setCurrentTab(currentItem.getObjId());
            }
        }

        // Hides the buttons of hidden pages and shows the rest; the loop stops at the first page
        // with no button in the strip.
        if(items!=null && hideTabPagers!=null){
            for(int i=0;i<items.size();i++){
                String tabItemId = items.get(i).getObjId();
                Map<String, View> btnList = obaTab.items;
                if(btnList==null && btnList.size()<=0){
                    break;
                }
                Button btn = (Button) btnList.get(tabItemId);
                if(btn==null){
                    break;
                }
               if(hideTabPagers.contains(tabItemId)){
                   btn.setVisibility(GONE);
               }else{
                   btn.setVisibility(VISIBLE);
               }
            }
        }
        // Each page runs initBeforeLinkEventProperty again and is forced to fill: blank Width and
        // Height, Stretch alignments. Exceptions are printed per page and the loop continues.
        for(OBAItem j:items){
            try {
                j.initBeforeLinkEventProperty();
                j.setPropertyValue("Width","");
                j.setPropertyValue("Height","");
                j.setPropertyValue("HorizontalAlignment","Stretch");
                j.setPropertyValue("VerticalAlignment","Stretch");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs this control's post-event properties, then each page's.
     */
    @Override
    public void initAfterLinkEventProperty() throws JSONException {
        OBAUtility.initEventAfterProperties(this);
        for(OBAItem i:items){
            i.initAfterLinkEventProperty();
        }

    }

    /**
     * onLoad, onResume and onPause reach every page, not only the shown one.
     */
    @Override
    public void onLoad()  {
        for(OBAItem i:items){
            i.onLoad();
        }
    }

    @Override
    public void onResume(){
        for(OBAItem i:items){
            i.onResume();
        }
    }

    @Override
    public void onPause()  {
        for(OBAItem i:items){
            i.onPause();
        }
    }

    /**
     * Lays out this control, then only the current page.
     */
    @Override
    public void initLayout() {
        controlProperties.invialidateLayout();
        initChildLayout();
    }
    public void initChildLayout() {
        for(OBAItem item:items){
            if(item instanceof OBAControl&&currentItem==item){
                ((OBAControl) item).initLayout();
            }
        }
    }

    @Override
    public void focus() {

    }

    @Override
    public void clear() {

    }

    @Override
    public Object getDefaultPropertyValue() {
        return null;
    }

    @Override
    public void setDefaultPropertyValue(String propValue) {

    }

    /**
     * Switches pages, then records the selection; the SelectItemId setter updates the strip and
     * fires AfterTabItemSelectionChanged when the ID changed.
     */
    @Override
    public void tabClick(String buttonId) {
        selectItem(buttonId);
        this.setPropertyValue("SelectItemId",currentItem.getObjId());
    }

    /**
     * Does nothing for the page already shown or an unknown ID. The old page is hidden and paused;
     * the new page is added and started through initChild on its first showing, later only made
     * visible; then it is resumed and becomes current.
     */
    private void selectItem(String tabId){
        OBATabItem item = getItem(tabId);
        if(currentItem==item){
            return;
        }
        if(item!=null){
            View currentView = (View) currentItem;
            if(currentView!=null){
                currentView.setVisibility(GONE);
                currentItem.onPause();
            }
            if(item.getParent() !=this.container){
                this.container.addView(item);
                item.initChild();
            }else{
                item.setVisibility(VISIBLE);
            }
            item.onResume();
            currentItem = item;
        }
    }

    /**
     * Grid placement defaults: column 0, row 0, both spans 1. The Object setters below cast to
     * Integer, so another type throws ClassCastException.
     */
    private int gridColumnSpan = 1;
    private int gridRowSpan = 1;
    private int gridColumn = 0;
    public int getColumn(){return gridColumn;}
    public void setColumn(Object propValue) {
        this.gridColumn = (Integer)propValue;
    }

    private int gridRow = 0;
    public int getRow(){return gridRow;}
    public void setRow(Object propValue) {
        this.gridRow = (Integer)propValue;
    }
    public int getColumnSpan(){return gridColumnSpan;}
    public void setColumnSpan(Object propValue) {
        this.gridColumnSpan = (Integer)propValue;
    }
    public int getRowSpan(){return gridRowSpan;}
    public void setRowSpan(Object propValue) {
        this.gridRowSpan = (Integer)propValue;
    }
    /**
     * Height of the tab strip as reported by OBATab.
     */
    public int getObaTabHeight() {
        return obaTab.getTabHeight();
    }

    public OBATab getObaTab() {
        return obaTab;
    }
}
