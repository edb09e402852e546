/*
 * Calls the /user endpoints. bindingDingTalk posts a login token and an access code to
 * /user/binding/dingtalk. checkSocialBindingStatus posts a user id to /user/social-binding-status.
 * Each sends a small form through the inherited HTTP helper and uses ApiResponse.parse to turn the
 * JSON reply into its value object.
 */
package com.ixvenex.oba.api;

import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.BindingDingTalkVo;
import com.ixvenex.oba.model.SocialBindingStatusApiVo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class UserRequest extends WebRequest {

    private static final String BASE_URI = "/user";
    private static final String PATH_BINDING_DING_TALK = "/binding/dingtalk";
    private static final String PARAM_ACCESS_CODE = "accessCode";
    private static final String PARAM_LOGIN_TOKEN = "loginToken";
    private static final String PARAM_USER_ID = "userId";
    private static final String PATH_SOCIAL_BINDING_STATUS = "/social-binding-status";

    public static ApiResponse<BindingDingTalkVo> bindingDingTalk(String logonToken, String accessCode) throws IOException, JSONException{
        Map<String, String> parms = new HashMap<String, String>();
        // The logonToken argument is sent under the "loginToken" key.
        parms.put(PARAM_LOGIN_TOKEN, logonToken);
        parms.put(PARAM_ACCESS_CODE, accessCode);

        String json = HTTP.post(getAjaxServerURLT(BASE_URI + PATH_BINDING_DING_TALK), parms, null).getResponseAsString();

        return ApiResponse.parse(json, BindingDingTalkVo.class);
    }

    public static ApiResponse<SocialBindingStatusApiVo> checkSocialBindingStatus(String userId) throws IOException, JSONException{
        Map<String, String> parms = new HashMap<String, String>();
        parms.put(PARAM_USER_ID, userId);

        // The full path is "/user/social-binding-status", and the only field is the user id.
        String json = HTTP.post(getAjaxServerURLT(BASE_URI + PATH_SOCIAL_BINDING_STATUS), parms, null).getResponseAsString();

        return ApiResponse.parse(json, SocialBindingStatusApiVo.class);
    }
}
