/*
 * Adds a POST helper that sends form parameters to the given API address through the shared
 * client, plus the same Ajax URL builder as its parent.
 */
package com.ixvenex.oba.core.request;

import com.ixvenex.nerwork.api.response.BaseResponse;
import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.utility.string.ClientSetting;

import java.util.Map;

public abstract class BaseRequest extends WebRequest {

	public BaseResponse sendRequest(String api, Map<String, String> parameter) {
		return HTTP.post(api, parameter, null);
	}

	/**获取Ajax的地址*/
	public static String getAjaxServerURL(String api) {
		return ClientSetting.SERVER_AJAX + api;
	}
}
