/*
 * Binds a form item to an MQX (MQTT-style) broker connection, exposing broker settings and the
 * last received message as string properties. The constructor registers the item with the window
 * manager and creates a per-ObjID persistence directory. The constructor also wires MyMqxCallback
 * into the manager. connect, publish and disConnect drive the connection. Incoming messages flow
 * through the callback into handleMessageArrive, which overwrites messageType, messageContent and
 * messageTopic before firing MessageReceived. Every lifecycle step is reported by looking up an
 * ObaEvent in actDatas and firing it only if the form configured one for that event type.
 */
package com.ixvenex.oba.component.message;

import android.app.Activity;

import com.ixvenex.common.Environment;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.message.mqx.client.MqxManager;
import com.ixvenex.message.mqx.client.MqxMessage;
import com.ixvenex.message.mqx.client.callback.MqxCallback;
import com.ixvenex.message.mqx.client.callback.MqxSendCallback;
import com.ixvenex.message.mqx.common.util.IxvenexUtils;
import com.ixvenex.obacon.OBAFunctionEventArg;
import com.ixvenex.obacon.OBAFunctionEventListener;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.OBAInvalidatePropertyException;
import com.ixvenex.obacon.control.OBAItem;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBAUtility;
import com.ixvenex.obacon.control.OBAWindow;
import com.ixvenex.obacon.control.ObaEvent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.paho.client.mqttv3.MqttException;
import com.ixvenex.message.mqx.paho.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OBAMQXMessageTrigger implements OBAItem, EventCallback, OBAFunctionEventListener {
    /**
     * 属性
     */
    public boolean isBackground = false;
    public String filePath = "";
    public String messageContent = "";
    public String messageTopic = "";
    public String messageType = "";
    public String mqxClientNodeID = "";
    public String mqxClientPassword = "";
    public String mqxServerHostName = "";
    /**
     * Defaults to 1883, the standard MQTT port, until MQXServerport is set.
     */
    public int mqxServerport = 1883;
    private static final Logger log = LoggerFactory.getLogger(OBAMQXMessageTrigger.class);
    private static final String MESSAGE_PERSIST_PATH = "/sdcard/ixvenex/mqx-trigger/";
    private String objID;
    private OBAWindow window;
    private JSONObject setting;
    private Activity activity;
    /**
     * Event handlers keyed by EventID; invokeAct looks them up with the enum's toString, so only
     * events whose EventID matches an EventTypeEnum name ever fire.
     */
    private Map<String, ObaEvent> actDatas = new HashMap<String, ObaEvent>();
    /**
     * Retry budget for connect; volatile because connect may be called from more than one thread,
     * and it is reset to 0 after every connect call.
     */
    private volatile int connectExceptionCount = 0;
    private MqxManager mqxManager = new MqxManager();
    private MyMqxCallback mqxCallback = new MyMqxCallback();
    /**
     * Absolute persistence directory built by createFile and handed to mqxManager.init.
     */
    private String path;

    public OBAMQXMessageTrigger(OBAWindow window, JSONObject settings) throws JSONException {
        this.window = window;
        this.setting = settings;
        this.objID = settings.getString("ObjID");
        this.activity = window.getManager().getMesActivity();
        // Registers the item under its ObjID before the directory and callback are set up, so the
        // manager can see it while construction is still in progress.
        window.getManager().getItems().put(this.getObjId(), this);

        createFile();
        mqxManager.setMqxCallback(mqxCallback);
    }

    private void createFile() {
        // Each ObjID gets its own directory, e.g. ObjID "A1" gives
        // "/sdcard/ixvenex/mqx-trigger/A1". getMessagePersistPath is overridable and runs during
        // construction.
        path = new File(getMessagePersistPath(), objID).getAbsolutePath();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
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
        return setting;
    }

    protected MqxManager getMqxManager() {
        return mqxManager;
    }

    /**
     * Maps each property name to its field; any unknown name throws OBAInvalidatePropertyException
     * rather than returning null.
     */
    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {


        if (propertyName.equals("IsBackground"))
            return this.isBackground;
        if (propertyName.equals("FilePath"))
            return this.filePath;
        if (propertyName.equals("MessageContent"))
            return this.messageContent;
        if (propertyName.equals("MessageTopic"))
            return this.messageTopic;
        if (propertyName.equals("MessageType"))
            return this.messageType;
        if (propertyName.equals("MQXClientNodeID"))
            return this.mqxClientNodeID;
        if (propertyName.equals("MQXClientPassword"))
            return this.mqxClientPassword;
        if (propertyName.equals("MQXServerHostName"))
            return this.mqxServerHostName;
        if (propertyName.equals("MQXServerport"))
            return this.mqxServerport;

        throw new OBAInvalidatePropertyException(this, propertyName);
    }

    @Override
    public void setPropertyValue(String propertyName,String value) throws OBAPropertyException {


        if (propertyName.equals("IsBackground")) {
            if(value!=null)
            //noinspection ConstantConditions
            this.isBackground = Boolean.parseBoolean(value);

        }else if (propertyName.equals("FilePath"))
            this.filePath = value;
        else if (propertyName.equals("MessageContent"))
            this.messageContent = value;
        else if (propertyName.equals("MessageTopic"))
            this.messageTopic = value;
        else if (propertyName.equals("MessageType"))
            this.messageType = value;
        else if (propertyName.equals("MQXClientNodeID"))
            this.mqxClientNodeID = value;
        else if (propertyName.equals("MQXClientPassword"))
            this.mqxClientPassword = value;
        else if (propertyName.equals("MQXServerHostName"))
            this.mqxServerHostName = value;
        else if (propertyName.equals("MQXServerport"))
            //noinspection ConstantConditions
            this.mqxServerport = Integer.parseInt(value);


    }

    @Override
    public void bindEvents(JSONObject eventNode) {
        try {
            if (this.setting.has("Events")) {
                JSONArray actNodes = this.setting.getJSONArray("Events");
                for (int i = 0; i < actNodes.length(); i++) {
                    JSONObject actNode = actNodes.getJSONObject(i);

                    ObaEvent act = new ObaEvent(this, actNode);
                    this.actDatas.put(act.getEventID(), act);
                }

            }
        } catch (JSONException e) {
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
    public void onLoad() {
        // Registers for function events so that onClosed can tear down the connection when the
        // host closes.
        this.getWindow_2().getManager().addListener(this);
    }

    @Override
    public void clear() {

    }

    @Override
    public void eventCallback(Object... values) {


    }

    /**
     * Overridable base directory; it is called from the constructor, so overrides must not depend
     * on instance fields.
     */
    public String getMessagePersistPath() {
        return MESSAGE_PERSIST_PATH;
    }

    /**
     * Skips everything when already connected, so repeated connect calls neither re-init the
     * manager nor fire Connection again. The Connection event and toast happen only if the manager
     * reports connected after init.
     */
    private void _connect() throws MqttException {
        if (!mqxManager.isConnected()) {
            mqxManager.init(mqxClientNodeID, mqxClientPassword, mqxServerHostName, mqxServerport, path);
            if (mqxManager.isConnected()) {
                invokeAct(ObaEvent.EventTypeEnum.Connection);
                Environment.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showBottomShortToast("MQX：连接成功");
                    }
                });
            }
        }
    }

    /**
     * A non-persistence failure is shown once. A MqttPersistenceException is logged and retried
     * while the counter is at most 50, so up to 51 more attempts run; e.g. if all fail, the loop
     * ends after count reaches 51 without showing an error. A different exception during retries
     * is shown and stops the loop.
     */
    public void connect() {
        try {
            _connect();
        } catch (MqttException e) {
            if (e instanceof MqttPersistenceException) {
                log.error(e.getLocalizedMessage(), e);
                // retry while the failure is caused by the persistence store
                while (connectExceptionCount <= 50) {
                    try {
                        _connect();
                        break;
                    } catch (MqttException ex) {
                        connectExceptionCount++;
                        if (!(ex instanceof MqttPersistenceException)) {
                            Environment.showException(ex);
                            break;
                        }
                    }
                }
            } else {
                Environment.showException(e);
            }
        } finally {
            connectExceptionCount = 0;
        }

    }

    /**
     * If forceClose throws, the exception is shown and ConnectionClosed is not fired. Otherwise
     * the toast appears only in debug builds and the event always follows.
     */
    public void disConnect() {
        try {

            mqxManager.forceClose();

            Environment.post(new Runnable() {
                @Override
                public void run() {
                    if (Environment.isDebug()) {
                        ToastUtil.showBottomShortToast("MQX：断开连接");
                    }
                }
            });
            invokeAct(ObaEvent.EventTypeEnum.ConnectionClosed);
        } catch (Exception e) {

            Environment.showException(e);
        }
    }

    /**
     * BeforeMessagePublish fires first. MessagePublished fires as soon as sendMqxMessage returns,
     * not when the send callback runs, so it does not reflect the send outcome.
     */
    public void publish(final String topic, String content) {
        try {
            invokeAct(ObaEvent.EventTypeEnum.BeforeMessagePublish);

            mqxManager.sendMqxMessage(content, topic, new MqxSendCallback() {
                @Override
                public void onSendCallback(final MqxMessage mqxMessage) {
                    Environment.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only a send status of 2 shows the success toast; any other value
                            // shows the failure toast.
                            if (mqxMessage.getSendOk() == 2) {
                                ToastUtil.showBottomShortToast("MQX：消息发送成功");
                            } else {
                                ToastUtil.showBottomShortToast("MQX：消息发送失败");
                            }
                        }
                    });
                }
            }, "");

            invokeAct(ObaEvent.EventTypeEnum.MessagePublished);
        } catch (Exception e) {
            Environment.showException(e);
        }
    }


    @Override
    public void onInitialized(OBAFunctionEventArg eventArg) {


    }

    @Override
    public void onClosed(OBAFunctionEventArg eventArg) {
        disConnect();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public Object getDefaultPropertyValue() {
        return null;
    }

    @Override
    public void setDefaultPropertyValue(String id) {
    }

    /**
     * Does nothing when no handler was bound for the event type.
     */
    public void invokeAct(ObaEvent.EventTypeEnum eventEnum) {
        ObaEvent eventData = this.actDatas.get(eventEnum.toString());
        if (eventData != null) {
            eventData.invokeAct(eventEnum, this);
        }
    }

    /**
     * The fields are assigned before firing so that handlers reading MessageType, MessageContent
     * or MessageTopic see this message. Any non-text type is recorded as "F".
     */
    protected void handleMessageArrive(String topic, final MqttMessage message) {

        messageType = message.getMessageType() == IxvenexUtils.MessageTypes.Text ? "T" : "F";
        messageContent = message.getMessageString();
        messageTopic = topic;

        fireReceivedEvent();


    }

    protected void fireReceivedEvent() {
        if(isBackground){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    invokeAct(ObaEvent.EventTypeEnum.MessageReceived);
                }
            }).start();
        }else {
            invokeAct(ObaEvent.EventTypeEnum.MessageReceived);
        }
    }

    /**
     * onMessageArrived calls the overridable handleMessageArrive, so a subclass's version receives
     * broker messages. connectionLost reports ConnectionClosed just like disConnect. The
     * messageArrived overload is ignored.
     */
    private class MyMqxCallback implements MqxCallback {
        @Override
        public void onMessageArrived(String topic, MqttMessage message) {
            handleMessageArrive(topic, message);
        }

        @Override
        public void connectionLost(Throwable cause) {
            invokeAct(ObaEvent.EventTypeEnum.ConnectionClosed);
        }

        @Override
        public void messageArrived(String messageId, MqxMessage mqxMessage) {

        }
    }


}
