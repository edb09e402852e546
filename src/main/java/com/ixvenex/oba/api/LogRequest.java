/*
 * Posts one log record to "/log/RecordLog" and parses the reply into an ApiResponse whose result
 * is typed only as Object.
 */
package com.ixvenex.oba.api;

import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.utility.string.ClientSetting;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * LogRequest
 */
public class LogRequest extends WebRequest {


    private static final String LOG = "/log";

    private static final String RECORD_LOG = "/RecordLog";


    /**
     * These keys start with capitals (UserId, IFWinID), unlike the lowercase userId key in
     * FunctionRequest; the server receives exactly these spellings.
     */
    private static final String PARAM_USERID = "UserId";
    private static final String PARAM_IF_WIN_ID = "IFWinID";


    private static final String PARAM_MENU_ID = "MenuId";
    private static final String PARAM_OBJ_ID = "ObjID";
    private static final String PARAM_SUB_ID = "SubId";
    private static final String PARAM_CONTENT = "Content";

    private static final String PARAM_CLIENTTYPE = "clientType";




    /**
     * 记录日志
     * @param userId 参数必选 用户Id
     * @param ifWinId 参数必选
     * @param menuId 参数必选
     * @param objId 参数必选
     * @param subId 参数必选
     * @param content 参数必选
     * @return ApiResponse<Object>
     * @throws IOException
     */
    public static final ApiResponse<Object> recordLog(String userId, String ifWinId, String menuId, String objId, String subId, String content) throws IOException {
        String requestUrl = getAjaxServerURLT(LOG + RECORD_LOG);

        Map<String, String> params = new HashMap<>();
        // PLATFORM and clientType are filled from ClientSetting on each call, so callers have no
        // argument to change them.
        params.put("PLATFORM", ClientSetting.PLATFORM);
        params.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);

        params.put(PARAM_USERID, userId);
        params.put(PARAM_IF_WIN_ID, ifWinId);
        params.put(PARAM_MENU_ID, menuId);
        params.put(PARAM_OBJ_ID, objId);
        params.put(PARAM_SUB_ID, subId);
        params.put(PARAM_CONTENT, content);
        String response = HTTP.post(requestUrl, params, null).getResponseAsString();
        // Parsing against Object.class leaves the result untyped, so a caller that needs specific
        // fields must inspect it itself.
        return ApiResponse.parse(response, Object.class);

    }

}
