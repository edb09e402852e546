/*
 * Fetches dropdown data with one JSON post to getAjaxServerURLT("/dropdown/query"). query puts the
 * window id, ClientSetting's platform and client type, the language, the js version, ObjID, the
 * two virtual flags and a Params list into a body map. It adds a JSON content-type and X- headers
 * for the window id and js version, then parses the reply into an ApiResponse of ResultVo.
 */
package com.ixvenex.oba.api;

import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.ResultVo;
import com.ixvenex.utility.string.ClientSetting;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * dropdown ajax 接口
 *
 */
public class DropdownRequest extends WebRequest {
    // request url
    private static final String DROPDOWN = "/dropdown";
    private static final String QUERY = "/query";

    // params
    private static final String PARAM_IFWINID = "IFWINID";
    private static final String PARAM_CLIENTTYPE = "clientType";
    private static final String PARAM_OBJID = "ObjID";
    /**
     * The server sees "VirtualMode" with a capital V and "virtualMatch" with a small one, so each
     * spelling must stay exactly as it is.
     */
    private static final String PARAM_VIRTUAL_MODE = "VirtualMode";
    private static final String PARAM_VIRTUAL_MATCH = "virtualMatch";
    private static final String PARAM_PARAMS = "Params";

    /**
     * dropdown 获取cbb数据接口
     * @param ifWinId 窗口id
     * @param lggId 语言
     * @param jsVersion js版本号
     * @param objId objid
     * @param virtualMode 是否是虚拟模式
     * @param virtualMatch 是否虚拟匹配
     * @param params 参数列表
     */
    public static final ApiResponse<ResultVo> query(String ifWinId,
                                                    String lggId,
                                                    String jsVersion,
                                                    String objId,
                                                    boolean virtualMode,
                                                    boolean virtualMatch,
                                                    List<ResultVo.ParameterVo> params) throws IOException {
        Map<String, Object> body = new HashMap<>();
        body.put(PARAM_IFWINID, ifWinId);
        body.put("PLATFORM", ClientSetting.PLATFORM);
        body.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        body.put("Lggid", lggId);
        body.put("jsVersion", jsVersion);
        body.put(PARAM_OBJID, objId);
        // The boolean arguments are autoboxed to Boolean in the Object-valued map, so unlike the
        // string fields they can never be null.
        body.put(PARAM_VIRTUAL_MODE, virtualMode);
        body.put(PARAM_VIRTUAL_MATCH, virtualMatch);
        body.put(PARAM_PARAMS, params);

        Map<String, String> header = new HashMap<>(3);
        header.put("content-type", "application/json");
        header.put("X-If-WinId", ifWinId);
        header.put("X-Js-Version", jsVersion);

        return ApiResponse.parse(HTTP.postNew(getAjaxServerURLT(DROPDOWN + QUERY),
                header, body, null).getResponseAsString(), ResultVo.class);
    }
}
