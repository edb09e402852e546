/*
 * Static wrappers for the server's function endpoints. Each method resolves a path through the
 * inherited getAjaxServerURLT, fills a fresh HashMap of form parameters, POSTs it with the shared
 * HTTP client and hands the response text to ApiResponse.parse with the Vo class it expects.
 * Nothing is kept between calls, so the methods can be called in any order. Most paths sit under
 * the "/Function" prefix, and clear alone targets "/cache/fun/clear". define and clear also send a
 * JSON content-type header through the header-taking post overload, while the rest use the plain
 * overload with no headers.
 */
package com.ixvenex.oba.api;

import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.CheckFunctionVersionVo;
import com.ixvenex.oba.model.FunctionDefineVo;
import com.ixvenex.oba.model.FunctionListVo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FunctionRequest extends WebRequest {

    /**
     * Sub-paths appended to FUNCTION; checkFunctionVersion, for example, posts to
     * "/Function/CheckFunctionVersion".
     */
    private static final String GETFUNCTIONDEFINE = "/GetFunctionDefine";
    private static final String CHECKFUNCTIONVERSION = "/CheckFunctionVersion";

    private static final String FUNCTION = "/Function";

    /**
     * Form parameter names sent to the server exactly as spelled; keys are case-sensitive, so
     * these lowercase keys and PARAM_IFWINID ("IFWINID") are distinct fields.
     */
    private static final String PARAM_FUN_ID = "funId";
    private static final String PARAM_JSVERSION = "jsVersion";
    private static final String PARAM_LGGID = "lggId";
    private static final String PARAM_USERID = "userId";
    private static final String PARAM_CLIENTTYPE = "clientType";


    private static final String GETFUNLIST = "/GetFunList";
    private static final String GETFUNLISTNEW = "/GetFunListNew";

    private static final String PARAM_FUNLIST = "funlist";
    private static final String PARAM_PLATFORM = "platForm";
    private static final String PARAM_OBAIFWINID = "obaIfWinId";


    /**
     * Upper-case key used by getFunctionDefineV2, define and clear for the window id, where
     * getFunctionDefine sends the same kind of value under funId instead.
     */
    private static final String PARAM_IFWINID = "IFWINID";

    /**
     * DEFINE is appended to FUNCTION, while CLEAR is appended to the literal "/cache/fun".
     */
    private static final String DEFINE = "/define";
    private static final String CLEAR = "/clear";

    /**
     * checkFunctionVersion
     * @param funId
     * @param jsVersion
     * @param lggId
     *
     * @return CheckFunctionVersionVo
     * @throws IOException
     */
    public static final ApiResponse<CheckFunctionVersionVo> checkFunctionVersion(String funId, String jsVersion, String lggId) throws IOException {
        String requestUrl = getAjaxServerURLT(FUNCTION + CHECKFUNCTIONVERSION);

        Map<String, String> params = new HashMap<>();
        params.put(PARAM_FUN_ID, funId);
        params.put(PARAM_JSVERSION, jsVersion);
        params.put(PARAM_LGGID, lggId);

        // Only form parameters are sent (null third argument), and ApiResponse.parse turns the
        // response text into an ApiResponse carrying a CheckFunctionVersionVo.
        String response = HTTP.post(requestUrl, params, null).getResponseAsString();
        return ApiResponse.parse(response, CheckFunctionVersionVo.class);
    }


    /**
     * getFunctionDefine
     * @param userId
     * @param lggId
     * @param IFWinId
     * @return
     * @throws IOException
     */
    public static final ApiResponse<FunctionDefineVo> getFunctionDefine(String userId, String lggId, String IFWinId) throws IOException {
        // Delegates with IFWinId passed twice, so the request carries the same value under both
        // funId and obaIfWinId.
        return getFunctionDefine(userId, lggId, IFWinId, IFWinId);
    }

    public static final ApiResponse<FunctionDefineVo> getFunctionDefine(String userId, String lggId, String IFWinId, String obaIfWinId) throws IOException {
        String requestUrl = getAjaxServerURLT(FUNCTION + GETFUNCTIONDEFINE);

        Map<String, String> params = new HashMap<>();

        params.put(PARAM_USERID, userId);
        params.put(PARAM_LGGID, lggId);
        // IFWinId travels under the funId key here, not under IFWINID as in getFunctionDefineV2.
        params.put(PARAM_FUN_ID, IFWinId);
        params.put(PARAM_OBAIFWINID, obaIfWinId);

        String response = HTTP.post(requestUrl, params, null).getResponseAsString();
        return ApiResponse.parse(response, FunctionDefineVo.class);
    }


    /**
     * getFunctionDefine
     * @param lggId
     * @param IFWinId
     * @return
     * @throws IOException
     */
    public static final ApiResponse<FunctionDefineVo> getFunctionDefineV2(String lggId, String IFWinId) throws IOException {
        // Same endpoint as getFunctionDefine but a different parameter set: no userId, and the
        // window id under IFWINID rather than under funId and obaIfWinId.
        String requestUrl = getAjaxServerURLT(FUNCTION + GETFUNCTIONDEFINE);

        Map<String, String> params = new HashMap<>();
        params.put(PARAM_LGGID, lggId);
        params.put(PARAM_IFWINID, IFWinId);

        String response = HTTP.post(requestUrl, params, null).getResponseAsString();
        return ApiResponse.parse(response, FunctionDefineVo.class);
    }


    /**
     * getFunctionList
     * @param userId
     * @param lggId
     * @param clientType
     * @param funlist
     * @return
     * @throws IOException
     */
    public static final ApiResponse<FunctionListVo> getFunctionList(String userId, String lggId, String clientType, String funlist) throws IOException {
        String requestUrl = getAjaxServerURLT(FUNCTION + GETFUNLIST);

        Map<String, String> params = new HashMap<>();

        params.put(PARAM_USERID, userId);
        params.put(PARAM_LGGID, lggId);
        params.put(PARAM_CLIENTTYPE, clientType);
        // funlist is forwarded as the single string given; the method neither splits nor checks
        // it.
        params.put(PARAM_FUNLIST, funlist);
        String response = HTTP.post(requestUrl, params, null).getResponseAsString();
        return ApiResponse.parse(response, FunctionListVo.class);
    }

    /**
     * getFunctionListNew
     * @param userId
     * @param lggId
     * @param clientType
     * @param platForm
     * @param funlist
     * @return
     * @throws IOException
     */
    public static final ApiResponse<FunctionListVo> getFunctionListNew(String userId, String lggId, String clientType, String platForm, String funlist) throws IOException {
        // Same parameters as getFunctionList plus platForm, sent to GetFunListNew instead of
        // GetFunList.
        String requestUrl = getAjaxServerURLT(FUNCTION + GETFUNLISTNEW);

        Map<String, String> params = new HashMap<>();

        params.put(PARAM_USERID, userId);
        params.put(PARAM_LGGID, lggId);
        params.put(PARAM_CLIENTTYPE, clientType);
        params.put(PARAM_PLATFORM, platForm);
        params.put(PARAM_FUNLIST, funlist);
        String response = HTTP.post(requestUrl, params, null).getResponseAsString();
        return ApiResponse.parse(response, FunctionListVo.class);
    }





    /**
     * 获取功能定义
     * @param ifWinId
     * @param lggId
     * @return
     * @throws IOException
     */
    public static final ApiResponse<FunctionDefineVo> define(String ifWinId, String lggId) throws IOException {
        String requestUrl = getAjaxServerURLT(FUNCTION + DEFINE);
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_IFWINID,  ifWinId);
        params.put(PARAM_LGGID, lggId);

        // The header map holds only the content type and goes through the four-argument post
        // overload, which the header-free methods above do not use.
        Map<String, String> headers = new HashMap<>(2);
        headers.put("content-type", "application/json");

        String response = HTTP.post(requestUrl, headers, params, null).getResponseAsString();

        return ApiResponse.parse(response, FunctionDefineVo.class);
    }


    /**
     * 清除缓存数据
     * @param lggId
     * @param ifWinId
     * @return
     * @throws IOException
     */
    public static final ApiResponse<FunctionDefineVo> clear(String lggId, String ifWinId) throws IOException {
        // The path is built from the literal "/cache/fun" rather than FUNCTION, giving
        // "/cache/fun/clear"; the response is still parsed as a FunctionDefineVo.
        String requestUrl = getAjaxServerURLT("/cache/fun" + CLEAR);
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_LGGID,  lggId);
        params.put(PARAM_IFWINID, ifWinId);

        Map<String, String> headers = new HashMap<>(2);
        headers.put("content-type", "application/json");

        String response = HTTP.post(requestUrl, headers, params, null).getResponseAsString();
        return ApiResponse.parse(response, FunctionDefineVo.class);
    }
}
