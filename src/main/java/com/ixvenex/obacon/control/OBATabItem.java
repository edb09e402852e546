/*
 * One page of the tab control: builds its child controls from "Objects" through the window
 * manager, adds those that are OBAControl views to itself, and forwards property setup, event
 * binding, load, resume and pause to each child. Header and LoadOrder are stored here for
 * OBATabControl, which uses them to label buttons and sort pages. initChild runs the whole child
 * startup sequence once, when the page is first shown.
 */
package com.ixvenex.obacon.control;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixvenex.common.Environment;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBATabItem extends LinearLayout implements OBAControl {

    private String objID = "";
    private JSONObject setting;
    private ControlProperties controlProperties = new ControlProperties(this);
   public Map<String, ObaEvent> actDatas = new HashMap<>();
    private OBAWindow window;
    private Context context;
    private OBAItem obaItem;
    private List<OBAItem> items = new ArrayList<>();
    /**
     * Set to false by OBATabControl.getFirstPage for pages skipped as hidden.
     */
    private Boolean showPager = true;
    private OBATabControl tabControl;
    /**
     * Header text, which OBATabControl uses as the button label.
     */
    private String hearder = "";
    /**
     * Defaults to "0", so pages without LoadOrder sort with explicit zeros and keep JSON order
     * among them.
     */
    private String loadOrder = "0";
    public OBATabItem(OBATabControl tabControl, JSONObject jsonObject) throws JSONException, OBAException {
        super(tabControl.getContext());
        this.tabControl = tabControl;
        this.setting = jsonObject;
        window = tabControl.getWindow_2();
        context = window.getManager().getContext();
        objID = setting.getString("ObjID");
        // Children are built before registerOBAItem, so the manager registers a page whose
        // children already exist.
        if(setting.has("Objects")){
            initItems(this,setting.getJSONArray("Objects"));
        }
        getWindow_2().getManager().registerOBAItem(this);
    }

    public Boolean getShowPager() {
        return showPager;
    }

    public void setShowPager(Boolean showPager) {
        this.showPager = showPager;
    }

    /**
     * Entries without CtrlType are logged and skipped; the manager creates the rest by type. Null
     * results are dropped, and non-OBAControl items are kept for lifecycle calls but not added as
     * views.
     */
    public void initItems(ViewGroup tabItem,JSONArray jsonItems) throws JSONException, OBAException {

        for(int i=0;i<jsonItems.length();i++){
            JSONObject jsonItem = jsonItems.getJSONObject(i);
            if(!jsonItem.has("CtrlType")){
                Log.e("OBAGrid", "控件（" + jsonItem.getString("ObjID") + "）的CtrlType为空");
                continue;
            }

             this.obaItem = window.getManager().getControl(jsonItem.getString("CtrlType"), this.getWindow_2(), jsonItem);
            if(obaItem!=null){
                this.items.add(obaItem);
                if(obaItem instanceof OBAControl){
                    tabItem.addView((View)obaItem);
                }
            }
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
     * Width and Height always answer "Auto" and alignments "Stretch", checked before
     * ControlProperties, so values set through setPropertyValue are not reported here.
     */
    @Override
    public Object getPropertyValue(String propName) throws OBAPropertyException {
            if(propName.equals("Width") || propName.equals("Height")){
                return "Auto";
            }else if (propName.equals("HorizontalAlignment")||propName.equals("VerticalAlignment")) {
                return "Stretch";
            }else if(controlProperties.isAvaibleProperty(propName)){
                return controlProperties.getPropertyValue(propName);
            }else if (propName.equals("Header")) {
                return hearder;
            }else if (propName.equals("LoadOrder")) {
                return loadOrder;
            }else{
                throw new OBAInvalidatePropertyException(this, propName);
            }
    }

    /**
     * Reads the stored Height directly rather than the "Auto" above: "40" gives 40, "40.5" gives
     * 40 through intValue, and non-numeric text gives WRAP_CONTENT.
     */
    public int getTabHeight(){
        String value = controlProperties.getPropertyValue("Height").toString();
        if(NumberUtils.isCreatable(value)){
            return  NumberUtils.createNumber(value).intValue();
        }
        return LinearLayout.LayoutParams.WRAP_CONTENT;
    }
    public int getTabWidth(){
        String value = controlProperties.getPropertyValue("Width").toString();
        if(NumberUtils.isCreatable(value)){
            return  NumberUtils.createNumber(value).intValue();
        }
        return LinearLayout.LayoutParams.WRAP_CONTENT;
    }
    /**
     * ControlProperties is tried first; LoadOrder is stored unchecked here and only parsed when
     * the tab control sorts.
     */
    @Override
    public void setPropertyValue(String propName, String propValue) throws OBAPropertyException {
        if(controlProperties.isAvaibleProperty(propName)){
            controlProperties.setPropertyValue(propName, propValue);
        }else if (propName.equals("Header")) {
            this.hearder = propValue;
        }else if (propName.equals("LoadOrder")) {
            this.loadOrder = propValue;
        }else{
            throw new OBAInvalidatePropertyException(this, propName);
        }


    }

    /**
     * Same scheme as the tab control: events keyed by ID, then children bound; a JSONException is
     * printed and swallowed.
     */
    @Override
    public void bindEvents(JSONObject jsonData) throws JSONException {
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
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initBeforeLinkEventProperty() throws JSONException {
        OBAUtility.initEventBeforeProperties(this);
        for(OBAItem j:items){
            j.initBeforeLinkEventProperty();
        }

    }

    @Override
    public void initAfterLinkEventProperty() throws JSONException {
        OBAUtility.initEventAfterProperties(this);
        for(OBAItem i:items){
            i.initAfterLinkEventProperty();
        }

    }

    @Override
    public void onLoad() {
        for(OBAItem i:items){
            i.onLoad();
        }
    }

    @Override
    public void onResume() {
        for(OBAItem i:items){
            i.onResume();
        }
    }

    @Override
    public void onPause() {
        for(OBAItem i:items){
            i.onPause();
        }
    }

    /**
     * Makes the page fill its parent, then lays out each child that is an OBAControl.
     */
    @Override
    public void initLayout() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        for(OBAItem i:items){
            if(i instanceof OBAControl){
                ((OBAControl) i).initLayout();
            }
        }
    }

    /**
     * The flag is set before the loop, so a child that throws is not retried on a later call; the
     * exception is wrapped in RuntimeException.
     */
    private boolean inited = false;
    public void initChild(){
        try {
            if(!inited){
                inited = true;
                for(OBAItem i:items){
                    // Each child completes its whole sequence — properties, events, post-event
                    // properties, resume, load, layout — before the next one starts.
                    OBAItem pp = i;
                    pp.initBeforeLinkEventProperty();
                    pp.bindEvents(null);
                    pp.initAfterLinkEventProperty();
                    pp.onResume();
                    pp.onLoad();
                    if(pp instanceof OBAControl){
                        ((OBAControl) pp).initLayout();
                    }
                }
            }
        }catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void focus() {
        // Focus is requested later through Environment.post rather than during this call.
        Environment.post(new Runnable() {
          @Override
          public void run() {
              OBATabItem.this.requestFocus();
          }
        });
    }

    @Override
    public void clear() {

    }
    public OBATabControl getTabControl() {
        return tabControl;
    }

    /**
     * Replaces only the back-reference; window and context keep the values from the constructor.
     */
    public void setTabControl(OBATabControl tabControl){
        this.tabControl = tabControl;
    }
    @Override
    public Object getDefaultPropertyValue() {
        return null;
    }

    @Override
    public void setDefaultPropertyValue(String propValue) {

    }
}
