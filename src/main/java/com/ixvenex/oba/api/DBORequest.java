/*
 * Client for two server endpoints. search and edit post an operation with funId, version and objId
 * to the DBO.ashx handler. executeQuery, executeScalar, executeSchema and executeUpdate each post
 * a single sqlorExp value to their own path under /DataService. Every method builds a fresh string
 * map, posts it through HTTP.post to the URL getAjaxServerURLT builds, and returns the raw
 * response text, so no state links one call to the next. The public OPERATION_ constants give
 * names that callers can pass as ifw_Operation.
 */
package com.ixvenex.oba.api;

import com.ixvenex.nerwork.api.response.BaseResponse;
import com.ixvenex.oba.core.WebRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DBORequest extends WebRequest {
	public static final String OPERATION_SEARCH_ALL = "search_all";
	public static final String OPERATION_SEARCH_LIMIT = "search_limit";
	public static final String OPERATION_SEARCH_SCHEMA = "search_schema";
	public static final String OPERATION_MODIFY = "modify";
	public static final String OPERATION_DELETE = "delete";
	public static final String OPERATION_ADDNEW = "addNew";

	private static final String IFW_VERSION = "version";

	private static final String PARAM_FUNID = "funId";
	private static final String PARAM_OBJID = "objId";
	private static final String PARAM_SQLOREXP = "sqlorExp";
	private static final String PARAM_VALUES = "VALUES";
	private static final String PARAM_SEARCHLIMITROWS = "SearchLimitRows";
	private static final String PARAM_PARAMS = "params";

	private static final String REQUEST_URL = "/DBO.ashx";

	/**
	 * Base of the path-style endpoints; each execute method appends one of the action segments
	 * below. For example, REQUEST_URLT + EXECUTE_QUERY gives /DataService/ExecuteQuery/, trailing
	 * slash included.
	 */
	private static final String REQUEST_URLT = "/DataService";

	private static final String EXECUTE_QUERY = "/ExecuteQuery/";

	private static final String EXECUTE_SCALAR = "/ExecuteScalar/";

	private static final String EXECUTE_SCHEMA = "/ExecuteSchema/";

	private static final String EXECUTE_UPDATE = "/ExecuteUpdate/";

	/**
	 * 对窗口中某张表的全部、部分或一行记录实施增、删、改、查操作,而不必编写任何SQL语句
	 * 
	 * @param ifw_Operation
	 * @param funId
	 * @param ifw_Version
	 * @param objId
	 * @param whereClause
	 * @param searchLimitRows
	 * @return XML格式的DataSet内容
	 * @throws IOException
	 */
	public static final String search(String ifw_Operation, String funId, String ifw_Version, String objId, String whereClause, String searchLimitRows) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		map.put("operation", ifw_Operation);
		map.put(PARAM_FUNID, funId);
		map.put(IFW_VERSION, ifw_Version);
		map.put(PARAM_OBJID, objId);
		// The where clause is sent under the params key, not under a key of its own.
		map.put(PARAM_PARAMS, whereClause);
		// An empty searchLimitRows leaves the SearchLimitRows key out entirely. searchLimitRows
		// must not be null, since equals is called on it.
		if (!searchLimitRows.equals("")) {
			map.put(PARAM_SEARCHLIMITROWS, searchLimitRows);
		}
		BaseResponse response = HTTP.post(getAjaxServerURLT(REQUEST_URL), map, null);
		return response.getResponseAsString();
	}

	/**
	 * 直接执行SQL语句或表达式，并返回一个XML格式的DataSet结果
	 * 
	 * @param sqlorExp
	 * @return XML格式的DataSet内容
	 * @throws IOException
	 */
	public static final String executeQuery(String sqlorExp) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		map.put(PARAM_SQLOREXP, sqlorExp);
		// Only sqlorExp is sent; the path, not an operation key, chooses which kind of result
		// comes back.
		BaseResponse response = HTTP.post(getAjaxServerURLT(REQUEST_URLT + EXECUTE_QUERY), map, null);
		return response.getResponseAsString();
	}

	/**
	 * 直接SQL语句或表达式，并返回其第一Scalar结果值
	 * 
	 * @param sqlorExp
	 * @return XML格式的DataSet内容
	 * @throws IOException
	 */
	public static final String executeScalar(String sqlorExp) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		map.put(PARAM_SQLOREXP, sqlorExp);
		BaseResponse response = HTTP.post(getAjaxServerURLT(REQUEST_URLT + EXECUTE_SCALAR), map, null);
		return response.getResponseAsString();
	}

	/**
	 * 获取用户执行SQL语句或表达式时返回的表结量定义(TableSchema)，而不是数据
	 * 
	 * @param sqlorExp
	 * @return XML格式的DataSet内容
	 * @throws IOException
	 */
	public static final String executeSchema(String sqlorExp) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		map.put(PARAM_SQLOREXP, sqlorExp);
		BaseResponse response = HTTP.post(getAjaxServerURLT(REQUEST_URLT + EXECUTE_SCHEMA), map, null);
		return response.getResponseAsString();
	}

	/**
	 * Uses the same key layout as search, but sends the row data under VALUES instead of a where
	 * clause and row limit, and always posts to DBO.ashx.
	 */
	public static final String edit(String ifw_Operation, String funId, String ifw_Version,  String objId, String values) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		map.put("operation", ifw_Operation);
		map.put(PARAM_FUNID, funId);
		map.put(IFW_VERSION, ifw_Version);
		map.put(PARAM_OBJID, objId);
		map.put(PARAM_VALUES, values);
		BaseResponse response = HTTP.post(getAjaxServerURLT(REQUEST_URL), map, null);
		return response.getResponseAsString();
	}

	/**
	 * 直接SQL语句或表达式，该SQL必须为insert/update/delete语句
	 * 
	 * @param sqlorExp
	 * @return
	 * @throws IOException
	 */
	public static final String executeUpdate(String sqlorExp) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		map.put(PARAM_SQLOREXP, sqlorExp);
		// Same body as the other execute methods; only the ExecuteUpdate path segment differs.
		BaseResponse response = HTTP.post(getAjaxServerURLT(REQUEST_URLT + EXECUTE_UPDATE), map, null);
		return response.getResponseAsString();
	}
}
