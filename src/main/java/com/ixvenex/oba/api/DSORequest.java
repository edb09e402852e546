/*
 * Client for the /dso JSON endpoints, which list, count, page, delete, add, modify and swap rows
 * of the data object named by DsoId. Each method builds a body map that starts with the same
 * fields: PLATFORM and clientType from ClientSetting, plus IFWINID, Lggid and jsVersion. It then
 * adds its own fields and posts the map with HTTP.postNew. A header map declares JSON content and
 * repeats the window id and jsVersion as X-If-WinId and X-Js-Version. For every call, the reply
 * text is parsed by ApiResponse.parse into a ResultVo. No fields change at runtime, so calls are
 * independent of each other and of their order.
 */
package com.ixvenex.oba.api;

import com.ixvenex.nerwork.api.response.BaseResponse;
import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.ResultVo;
import com.ixvenex.utility.string.ClientSetting;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DSORequest extends WebRequest {

	private static final String PARAM_CLIENTTYPE = "clientType";
	private static final String PARAM_IFWINID = "IFWINID";
	/**
	 * Root path; every URL below is built by appending one or two segment constants, e.g. DSO +
	 * LIST + PAGE gives /dso/list/page.
	 */
	private static final String DSO = "/dso";
	private static final String PARAM_DSOID = "DsoId";
	private static final String PARAM_PARAMS = "params";
	private static final String PARAM_PAGEINDEX = "PageIndex";
	private static final String PARAM_PAGESIZE = "PageSize";
	private static final String LIST = "/list";
	private static final String COUNT = "/count";
	private static final String PAGE = "/page";
	private static final String DELETE = "/delete";
	private static final String ADD = "/add";
	private static final String MODIFY = "/modify";
	private static final String TRANSPOSAL = "/transposal";
	private static final String PARAM_DATAROWS = "DataRows";
	private static final String PARAM_SEARCHTYPE = "SearchType";
	private static final String PARAM_UP_DATA_ROW = "UpDataRow";
	private static final String PARAM_DOWN_DATA_ROW = "DownDataRow";

	/**
	 * 根据条件查询list
	 * 
	 * @param IFWINID
	 * @param Lggid
	 * @param jsVersion
	 * @param DsoId
	 * @param SearchType
	 * @param resultVoParams
	 * @return
	 * @throws IOException
	 */
	public static ApiResponse<ResultVo> list(String IFWINID, String Lggid, String jsVersion, String DsoId, String SearchType, List<ResultVo.ParameterVo> resultVoParams) throws IOException {
		// The map holds Object values so that the ParameterVo list can be placed in it as is, not
		// flattened to a string; the header below declares the body as JSON.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("PLATFORM", ClientSetting.PLATFORM);
		map.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
		map.put(PARAM_IFWINID, IFWINID);
		map.put("Lggid", Lggid);
		map.put("jsVersion", jsVersion);
		map.put(PARAM_DSOID, DsoId);
		// SearchType is the only field list adds beyond the shared ones and params; count and page
		// leave it out.
		map.put(PARAM_SEARCHTYPE, SearchType);
		map.put(PARAM_PARAMS, resultVoParams);
		// The headers use the same IFWINID and jsVersion variables as the body, so both always
		// carry identical values.
		Map<String, String> head = new HashMap<>(2);
		head.put("content-type", "application/json");
		head.put("X-If-WinId", IFWINID);
		head.put("X-Js-Version", jsVersion);
		final BaseResponse response = HTTP.postNew(getAjaxServerURLT(DSO + LIST), head, map, null);
		return ApiResponse.parse(response.getResponseAsString(), ResultVo.class);
	}

	/**
	 * 根据条件获取条数
	 * 
	 * @param IFWINID
	 * @param Lggid
	 * @param jsVersion
	 * @param DsoId
	 * @param resultVoParams
	 * @return
	 * @throws IOException
	 */
	public static ApiResponse<ResultVo> count(String IFWINID, String Lggid, String jsVersion, String DsoId, List<ResultVo.ParameterVo> resultVoParams) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("PLATFORM", ClientSetting.PLATFORM);
		map.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
		map.put(PARAM_IFWINID, IFWINID);
		map.put("Lggid", Lggid);
		map.put("jsVersion", jsVersion);
		map.put(PARAM_DSOID, DsoId);
		map.put(PARAM_PARAMS, resultVoParams);
		Map<String, String> head = new HashMap<>(2);
		head.put("content-type", "application/json");
		head.put("X-If-WinId", IFWINID);
		head.put("X-Js-Version", jsVersion);
		// count sends the same params key as list, minus SearchType; it differs mainly by posting
		// to /dso/list/count.
		final BaseResponse response = HTTP.postNew(getAjaxServerURLT(DSO + LIST + COUNT), head, map, null);
		return ApiResponse.parse(response.getResponseAsString(), ResultVo.class);
	}

	/**
	 * 分页查询
	 * 
	 * @param IFWINID
	 * @param Lggid
	 * @param jsVersion
	 * @param DsoId
	 * @param PageSize
	 * @param PageIndex
	 * @param resultVoParams
	 * @return
	 * @throws IOException
	 */
	public static ApiResponse<ResultVo> page(String IFWINID, String Lggid, String jsVersion, String DsoId, String PageSize, String PageIndex, List<ResultVo.ParameterVo> resultVoParams) throws IOException {
		// page is list without SearchType, plus PageSize and PageIndex; the filter list is still
		// sent under params.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("PLATFORM", ClientSetting.PLATFORM);
		map.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
		map.put(PARAM_IFWINID, IFWINID);
		map.put("Lggid", Lggid);
		map.put("jsVersion", jsVersion);
		map.put(PARAM_DSOID, DsoId);
		// PageSize and PageIndex are sent as strings exactly as given. No range or base check is
		// done here, so the server alone decides how a PageIndex of 0 or 1 is read.
		map.put(PARAM_PAGESIZE, PageSize);
		map.put(PARAM_PAGEINDEX, PageIndex);
		map.put(PARAM_PARAMS, resultVoParams);
		Map<String, String> head = new HashMap<>(2);
		head.put("content-type", "application/json");
		head.put("X-If-WinId", IFWINID);
		head.put("X-Js-Version", jsVersion);
		final BaseResponse response = HTTP.postNew(getAjaxServerURLT(DSO + LIST + PAGE), head, map, null);
		return ApiResponse.parse(response.getResponseAsString(), ResultVo.class);
	}

	/**
	 * 根据条件删除
	 * 
	 * @param IFWINID
	 * @param Lggid
	 * @param jsVersion
	 * @param DsoId
	 * @param DataRows
	 * @return
	 * @throws IOException
	 */
	public static ApiResponse<ResultVo> delete(String IFWINID, String Lggid, String jsVersion, String DsoId, List DataRows) throws IOException {
		// Deletion is chosen by the rows sent, not by a filter: unlike list and count, there is no
		// params key.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("PLATFORM", ClientSetting.PLATFORM);
		map.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
		map.put(PARAM_IFWINID, IFWINID);
		map.put("Lggid", Lggid);
		map.put("jsVersion", jsVersion);
		map.put(PARAM_DSOID, DsoId);
		// DataRows is a raw List put into the body as is; the shape of its elements is not checked
		// here.
		map.put(PARAM_DATAROWS, DataRows);
		Map<String, String> head = new HashMap<>(2);
		head.put("content-type", "application/json");
		head.put("X-If-WinId", IFWINID);
		head.put("X-Js-Version", jsVersion);
		final BaseResponse response = HTTP.postNew(getAjaxServerURLT(DSO + DELETE), head, map, null);
		return ApiResponse.parse(response.getResponseAsString(), ResultVo.class);
	}

	/**
	 * 新增
	 * 
	 * @param IFWINID
	 * @param Lggid
	 * @param jsVersion
	 * @param DsoId
	 * @param DataRows
	 * @return
	 * @throws IOException
	 */
	public static ApiResponse<ResultVo> add(String IFWINID, String Lggid, String jsVersion, String DsoId, List DataRows) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("PLATFORM", ClientSetting.PLATFORM);
		map.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
		map.put(PARAM_IFWINID, IFWINID);
		map.put("Lggid", Lggid);
		map.put("jsVersion", jsVersion);
		map.put(PARAM_DSOID, DsoId);
		// add, delete and modify send the same body shape, DataRows alongside the shared fields,
		// so only the path segment decides the action.
		map.put(PARAM_DATAROWS, DataRows);
		Map<String, String> head = new HashMap<>(2);
		head.put("content-type", "application/json");
		head.put("X-If-WinId", IFWINID);
		head.put("X-Js-Version", jsVersion);
		final BaseResponse response = HTTP.postNew(getAjaxServerURLT(DSO + ADD), head, map, null);
		return ApiResponse.parse(response.getResponseAsString(), ResultVo.class);
	}

	/**
	 * 修改
	 * 
	 * @param IFWINID
	 * @param Lggid
	 * @param jsVersion
	 * @param DsoId
	 * @param DataRows
	 * @return
	 * @throws IOException
	 */
	public static ApiResponse<ResultVo> modify(String IFWINID, String Lggid, String jsVersion, String DsoId, List DataRows) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("PLATFORM", ClientSetting.PLATFORM);
		map.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
		map.put(PARAM_IFWINID, IFWINID);
		map.put("Lggid", Lggid);
		map.put("jsVersion", jsVersion);
		map.put(PARAM_DSOID, DsoId);
		map.put(PARAM_DATAROWS, DataRows);
		Map<String, String> head = new HashMap<>(2);
		head.put("content-type", "application/json");
		head.put("X-If-WinId", IFWINID);
		head.put("X-Js-Version", jsVersion);
		// Same body as add; the /dso/modify path is what selects an update.
		final BaseResponse response = HTTP.postNew(getAjaxServerURLT(DSO + MODIFY), head, map, null);
		return ApiResponse.parse(response.getResponseAsString(), ResultVo.class);
	}

	/**
	 * 对表两条数据进行交换;参数格式为UpDataRow，表示表中的上面的记录行;DownDataRow，表示表中下面的记录行
	 * 
	 * @param IFWINID
	 * @param Lggid
	 * @param jsVersion
	 * @param DsoId
	 * @param UpDataRow
	 * @param DownDataRow
	 * @return
	 * @throws IOException
	 */
	public static ApiResponse<ResultVo> transposal(String IFWINID, String Lggid, String jsVersion, String DsoId, Map UpDataRow, Map DownDataRow) throws IOException {
		// transposal carries no params or DataRows key: the two row maps, sent whole as raw Maps
		// under their own keys, are the entire payload beyond the shared fields.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("PLATFORM", ClientSetting.PLATFORM);
		map.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
		map.put(PARAM_IFWINID, IFWINID);
		map.put("Lggid", Lggid);
		map.put("jsVersion", jsVersion);
		map.put(PARAM_DSOID, DsoId);
		map.put(PARAM_UP_DATA_ROW, UpDataRow);
		map.put(PARAM_DOWN_DATA_ROW, DownDataRow);
		Map<String, String> head = new HashMap<>(2);
		head.put("content-type", "application/json");
		head.put("X-If-WinId", IFWINID);
		head.put("X-Js-Version", jsVersion);
		// Reply handling matches the other methods: the body text is read and handed to
		// ApiResponse.parse with ResultVo.
		final BaseResponse response = HTTP.postNew(getAjaxServerURLT(DSO + TRANSPOSAL), head, map, null);
		return ApiResponse.parse(response.getResponseAsString(), ResultVo.class);
	}
}
