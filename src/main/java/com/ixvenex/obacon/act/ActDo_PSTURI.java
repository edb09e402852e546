/*
 * Sends an HTTP POST to the address in CalEXP, with no headers or parameters and UTF-8 encoding,
 * and stores the response text in the manager's bus variable named by resVrbId. Nothing is sent
 * when resVrbId is empty or has no bus, and any failure is rethrown as OBAException.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.nerwork.api.response.BaseResponse;
import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.obacon.OBABus;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;

import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActDo_PSTURI extends OBAActDo {

    ObaFunction manager = null;

    public ActDo_PSTURI(OBAAct act, OBAActDo actDo, JSONObject jsonObject) throws JSONException {
        super(act, actDo, jsonObject);
        manager = act.getManager();
    }

    @Override
    public boolean execute(Object sender) throws OBAException {
        String addr = this.getActDoVal("CalEXP");

        HashMap buses = this.manager.getBuses();
        if (!this.resVrbId.equals("") && buses != null && buses.containsKey(this.resVrbId)) {
            try {
                HashMap headerMap = null;
                HashMap parameterMap = null;
                BaseResponse response = WebRequest.HTTP.post(addr, headerMap, parameterMap, "UTF-8");
                if (response != null) {

                    InputStream inputStream = response.getInputStream();
                    String result;
                    try {
                        // Only status 200 keeps the body; any other status stores an empty string,
                        // and a null response stores nothing.
                        result = response.getStatusCode() == 200 ? response.getResponseAsString() : "";
                    } finally {
                        // The stream is closed in finally, even when reading the body throws.
                        inputStream.close();
                    }

                    OBABus objVrb = this.manager.getBuses().get(this.resVrbId);
                    if (objVrb != null) {
                        objVrb.setBusVaule("", result);
                    }
                }
            } catch (Exception e1) {
                throw new OBAException(this.getAct().getManager(), "执行方法PSTURI异常," + e1.getMessage());
            }
        }

        return true;
    }
}
