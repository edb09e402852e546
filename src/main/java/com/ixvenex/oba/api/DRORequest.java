package com.ixvenex.oba.api;

import com.ixvenex.commons.json.JsonUtils;
import com.ixvenex.nerwork.api.EncodingEnum;
import com.ixvenex.nerwork.api.response.BaseResponse;
import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.ResultVo;
import com.ixvenex.oba.model.SaveToHtmlVo;
import com.ixvenex.utility.string.ClientSetting;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DRORequest extends WebRequest {
	private static final String DRO = "/DRO";
	private static final String SAVETOHTML = "/SaveToHtml";
	private static final String EXCEL = "/excel";
	private static final String PDF = "/pdf";
	private static final String HTML = "/html";
	private static final String SAVETOSTREAM = "/SaveToStream";
	private static final String SADNO = "SADNo";
	private static final String SUBNO = "SubNo";
	private static final String SQL = "Sql";
	private static final String PARAM_PARAMS = "params";
	private static final String PARAM_IFWINID = "IFWINID";
	private static final String PARAM_CLIENTTYPE = "clientType";
	private static final String PARAM_OBJID = "ObjID";
	private static final String PARAM_AUTOFIT = "autoFit";
	private static final String PARAM_DISPLAY_GRID_LINES = "DisplayGridlines";
	private static final String PARAM_PRINT_GRID_LINES = "PrintGridlines";

	/**
	 * @param sadNo
	 * 
	 * @param subNo
	 * @param sql
	 * @return
	 * @throws IOException
	 */
	public static final ApiResponse<SaveToHtmlVo> saveToStream(String sadNo, String subNo, String sql) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		map.put(SADNO, sadNo);
		map.put(SUBNO, subNo);
		map.put(SQL, sql);
		BaseResponse response = HTTP.post(getAjaxServerURLT(DRO + SAVETOHTML), map, null);
		return ApiResponse.parse(response.getResponseAsString(), SaveToHtmlVo.class);
	}

	/**
	 * @param ifWinID            IFWINID
	 * @param Lggid              Lggid
	 * @param jsVersion          jsVersion
	 * @param objID              ObjID
	 * @param sadNo              SADNo
	 * @param autoFit            autoFit
	 * @param subNo              SubNo
	 * @param displayGridlines   DisplayGridlines
	 * @param printGridlines     PrintGridlines
	 * @param resultVoParams     params
	 * @return
	 * @throws IOException
	 */
	public static ApiResponse<SaveToHtmlVo> excel(String ifWinID, String Lggid, String jsVersion, String objID, String sadNo, String autoFit, String subNo, String displayGridlines, String printGridlines, List<ResultVo.ParameterVo> resultVoParams) throws IOException {
		return commonRequest(ifWinID, Lggid, jsVersion, objID, sadNo, autoFit, subNo, displayGridlines, printGridlines, resultVoParams, EXCEL);
	}

	/**
	 * @param ifWinID            IFWINID
	 * @param Lggid              Lggid
	 * @param jsVersion          jsVersion
	 * @param objID              ObjID
	 * @param sadNo              SADNo
	 * @param autoFit            autoFit
	 * @param subNo              SubNo
	 * @param displayGridlines   DisplayGridlines
	 * @param printGridlines     PrintGridlines
	 * @param resultVoParams     params
	 * @return
	 * @throws IOException
	 */
	public static ApiResponse<SaveToHtmlVo> html(String ifWinID, String Lggid, String jsVersion, String objID, String sadNo, String autoFit, String subNo, String displayGridlines, String printGridlines, List<ResultVo.ParameterVo> resultVoParams) throws IOException {
		return commonRequest(ifWinID, Lggid, jsVersion, objID, sadNo, autoFit, subNo, displayGridlines, printGridlines, resultVoParams, HTML);
	}

	/**
	 * @param ifWinID            IFWINID
	 * @param Lggid              Lggid
	 * @param jsVersion          jsVersion
	 * @param objID              ObjID
	 * @param sadNo              SADNo
	 * @param autoFit            autoFit
	 * @param subNo              SubNo
	 * @param displayGridlines   DisplayGridlines
	 * @param printGridlines     PrintGridlines
	 * @param resultVoParams     params
	 * @return
	 * @throws IOException
	 */
	public static ApiResponse<SaveToHtmlVo> pdf(String ifWinID, String Lggid, String jsVersion, String objID, String sadNo, String autoFit, String subNo, String displayGridlines, String printGridlines, List<ResultVo.ParameterVo> resultVoParams) throws IOException {
		return commonRequest(ifWinID, Lggid, jsVersion, objID, sadNo, autoFit, subNo, displayGridlines, printGridlines, resultVoParams, PDF);
	}

	private static ApiResponse<SaveToHtmlVo> commonRequest(String ifWinID, String Lggid, String jsVersion, String objID, String sadNo, String autoFit, String subNo, String displayGridlines, String printGridlines, List<ResultVo.ParameterVo> resultVoParams, String tail) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("PLATFORM", ClientSetting.PLATFORM);
		map.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
		map.put(PARAM_IFWINID, ifWinID);
		map.put("Lggid", Lggid);
		map.put("jsVersion", jsVersion);
		map.put(PARAM_OBJID, objID);
		map.put(SADNO, sadNo);
		map.put(PARAM_AUTOFIT, autoFit);
		map.put(SUBNO, subNo);
		map.put(PARAM_DISPLAY_GRID_LINES, displayGridlines);
		map.put(PARAM_PRINT_GRID_LINES, printGridlines);
		String resultVoStr = JsonUtils.writerValueToString(resultVoParams);
		map.put(PARAM_PARAMS, URLEncoder.encode(resultVoStr, EncodingEnum.UTF8.getCode()));
		Map<String, String> head = new HashMap<>(3);
		head.put("content-type", "multipart/form-data");
		head.put("X-If-WinId", ifWinID);
		head.put("X-Js-Version", jsVersion);
		final BaseResponse response = HTTP.postNew(getAjaxServerURLT(DRO + tail), head, map, null);
		return ApiResponse.parse(response.getResponseAsString(), SaveToHtmlVo.class);
	}
}
