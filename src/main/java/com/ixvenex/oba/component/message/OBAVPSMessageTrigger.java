/*
 * Specialises the MQX trigger for a request/response protocol. publish wraps the topic, content
 * and current parameter values in a VPSRequest JSON inside a RequestMessagePackage before using
 * the base send path. handleMessageArrive unpacks incoming bytes into a VPSResponse, updates the
 * message properties, fires MessageReceived and then Compelete or Report. Parameter values arrive
 * through setParamVal when the window manager processes onActiveParameters, and they are stored in
 * vpsParams for the next request.
 */
package com.ixvenex.oba.component.message;

import com.ixvenex.common.Environment;
import com.ixvenex.core.protocol.MessagePackage;
import com.ixvenex.core.protocol.RequestMessagePackage;
import com.ixvenex.message.mqx.common.util.IxvenexUtils;
import com.ixvenex.oba.component.message.vps.VPSParameter;
import com.ixvenex.oba.component.message.vps.VPSRequest;
import com.ixvenex.oba.component.message.vps.VPSResponse;
import com.ixvenex.obacon.OBAActiveParameter;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.control.OBAWindow;
import com.ixvenex.obacon.control.ObaEvent;
import com.ixvenex.obacon.control.controllistener.OBAActiveParameterSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.apache.commons.lang3.ObjectUtils;
import com.ixvenex.message.mqx.paho.MqttMessage;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBAVPSMessageTrigger extends OBAMQXMessageTrigger implements OBAActiveParameterSupport{
    private static final String PROPERTY_ACTIVEPARAMETER = "ActiveParameters";
    /**
     * Parameter definitions from the ActiveParameters setting, keyed by param id.
     */
    private HashMap<String, OBAActiveParameter> activeParameters = new HashMap<>();
    /**
     * Current parameter values keyed by name; each publish sends all of them.
     */
    private HashMap<String, VPSParameter> vpsParams = new HashMap<>();
    private static final String MESSAGE_PERSIST_PATH = "/sdcard/ixvenex/vps-trigger/";
    public Boolean requestSuccess;

    public OBAVPSMessageTrigger(OBAWindow parent, JSONObject setting) throws JSONException {
        super(parent, setting);

        if (setting.has(PROPERTY_ACTIVEPARAMETER)) {
            JSONArray activeParam = setting.getJSONArray(PROPERTY_ACTIVEPARAMETER);
            for (int i = 0; i < activeParam.length(); i++) {
                JSONObject paramNode = activeParam.getJSONObject(i);
                OBAActiveParameter param = new OBAActiveParameter(this.getWindow_2().getManager(), paramNode);
                this.activeParameters.put(param.getParamId(), param);
                try {
                    // Runs once per parameter as each is added, so an OBAException is shown
                    // without stopping the remaining parameters.
                    this.onActiveParameters();
                } catch (OBAException e) {
                    Environment.showException(e);
                }
            }
        }
    }


    @Override
    public void publish(final String topic, String content) {
        // Refreshes vpsParams from the window manager so the request carries current values. Each
        // request gets a fresh random UUID.
        onActiveParameters();
        final VPSRequest request=new VPSRequest();
        request.setRequestId(UUID.randomUUID().toString());
        request.setTopic(topic);
        request.setContext(content);
        request.setVpsParams(new ArrayList<>(this.vpsParams.values()));

        // Anonymous subclass whose initializer sets the serialized request as the package message;
        // its string form becomes the base publish content.
        RequestMessagePackage rp = new RequestMessagePackage() {{
            this.setMessage(request.serializeToJson());
        }};
        super.publish(topic, rp.getString());
    }

    @Override
    protected void handleMessageArrive(String topic, MqttMessage message) {
        // Decodes with the manager's server encoding. An unparseable response returns early,
        // leaving properties unchanged and firing no events.
        MessagePackage mp = new MessagePackage(getMqxManager().getServerEncoding().name());
        String messageBody = mp.doUnPackage(message.getMessage()).getMessage();
        VPSResponse resp = new VPSResponse();
        VPSResponse parsed = resp.deSerializeFromJson(messageBody);
        if (parsed == null) return;

        this.messageTopic = topic;
        this.messageType = message.getMessageType() == IxvenexUtils.MessageTypes.Text ? "T" : "F";
        this.messageContent = parsed.getMessage();
        this.requestSuccess = resp.getSuccess();

        super.fireReceivedEvent();

        // Both completion states fire Compelete, VPSReport fires Report, and other states fire
        // nothing beyond MessageReceived.
        switch (resp.getOpProcess()) {
            case VPSSuccessComplete:
            case VPSFailComplete:
                invokeAct(ObaEvent.EventTypeEnum.Compelete);
                break;
            case VPSReport:
                invokeAct(ObaEvent.EventTypeEnum.Report);
                break;
        }
    }

    @Override
    public void setParamVal(String paramName, Object value) {
        // A null value becomes "". An existing name is updated in place, and a new name is added.
        String val = ObjectUtils.defaultIfNull(value, "").toString();
        if (this.vpsParams.containsKey(paramName)) {
            VPSParameter param = this.vpsParams.get(paramName);
            param.setParamValue(val);
        } else {
            VPSParameter param = new VPSParameter(paramName, val);
            vpsParams.put(paramName, param);
        }
    }

    @Override
    public HashMap<String, OBAActiveParameter> getActiveParameters() {
        return activeParameters;
    }

    @Override
    public void setActiveParameters(HashMap<String, OBAActiveParameter> activeParameters) {
        this.activeParameters=activeParameters;
    }

    @Override
    public void onActiveParameters() throws OBAException {
        this.getWindow_2().getManager().onActiveParameter(this);
    }

    /**
     * Keeps VPS persistence apart from plain MQX triggers, e.g. ObjID "A1" gives
     * "/sdcard/ixvenex/vps-trigger/A1". Returning a static constant works even though the base
     * constructor calls this before subclass fields are set.
     */
    @Override
    public String getMessagePersistPath() {
        return MESSAGE_PERSIST_PATH;
    }

    @Override
    public void eventCallback(Object... values) {

    }
}
