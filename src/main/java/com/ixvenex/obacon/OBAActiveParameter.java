/*
 * Holds one parameter definition read from JSON and works out its current value from the owning
 * function's buses and expressions. The constructor copies six optional string keys, using an
 * empty string for any that is missing. getParameterValue starts from the default value and,
 * depending on the value mode, replaces it with a bus value (the whole value or the entry under
 * the parameter id) or with an evaluated expression. It stores the result in paramValue and
 * returns it.
 */
package com.ixvenex.obacon;

import org.json.JSONException;
import org.json.JSONObject;

public class OBAActiveParameter {
    private ObaFunction manager;

    public OBAActiveParameter(ObaFunction manager, JSONObject parameter) throws JSONException {
        this.manager = manager;
        // The has checks keep a missing key from throwing, so an empty object yields all-empty
        // strings.
        this.setParamId(parameter.has("ParamId") ? parameter.getString("ParamId") : "");
        this.setValueMode(parameter.has("ValueMode") ? parameter.getString("ValueMode") : "");
        this.setVrbId(parameter.has("VrbId") ? parameter.getString("VrbId") : "");
        this.setExp(parameter.has("Exp") ? parameter.getString("Exp") : "");
        this.setValueExp(parameter.has("ValueExp") ? parameter.getString("ValueExp") : "");
        this.setDefaultValue(parameter.has("DefaultValue") ? parameter.getString("DefaultValue") : "");
    }

    /**
     * A null value mode would make the string switch throw a NullPointerException; the constructor
     * never sets one.
     */
    public Object getParameterValue() throws OBAException {
        Object paramValue = this.getDefaultValue();
        switch (this.getValueMode()) {
            // Both modes look up the bus by vrbId, and when no such bus exists the default value
            // is kept.
            case "V": // 直接取值
            case "W": // 按参数名取值
                OBABus objBus = this.manager.getBuses().get(this.vrbId);
                if (objBus != null) {
                    if (this.getValueMode().equals("W")) {
                        paramValue = objBus.getBusValue(this.getParamId());
                    } else {
                        paramValue = objBus.getBusValue();
                    }
                }
                break;
            case "X": // 执行表达式取值
                // The expression is looked up by the exp id, and an unknown id keeps the default.
                OBAExp objExp = this.manager.getExps().get(this.exp);
                if (objExp != null) {
                    paramValue = objExp.getExpValue(true);
                }
                break;
        }
        // Any other mode, the empty string included, stores and returns the default value
        // unchanged.
        this.setParamValue(paramValue);
        return paramValue;
    }

    private static final String TAG = ">>>OBAActiveParameter";
    private String paramId;
    private String valueMode;
    private String vrbId;
    private String exp;
    private String valueExp;
    private String defaultValue;
    /**
     * This is the value from the last getParameterValue call and stays null until that method
     * first runs.
     */
    private Object paramValue;

    public String getParamId() {
        return paramId;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    public String getValueMode() {
        return valueMode;
    }

    public void setValueMode(String valueMode) {
        this.valueMode = valueMode;
    }

    public String getVrbId() {
        return vrbId;
    }

    public void setVrbId(String vrbId) {
        this.vrbId = vrbId;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getValueExp() {
        return valueExp;
    }

    public void setValueExp(String valueExp) {
        this.valueExp = valueExp;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object getParamValue() {
        return paramValue;
    }

    public void setParamValue(Object paramValue) {
        this.paramValue = paramValue;
    }
}
