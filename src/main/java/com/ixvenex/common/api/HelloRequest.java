/*
 * Connectivity probe built on the shared WebRequest base. testConnection sends a GET with empty
 * query and header maps to a URL from getAjaxServerURLT and parses the body into an ApiResponse.
 * isNetworkAvailable calls it and turns any exception into false.
 */
package com.ixvenex.common.api;

import com.ixvenex.nerwork.api.EncodingEnum;
import com.ixvenex.network.okhttp.core.utils.OkHttpUtil;
import cz.msebera.android.httpclient.client.utils.URLEncodedUtils;
import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class HelloRequest extends WebRequest  {

    /**
     * the base path
     */
    private static final String HELLO = "/Hello";
    private static final String TESTCONNECTION = "/TestConnection";

    public static final ApiResponse<Object> testConnection() throws IOException {

        String path = getAjaxServerURLT(HELLO + HELLO);
        ArrayList queryParams = new ArrayList();
        HashMap headerParams = new HashMap();
        // With an empty parameter list, URLEncodedUtils.format returns an empty string, so the
        // request goes to the path unchanged.
        return ApiResponse.parse(OkHttpUtil.get(path
                + URLEncodedUtils.format(queryParams, EncodingEnum.UTF8.getCode()), headerParams, null)
                .getResponseAsString(), Object.class);
    }

    /**
     * 判断网络连接是否可用
     * 使用testConnection进行测试,尝试返回true,如果抛出异常则返回false
     */
    public static final boolean isNetworkAvailable() {
        // The response content is not inspected: any reply that parses without an exception counts
        // as available, while network, IO or parse errors all give false.
        try{
            testConnection();
        }catch(Exception e){
            return false;
        }
        return true;
    }

}
