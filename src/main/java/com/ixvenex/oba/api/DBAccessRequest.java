/*
 * Wraps form posts to the dbaccess.ashx handler: each static method packs its arguments into a
 * string map under fixed parameter names, posts it to the URL that getAjaxServerURLT builds from
 * REQUEST_URL, and returns the response body as a string. sendSqlRequest and sendOraSPRequest let
 * the caller choose the operation, and the public OPERATION_ constants supply names for it.
 * sendSadRequest always sends the private SAD operation. No state is kept between calls, so the
 * methods can be called in any order.
 */
package com.ixvenex.oba.api;

import com.ixvenex.nerwork.api.response.BaseResponse;
import com.ixvenex.oba.core.WebRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class DBAccessRequest extends WebRequest {
	public static final String OPERATION_EXECUTE_QUERY = "executeQuery_Cache";
	public static final String OPERATION_EXECUTE = "execute";
	public static final String OPERATION_RUN_ORA_PROC = "runOraProc_Cache";
	public static final String OPERATION_EXECUTE_UPDATE = "executeUpdate_Cache";
	public static final String OPERATION_EXECUTE_SCALAR = "executeScalar_Cache";
	public static final String OPERATION_EXECUTE_SCHEMA = "executeSchema_Cache";
	public static final String OPERATION_RUN_ORA_FUN = "runOraFun_Cache";
	/**
	 * Not public: only sendSadRequest sends this operation, so callers reach it through that
	 * method rather than by name.
	 */
	private static final String OPERATION_SAD = "SAD_Cache";
	private static final String PARAM_SQL_ID = "sqlID";
	private static final String PARAM_VERSION = "version";
	private static final String PARAM_FUNID = "funID";
	private static final String PARAM_PARAMLIST = "ParamList";
	private static final String REQUEST_URL = "/dbaccess.ashx";
	private static final String PARAM_SAD_SUB = "sadSub";
	private static final String PARAM_IN_ARGS = "inArgs";
	private static final String PARAM_THE_PARAMS = "theParams";
	private static final String PARAM_CLOBS = "clobs";
	private static final String PARAM_FUN_NAME = "funName";
	private static final String PARAM_USER_ID = "userId";

	/**
	 * 执行SQL语句
	 * 
	 * @param operation
	 * @param userId
	 * @param sqlID
	 * @param version
	 * @param funID
	 * @param paramList
	 * @return 执行结果XML Response
	 * @throws IOException
	 */
	public static final String sendSqlRequest(String operation, String userId, String sqlID, String version, String funID, String paramList) throws IOException {
		// All three methods share the keys userId, sqlID, version, funID and ParamList; they
		// differ only in the operation and in the extra keys they add.
		Map<String, String> map = new HashMap<String, String>();
		map.put("operation", operation);
		map.put(PARAM_USER_ID, userId);
		map.put(PARAM_SQL_ID, sqlID);
		map.put(PARAM_VERSION, version);
		map.put(PARAM_FUNID, funID);
		map.put(PARAM_PARAMLIST, paramList);
		// The response is available once the post returns; an IOException from the post is not
		// caught here and reaches the caller.
		BaseResponse response = HTTP.post(getAjaxServerURLT(REQUEST_URL), map, null);
		return response.getResponseAsString(null);
	}

	/**
	 * 执行存储过程、函数
	 * 
	 * @param operation
	 * @param inArgs
	 * @param userId
	 * @param sqlID
	 * @param version
	 * @param funID
	 * @param paramList
	 * @return 执行结果XML Response
	 * @throws IOException
	 */
	public static final String sendOraSPRequest(String operation, String inArgs, String userId, String sqlID, String version, String funID, String paramList) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		map.put("operation", operation);
		// inArgs is the only key this method adds over sendSqlRequest; the rest of the map matches
		// it.
		map.put(PARAM_IN_ARGS, inArgs);
		map.put(PARAM_USER_ID, userId);
		map.put(PARAM_SQL_ID, sqlID);
		map.put(PARAM_VERSION, version);
		map.put(PARAM_FUNID, funID);
		map.put(PARAM_PARAMLIST, paramList);
		BaseResponse response = HTTP.post(getAjaxServerURLT(REQUEST_URL), map, null);
		return response.getResponseAsString(null);
	}

	/**
	 * 执行界面生成提交数据
	 * 
	 * @param theParams
	 * @param clobs
	 * @param userId
	 * @param sqlID
	 * @param version
	 * @param funID
	 * @param paramList
	 * @return
	 */
	public static final String sendSadRequest(String theParams, String clobs, String userId, String sqlID, String version, String funID, String paramList)
			throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		// Unlike the other two methods, the operation is fixed here, and theParams and clobs are
		// sent alongside the shared keys.
		map.put("operation", OPERATION_SAD);
		map.put(PARAM_THE_PARAMS, theParams);
		map.put(PARAM_CLOBS, clobs);
		map.put(PARAM_USER_ID, userId);
		map.put(PARAM_SQL_ID, sqlID);
		map.put(PARAM_VERSION, version);
		map.put(PARAM_FUNID, funID);
		map.put(PARAM_PARAMLIST, paramList);
		BaseResponse response = HTTP.post(getAjaxServerURLT(REQUEST_URL), map, null);
		return response.getResponseAsString(null);
	}
}
