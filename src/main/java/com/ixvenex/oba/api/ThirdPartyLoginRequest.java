/*
 * Logs in with a DingTalk access code. dingTalkLoginWithToken posts the code, the device details,
 * the client type, the platform and a force flag to /third-party/login/dingtalk. It then parses
 * the JSON reply into an ApiResponse carrying a LogonVo.
 */
package com.ixvenex.oba.api;

import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.shell.model.LogonVo;
import com.ixvenex.utility.string.ClientSetting;

import java.util.HashMap;
import java.util.Map;

public class ThirdPartyLoginRequest extends WebRequest {

    /**
     * Joined with PATH_DING_TALK before getAjaxServerURLT, giving "/third-party/login/dingtalk".
     */
    private static final String BASE_URI = "/third-party/login";
    private static final String PATH_DING_TALK = "/dingtalk";
    private static final String PARAM_ACCESS_CODE = "accessCode";
    private static final String PARAM_DEVICE_ID = "deviceId";
    private static final String PARAM_DEVICE_TYPE = "deviceType";
    private static final String PARAM_DEVICE_DESCRIPTION = "deviceDescription";
    private static final String PARAM_FORCE_LOGIN = "isForce";
    private static final String PARAM_CLIENT_TYPE = "clientType";
    private static final String PARAM_PLATFORM = "platform";

    /**
     * The signature declares a plain Exception, so callers must handle any failure from the HTTP
     * call or from ApiResponse.parse.
     */
    public static final ApiResponse<LogonVo> dingTalkLoginWithToken(String accessCode, String deviceId, String deviceType, String deviceDescription, Boolean isForce) throws Exception {
        Map<String, String> parms = new HashMap<String, String>();

        parms.put(PARAM_ACCESS_CODE, accessCode);
        parms.put(PARAM_DEVICE_ID, deviceId);
        parms.put(PARAM_DEVICE_TYPE, deviceType);
        parms.put(PARAM_DEVICE_DESCRIPTION, deviceDescription);
        parms.put(PARAM_CLIENT_TYPE, ClientSetting.CLIENT_TYPE);
        parms.put(PARAM_PLATFORM, ClientSetting.PLATFORM);
        // A null isForce counts as false, so the field is always "true" or "false". The null check
        // runs first, which keeps a null Boolean from being unboxed.
        parms.put(PARAM_FORCE_LOGIN, String.valueOf(isForce != null && isForce));

        String json = HTTP.post(getAjaxServerURLT(BASE_URI + PATH_DING_TALK), parms, null).getResponseAsString();
        return ApiResponse.parse(json, LogonVo.class);
    }
}
