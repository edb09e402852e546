/*
 * Runs a common report query in two forms, excel and data. Both build identical requests and
 * differ only in the last path segment, "/common-report/excel" or "/common-report/data". Each call
 * sends PLATFORM and clientType from ClientSetting, plus the window id, Lggid, jsVersion, the
 * query code and the parameter list. It also repeats the window id and jsVersion as the X-If-WinId
 * and X-Js-Version headers. The request goes through HTTP.postNew as multipart/form-data, and the
 * reply is parsed into a ResultVo.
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

public class CommonQueryRequest extends WebRequest {

    private static final String COMMON_REPORT = "/common-report";
    private static final String EXCEL = "/excel";
    private static final String DATA = "/data";

    private static final String PARAM_IFWINID = "IFWINID";
    private static final String PARAM_QUERY_CODE = "querycode";
    private static final String PARAM_PARAMS = "params";
    private static final String PARAM_CLIENTTYPE = "clientType";

    public static ApiResponse<ResultVo> excel(String IFWINID, String Lggid, String jsVersion, String querycode, List<ResultVo.ParameterVo> parameterVos) throws IOException {
        Map<String, String> params = new HashMap<>();
        params.put("PLATFORM", ClientSetting.PLATFORM);
        params.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        params.put(PARAM_IFWINID, IFWINID);
        params.put("Lggid", Lggid);
        params.put("jsVersion", jsVersion);
        params.put(PARAM_QUERY_CODE, querycode);
        // JsonUtils turns the parameter list into one string, which is then URL-encoded with the
        // UTF8 encoding code. If the list serialises to [{"a":"b"}], the field carries
        // %5B%7B%22a%22%3A%22b%22%7D%5D rather than raw JSON. An encoding failure surfaces as the
        // declared IOException.
        params.put(PARAM_PARAMS, URLEncoder.encode(JsonUtils.writerValueToString(parameterVos), EncodingEnum.UTF8.getCode()));

        Map<String, String> headers = new HashMap<>(3);
        headers.put("content-type", "multipart/form-data");
        headers.put("X-If-WinId", IFWINID);
        headers.put("X-Js-Version", jsVersion);
        return ApiResponse.parse(HTTP.postNew(getAjaxServerURLT(COMMON_REPORT + EXCEL), headers, params, null).getResponseAsString(), ResultVo.class);
    }

    /**
     * This repeats excel field for field and header for header, so a change to either method's
     * fields must be made in both to keep the two reports consistent.
     */
    public static ApiResponse<ResultVo> data(String IFWINID, String Lggid, String jsVersion, String querycode, List<ResultVo.ParameterVo> parameterVos) throws IOException {
        Map<String, String> params = new HashMap<>();
        params.put("PLATFORM", ClientSetting.PLATFORM);
        params.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        params.put(PARAM_IFWINID, IFWINID);
        params.put("Lggid", Lggid);
        params.put("jsVersion", jsVersion);
        params.put(PARAM_QUERY_CODE, querycode);
        params.put(PARAM_PARAMS, URLEncoder.encode(JsonUtils.writerValueToString(parameterVos), EncodingEnum.UTF8.getCode()));

        Map<String, String> headers = new HashMap<>(3);
        headers.put("content-type", "multipart/form-data");
        headers.put("X-If-WinId", IFWINID);
        headers.put("X-Js-Version", jsVersion);
        return ApiResponse.parse(HTTP.postNew(getAjaxServerURLT(COMMON_REPORT + DATA), headers, params, null).getResponseAsString(), ResultVo.class);
    }


}
