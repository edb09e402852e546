/*
 * Turns a server reply string into a result with a success flag, a state code, a message and a
 * body. fromJSONString parses the string once and fills each field, using a default when a key is
 * absent. The body comes either from a caller-given ResponseBodyParser or from the raw
 * response_body value.
 */
package com.ixvenex.oba.model;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装通用的 JSON 响应数据格式
 */
public class JSONResponse<RBT> {
    /**
     * 用途，指示操作是否成功
     */
    public static final String JSON_KEY_SUCCESS = "success";
    /**
     * 用途，服务端返回的状态码
     */
    public static final String JSON_KEY_STATE_CODE = "state_code";
    /**
     * 用途，服务端返回的服务端错误记录
     */
    public static final String JSON_KEY_MESSAGE = "message";
    /**
     * 用途，服务端返回的主要响应主体
     */
    public static final String JSON_KEY_RESPONSE_BODY = "response_body";

    /**
     * 指示操作是否成功
     */
    private boolean success;
    /**
     * 服务端返回的状态码
     */
    private String stateCode;
    /**
     * 服务端返回的服务端错误记录
     */
    private String message;
    /**
     * 服务端返回的主要响应主体
     */
    private RBT responseBody;


    /**
     * Same as the two-argument form with no parser, so the body is the raw response_body value or
     * null.
     */
    public static final JSONResponse fromJSONString(String jsonString) throws JSONException {
        return fromJSONString(jsonString, null);
    }

    /**
     * 从服务端返回的字符串构造 JSONResponse 对象实例。
     *
     * @param jsonString 需解析的数据字符串，该字符串构成了响应封包的主体内容
     * @param parser     响应主体解析器，为空时直接取 response_body 字段
     * @throws org.json.JSONException
     */
    public static final JSONResponse fromJSONString(String jsonString, ResponseBodyParser<?> parser) throws JSONException {
        JSONResponse response = new JSONResponse();
        JSONObject responseJson;
        // A null or blank string becomes an empty object, so every field falls to its default:
        // success false, state code 500, message 未知错误 and body null.
        if (StringUtils.isNotBlank(jsonString)) {
            responseJson = new JSONObject(jsonString);
        } else {
            responseJson = new JSONObject();
        }
        // getBoolean throws JSONException when the key holds a value that is neither a boolean nor
        // the string true or false.
        response.setSuccess(responseJson.has(JSON_KEY_SUCCESS) ? responseJson.getBoolean(JSON_KEY_SUCCESS) : false);
        response.setStateCode(responseJson.has(JSON_KEY_STATE_CODE) ?
                responseJson.getString(JSON_KEY_STATE_CODE) : "500");
        // The default message depends on the success flag set just above: {"success":true} with no
        // message gives an empty string, and {"success":false} gives 未知错误.
        response.setMessage(responseJson.has(JSON_KEY_MESSAGE) ?
                responseJson.getString(JSON_KEY_MESSAGE) : (response.isSuccess() ? "" : "未知错误"));
        if (parser != null) {
            // The parser receives the whole reply object, not only response_body, so it can read
            // any key, and its result is stored as the body.
            Object body = parser.getResult(responseJson);
            response.setResponseBody(body);
        } else {
            response.setResponseBody(responseJson.has(JSON_KEY_RESPONSE_BODY) ?
                    responseJson.get(JSON_KEY_RESPONSE_BODY) : null);
        }
        return response;
    }


    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public RBT getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(RBT responseBody) {
        this.responseBody = responseBody;
    }


    /**
     * Lets a caller pick the body out of the full reply JSON and convert it to its own type.
     */
    public interface ResponseBodyParser<RT> {
        public RT getResult(JSONObject jsonResponse);
    }
}
