/*
 * Holds one id/value pair of strings, built either directly or from a JSON object whose ParamId
 * and ParamValue keys map onto the two fields.
 */
package com.ixvenex.oba.component.message.vps;

import org.json.JSONException;
import org.json.JSONObject;

public class VPSParameter {

    private String ParamId = "";
    private String ParamValue = "";

    /**
     * Both values are stored exactly as given, null included; only the JSON constructor
     * substitutes empty strings.
     */
    public VPSParameter(String paramId, String paramValue) {
        ParamId = paramId;
        ParamValue = paramValue;
    }

    public VPSParameter(JSONObject parameter) throws JSONException {
        // A missing key gives an empty string instead of an exception, so an empty JSON object
        // yields an id and value of "".
        setParamId(parameter.has("ParamId")?parameter.getString("ParamId"):"");
        setParamValue(parameter.has("ParamValue")?parameter.getString("ParamValue"):"");
    }

    public String getParamId() {
        return ParamId;
    }

    public void setParamId(String paramId) {
        ParamId = paramId;
    }

    public String getParamValue() {
        return ParamValue;
    }

    public void setParamValue(String paramValue) {
        ParamValue = paramValue;
    }
}
