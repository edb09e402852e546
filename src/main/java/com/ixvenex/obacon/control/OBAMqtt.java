/*
 * Stacks a button above a text view and holds an Eclipse Paho MQTT client for one fixed topic.
 * connect() creates the client and must run before publish() or suscribe(), which both use it.
 * connect() also disconnects and closes any earlier client. Messages go to the inner CallBack,
 * which holds the view's handler. The property, event and lifecycle methods required by OBAControl
 * do nothing or return null.
 */
package com.ixvenex.obacon.control;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.options.communication.RefreshServerOptions;
import com.ixvenex.obacon.control.controllistener.OBAControl;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONException;
import org.json.JSONObject;

public class OBAMqtt extends LinearLayout implements OBAControl {
    private static final String PROPERTY_OBJID = "ObjID";
    private OBAWindow window;
    private JSONObject jsonSetting;
    private String objID = "";
    /**
     * Null until connect() runs, and replaced on each connect() call.
     */
    MqttClient client;
    //1，定义发送数据的大文本
    private TextView textView;
    //2，定义一个按钮
    private Button button;
    /**
     * Runs handleMessage on the thread of the Looper it was created on, so handlers built in the
     * view's constructor deliver on that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 从接受的是数据中获取到接收的消息
            msg.getData().getString("content");
        }
    };
    public OBAMqtt(OBAWindow window, JSONObject jsonObject) throws JSONException, OBAPropertyException {
        super(window.getManager().getContext());
        this.jsonSetting = jsonObject;
        this.window = window;
        // Unlike OBAMap, this constructor does not put the control into the manager's items.
        objID = jsonObject.getString(PROPERTY_OBJID);
        //3，设置整个布局为列布局
        this.setOrientation(LinearLayout.VERTICAL);
        //4，初始化按钮
        button = new Button(this.getContext());
        LinearLayout.LayoutParams param;
        param = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        // Both children have weight 1, so they share the layout's height equally.
        param.weight =  1;
        this.addView(button, param);
        textView = new TextView(this.getContext());
        LinearLayout.LayoutParams param1;
        param1 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        param1.weight =  1;
        this.addView(textView, param1);
    }

    public void connect() {
        try {
            // A new generated id on every connect, so successive connections never reuse a client
            // id.
            String clientid = MqttClient.generateClientId();
            // The broker is the app's refresh server setting, the same one the message service uses.
            RefreshServerOptions server = Environment.applicationOptions.getCommunOption().getRefreshServerOption();
            // The old client is closed before being replaced, so repeated connect() calls do not
            // leave open connections behind.
            if (client != null) {
                if (client.isConnected()) {
                    client.disconnect();
                }
                client.close();
            }
            client = new MqttClient("tcp://" + server.getServerIp() + ":" + server.getPort(), clientid, null);
            client.connect();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public void publish() {
        try {
            String topic = "topic";

            String message = "发送的信息"+"publishmessage";
            // QoS 2 asks MQTT for exactly-once delivery. retained=true makes the broker keep this
            // message and hand it to later subscribers of the topic.
            Integer qos = 2;
            Boolean retained = true;
            // Throws NullPointerException if connect() has not run, since client is still null.
            client.publish(topic,message.getBytes(),qos,retained);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public void suscribe() {
        try {
            String topic = "topic";
            String clientid = "clientid11";
            // The callback is set before subscribing, so a retained message that arrives right
            // after the subscription already reaches it.
            client.setCallback(new CallBack(clientid,handler));
            client.subscribe(topic);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject getJsonSetting() {
        return jsonSetting;
    }

    @Override
    public void bindEvents(JSONObject eventsJson) {

    }

    @Override
    public void clear() {

    }

    @Override
    public void focus() {

    }

    @Override
    public Object getDefaultPropertyValue() {
        return null;
    }

    @Override
    public String getObjId() {
        return objID;
    }

    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        return null;
    }

    @Override
    public OBAWindow getWindow_2() {
        // Returns null rather than the stored window.
        return null;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void onLoad() {
        // The listener is registered only when onLoad runs, and its body is empty.
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void setDefaultPropertyValue(String value) {

    }

    @Override
    public void setPropertyValue(String propertyName, String value) throws OBAPropertyException {

    }

    @Override
    public void initBeforeLinkEventProperty() throws JSONException {

    }

    @Override
    public void initAfterLinkEventProperty() throws JSONException {

    }
    /**
     * 接受到发送的消息
     * @param msg
     */
    public void appendReceiverMsg(String msg){
        // setText replaces the whole text, so only the latest message is shown; appendSenderMsg
        // does the same.
        textView.setText(msg);
    }

    /**
     * 将发送的消息保存到大文本中
     * @param msg
     */
    public void appendSenderMsg(String msg){
        textView.setText(msg);
    }
    /**
     * All three callback methods have empty bodies, so arriving messages, lost connections and
     * delivery receipts have no effect here.
     */
    class CallBack implements MqttCallback {
        private String instanceData = "";
        private Handler handler;
        public CallBack(String instanceData,Handler handler) {
            this.instanceData = instanceData;
            this.handler = handler;
        }
        @Override
        public void connectionLost(Throwable throwable) {

        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {

        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {

        }
    }
}
