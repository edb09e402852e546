/*
 * Embeds a file viewer in an Android LinearLayout so a form window can place it in a grid, set it
 * up through named string properties, and run its configured KeyDown event. The constructor stores
 * the control in the window manager's item map under its ObjID, applies default layout properties
 * and adds a viewer that fills the layout. Setting Url opens a file and AutoPlay starts or stops
 * playback. The three scale properties re-apply zoom whenever one of them changes and again each
 * time the viewer reports a load. Key presses arrive through dispatchKeyEvent or as default
 * EventBus events, and each one records its code and fires the configured event.
 */
package com.ixvenex.oba.component.media;

import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.ixvenex.common.Environment;
import com.ixvenex.common.events.KeyDownEvent;
import com.ixvenex.common.events.KeyLongPressEvent;
import com.ixvenex.component.listeners.LoadedListener;
import com.ixvenex.component.viewer.IFileViewer;
import com.ixvenex.component.viewer.UniversalViewer;
import com.ixvenex.nerwork.api.callback.NewCallBack;
import com.ixvenex.obacon.OBAFunctionEventArg;
import com.ixvenex.obacon.OBAFunctionEventListener;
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

public class OBAUniversalViewer extends LinearLayout implements OBAControl, NewCallBack, IOBAGridItem, OBAFunctionEventListener {
    public static final String PROPERTY_AUTO_PLAY = "AutoPlay";
    public static final String PROPERTY_KEY_DOWN_CODE = "KeyDownCode";
    public static final String PROPERTY_PLAY_INTERVAL_SECONDS = "PlayIntervalSeconds";
    public static final String PROPERTY_REPLAY = "Replay";
    public static final String PROPERTY_URL = "Url";
    private static final String PROPERTY_OBJID = "ObjID";
    private static final String PROPERTY_SQL = "Sql";
    private static final String PROPERTY_SCALE_MODE = "ScaleMode";
    private static final String PROPERTY_SCALE_VALUE = "ScaleValue";
    private static final String PROPERTY_SCALE_OPTION = "ScaleOption";
    private OBAWindow window;
    /**
     * Events from the JSON setting's Events array, keyed by event ID; bindEvents fills it and
     * onKeyDown reads it. When two entries share an ID, the later one replaces the earlier.
     */
    private Map<String, ObaEvent> actDatas = new HashMap<>();
    private JSONObject jsonSetting;
    private String objID = "";
    /**
     * Code of the last key that onKeyDown handled; setting KeyDownCode to a blank value stores
     * Integer.MIN_VALUE.
     */
    private int keyDownCode;
    /**
     * getPropertyValue and setPropertyValue ask this object first, so a name it accepts never
     * reaches this class's own property branches.
     */
    private ControlProperties controlProperties = new ControlProperties(this);
    /**
     * Assigned by initComponent at the end of the constructor; every play, page, zoom and scale
     * method calls it, so none of them may run before that point.
     */
    private IFileViewer fileViewer;
    private String sql = "";
    private int gridColumn = 0;
    private int gridRow = 0;
    private int gridColumnSpan = 1;
    private int gridRowSpan = 1;

    private boolean autoPlay = false;
    /**
     * Sent with the startPlay command; starts at 2.
     */
    private int playIntervalSeconds = 2;
    /**
     * Sent with the startPlay command as its last argument; starts true.
     */
    private boolean replay = true;
    private String url;
    // 缩放模式
    private final OBAComponentProperty scaleMode = new OBAComponentProperty(PROPERTY_SCALE_MODE, ScaleModeEnum.ScaleOption.getCode());
    // 缩放比例
    private final OBAComponentProperty scaleValue = new OBAComponentProperty(PROPERTY_SCALE_VALUE, "0");
    // 缩放选项
    private final OBAComponentProperty scaleOption = new OBAComponentProperty(PROPERTY_SCALE_OPTION, ScaleOptionEnum.PageScaleAuto.getCode());

