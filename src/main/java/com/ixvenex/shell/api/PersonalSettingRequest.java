/*
 * Requests personal settings from the server, selected by client type, platform, user id and key
 * id.
 */
package com.ixvenex.shell.api;

import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;

import java.util.HashMap;
import java.util.Map;

public class PersonalSettingRequest extends WebRequest {

	private static final String PERSONALSETTING = "/PersonalSetting";

	private static final String GETPERSONALSETTING = "/getPersonalSetting";



	/**
	 * search parameter name : clientType .
	 */
	private static final String PARAM_CLIENTTYPE = "clientType";

	/**
	 * search parameter name : platform .
	 */
	private static final String PARAM_PLATFORM = "platform";

	/**
	 * search parameter name : userid .
	 */
	private static final String PARAM_USERID = "userid";

	/**
	 * search parameter name : keyid .
	 */
	private static final String PARAM_KEYID = "keyid";


	/**
	 * All four values are posted unchanged, under the lowercase keys "userid" and "keyid" among
	 * others, to "/PersonalSetting/getPersonalSetting" via getAjaxServerURLT.
	 */
	public static final ApiResponse<Object> getPersonalSetting(String clientType, String platform, String userid, String keyid) throws Exception {

		Map<String, String> params = new HashMap<String, String>();
		params.put(PARAM_CLIENTTYPE, clientType);
		params.put(PARAM_PLATFORM, platform);
		params.put(PARAM_USERID, userid);
		params.put(PARAM_KEYID, keyid);
		// The result is parsed as a plain Object, so callers must cast or convert it to the
		// setting's real shape themselves.
		return ApiResponse.parse(HTTP.post(getAjaxServerURLT(PERSONALSETTING + GETPERSONALSETTING), params, null).getResponseAsString(), Object.class);
	}
}
