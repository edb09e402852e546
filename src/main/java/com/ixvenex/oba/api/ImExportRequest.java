/*
 * Builds import and export requests for the "/imexport" endpoints. Both methods fill the same
 * Object-valued parameter map and differ only in the target path. They send it with HTTP.postNew
 * as multipart form data, repeating the window id and script version in custom headers, and parse
 * the response text into a ResultVo. Platform and client type come from ClientSetting rather than
 * from arguments, so they are the same for every call.
 */
package com.ixvenex.oba.api;

import com.ixvenex.commons.json.JsonUtils;
import com.ixvenex.nerwork.api.EncodingEnum;
import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.ResultVo;
import com.ixvenex.utility.string.ClientSetting;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImExportRequest extends WebRequest {

    private static final String IMEXPORT = "/imexport";

    private static final String IMPORT = "/import";
    private static final String EXPORT = "/export";


    /**
     * Keys are case-sensitive: PARAM_IFWINID ("IFWINID") carries ifWinId and PARAM_IFWinID
     * ("IFWinID") carries lfwinId, so both end up in the map as separate entries.
     */
    private static final String PARAM_IFWINID = "IFWINID";
    private static final String PARAM_CLIENTTYPE = "clientType";
    private static final String PARAM_IEID = "IeId";
    private static final String PARAM_DIENO= "DIENo";
    private static final String PARAM_ACTION_TYPE = "ActionType";
    private static final String PARAM_ACTION_FUN= "ActionFun";
    private static final String PARAM_IEPARAMS= "IEParams";
    private static final String PARAM_IFWinID = "IFWinID";


    /**
     * 文件导入
     */
    public static ApiResponse<ResultVo> Import(String ifWinId, String lggId, String jsVersion, String ieId,
                                        String dieNo, String actionType, String actionFun, String lfwinId, List<ResultVo.ParameterVo> paramList) throws IOException {

        String requestUrl = getAjaxServerURLT(IMEXPORT + IMPORT);

        Map<String, Object> params = new HashMap<>();

        params.put("PLATFORM", ClientSetting.PLATFORM);

        params.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);

        params.put(PARAM_IFWINID, ifWinId);

        params.put("Lggid", lggId);

        params.put("jsVersion", jsVersion);

        params.put(PARAM_IEID, ieId);

        params.put(PARAM_DIENO, dieNo);

        params.put(PARAM_ACTION_TYPE, actionType);

        params.put(PARAM_ACTION_FUN, actionFun);
        params.put(PARAM_IFWinID, lfwinId);

        // The parameter list is serialised to JSON and then URL-encoded, so for example [{"a":1}]
        // is sent as %5B%7B%22a%22%3A1%7D%5D and spaces become '+'.
        params.put(PARAM_IEPARAMS, URLEncoder.encode(JsonUtils.writerValueToString(paramList), EncodingEnum.UTF8.getCode()));

        Map<String, String> headers = new HashMap<>(3);
        headers.put("content-type", "multipart/form-data");

        // ifWinId and jsVersion are sent twice, once as form fields and once as the X-If-WinId and
        // X-Js-Version headers.
        headers.put("X-If-WinId", ifWinId);
        headers.put("X-Js-Version", jsVersion);

        String response = HTTP.postNew(requestUrl, headers, params, null).getResponseAsString();

        return ApiResponse.parse(response, ResultVo.class);
    }



    /**
     * 文件导出
     */
    public static ApiResponse<ResultVo> export(String ifWinId, String lggId, String jsVersion, String ieId,
                                               String dieNo, String actionType, String actionFun, String lfwinId,  List<ResultVo.ParameterVo> paramList) throws IOException {

        // Everything below mirrors Import step for step; only the path ends in "/export" instead
        // of "/import".
        String requestUrl = getAjaxServerURLT(IMEXPORT + EXPORT);

        Map<String, Object> params = new HashMap<>();

        params.put("PLATFORM", ClientSetting.PLATFORM);

        params.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        params.put(PARAM_IFWINID, ifWinId);

        params.put("Lggid", lggId);

        params.put("jsVersion", jsVersion);

        params.put(PARAM_IEID, ieId);

        params.put(PARAM_DIENO, dieNo);

        params.put(PARAM_ACTION_TYPE, actionType);

        params.put(PARAM_ACTION_FUN, actionFun);
        params.put(PARAM_IFWinID, lfwinId);

        params.put(PARAM_IEPARAMS, URLEncoder.encode(JsonUtils.writerValueToString(paramList), EncodingEnum.UTF8.getCode()));

        Map<String, String> headers = new HashMap<>(3);
        headers.put("content-type", "multipart/form-data");

        headers.put("X-If-WinId", ifWinId);
        headers.put("X-Js-Version", jsVersion);

        String response = HTTP.postNew(requestUrl, headers, params, null).getResponseAsString();

        return ApiResponse.parse(response, ResultVo.class);
    }



}
