/*
 * Talks to the "/DefineValue.ashx" handler, where an "operation" form field selects the action.
 * The three check*Version methods send the caller's JSON of current version numbers and return the
 * raw response text unparsed. getDefineValue and getObjHint instead log the raw body, deserialise
 * it with JsonUtils and wrap it in a default ApiResponse. No state is shared, so the calls can
 * happen in any order.
 */
package com.ixvenex.oba.api;

import android.util.Log;

import com.ixvenex.commons.json.JsonUtils;
import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.CustomSettingsVo;
import com.ixvenex.oba.model.ObjHintVo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * ModelDataRequest
 *
 */
public class ModelDataRequest extends WebRequest {

    /**
     * 请求路径
     */
    private static final String REQUEST_URL = "/DefineValue.ashx";
    /**
     * operation
     */
    private static final String OPERATION_CHECKFONTVERSION = "checkFontVersion";
    private static final String OPERATION_CHECKCOLORVERSION = "checkColorVersion";
    private static final String OPERATION_CHECKLANGUAGEVERSION = "checkLanguageVersion";
    private static final String OPERATION_GET_DEFINE_VALUE = "getDefineValue";
    private static final String OPERATION_GET_OBJ_HINT = "getObjHint";

    /**
     * PARAMS
     */
    private static final String PARAM_OBJECTS = "objects";

    private static final String PARAM_OBA_OBJ = "obaObj";

    private static final String PARAM_LGG_ID = "lggId";

    /**
     * 字体版本校验
     *
     * @param objects 参数必选 当前版本号的json字符串
     * @return String
     * @throws IOException
     */
    public static final String checkFontVersion(String objects) throws IOException {
        Map<String, String> params = new HashMap<>();
        params.put("operation", OPERATION_CHECKFONTVERSION);
        params.put(PARAM_OBJECTS, objects);
        // The raw body is returned as is, leaving all interpretation to the caller.
        String result = HTTP.post(getAjaxServerURLT(REQUEST_URL), params, null).getResponseAsString();

        return result;
    }

    /**
     * 颜色版本校验
     *
     * @param objects 参数必选 当前版本号的json字符串
     * @return String
     * @throws IOException
     */
    public static final String checkColorVersion(String objects) throws IOException {
        Map<String, String> params = new HashMap<>();
        params.put("operation", OPERATION_CHECKCOLORVERSION);
        params.put(PARAM_OBJECTS, objects);
        return HTTP.post(getAjaxServerURLT(REQUEST_URL), params, null).getResponseAsString();
    }

    /**
     * 语言版本校验
     *
     * @param objects 参数必选 当前版本号的json字符串
     * @throws IOException
     */
    public static final String checkLanguageVersion(String objects) throws IOException {
        Map<String, String> params = new HashMap<>();
        params.put("operation", OPERATION_CHECKLANGUAGEVERSION);
        params.put(PARAM_OBJECTS, objects);
        return HTTP.post(getAjaxServerURLT(REQUEST_URL), params, null).getResponseAsString();
    }


    /**
     * 自定义设置参数
     *
     * @return ApiResponse<CustomSettingsVo>
     * @throws IOException
     */
    public static final ApiResponse<CustomSettingsVo> getDefineValue() throws IOException {
        Map<String, String> params = new HashMap<>();
        // Only the operation is sent; this request carries no other parameters.
        params.put("operation", OPERATION_GET_DEFINE_VALUE);
        String s = HTTP.post(getAjaxServerURLT(REQUEST_URL), params, null).getResponseAsString();
        // Writes the whole response body to the Android log at info level under the tag
        // "DBAccessRequest->s".
        Log.i("DBAccessRequest->s", s);
        // The body is read as a CustomSettingsVo itself, not through ApiResponse.parse, so it is
        // not treated as an ApiResponse envelope.
        CustomSettingsVo result = JsonUtils.readValueToObject(s, CustomSettingsVo.class);
        ApiResponse<CustomSettingsVo> response = ApiResponse.buildDefaultApiResponse();
        response.setResult(result);
        return response;
    }

    /**
     * 获取Cache Hint
     *
     * @param obaObj
     * @param lggId
     * @return
     * @throws IOException
     */
    public static final ApiResponse<ObjHintVo> getObjHint(String obaObj, String lggId) throws IOException {
        Map<String, String> params = new HashMap<>();
        params.put("operation", OPERATION_GET_OBJ_HINT);
        params.put(PARAM_OBA_OBJ, obaObj);
        params.put(PARAM_LGG_ID, lggId);
        params.put("operation", OPERATION_GET_OBJ_HINT);
        String s = HTTP.post(getAjaxServerURLT(REQUEST_URL), params, null).getResponseAsString();
        Log.i("DBAccessRequest->s", s);
        ApiResponse<ObjHintVo> response = ApiResponse.buildDefaultApiResponse();
        // A null, empty or whitespace-only body leaves the result null instead of reaching the
        // JSON reader; any other body is read as an ObjHintVo.
        if(StringUtils.isNotBlank(s)){
            response.setResult(JsonUtils.readValueToObject(s, ObjHintVo.class));
        }else{
            response.setResult(null);
        }

        return response;
    }
}