    /**
     * ObjID is required: getString throws JSONException if the key is missing. The default layout
     * properties are set before initComponent, so none of them may reach a branch that uses
     * fileViewer.
     */
    public OBAUniversalViewer(OBAWindow window, JSONObject jsonObject) throws JSONException {
        super(window.getManager().getContext());
        this.jsonSetting = jsonObject;
        this.window = window;
        objID = jsonObject.getString(PROPERTY_OBJID);
        window.getManager().getItems().put(getObjId(), this);
        try {
            setPropertyValue("Width", "");
            setPropertyValue("Height", "");
            setPropertyValue("HorizontalAlignment", "Stretch");
            setPropertyValue("VerticalAlignment", "Stretch");
            setPropertyValue("Margin", "3,3,3,0");
        } catch (OBAPropertyException e) {
            e.printStackTrace();
        }

        initComponent();

    }

    /**
     * Only ACTION_DOWN is forwarded, so a held key that auto-repeats fires onKeyDown on every
     * repeat. Returning false reports the event as not consumed, and super is not called.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // 按键按下
            this.onKeyDown(new KeyDownEvent(event.getKeyCode()));
        }
        return false;
    }

    /**
     * The loaded listener calls applyScale, so the current scale settings are sent again each time
     * the viewer finishes loading.
     */
    public void initComponent() {
        UniversalViewer universalViewer = new UniversalViewer(getContext());
        universalViewer.addLoadedListener(new LoadedListener() {
            @Override
            public void onLoaded() {
                applyScale();
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        addView(universalViewer, layoutParams);
        this.fileViewer = universalViewer;
    }

    private OBAUniversalViewer loadFile() {
        return this.loadFileFromUrl(this.url);
    }

    /**
     * A null or blank url is ignored. Errors from open are shown through Environment.showException
     * and not rethrown, so the caller always gets this back for chaining.
     */
    public OBAUniversalViewer loadFileFromUrl(String url) {
        try {
            if (StringUtils.isNoneBlank(url)) {
                this.fileViewer.open(url);
            }
        } catch (Exception e) {
            Environment.showException(e);
        }
        return this;
    }

    /**
     * Interval and replay are read only at this call, so later changes to PlayIntervalSeconds or
     * Replay take effect only on the next startPlay, for example when AutoPlay is set again.
     */
    public OBAUniversalViewer startPlay() {
        this.fileViewer.execCommand("startPlay", this.playIntervalSeconds, this.replay);
        return this;
    }

    public OBAUniversalViewer stopPlay() {
        this.fileViewer.execCommand("stopPlay");
        return this;
    }

    /**
     * Each navigation and zoom method sends one fixed command name to the viewer and returns this
     * for chaining.
     */
    public OBAUniversalViewer zoomIn() {
        this.fileViewer.execCommand("zoomIn");
        return this;
    }

    public OBAUniversalViewer zoomOut() {
        this.fileViewer.execCommand("zoomOut");
        return this;
    }

    public OBAUniversalViewer nextPage() {
        this.fileViewer.execCommand("nextPage");
        return this;
    }

    public OBAUniversalViewer previousPage() {
        this.fileViewer.execCommand("previousPage");
        return this;
    }

    public OBAUniversalViewer firstPage() {
        this.fileViewer.execCommand("firstPage");
        return this;
    }

    public OBAUniversalViewer lastPage() {
        this.fileViewer.execCommand("lastPage");
        return this;
    }

    /**
     * An unknown ScaleMode code falls back to ScaleOption. In ScaleValue mode the property is a
     * percentage: "150" becomes 1.5 and is sent as "1.50000", a blank value is sent as "0.00000",
     * and a non-numeric value makes Float.parseFloat throw NumberFormatException.
     */
    private void applyScale() {
        ScaleModeEnum scaleModeEnum = ScaleModeEnum.forCode(this.scaleMode.getValue(), ScaleModeEnum.ScaleOption);

        switch (scaleModeEnum) {
            case ScaleValue: {
                float scaleValue = Float.parseFloat(StringUtils.defaultIfBlank(this.scaleValue.getValue(), "0")) / 100;
                // The pattern has five decimal places. Locale.ROOT keeps the decimal separator a
                // dot whatever the device locale is, so "33.333333" is sent as "0.33333".
                DecimalFormat decimalFormat = new DecimalFormat("0." + StringUtils.repeat('0', 5) + "", DecimalFormatSymbols.getInstance(Locale.ROOT));
                this.fileViewer.execCommand("scale", decimalFormat.format(scaleValue));
                break;
            }
            case ScaleOption: {
                // An unknown ScaleOption code falls back to PageScaleAuto, which sends "auto".
                ScaleOptionEnum scaleOptionEnum = ScaleOptionEnum.forCode(this.scaleOption.getValue(), ScaleOptionEnum.PageScaleAuto);

                switch (scaleOptionEnum) {
                    case PageScaleAuto:
                        this.fileViewer.execCommand("scale", "auto");
                        break;
                    case PageScaleActual:
                        this.fileViewer.execCommand("scale", "page-actual");
                        break;
                    case PageScaleFit:
                        this.fileViewer.execCommand("scale", "page-fit");
                        break;
                    case PageScaleWidth:
                        this.fileViewer.execCommand("scale", "page-width");
                        break;
                }

                break;
            }
        }
    }

    @Override
    public OBAWindow getWindow_2() {
        return this.window;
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
    public Object getPropertyValue(String name) throws OBAPropertyException {
        if (controlProperties.isAvaibleProperty(name)) {
            return controlProperties.getPropertyValue(name);
        } else if (PROPERTY_AUTO_PLAY.equals(name)) {
            return this.autoPlay;
        } else if (PROPERTY_PLAY_INTERVAL_SECONDS.equals(name)) {
            return this.playIntervalSeconds;
        } else if (PROPERTY_REPLAY.equals(name)) {
            return this.replay;
        } else if (PROPERTY_URL.equals(name)) {
            return this.url;
        } else if (PROPERTY_KEY_DOWN_CODE.equals(name)) {
            return keyDownCode;
        } else if (name.equals(PROPERTY_SQL)) {

            return sql;
        } else if (name.equals(PROPERTY_SCALE_MODE)) {

            return scaleMode.getValue();
        } else if (name.equals(PROPERTY_SCALE_VALUE)) {

            return scaleValue.getValue();
        } else if (name.equals(PROPERTY_SCALE_OPTION)) {

            return scaleOption.getValue();
        } else {
            throw new OBAInvalidatePropertyException(this, name);
        }

    }

    @Override
    public void setPropertyValue(String name, String value) throws OBAPropertyException {
        if (controlProperties.isAvaibleProperty(name)) {
            controlProperties.setPropertyValue(name, value);
        } else if (PROPERTY_AUTO_PLAY.equals(name)) {
            // Only "T" or "True", in any case, enables playback; any other value, including null,
            // sends stopPlay.
            this.autoPlay = StringUtils.equalsAnyIgnoreCase(value, "T", "True");
            if (this.autoPlay) {
                this.startPlay();
            } else {
                this.stopPlay();
            }
        } else if (PROPERTY_KEY_DOWN_CODE.equals(name)) {
            // Any value that is not blank must be an integer string, or Integer.parseInt throws
            // NumberFormatException.
            this.keyDownCode = Integer.parseInt(StringUtils.isBlank(value) ? String.valueOf(Integer.MIN_VALUE) : value);
        } else if (PROPERTY_PLAY_INTERVAL_SECONDS.equals(name)) {
            // There is no blank fallback here, so an empty value throws NumberFormatException and
            // the previous interval is kept.
            this.playIntervalSeconds = Integer.parseInt(value);
        } else if (PROPERTY_REPLAY.equals(name)) {
            this.replay = StringUtils.equalsAnyIgnoreCase(value, "T", "True");
        } else if (PROPERTY_URL.equals(name)) {
            // The url is stored even if it is blank, but loadFileFromUrl opens only a non-blank
            // one.
            this.url = value;
            loadFile();
        } else if (name.equals(PROPERTY_SQL)) {

            // Only stored and returned by getPropertyValue; no other method here reads it.
            this.sql = value;
        } else if (name.equals(PROPERTY_SCALE_MODE)) {

            this.scaleMode.setValue(value);
            applyScale();
        } else if (name.equals(PROPERTY_SCALE_VALUE)) {

            this.scaleValue.setValue(value);
            applyScale();
        } else if (name.equals(PROPERTY_SCALE_OPTION)) {

            this.scaleOption.setValue(value);
            applyScale();
        } else {
            throw new OBAInvalidatePropertyException(this, name);
        }
    }

    @Override
    public void bindEvents(JSONObject jsObject) {
        JSONArray jsEvents;
        JSONObject obaData;
        try {
            if (jsonSetting.has("Events")) {
                jsEvents = jsonSetting.getJSONArray("Events");
                for (int index = 0; index < jsEvents.length(); index++) {
                    obaData = jsEvents.getJSONObject(index);
                    ObaEvent actData = new ObaEvent(this, obaData);
                    actDatas.put(actData.getEventID(), actData);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // From here on, key events posted on the default EventBus also reach onKeyDown and
        // onKeyLongPress. They are delivered on the main thread in posting order. Registration is
        // undone in onPause and onClosed, and redone in onResume.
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

    @Override
    public void onLoad() {
        getWindow_2().getManager().addListener(this);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initLayout() {
        controlProperties.invialidateLayout();
    }

    @Override
    public void focus() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onKeyDown(KeyDownEvent event) {
        this.keyDownCode = event.getKeyCode();
        // 未配置事件时不触发
        ObaEvent actData = actDatas.get(ObaEvent.EventTypeEnum.KeyDown.toString());
        if (actData != null) {
            actData.invokeAct(ObaEvent.EventTypeEnum.KeyDown);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onKeyLongPress(KeyLongPressEvent event) {
        onKeyDown(new KeyDownEvent(event.getKeyCode()));
    }

    @Override
    public int getColumn() {
        return gridColumn;
    }

    @Override
    public void setColumn(Object value) {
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

    @Override
    public void onClosed(OBAFunctionEventArg eventArg) {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void clear() {

    }

    @Override
    public void setDefaultPropertyValue(String value) {

    }

    @Override
    public Object getDefaultPropertyValue() {
        return null;
    }

    @Override
    public void onInitialized(OBAFunctionEventArg eventArg) {

    }

    @Override
    public void onResume() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void callBack(Object... objs) {

    }

    /**
     * Each code equals the constant's name. forCode compares codes in declaration order and
     * returns the default for a null or unmatched code. setCode changes the shared constant, so it
     * changes matching for every instance.
     */
    private enum ScaleModeEnum {
        ScaleValue("ScaleValue"),
        ScaleOption("ScaleOption");
        private String code;

        ScaleModeEnum(String code) {
            this.code = code;
        }

        public static ScaleModeEnum forCode(String code, ScaleModeEnum defaultValue) {
            for (ScaleModeEnum scaleModeEnum : ScaleModeEnum.values()) {
                if (scaleModeEnum.getCode().equals(code)) {
                    return scaleModeEnum;
                }
            }

            return defaultValue;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * Works like ScaleModeEnum, and forCode falls back to the default passed in for any unmatched
     * code. applyScale maps each constant to one viewer scale keyword.
     */
    private enum ScaleOptionEnum {
        PageScaleAuto("PageScaleAuto"),
        PageScaleActual("PageScaleActual"),
        PageScaleFit("PageScaleFit"),
        PageScaleWidth("PageScaleWidth");
        private String code;

        ScaleOptionEnum(String code) {
            this.code = code;
        }

        public static ScaleOptionEnum forCode(String code, ScaleOptionEnum defaultValue) {
            for (ScaleOptionEnum scaleOptionEnum : ScaleOptionEnum.values()) {
                if (scaleOptionEnum.getCode().equals(code)) {
                    return scaleOptionEnum;
                }
            }

            return defaultValue;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
