/*
 * Asks the server whether a user's login token is still valid for a given device. testTokenAlive
 * puts the arguments and the ClientSetting platform and client type constants into a form
 * parameter map, posts it to baseUrl plus "/TestTokenAlive" through WebRequest.HTTP, and parses
 * the reply into an ApiResponse<Object>. Network failures surface as IOException and parse
 * failures as JSONException, both left to the caller.
 */
package com.ixvenex.common.api;

import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.utility.string.ClientSetting;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class SinglePointVerificationRequest extends WebRequest {
    /**
     * the base path
     */
    private static final String BASE_PATH = "/single";
    private static final String PATH_TEST_TOKEN_ALIVE = "/TestTokenAlive";

    private static final String PARAM_USER_ID = "userId";
    private static final String PARAM_PLATFORM = "platform";
    private static final String PARAM_CLIENT_TYPE = "clientType";
    private static final String PARAM_DEVICE_ID = "deviceId";
    private static final String PARAM_TOEKN = "token";
    private static final String PARAM_DEVICE_TYPE = "deviceType";
    private static final String PARAM_COMPUTER_NO = "computerNo";

    public static ApiResponse<Object> testTokenAlive(
            String baseUrl,
            String userId,
            String token,
            String deviceId,
            String deviceType,
            String compName) throws IOException, JSONException {

        // HashMap keeps no parameter order, and null arguments are stored under their keys
        // unchanged.
        Map<String, String> params = new HashMap<String, String>();
        params.put(PARAM_USER_ID, userId);
        params.put(PARAM_PLATFORM, ClientSetting.PLATFORM);
        params.put(PARAM_CLIENT_TYPE, ClientSetting.CLIENT_TYPE);
        params.put(PARAM_DEVICE_ID, deviceId);
        params.put(PARAM_TOEKN, token);
        params.put(PARAM_DEVICE_TYPE, deviceType);
        params.put(PARAM_COMPUTER_NO, compName);
        // The path is joined by plain concatenation, so a baseUrl ending in "/" yields a double
        // slash before TestTokenAlive.
        return ApiResponse.parse(WebRequest.HTTP.post(baseUrl + PATH_TEST_TOKEN_ALIVE, params, null)
                .getResponseAsString(), Object.class);
    }
}
