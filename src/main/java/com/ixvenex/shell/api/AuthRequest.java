/*
 * Wraps the authentication endpoints under "/Auth": log on, change password, check a token, log
 * out, refresh a token and fetch a public key. Each method fills a map of form fields, posts it to
 * getAjaxServerURLT with the action path appended, and parses the reply into an ApiResponse of the
 * matching result type. Most calls add the platform and client type from ClientSetting; check
 * sends only the token. refreshToken and publicKey go through HTTP.postNew with a JSON
 * content-type header, while the others use plain HTTP.post.
 */
package com.ixvenex.shell.api;

import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.shell.model.CheckLoginTokenVo;
import com.ixvenex.shell.model.LogonVo;
import com.ixvenex.utility.string.ClientSetting;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AuthRequest extends WebRequest {

    /**
     * controller url .
     */
    private static final String AUTH = "/Auth";

    /**
     * Action paths below are appended to AUTH, so LOGON yields "/Auth/Logon".
     */
    private static final String LOGON = "/Logon";

    private static final String CHANGEPASSWORK = "/ChangePassword";

    private static final String CHECK = "/Check";

    private static final String LOGOUT = "/Logout";

    private static final String PUBLIC_KEY = "/public-key";

    private static final String REFRESH_TOKEN = "/refresh-token";


    /**
     * search parameter name : logName .
     */
    private static final String PARAM_LOG_NAME = "logName";

    /**
     * search parameter name : password . 登录密码
     */
    private static final String PARAM_PASSWORD = "password";

    /**
     * search parameter name : lggId . 语言
     */
    private static final String PARAM_LGGID = "lggId";

    /**
     * logon sends logoutUserId and logoutAutoNo alongside the credentials; logout itself uses the
     * separate userId and autoNo names below.
     */
    private static final String PARAM_LOGOUT_USER_ID = "logoutUserId";

    private static final String PARAM_LOGOUT_AUTO_NO = "logoutAutoNo";

    /**
     * This key is spelled "platForm", unlike the "platform" key that the settings requests send.
     */
    private static final String PARAM_PLATFORM = "platForm";

    private static final String PARAM_CLIENTTYPE = "clientType";

    /**
     * search parameter name : deviceId . 用户设备id
     */
    private static final String PARAM_DEVICE_ID = "deviceId";

    /**
     * search parameter name : deviceType . 用户设备类型
     */
    private static final String PARAM_DEVICE_TYPE = "deviceType";

    /**
     * search parameter name : deviceSystemVersion . 用户设备系统版本号
     */
    private static final String PARAM_DEVICE_SYSTEM_VERSION = "deviceSystemVersion";

    /**
     * search parameter name : deviceBrand . 用户设备品牌
     */
    private static final String PARAM_DEVICE_BRAND = "deviceBrand";

    /**
     * search parameter name : deviceModel . 用户设备型号
     */
    private static final String PARAM_DEVICE_MODEL = "deviceModel";

    /**
     * search parameter name : deviceDescription . 用户设备描述
     */
    private static final String PARAM_DEVICE_DESCRIPTION = "deviceDescription";

    /**
     * search parameter name : IsForce .
     */
    private static final String PARAM_IS_FORCE = "IsForce";

    /**
     * search parameter name : oldPassword .
     */
    private static final String PARAM_OLDPASSWORD = "oldPassword";

    /**
     * search parameter name : newPassword .
     */
    private static final String PARAM_NEWPASSWORD = "newPassword";

    /**
     * search parameter name : LogName .
     */
    private static final String PARAM_LOGNAME = "LogName";

    /**
     * search parameter name : token .
     */
    private static final String PARAM_TOKEN = "token";

    /**
     * search parameter name : tokenOrPlatForm .
     */
    private static final String PARAM_OTKENORPLATFORM = "tokenOrPlatForm";

    /**
     * autoNo and userId are sent only by logout.
     */
    private static final String PARAM_AUTO_NO = "autoNo";

    private static final String PARAM_USER_ID = "userId";


    private static final String PARAM_CLIENT_VERSION = "clientVersion";

    /**
     * 刷新 token
     */
    private static final String PARAM_REFRESH_TOKEN = "RefreshToken";

    /**
     * Credentials, language and device details are posted as strings. The fixed platform and
     * client type come from ClientSetting, and the reply is typed as LogonVo.
     */
    public static final ApiResponse<LogonVo> logon(String logonId, String password, String lggId, String logoutUserId, String logoutAutoNo, String deviceID
            , String deviceType, String deviceSystemVersion, String deviceBrand, String deviceModel, String deviceDescription, boolean isFroce) throws Exception {

        Map<String, String> map = new HashMap<String, String>();
        map.put(PARAM_LOG_NAME, logonId);
        map.put(PARAM_PASSWORD, password);
        map.put(PARAM_LGGID, lggId);
        map.put(PARAM_LOGOUT_USER_ID, logoutUserId);
        map.put(PARAM_LOGOUT_AUTO_NO, logoutAutoNo);
        map.put(PARAM_PLATFORM, ClientSetting.PLATFORM);
        map.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        map.put(PARAM_DEVICE_ID, deviceID);
        map.put(PARAM_DEVICE_TYPE, deviceType);
        map.put(PARAM_DEVICE_SYSTEM_VERSION, deviceSystemVersion);
        map.put(PARAM_DEVICE_BRAND, deviceBrand);
        map.put(PARAM_DEVICE_MODEL, deviceModel);
        map.put(PARAM_DEVICE_DESCRIPTION, deviceDescription);
        // Sent as the text "true" or "false".
        map.put(PARAM_IS_FORCE, String.valueOf(isFroce));
        return ApiResponse.parse(HTTP.post(getAjaxServerURLT(AUTH + LOGON), map, null).getResponseAsString(), LogonVo.class);
    }

    /**
     * Posts the log name with the old and new passwords to "/Auth/ChangePassword"; the reply is
     * parsed with an untyped Object result and returned as a raw ApiResponse.
     */
    public static final ApiResponse changePassword(String logName, String oldPassword, String newPassword) throws IOException {
        Map<String, String> map = new HashMap<String, String>();
        map.put(PARAM_PLATFORM, ClientSetting.PLATFORM);
        map.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        map.put(PARAM_LOGNAME, logName);
        map.put(PARAM_OLDPASSWORD, oldPassword);
        map.put(PARAM_NEWPASSWORD, newPassword);

        return ApiResponse.parse(HTTP.post(getAjaxServerURLT(AUTH + CHANGEPASSWORK), map, null).getResponseAsString(), Object.class);
    }


    /**
     * 登录信息检查
     *
     * @param token
     * @throws IOException
     */
    public static final ApiResponse<CheckLoginTokenVo> check(String token) throws IOException {
        Map<String, String> map = new HashMap<String, String>();
        // The token travels under the key "tokenOrPlatForm", and no platform or client type is
        // added.
        map.put(PARAM_OTKENORPLATFORM, token);
        return ApiResponse.parse(HTTP.post(getAjaxServerURLT(AUTH + CHECK), map, null).getResponseAsString(), CheckLoginTokenVo.class);
    }

    /**
     * 登录信息登出
     *  @param userId
     * @param autoNo
     * @param token
     * @param deviceId
     * @param deviceType
     * @param deviceDescription
     */
    public static final ApiResponse<Object> logout(String userId, int autoNo, String token, String deviceId, String deviceType, String deviceDescription) throws IOException {

        // Sends the user id, autoNo, token, platform, client type and device details to
        // "/Auth/Logout".
        Map<String, String> params = new HashMap<String, String>();
        params.put(PARAM_USER_ID, userId);
        // The int becomes its decimal text, so 42 is sent as "42".
        params.put(PARAM_AUTO_NO, Integer.toString(autoNo));
        params.put(PARAM_TOKEN, token);
        params.put(PARAM_PLATFORM, ClientSetting.PLATFORM);
        params.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        params.put(PARAM_DEVICE_ID, deviceId);
        params.put(PARAM_DEVICE_TYPE, deviceType);
        params.put(PARAM_DEVICE_DESCRIPTION, deviceDescription);
        return ApiResponse.parse(HTTP.post(getAjaxServerURLT(AUTH + LOGOUT), params, null).getResponseAsString(), Object.class);
    }


    /**
     * 刷新 token
     */
    public static ApiResponse<LogonVo> refreshToken(String refreshKye) throws Exception {

        // Unlike logon, only platform, client type and the refresh value under "RefreshToken" are
        // sent; the reply reuses the LogonVo shape.
        Map<String, String> params = new HashMap<String, String>();
        params.put(PARAM_PLATFORM, ClientSetting.PLATFORM);
        params.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        params.put(PARAM_REFRESH_TOKEN, refreshKye);
        // The header map tells postNew to send a JSON content type; how the body is encoded is
        // left to postNew.
        Map<String, String> header = new HashMap<>(3);
        header.put("content-type","application/json");
        return ApiResponse.parse(HTTP.postNew(getAjaxServerURLT(AUTH + REFRESH_TOKEN), header, params, null).getResponseAsString(), LogonVo.class);
    }

    /**
     * 去服务端获取获取公钥
     */
    public static ApiResponse<LogonVo> publicKey() throws Exception {

        // Sends only platform and client type to "/Auth/public-key", and the reply is parsed into
        // the same LogonVo type that logon uses.
        Map<String, String> params = new HashMap<String, String>();
        params.put(PARAM_PLATFORM, ClientSetting.PLATFORM);
        params.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        Map<String, String> header = new HashMap<>(1);
        header.put("content-type", "application/json");
        // Same postNew call shape as refreshToken, differing only in path and parameters.
        return ApiResponse.parse(HTTP.postNew(getAjaxServerURLT(AUTH + PUBLIC_KEY), header, params, null).getResponseAsString(), LogonVo.class);
    }

}
