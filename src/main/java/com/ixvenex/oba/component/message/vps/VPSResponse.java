package com.ixvenex.oba.component.message.vps;

import org.json.JSONException;
import org.json.JSONObject;

public class VPSResponse {
    private String requestId = "";
    private Boolean success;
    private String message = "";
    private Object result;
    private VPSOpProcess opProcess;

    public VPSResponse(Boolean success, String message, Object result) {
    }

    public VPSResponse(Boolean success, String message, VPSOpProcess opProcess) {
        this.success = success;
        this.message = message;
        this.opProcess = opProcess;
    }

    /**
     * Only this constructor defaults success to false; the others take it from the caller or leave it null.
     */
    public VPSResponse() {
        this.success = false;
    }

    /**
     * Fills this instance from JSON and returns it for chaining. Missing keys fall back to "",
     * false, "" and VPSAccept. On malformed JSON the stack trace is printed, fields already set are
     * kept, and the same instance is still returned.
     */
    public VPSResponse deSerializeFromJson(String jsonMessage) {
        try {
            JSONObject json = null;
            json = new JSONObject(jsonMessage);
            this.requestId = json.has("RequestId")?json.getString("RequestId"):"";
            this.success = json.has("Success")?json.getBoolean("Success"):false;
            this.message = json.has("Message")?json.getString("Message"):"";
            // Result is always read as a String here, although the field is typed Object.
            this.result =  json.has("Result")?json.getString("Result"):"";
            this.opProcess = VPSOpProcess.valueOf(json.optString("OpProcess", VPSOpProcess.VPSAccept.name()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public VPSOpProcess getOpProcess() {
        return opProcess;
    }

    public void setOpProcess(VPSOpProcess opProcess) {
        this.opProcess = opProcess;
    }
}
