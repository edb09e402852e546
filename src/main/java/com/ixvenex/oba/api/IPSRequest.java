/*
 * Sends ExternalCallRFC operations to the IPS.ashx handler and returns the client's BaseResponse
 * as is, without parsing it into an ApiResponse.
 */
package com.ixvenex.oba.api;

import com.ixvenex.nerwork.api.response.BaseResponse;
import com.ixvenex.oba.core.WebRequest;

import java.io.IOException;
import java.util.Map;

/**
 * IPSRequest
 *
 *
 */
public final class IPSRequest extends WebRequest {

    /**
     * 请求路径
     */
    private static final String REQUEST_URL                = "/IPS.ashx";
    /**
     * ExternalCallRFC
     */
    private static final String EXTERNAL_CALLRFC        = "ExternalCallRFC";


    /**
     *
     * @param params
     * @param content
     * @return
     * @throws IOException
     */
    public static BaseResponse externalCallRFC(Map<String, String> params, String content) throws IOException {
        // Writes into the caller's map, replacing any "operation" entry already there, so the map
        // must be mutable; unlike the other requests here, content goes as the third post
        // argument.
        params.put("operation", EXTERNAL_CALLRFC);
        return HTTP.post(getAjaxServerURLT(REQUEST_URL), params, content);
    }




}
