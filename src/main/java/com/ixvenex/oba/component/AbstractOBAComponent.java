/*
 * Base for components configured by a JSON setting. The constructor runs the initConfig and
 * initComponent hooks and then registers with the window's manager. Default property access routes
 * through getDefaultPropertyName into getPropertyValue and setPropertyValue, which return "" and
 * do nothing until a subclass overrides them. bindEvents collects the setting's "Events" array
 * into a map keyed by event ID. fireEvent looks events up by the enum's toString, so an event runs
 * only when its ID equals that name.
 */
package com.ixvenex.oba.component;

import android.content.Context;

import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBAUtility;
import com.ixvenex.obacon.control.OBAWindow;
import com.ixvenex.obacon.control.ObaEvent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * oba组件实现类
 */
public abstract class AbstractOBAComponent implements IOBAComponent {
    private static final Logger log = LoggerFactory.getLogger(AbstractOBAComponent.class);
    private OBAWindow window;
    private String objId;
    private JSONObject jsonSetting;
    private ObaFunction manager;
    /**
     * Keys are event IDs, and a duplicate ID overwrites the earlier entry.
     */
    private Map<String/* event name */, ObaEvent> actDatas = new HashMap<>();

    /**
     * The hooks run inside this constructor, before subclass field initializers. Subclass fields
     * they touch are still at their default values. Registration is skipped when the window or its
     * manager is null.
     */
    public AbstractOBAComponent(OBAWindow window, JSONObject setting) {
        this.window = window;
        this.jsonSetting = setting;
//        组件配置
        initConfig();
//        组件渲染初始化
        initComponent();
//        注册到管理器中
        if (window != null) {
            ObaFunction manager = window.getManager();
            if (manager != null) {
                manager.registerOBAItem(this);
            }
        }
    }

    /**
     * 初始化设置
     */
    protected void initConfig() {
        JSONObject setting = this.getJsonSetting();
        if (setting != null) {
            try {
                // A missing ObjID gives "". A null setting leaves objId null.
                objId = setting.has("ObjID") ? setting.getString("ObjID") : "";
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * 获取默认属性名
     */
    public abstract String getDefaultPropertyName();

    /**
     * 获取组件属性值
     *
     * @throws OBAPropertyException
     */
    @Override
    public Object getPropertyValue(String name) throws OBAPropertyException {
        return "";
    }

    @Override
    public void setPropertyValue(String name, String value) throws OBAPropertyException {

    }

    /**
     * 初始化组件
     */
    protected void initComponent() {

    }

    /**
     * 获取值
     */
    @Override
    public Object getDefaultPropertyValue() {
        // Uses whatever getPropertyValue returns for the subclass's default name, which is ""
        // unless getPropertyValue is overridden.
        return getPropertyValue(getDefaultPropertyName());
    }

    /**
     * 赋值
     */
    @Override
    public void setDefaultPropertyValue(String value) {
        setPropertyValue(getDefaultPropertyName(), value);
    }

    @Override
    public void initBeforeLinkEventProperty() throws JSONException {
        OBAUtility.initEventBeforeProperties(this);
    }

    @Override
    public void initAfterLinkEventProperty() throws JSONException {
        OBAUtility.initEventAfterProperties(this);
    }

    /*组件事件绑定*/
    @Override
    public void bindEvents(JSONObject henvents) throws JSONException {
        // The henvents argument is not read; events come from jsonSetting. If an entry fails to
        // parse, the error is logged, entries added before it stay in the map, and later entries
        // are skipped.
        try {
            if (jsonSetting.has("Events")) {
                JSONArray events = jsonSetting.getJSONArray("Events");
                for (int i = 0; i < events.length(); i++) {
                    JSONObject event = events.getJSONObject(i);
                    ObaEvent actData = new ObaEvent(this, event);
                    actDatas.put(actData.getEventID(), actData);
                }
            }
        } catch (JSONException e) {
            log.error(e.getLocalizedMessage(), e);
        }
    }

    /*触发事件*/
    protected void fireEvent(ObaEvent.EventTypeEnum actType) {
        this.fireEvent(actType, null);
    }

    protected void fireEvent(ObaEvent.EventTypeEnum actType, EventCallback callback) {
        String actionName = actType.toString();
        // Nothing happens when no bound event matches this type's name.
        if (actDatas.containsKey(actionName)) {
            actDatas.get(actionName).invokeAct(actType, callback);
        }
    }

    @Override
    public OBAWindow getWindow_2() {
        return this.window;
    }

    @Override
    public String getObjId() {
        return objId;
    }

    @Override
    public JSONObject getJsonSetting() {
        return jsonSetting;
    }

    /**
     * 获取上下文
     */
    public Context getContext() {
        // A component built with a null window throws NullPointerException here.
        return this.getWindow_2().getContext();
    }

    public String getLocalMessage(int resId) {
        // Resolves the string through the application-wide context rather than the window's.
        return IxvenexApplication.getmAppContext().getResources().getString(resId);
    }

    public IxvenexApplication getApplication() {
        // Assumes the application class is IxvenexApplication; otherwise this throws
        // ClassCastException.
        return (IxvenexApplication) this.getContext().getApplicationContext();
    }
}
