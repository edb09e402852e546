/*
 * Wraps two GET calls to the server's /oba endpoints: one fetches the function menu for a user,
 * window and language, the other fetches a function definition for a function and language. Each
 * method fills a parameter map, issues a GET through the inherited HTTP client against the URL
 * that getAjaxServerURLT builds from the path, and parses the body into a typed ApiResponse. I/O
 * failures propagate as IOException.
 */
package com.ixvenex.oba.api;

import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.GetObaDefineVO;
import com.ixvenex.oba.model.GetObaMenuVO;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class OBARequest extends WebRequest{
    // /oba
    private static final String REQUEST_URL = "/oba";

    // /define
    private static final String OPERATION_DEFINE = "/define";
    // /menu
    private static final String OPERATION_MENU = "/menu";


	// 用户编号
	private static final String PARAM_USER_ID = "UserId";
	// 插件名称
	private static final String PARAM_LGG_ID = "LggId";
	// 菜单编号
	private static final String PARAM_FUN_ID = "FunId";
	// 窗体编号
	private static final String PARAM_OBA_IF_WIN_ID = "ObaIfWinId";


    /**
     * /oba/menu
     * 获取功能菜单
     */
    public static final ApiResponse<GetObaMenuVO> getObgMenu(String userid,String funID,String obaIfWinId,String lggid) throws
        IOException {
        // 设置参数
        Map<String, String> paramsMap = new HashMap<>();
        // The signature order (userid, funID, obaIfWinId, lggid) differs from the order the keys
        // are added here; the map is unordered, so only the pairing of each key with its argument
        // matters.
        paramsMap.put(PARAM_USER_ID, userid);
        paramsMap.put(PARAM_LGG_ID, lggid);
        paramsMap.put(PARAM_FUN_ID, funID);
        paramsMap.put(PARAM_OBA_IF_WIN_ID, obaIfWinId);
        // 执行请求
        String responseAsString = HTTP.get(getAjaxServerURLT(REQUEST_URL + OPERATION_MENU), null,
            paramsMap, null).getResponseAsString();
        // 解析响应
        return ApiResponse.parse(responseAsString, GetObaMenuVO.class);
    }

    /**
     * /oba/define
     * 获取功能定义
     */
    public static final ApiResponse<GetObaDefineVO> getObgDefine(String funID,String lggid) throws
        IOException {
        // 设置参数
        Map<String, String> paramsMap = new HashMap<>();
        // Unlike the menu call, only language and function are sent, so the definition request
        // does not depend on user or window.
        paramsMap.put(PARAM_LGG_ID, lggid);
        paramsMap.put(PARAM_FUN_ID, funID);

        // 执行请求
        String responseAsString = HTTP.get(getAjaxServerURLT(REQUEST_URL + OPERATION_DEFINE), null,
            paramsMap, null).getResponseAsString();
        // 解析响应
        return ApiResponse.parse(responseAsString, GetObaDefineVO.class);
    }
}
