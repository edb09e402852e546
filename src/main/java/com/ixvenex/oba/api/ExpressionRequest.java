/*
 * Asks the server to evaluate an expression. calc posts a JSON body to
 * getAjaxServerURLT("/expression/calc") holding the window id, ClientSetting's platform and client
 * type, the language, the js version, the ExpId and a Quotes list, then parses the reply into an
 * ApiResponse of ResultVo.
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
 * expression ajax 接口
 *
 */
public class ExpressionRequest extends WebRequest {
    private static final String EXPRESSION = "/expression";
    private static final String CALC = "/calc";

    private static final String PARAM_IFWINID = "IFWINID";
    private static final String PARAM_CLIENTTYPE = "clientType";
    private static final String PARAM_EXPID = "ExpId";
    private static final String PARAM_QUOTES = "Quotes";

    /**
     * 获取数据
     * @param ifWinId 窗口Id
     * @param lggId 语言
     * @param jsVersion js版本号
     * @param expId expId
     * @param quotes quotes参数列表
     */
    public static ApiResponse<ResultVo> calc(
            String ifWinId,
            String lggId,
            String jsVersion,
            String expId,
            List<ResultVo.QuotesVo> quotes) throws IOException {
        Map<String, Object> body = new HashMap<>();
        body.put(PARAM_IFWINID, ifWinId);
        body.put("PLATFORM", ClientSetting.PLATFORM);
        body.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        body.put("Lggid", lggId);
        body.put("jsVersion", jsVersion);
        // Only ExpId and Quotes identify the work here; unlike the directive calls, there is no
        // ActID, ObjID, DoID or Params field.
        body.put(PARAM_EXPID, expId);
        body.put(PARAM_QUOTES, quotes);

        // Capacity 2 is only a sizing hint; three headers are put.
        Map<String, String> header = new HashMap<>(2);
        header.put("content-type", "application/json");
        header.put("X-If-WinId", ifWinId);
        header.put("X-Js-Version", jsVersion);

        return ApiResponse.parse(HTTP.postNew(getAjaxServerURLT(EXPRESSION + CALC), header, body, null)
                .getResponseAsString(), ResultVo.class);
    }
}
