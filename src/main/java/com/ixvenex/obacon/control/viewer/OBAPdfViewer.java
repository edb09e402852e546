/*
 * Hosts a document viewer inside a LinearLayout and drives it by sending string commands through
 * IFileViewer.execCommand. Properties arrive by name through setPropertyValue and are kept in
 * fields. Setting Url opens the document, AutoPlay starts or stops play, and each scale property
 * re-applies the scale at once; the scale is applied again whenever the viewer reports a load. Key
 * presses come from dispatchKeyEvent and from EventBus. Each one records its code and runs the
 * KeyDown ObaEvent that bindEvents stored in actDatas from the setting's "Events" array. EventBus
 * registration is added in bindEvents and onResume and removed in onPause and onClosed.
 */
package com.ixvenex.obacon.control.viewer;

import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvenex.common.Environment;
import com.ixvenex.common.events.KeyDownEvent;
import com.ixvenex.common.events.KeyLongPressEvent;
import com.ixvenex.component.listeners.LoadedListener;
import com.ixvenex.component.viewer.IFileViewer;
import com.ixvenex.component.viewer.UniversalViewer;
import com.ixvenex.nerwork.api.callback.NewCallBack;
import com.ixvenex.oba.api.ResourceRequest;
import com.ixvenex.obacon.OBAFunctionEventArg;
import com.ixvenex.obacon.OBAFunctionEventListener;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.OBAInvalidatePropertyException;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBAUtility;
import com.ixvenex.obacon.control.OBAWindow;
import com.ixvenex.obacon.control.ObaEvent;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.obacon.control.property.OBAComponentProperty;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBAPdfViewer extends LinearLayout implements OBAControl, NewCallBack, IOBAGridItem,
                                                          EventCallback, OBAFunctionEventListener {

    private static final String PROPERTY_SQL = "Sql";

    private static final String PROPERTY_FILENAME = "FileName";

    private static final String PROPERTY_PERIOD = "Period";

    private static final String PROPERTY_OBJID = "ObjID";

    public static final String PROPERTY_AUTO_PLAY = "AutoPlay";

    public static final String PROPERTY_PLAY_INTERVAL_SECONDS = "PlayIntervalSeconds";

    public static final String PROPERTY_REPLAY = "Replay";

    public static final String PROPERTY_URL = "Url";

    public static final String PROPERTY_KEY_DOWN_CODE = "KeyDownCode";

    private static final String PROPERTY_SCALE_MODE = "ScaleMode";

    private static final String PROPERTY_SCALE_VALUE = "ScaleValue";

    private static final String PROPERTY_SCALE_OPTION = "ScaleOption";

    /**
     * Last key code seen by onKeyDown, or the value set through KeyDownCode (a blank value stores
     * Integer.MIN_VALUE); event handlers can read it back through getPropertyValue.
     */
    private int keyDownCode;

    /**
     * 当前控件的唯一标识
     */
    private String objID = "";

    /**
     * 控件的通用属性处理类
     */
    private ControlProperties controlProperties;

    /**
     * 下载文件的sql
     */
    private String sql;

    /**
     * 文件名称
     */
    private String fileName;

    /**
     * 周期
     */
    private String period;

    /**
     * 组件的网格所在列
     */
    private int gridColumn;


    /**
     * 组件的网格所在行
     */
    private int gridRow;


    /**
     * 组件的网格列占位数
     */
    private int gridColumnSpan;


    /**
     * 组件的网格所占行数
     */
    private int gridRowSpan;


    /**
     * 事件容器
     */
    public Map<String, ObaEvent> actDatas;

    /**
     * Owning window; its manager supplies the Android context and the item registry this control
     * adds itself to.
     */
    private OBAWindow window;

    /**
     * Created in initComponent at the end of the constructor; every play, zoom, page and scale
     * method sends its command here.
     */
    private IFileViewer pdfViewer;

    private boolean autoPlay;

    private int playIntervalSeconds;

    private boolean replay;

    private String url;

    /**
     * Configuration passed to the constructor; ObjID is read from it there, and Events later in
     * bindEvents.
     */
    private JSONObject jsonSetting;

    /**
     * Holds one of the ScaleModeEnum codes; an unknown value is treated as ScaleOption by
     * applyScale.
     */
    private OBAComponentProperty scaleMode;

    /**
     * Percentage used in ScaleValue mode, kept as text; "0" by default.
     */
    private OBAComponentProperty scaleValue;

    private OBAComponentProperty scaleOption;

    /**
     * The setting must contain "ObjID", or getString throws JSONException and construction fails.
     */
    public OBAPdfViewer(OBAWindow window, JSONObject jsonSetting) throws JSONException {
        super(window.getManager().getContext());
        //初始化字段默认值
        this.sql = "";
        this.controlProperties = new ControlProperties(this);
        this.fileName = "test";
        this.period = "10000";
        this.gridColumn = 0;
        this.gridRow = 0;
        this.gridColumnSpan = 1;
        this.gridRowSpan = 1;
        this.objID = "";
        this.autoPlay = false;
        this.actDatas = new HashMap<>();
        this.playIntervalSeconds = 2;
        this.replay = true;
        this.scaleMode = new OBAComponentProperty(PROPERTY_SCALE_MODE,
                                                  ScaleModeEnum.ScaleOption.getCode());
        this.scaleValue = new OBAComponentProperty(PROPERTY_SCALE_VALUE, "0");
        this.scaleOption = new OBAComponentProperty(PROPERTY_SCALE_OPTION,
                                                    ScaleOptionEnum.PageScaleAuto.getCode());
        this.jsonSetting = jsonSetting;
        this.window = window;
        objID = jsonSetting.getString(PROPERTY_OBJID);
        // Registers this control with the window manager, keyed by the ObjID just read, before any
        // layout property is set.
        window.getManager().getItems().put(getObjId(), this);
        //预设控件的长度、宽度
        try {
            setPropertyValue("Width", "");
            setPropertyValue("Height", "");
            setPropertyValue("HorizontalAlignment", "Stretch");
            setPropertyValue("VerticalAlignment", "Stretch");
            setPropertyValue("Margin", "3,3,3,0");
        } catch (OBAPropertyException e) {
            e.printStackTrace();
        }
        // Runs last, so pdfViewer exists only once the constructor has finished.
        initComponent();
    }

    /**
     * Only ACTION_DOWN becomes a KeyDownEvent, so a press fires once and not again on release.
     * super is not called, so the event is not passed on to child views. Returning false reports
     * it as unhandled.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            onKeyDown(new KeyDownEvent(event.getKeyCode()));
        }
        return false;
    }

    /**
     * Applies the scale settings after each load through the listener. The cast needs
     * UniversalViewer to be a View at runtime, or it throws ClassCastException.
     */
    public void initComponent() {
        final IFileViewer universalViewer = new UniversalViewer(getContext());
        universalViewer.addLoadedListener(new LoadedListener() {
            @Override
            public void onLoaded() {
                applyScale();
            }
        });
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                                                     LayoutParams.MATCH_PARENT);
        addView((View) universalViewer, layoutParams);
        pdfViewer = universalViewer;
    }

    private OBAPdfViewer loadPdfDocument() {
        return loadPdfFromUrl(url);
    }

    /**
     * A null or blank URL is ignored. Any exception from open is shown through
     * Environment.showException and swallowed, and this is returned so calls can be chained.
     */
    public OBAPdfViewer loadPdfFromUrl(String pdfFileUrl) {
        try {
            if (StringUtils.isNoneBlank(pdfFileUrl)) {
                pdfViewer.open(pdfFileUrl);
            }
        } catch (Exception e) {
            Environment.showException(e);
        }
        return this;
    }

    /**
     * The interval and replay flag are read at call time, so later changes to them reach the
     * viewer only on the next startPlay, for example when AutoPlay is set again.
     */
    public OBAPdfViewer startPlay() {
        pdfViewer.execCommand("startPlay", this.playIntervalSeconds, this.replay);
        return this;
    }

    /**
     * This and the zoom and page methods below each send one command name with no arguments and
     * return this for chaining.
     */
    public OBAPdfViewer stopPlay() {
        pdfViewer.execCommand("stopPlay");
        return this;
    }

    public OBAPdfViewer zoomIn() {
        pdfViewer.execCommand("zoomIn");
        return this;
    }

    public OBAPdfViewer zoomOut() {
        pdfViewer.execCommand("zoomOut");
        return this;
    }

    public OBAPdfViewer nextPage() {
        pdfViewer.execCommand("nextPage");
        return this;
    }

    public OBAPdfViewer reset() {
        pdfViewer.execCommand("reset");
        return this;
    }

    public OBAPdfViewer previousPage() {
        pdfViewer.execCommand("previousPage");
        return this;
    }

    public OBAPdfViewer firstPage() {
        pdfViewer.execCommand("firstPage");
        return this;
    }

    public OBAPdfViewer lastPage() {
        pdfViewer.execCommand("lastPage");
        return this;
    }

    /**
     * Picks the mode from scaleMode, falling back to ScaleOption for an unknown value. In option
     * mode an unknown option falls back to PageScaleAuto and sends "auto".
     */
    private void applyScale() {
        ScaleModeEnum mode = ScaleModeEnum.forCode(scaleMode.getValue(),
                                                   ScaleModeEnum.ScaleOption);
        switch (mode) {
            case ScaleOption:
                ScaleOptionEnum option = ScaleOptionEnum.forCode(scaleOption.getValue(),
                                                                 ScaleOptionEnum.PageScaleAuto);
                switch (option) {
                    case PageScaleActual:
                        pdfViewer.execCommand("scale", "page-actual");
                        break;
                    case PageScaleAuto:
                        pdfViewer.execCommand("scale", "auto");
                        break;
                    case PageScaleFit:
                        pdfViewer.execCommand("scale", "page-fit");
                        break;
                    case PageScaleWidth:
                        pdfViewer.execCommand("scale", "page-width");
                        break;
                }
                break;
            // The stored value is a percentage. "150" becomes 1.5 and is sent as "1.50000", and a
            // blank value becomes "0.00000". A non-numeric value throws NumberFormatException,
            // which is not caught here.
            case ScaleValue:
                float value = Float.parseFloat(StringUtils.defaultIfBlank(scaleValue.getValue(),
                                                                          "0")) / 100F;
                // Locale.ROOT keeps '.' as the decimal separator, so a locale that uses ',' cannot
                // change the argument the viewer receives.
                DecimalFormat decimalFormat = new DecimalFormat("0." + StringUtils.repeat('0', 5),
                                                                DecimalFormatSymbols.getInstance(Locale.ROOT));
                pdfViewer.execCommand("scale", decimalFormat.format(value));
                break;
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

    /**
     * Common properties are checked first, so a name they handle hides any same-named property
     * here. Scale properties come back as their stored strings, the others as Boolean, Integer or
     * String. An unknown name throws OBAInvalidatePropertyException.
     */
    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        //通用属性
        if (controlProperties.isAvaibleProperty(propertyName)) {
            return controlProperties.getPropertyValue(propertyName);
        }
        if (OBAPdfViewer.PROPERTY_AUTO_PLAY.equals(propertyName)) {
            return this.autoPlay;
        } else if (OBAPdfViewer.PROPERTY_PLAY_INTERVAL_SECONDS.equals(propertyName)) {
            return this.playIntervalSeconds;
        } else if (OBAPdfViewer.PROPERTY_REPLAY.equals(propertyName)) {
            return this.replay;
        } else if (OBAPdfViewer.PROPERTY_URL.equals(propertyName)) {
            return this.url;
        } else if (OBAPdfViewer.PROPERTY_KEY_DOWN_CODE.equals(propertyName)) {
            return this.keyDownCode;
        } else if (propertyName.equals(PROPERTY_SQL)) {
            return this.sql;
        } else if (propertyName.equals(PROPERTY_FILENAME)) {
            return this.fileName;
        } else if (propertyName.equals(PROPERTY_PERIOD)) {
            return this.period;
        } else if (propertyName.equals(PROPERTY_SCALE_MODE)) {
            return scaleMode.getValue();
        } else if (propertyName.equals(PROPERTY_SCALE_VALUE)) {
            return scaleValue.getValue();
        } else if (propertyName.equals(PROPERTY_SCALE_OPTION)) {
            return scaleOption.getValue();
        }
        throw new OBAInvalidatePropertyException(this, propertyName);
    }

    /**
     * Some names also act at once: Url opens the document, AutoPlay starts or stops play, and the
     * three scale names re-apply the scale. Sql and FileName are used by DownLoadPdfTask, and
     * Period is only stored.
     */
    @Override
    public void setPropertyValue(String propertyName, String propertyValue) throws
            OBAPropertyException {
        if (controlProperties.isAvaibleProperty(propertyName)) {
            controlProperties.setPropertyValue(propertyName, propertyValue);
        } else if (OBAPdfViewer.PROPERTY_AUTO_PLAY.equals(propertyName)) {
            // Only "T" or "True", in any case, turns play on. "1", null or anything else turns it
            // off and sends stopPlay.
            this.autoPlay = StringUtils.equalsAnyIgnoreCase(propertyValue, "T", "True");
            if (this.autoPlay) {
                startPlay();
            } else {
                stopPlay();
            }
        } else if (OBAPdfViewer.PROPERTY_KEY_DOWN_CODE.equals(propertyName)) {
            // A blank value maps to Integer.MIN_VALUE. A non-numeric value throws
            // NumberFormatException.
            this.keyDownCode = Integer.parseInt(
                    StringUtils.isBlank(propertyValue) ? String.valueOf(Integer.MIN_VALUE) :
                            propertyValue);
        } else if (OBAPdfViewer.PROPERTY_PLAY_INTERVAL_SECONDS.equals(propertyName)) {
            // No blank check here, so null or "" throws NumberFormatException and the old interval
            // is kept.
            this.playIntervalSeconds = Integer.parseInt(propertyValue);
        } else if (OBAPdfViewer.PROPERTY_REPLAY.equals(propertyName)) {
            this.replay = StringUtils.equalsAnyIgnoreCase(propertyValue, "T", "True");
        } else if (OBAPdfViewer.PROPERTY_URL.equals(propertyName)) {
            this.url = propertyValue;
            loadPdfDocument();
        } else if (propertyName.equals(PROPERTY_SQL)) {
            this.sql = propertyValue;
        } else if (propertyName.equals(PROPERTY_FILENAME)) {
            this.fileName = propertyValue;
        } else if (propertyName.equals(PROPERTY_PERIOD)) {
            this.period = propertyValue;
        } else if (propertyName.equals(PROPERTY_SCALE_MODE)) {
            // Scale changes take effect at once on the current document; the loaded listener
            // applies them again after the next load.
            scaleMode.setValue(propertyValue);
            applyScale();
        } else if (propertyName.equals(PROPERTY_SCALE_VALUE)) {
            scaleValue.setValue(propertyValue);
            applyScale();
        } else if (propertyName.equals(PROPERTY_SCALE_OPTION)) {
            scaleOption.setValue(propertyValue);
            applyScale();
        } else {
            throw new OBAInvalidatePropertyException(this, propertyName);
        }
    }

    /**
     * Events are read from the stored jsonSetting, not from the argument. Each event is keyed by
     * its event ID, so a repeated ID keeps the last one. A JSON error stops reading the rest, but
     * EventBus registration still follows.
     */
    @Override
    public void bindEvents(JSONObject jsonObject) {
        //如果有事件就直接进行事件绑定
        try {
            if (this.jsonSetting.has("Events")) {
                JSONArray events = this.jsonSetting.getJSONArray("Events");
                for (int i = 0; i < events.length(); i++) {
                    JSONObject obj = events.getJSONObject(i);
                    ObaEvent event = new ObaEvent(this, obj);
                    this.actDatas.put(event.getEventID(), event);
                }
            }
        } catch (JSONException e) {
            Environment.showException(e);
        }
        // EventBus throws if an object registers twice, so registration is checked first here and
        // in onResume.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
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

    /**
     * Adds this control as a listener on the window manager, which is the OBAFunctionEventListener
     * role behind onClosed and onInitialized.
     */
    @Override
    public void onLoad() {
        //绑定窗体事件
        getWindow_2().getManager().addListener(this);
    }

    @Override
    public void onResume() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering while paused stops EventBus key events from reaching a hidden control until
     * onResume registers it again.
     */
    @Override
    public void onPause() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initLayout() {
        controlProperties.invialidateLayout();
    }

    /**
     * MAIN_ORDERED delivers bus events on the main thread through a queue. dispatchKeyEvent calls
     * this method directly. The code is stored before the event runs, so handlers that read
     * KeyDownCode see the current key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onKeyDown(KeyDownEvent event) {
        this.keyDownCode = event.getKeyCode();
        invokeAct(ObaEvent.EventTypeEnum.KeyDown, this);
    }

    /**
     * A long press is treated as one more key down with the same code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onKeyLongPress(KeyLongPressEvent event) {
        onKeyDown(new KeyDownEvent(event.getKeyCode()));
    }


    /**
     * Finds the bound event by the string form of the event type. With no bound event, the
     * source's eventCallback is called directly; for this control that method is empty.
     */
    public void invokeAct(ObaEvent.EventTypeEnum eventType, EventCallback eventSource) {
        ObaEvent obaEvent = actDatas.get(eventType.toString());
        if (obaEvent != null) {
            obaEvent.invokeAct(eventType, eventSource);
        } else if (eventSource != null) {
            eventSource.eventCallback();
        }
    }

    /**
     * 获取组件的网格列
     */
    @Override
    public int getColumn() {
        return this.gridColumn;
    }


    /**
     * The grid setters unbox an Object to int. Anything other than an Integer throws
     * ClassCastException, and null throws NullPointerException.
     */
    @Override
    public void setColumn(Object column) {
        this.gridColumn = (int) column;
    }

    /**
     * 获取组件的网格行
     */
    @Override
    public int getRow() {
        return this.gridRow;
    }


    @Override
    public void setRow(Object row) {
        this.gridRow = (int) row;
    }

    /**
     * 获取组件的网格列占位数
     */
    @Override
    public int getColumnSpan() {
        return this.gridColumnSpan;
    }

    @Override
    public void setColumnSpan(Object columnSpan) {
        this.gridColumnSpan = (int) columnSpan;
    }


    /**
     * 获取组件的网格行占位数
     */
    @Override
    public int getRowSpan() {
        return this.gridRowSpan;
    }

    @Override
    public void setRowSpan(Object rowSpan) {
        this.gridRowSpan = (int) rowSpan;
    }


    /**
     * Drops the EventBus registration so the bus no longer refers to this control once its window
     * closes.
     */
    @Override
    public void onClosed(OBAFunctionEventArg arg) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void clear() {

    }

    @Override
    public void callBack(Object... objects) {

    }

    @Override
    public void eventCallback(Object... args) {

    }


    @Override
    public void focus() {

    }

    @Override
    public void onInitialized(OBAFunctionEventArg arg) {

    }

    @Override
    public void setDefaultPropertyValue(String propertyName) {

    }

    @Override
    public Object getDefaultPropertyValue() {
        return null;
    }

    /**
     * Runs the download off the main thread with the sql and fileName properties, passing fileName
     * in two argument positions and this control as the NewCallBack; callBack above does nothing
     * with the result.
     */
    private class DownLoadPdfTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            ResourceRequest.downNew(sql, fileName, "", "", fileName, OBAPdfViewer.this);
            return null;
        }
    }

    /**
     * Codes match the ScaleMode property strings exactly.
     */
    private enum ScaleModeEnum {

        ScaleValue("ScaleValue"),
        ScaleOption("ScaleOption");

        /**
         * Linear, case-sensitive match on the code. A null or unknown code returns defaultValue,
         * never null unless defaultValue is null.
         */
        public static ScaleModeEnum forCode(String code, ScaleModeEnum defaultValue) {
            ScaleModeEnum[] values = ScaleModeEnum.values();
            for (int i = 0; i < values.length; i++) {
                if (values[i].getCode().equals(code)) {
                    return values[i];
                }
            }
            return defaultValue;
        }

        private String code;

        ScaleModeEnum(String constant) {
            this.code = constant;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

    }

    /**
     * Each constant maps in applyScale to one viewer scale argument: auto, page-actual, page-fit
     * or page-width.
     */
    private enum ScaleOptionEnum {

        PageScaleAuto("PageScaleAuto"),
        PageScaleActual("PageScaleActual"),
        PageScaleFit("PageScaleFit"),
        PageScaleWidth("PageScaleWidth");

        /**
         * Same lookup as ScaleModeEnum.forCode: exact match, and defaultValue for a null or
         * unknown code.
         */
        public static ScaleOptionEnum forCode(String code, ScaleOptionEnum defaultValue) {
            ScaleOptionEnum[] values = ScaleOptionEnum.values();
            for (int i = 0; i < values.length; i++) {
                if (values[i].getCode().equals(code)) {
                    return values[i];
                }
            }
            return defaultValue;
        }

        private String code;

        ScaleOptionEnum(String constant) {
            this.code = constant;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

    }

}
