/*
 * Serializable request holding a request id, a topic, an optional context and a list of
 * VPSParameter entries, which serializeToJson turns into a JSON string. The string fields start
 * empty, and each constructor except the no-argument one creates an empty, mutable parameter list.
 */
package com.ixvenex.oba.component.message.vps;

import com.ixvenex.commons.json.JsonUtils;
import com.ixvenex.obacon.ObaFunction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VPSRequest implements Serializable {

    private String RequestId = "";
    private String Topic = "";
    private String Context = "";
    /**
     * Stays null after the no-argument constructor until setVpsParams is called. The getter
     * returns this same list, so callers add entries to it directly.
     */
    private List<VPSParameter> VPSParams;

    public VPSRequest() {}

    public VPSRequest(String topic) {
        Topic = topic;
        VPSParams = new ArrayList<>();
    }

    public VPSRequest(String topic, String context) {
        Topic = topic;
        Context = context;
        VPSParams = new ArrayList<>();
    }

    public VPSRequest(ObaFunction function, JSONObject parameter){
    	VPSParams = new ArrayList<>();
    }

    public String serializeToJson()
    {
        // Serialization is handed entirely to JsonUtils, which is passed this whole instance.
        return JsonUtils.writerValueToString(this);
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getTopic() {
        return Topic;
    }

    public void setTopic(String topic) {
        Topic = topic;
    }

    public String getContext() {
        return Context;
    }

    public void setContext(String context) {
        Context = context;
    }

    public List<VPSParameter> getVpsParams() {
        return VPSParams;
    }

    public void setVpsParams(List<VPSParameter> vpsParams) {
        VPSParams = vpsParams;
    }
}
