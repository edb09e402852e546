/*
 * Fetches code information. list posts the CodeId value to "/codeinfo/list" with a content-type
 * header of application/json, then parses the reply text into an ApiResponse carrying a ResultVo.
 * It is a single call that keeps no state.
 */
package com.ixvenex.oba.api;

import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.ResultVo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CodeinfoRequest extends WebRequest {
    private static final String CODEINFO = "/codeinfo";
    private static final String PARAM_CODEID = "CodeId";

    private static final String LIST = "/list";

    public static ApiResponse<ResultVo> list(String codeid) throws IOException {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_CODEID, codeid);
        // The four-argument post overload is used so that this header map travels with the form
        // fields.
        Map<String, String> headers = new HashMap<>(5);
        headers.put("content-type", "application/json");
        return ApiResponse.parse(HTTP.post(getAjaxServerURLT(CODEINFO + LIST), headers, params, null).getResponseAsString(), ResultVo.class);
    }
}
