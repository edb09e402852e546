/*
 * Shows a web page, by default used as a map, inside a WebView that is built from a JSON
 * description and registered with the window's manager under its ObjID. Its only own property,
 * Url, is stored and then loaded by a posted task; every other property name goes to
 * ControlProperties, and each change is reported to the manager. Loading is gated by isLoad, so
 * nothing loads until onLoad has run. Each load fires the bound BeforeLoad and AfterLoad events
 * around it, and navigations inside the page are routed back through the same loadUrl.
 */
package com.ixvenex.obacon.control;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvenex.common.Environment;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OBAMap extends WebView implements OBAControl, IOBAGridItem, EventCallback {
    private static final String PROPERTY_URL = "Url";
    /**
     * Kept upper case because they are compared against url.toUpperCase(), which makes the scheme
     * check case-insensitive.
     */
    private static final String URLSTART_HTTP = "HTTP:";
    private static final String URLSTART_HTTPS = "HTTPS:";
    private static final String LOAD_URL = "http://map.baidu.com";
    /**
     * Url is the default property, so clear, getDefaultPropertyValue and setDefaultPropertyValue
     * all act on the page address.
     */
    private static final String DEFAULT_PROPETRTY = PROPERTY_URL;
    private static final String PROPERTY_OBJID = "ObjID";
    private OBAWindow window;
    /**
     * Stays null until the view is first attached, then flips between true and false with attach
     * and detach.
     */
    private Boolean mAttached;
    //控件id，在窗体中唯一标识，用于控件的访问
    private String objID = "";
    /**
     * Kept whole because bindEvents reads its Events array from here, not from its own argument.
     */
    private JSONObject jsonSetting ;
    //控件属性列表

    private ControlProperties controlProperties = new ControlProperties(this);


    /**
     * Starts empty and is changed only through setPropertyValue("Url", ...); the posted load task
     * reads this field when it runs, not when it is posted.
     */
    private String url = "";


    // 当前事件
    private ObaEvent actData;

    // 全部已绑定事件
    private List<ObaEvent> boundEvents = new ArrayList<>();

    //region 支持IOBAGridItem的属性
    private int gridColumn = 0;
    private int gridRow = 0;
    /**
     * A span of 1 means the control fills exactly one grid cell unless the layout sets otherwise.
     */
    private int gridColumnSpan = 1;
    private int gridRowSpan = 1;

    //endregion
    public OBAMap(OBAWindow window, JSONObject jsonObject) throws JSONException, OBAPropertyException {
        super(window.getManager().getContext());
        this.jsonSetting = jsonObject;
        this.window = window;
        // getString throws JSONException when ObjID is absent, so a control without an id is never
        // built or registered; once built, it is stored in the manager's items under that id.
        objID = jsonObject.getString(PROPERTY_OBJID);
        window.getManager().getItems().put(getObjId(), this);

        // At this point url is still empty and isLoad is still false, so neither branch loads
        // anything; the first real load comes from setting Url after onLoad.
        if (url.equals(LOAD_URL)) {
            loadUrl("");
        } else {
            loadUrl(url);
        }
        // Each call goes through setPropertyValue, so the manager is told about every one of these
        // layout defaults.
        setPropertyValue("Width", "");
        setPropertyValue("Height", "");
        setPropertyValue("HorizontalAlignment", "Stretch");
        setPropertyValue("VerticalAlignment", "Stretch");
        setPropertyValue("Margin", "3,3,3,0");
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        // shouldOverrideUrlLoading always returns true, so the WebView never navigates on its own.
        // Only http or https targets are loaded, through OBAMap.loadUrl and its events; any other
        // scheme is dropped.
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.toUpperCase().startsWith(URLSTART_HTTP)||url.toUpperCase().startsWith(URLSTART_HTTPS)){
                    loadUrl(url);
                }
                return true;
            }
        });
    }

    @Override
    public void clear() {
        setDefaultPropertyValue("");
    }

    @Override
    public void focus() {

    }

    @Override
    public Object getDefaultPropertyValue() {
        try {
            // A missing Url property turns into a null result instead of an exception.
            return getPropertyValue(DEFAULT_PROPETRTY);
        } catch (OBAPropertyException e) {
            return null;
        }
    }

    @Override
    public String getObjId() {
        return objID;
    }

    @Override
    public Object getPropertyValue(String s) throws OBAPropertyException {
        // Names that ControlProperties accepts are checked first, so they take precedence over the
        // Url case below.
        if (controlProperties.isAvaibleProperty(s)) {
            return controlProperties.getPropertyValue(s);
        } else {
            switch (s) {
                case PROPERTY_URL: {
                    return url;
                }
                default:
                    throw new OBAInvalidatePropertyException(this, s);
            }
        }
    }

    @Override
    public OBAWindow getWindow_2() {
        return window;
    }

    @Override
    public void initLayout() {
        controlProperties.invialidateLayout();
    }

    @Override
    public void onLoad() {
        // Opens the gate in loadUrl; loads requested before this point were skipped, not queued.
        isLoad = true;

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void setDefaultPropertyValue(String defaultValue) {
        try {
            // Errors are swallowed, so a failed default-property set leaves no trace.
            setPropertyValue(DEFAULT_PROPETRTY, defaultValue);
        } catch (OBAPropertyException e) {
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        super.onDetachedFromWindow();
    }

    private boolean isLoad = false;

    @Override
    public void loadUrl(String url) {

        // actData is non-null only after bindEvents has found at least one entry, so a control
        // without events loads without firing any.
        if (isLoad) {
            if (null != actData) {
                invokeEvent(ObaEvent.EventTypeEnum.BeforeLoad);
            }
            super.loadUrl(url);
            if (null != actData) {
                invokeEvent(ObaEvent.EventTypeEnum.AfterLoad);
            }
        }


    }

    // The act is looked up by type, not by entry, so it runs once: through the entry whose
    // EventID names the type (its bus sources run too), else through the last entry.
    private void invokeEvent(ObaEvent.EventTypeEnum type) {
        // Falls back to actData, the last entry bound; callers check that it is non-null before
        // calling.
        ObaEvent event = actData;
        for (ObaEvent item : boundEvents) {
            if (type.toString().equals(item.getEventID())) {
                event = item;
            }
        }
        event.invokeAct(type, this);
    }

    @Override
    public void setPropertyValue(String propName, String propValue) throws OBAPropertyException {
        if (controlProperties.isAvaibleProperty(propName)) {
            controlProperties.setPropertyValue(propName, propValue);
        } else {
            switch (propName) {
                case PROPERTY_URL: {
                    // Example: setting Url twice before the posted task runs loads only the second
                    // address, because run() reads the field.
                    url = propValue;
                    Environment.post(new Runnable() {
                        @Override
                        public void run() {

                            loadUrl(url);
                        }
                    });
                    break;
                }
                default:
                    throw new OBAInvalidatePropertyException(this, propName);
            }
        }
        // The last argument is true only when the changed property is Url, the default one.
        window.getManager().onItemPropertyChanged(this, propName, DEFAULT_PROPETRTY.equals(propName));
    }

    @Override
    public void bindEvents(JSONObject eventsJson) {

        try {
            // When Events is absent, the earlier bound list and actData are left as they were.
            if (jsonSetting.has("Events")) {
                JSONArray eventArray = jsonSetting.getJSONArray("Events");
                // Cleared first, so calling bindEvents again replaces the list rather than adding
                // duplicates.
                boundEvents.clear();
                for (int j = 0; j < eventArray.length(); j++) {
                    JSONObject eventItem = eventArray.getJSONObject(j);
                    // Each entry overwrites actData, so after the loop it holds the last entry. A
                    // JSONException partway through keeps the entries read so far.
                    actData = new ObaEvent(this, eventItem);
                    boundEvents.add(actData);
                }
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initBeforeLinkEventProperty() throws JSONException {

        OBAUtility.initEventBeforeProperties(this);
    }

    @Override
    public void initAfterLinkEventProperty() throws JSONException {

        OBAUtility.initEventAfterProperties(this);
    }

    @Override
    public JSONObject getJsonSetting() {
        return jsonSetting;
    }

    @Override
    public void eventCallback(Object... params) {
    }

    //region IOBAGridItem
    @Override
    public int getColumn() {
        return gridColumn;
    }

    @Override
    public void setColumn(Object value) {
        // The value must be an Integer; it is unboxed by the cast, and any other type throws
        // ClassCastException.
        gridColumn = (int) value;

    }

    @Override
    public int getRow() {
        return gridRow;
    }


    @Override
    public void setRow(Object value) {
        gridRow = (int) value;
    }

    @Override
    public int getColumnSpan() {
        return gridColumnSpan;
    }

    @Override
    public void setColumnSpan(Object value) {
        gridColumnSpan = (int) value;
    }

    @Override
    public int getRowSpan() {
        return gridRowSpan;
    }

    @Override
    public void setRowSpan(Object value) {
        gridRowSpan = (int) value;
    }
    //endregion
}
