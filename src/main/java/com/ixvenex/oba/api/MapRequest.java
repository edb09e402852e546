/*
 * Performs reverse geocoding. getAddress posts a location to an external geocoder together with a
 * fixed key, code, callback name, output format and pois flag. It then wraps the raw reply in a
 * BaiduMapVo inside a default ApiResponse instead of going through ApiResponse.parse.
 */
package com.ixvenex.oba.api;

import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.BaiduMapVo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class MapRequest extends WebRequest {
    private static final String PARAMS_MCODE = "mcode";
    private static final String PARAMS_CALLBACK = "callback";
    private static final String PARAMS_LOCATION = "location";
    private static final String PARAMS_OUTPUT = "output";
    private static final String PARAMS_POIS = "pois";
    private static final String PARAMS_AK = "ak";


    /**
     * Fixed request values sent on every call; location is the only value that varies.
     */
    private static final String AK = "YOUR_BAIDU_MAP_AK";
    private static final String MCODE = "YOUR_BAIDU_MAP_MCODE";
    private static final String CALLBACK = "renderReverse";
    private static final String OUTPUT = "json";
    private static final String POIS = "1";


    public static final ApiResponse<BaiduMapVo> getAddress(String location) throws IOException, JSONException {
        // This is an absolute address and bypasses getAjaxServerURLT, so the configured server
        // does not apply; the setting ixvenex.geocoder.url (system property) replaces it. The
        // trailing "?" is passed to HTTP.post as part of the URL.
        String requestUrl = System.getProperty("ixvenex.geocoder.url", "http://api.map.baidu.com/geocoder/v2/?");
        Map<String, String> params = new HashMap<>();
        params.put(PARAMS_AK, AK);
        params.put(PARAMS_MCODE, MCODE);
        params.put(PARAMS_CALLBACK, CALLBACK);
        // location is forwarded unchanged, so any formatting the geocoder needs is up to the
        // caller.
        params.put(PARAMS_LOCATION, location);
        params.put(PARAMS_OUTPUT, OUTPUT);
        params.put(PARAMS_POIS, POIS);
        String result = HTTP.post(requestUrl, params, null).getResponseAsString();
        // Because ApiResponse.parse is not used, the status fields are whatever
        // buildDefaultApiResponse sets, and the body is interpreted only by the BaiduMapVo
        // constructor.
        ApiResponse<BaiduMapVo> apiResponse = ApiResponse.buildDefaultApiResponse();
        BaiduMapVo vo = new BaiduMapVo(result);
        apiResponse.setResult(vo);
        return apiResponse;
    }
}
