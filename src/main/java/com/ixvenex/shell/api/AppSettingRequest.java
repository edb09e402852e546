/*
 * Fetches application options from the server and turns the Base64-wrapped JSON result into an
 * ApplicationOptions object.
 */
package com.ixvenex.shell.api;

import android.util.Base64;

import com.ixvenex.common.options.ApplicationOptions;
import com.ixvenex.commons.json.JsonUtils;
import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.utility.string.AjaxInfo;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AppSettingRequest extends WebRequest {

	private static final String APPSETTING = "/AppSetting";

	private static final String GETAPPSETTING = "/getAppSetting";

	/**
	 * getAppSetting does not read this value; it takes its base address from AjaxInfo.getAjax().
	 */
	public static String DEFAULTAJAX = "http://203.0.113.250:9001/api";

	/**
	 * search parameter name : clientType .
	 */
	private static final String PARAM_CLIENTTYPE = "clientType";
	/**
	 * search parameter name : platform .
	 */
	private static final String PARAM_PLATFORM = "platform";

	public static final ApiResponse<ApplicationOptions> getAppSetting(String clientType, String platform) throws Exception {

		Map<String, String> params = new HashMap<String, String>();
		params.put(PARAM_CLIENTTYPE, clientType);
		params.put(PARAM_PLATFORM, platform);
		String url = AjaxInfo.getAjax();
		// Posts to base + "/AppSetting/getAppSetting", parses the reply with an untyped result,
		// then lets decode swap in the typed options.
		return decode(ApiResponse.parse(HTTP.post(url + APPSETTING + GETAPPSETTING, params, null).getResponseAsString(), Object.class));
	}

	// 服务端返回的结果为 Base64 编码的 JSON
	private static ApiResponse<ApplicationOptions> decode(ApiResponse response) {
		if (response == null) {
			return response;
		}

		// The result must be a String here; a blank one leaves the response unchanged.
		String data = (String) response.getResult();
		if (StringUtils.isNotBlank(data)) {
			// Decodes with Base64.DEFAULT and builds the JSON text with the platform's default
			// charset before mapping it.
			data = new String(Base64.decode(data.getBytes(), Base64.DEFAULT));
			ApplicationOptions config = JsonUtils.readValueToObject(data, ApplicationOptions.class);
			response.setResult(config);
		}
		return response;
	}
}
