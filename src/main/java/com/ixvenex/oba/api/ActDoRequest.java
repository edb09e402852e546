/*
 * Sends one action call. doExeNet puts the Propties and Params strings into a form map and posts
 * it to the address getAjaxServerURLT gives for "/ActDo/DOEXENET". It then hands the reply text to
 * ApiResponse.parse as an untyped Object.
 */
package com.ixvenex.oba.api;

import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class ActDoRequest extends WebRequest {
    private static final String ACTDO = "/ActDo";
    private static final String USERID = "UserId";
    private static final String PROPTIES = "Propties";
    private static final String PARAM = "Params";

    private static final String DOEXENET = "/DOEXENET";

    public static final ApiResponse<Object> doExeNet(String userId, String propties, String param) throws IOException, JSONException {
        Map<String, String> params = new HashMap<>();
        params.put(PROPTIES, propties);
        params.put(PARAM, param);
        // Each field goes in once, since a HashMap keeps one value per key. This uses the
        // three-argument post, so no header map is sent, unlike CodeinfoRequest.list.
        return ApiResponse.parse(HTTP.post(getAjaxServerURLT(ACTDO + DOEXENET), params, null).getResponseAsString(), Object.class);
    }



}
