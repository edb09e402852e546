/*
 * Runs a numbered standard processing routine on the server and hands its results back to the base
 * class. execute reads the routine number from SADNo and splits the step parameters into plain
 * strings and long text by their value model. It calls Access.sad with the current user id, then
 * passes the return value, the returned parameters and the returned long texts to
 * handleResultValues.
 */
package com.ixvenex.obacon.act;

import android.util.Log;

import com.ixvenex.common.Environment;
import com.ixvenex.data.Access;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 执行标准处理
 */
public class ActDo_EXESAD extends OBAActDo {
    ObaFunction manager;

    public ActDo_EXESAD(OBAAct act, OBAActDo item, JSONObject jsonObject)
            throws JSONException {
        super(act, item, jsonObject);
        this.manager = act.getManager();
    }

    @Override
    public boolean execute(Object eventSender) throws OBAException {
        String sadNO = getActDoVal("SADNo");// ActDoExp
        HashMap<String, String> strParams = new HashMap<>();
        HashMap<String, String> clobParams = new HashMap<>();
        for (OBAActDoParam actDoParam : this.params.values()) {
            // A null parameter value is sent as an empty string rather than left out.
            String value = "";
            if (actDoParam.getValue() != null) {
                value = actDoParam.getValue().toString();
            }
            // Only value model L goes to the long-text map; any other model is sent as a plain
            // string.
            if (actDoParam.getValueModel().equals("L")) {
                clobParams.put(actDoParam.getParamId(), value);
            } else {
                strParams.put(actDoParam.getParamId(), value);
            }
        }
        try {
            Access.SadResult sadResult = Access.sad(strParams, clobParams, Environment.getUserId(), sadNO);
            super.handleResultValues(sadResult.getValue(), "", "", sadResult.getRtnParms(), sadResult.getRtnClobs());
        } catch (Throwable throwable) {
            Log.e("", "执行标准处理(" + sadNO + ")异常(" + throwable.getMessage() + ")");
            Environment.showException(new RuntimeException(throwable));
            return false;
        }
        return true;
    }


}
