/*
 * Sends the directive calls exedbf, exedbr, exedbp, exedbs and vrbasg as JSON posts. Each method
 * fills a body map with the window id, the platform and client type from ClientSetting, the
 * language, the js version, the ActID, ObjID and DoID identifiers and a Params list; exedbs and
 * vrbasg also add a Quotes list. A header map marks the body as JSON and repeats the window id and
 * js version. The request goes through HTTP.postNew to getAjaxServerURLT of "/Directive" plus the
 * action path. The reply string is parsed into an ApiResponse of ResultVo, and nothing is stored
 * between calls.
 */
package com.ixvenex.oba.api;

import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.ResultVo;
import com.ixvenex.utility.string.ClientSetting;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * directive ajax 服务接口
 *
 */
public class DirectiveRequest extends WebRequest {
    /**
     * Paths are concatenated, so DIRECTIVE + EXEDBF gives "/Directive/exedbf"; every action path
     * after the prefix is lower-case.
     */
    private static final String DIRECTIVE = "/Directive";
    private static final String EXEDBF = "/exedbf";
    private static final String EXEDBP = "/exedbp";
    private static final String EXEDBR = "/exedbr";
    private static final String EXEDBS = "/exedbs";
    private static final String VRBASG = "/vrbasg";

    /**
     * Body keys reach the server exactly as spelled, so "IFWINID", "ObjID" and "clientType" must
     * keep their casing. "PLATFORM", "Lggid" and "jsVersion" are written as literals in each
     * method rather than as constants here.
     */
    private static final String PARAM_IFWINID = "IFWINID";
    private static final String PARAM_CLIENTTYPE = "clientType";
    private static final String PARAM_OBJID = "ObjID";
    private static final String PARAM_DOID = "DoID";
    private static final String PARAM_PARAMS = "Params";
    private static final String PARAM_QUOTES = "Quotes";
    private static final String PARAM_ACTID = "ActID";

    /**
     * exedbf 获取数据的HTTP访问
     * @param ifWinId 窗口Id
     * @param lggId 语言
     * @param jsversion js版本号
     * @param actId actid
     * @param objId objid
     * @param doId doid
     * @param params params参数集合
     */
    public static ApiResponse<ResultVo> exedbf(String ifWinId, String lggId, String jsversion, String actId,
                                               String objId, String doId, List<ResultVo.ParameterVo> params) throws IOException {
        // The map holds Object values because Params is put in as the list itself; turning the
        // list and its ParameterVo items into JSON is left to postNew.
        Map<String, Object> body = new HashMap<>();
        body.put(PARAM_IFWINID, ifWinId);
        // Platform and client type come from ClientSetting constants, not from arguments, so every
        // directive call from this client reports the same values.
        body.put("PLATFORM", ClientSetting.PLATFORM);
        body.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        body.put("Lggid", lggId);
        body.put("jsVersion", jsversion);
        body.put(PARAM_ACTID, actId);
        body.put(PARAM_OBJID, objId);
        body.put(PARAM_DOID, doId);
        body.put(PARAM_PARAMS, params);
        // The capacity of 2 is only a sizing hint; the map grows to hold the three entries put
        // below.
        Map<String, String> header = new HashMap<>(2);
        header.put("content-type", "application/json");
        // The window id and js version appear both in the body and in these X- headers. Both
        // copies are built from the same arguments, so they always carry equal values.
        header.put("X-If-WinId", ifWinId);
        header.put("X-Js-Version", jsversion);
        // The trailing null is passed straight to postNew. The reply is read with the no-argument
        // getResponseAsString and then parsed.
        return ApiResponse.parse(HTTP.postNew(getAjaxServerURLT(DIRECTIVE + EXEDBF),
                header, body, null).getResponseAsString(), ResultVo.class);
    }

    /**
     * exedbr 通用交互接口
     * @param ifWinId 窗口Id
     * @param lggId 语言
     * @param jsversion js版本号
     * @param actId actid
     * @param objId objid
     * @param doId doid
     * @param params params参数集合
     */
    public static ApiResponse<ResultVo> exedbr(String ifWinId, String lggId, String jsversion, String actId,
                                               String objId, String doId, List<ResultVo.ParameterVo> params) throws IOException {
        // exedbr builds a body identical to exedbf's; the two requests differ only in the path
        // they post to.
        Map<String, Object> body = new HashMap<>();
        body.put(PARAM_IFWINID, ifWinId);
        body.put("PLATFORM", ClientSetting.PLATFORM);
        body.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        body.put("Lggid", lggId);
        body.put("jsVersion", jsversion);
        body.put(PARAM_ACTID, actId);
        body.put(PARAM_OBJID, objId);
        body.put(PARAM_DOID, doId);
        body.put(PARAM_PARAMS, params);
        Map<String, String> header = new HashMap<>(2);
        header.put("content-type", "application/json");
        header.put("X-If-WinId", ifWinId);
        header.put("X-Js-Version", jsversion);
        return ApiResponse.parse(HTTP.postNew(getAjaxServerURLT(DIRECTIVE + EXEDBR),
                header, body, null).getResponseAsString(), ResultVo.class);
    }

    /**
     * exedbp 按钮后台逻辑接口
     * @param ifWinId 窗口Id
     * @param lggId 语言
     * @param jsversion js版本号
     * @param actId actid
     * @param objId objid
     * @param doId doid
     * @param params params参数集合
     */
    public static ApiResponse<ResultVo> exedbp(String ifWinId, String lggId, String jsversion, String actId,
                                               String objId, String doId, List<ResultVo.ParameterVo> params) throws IOException {
        // The body is the same as in exedbf and exedbr; only the EXEDBP path sets this request
        // apart.
        Map<String, Object> body = new HashMap<>();
        body.put(PARAM_IFWINID, ifWinId);
        body.put("PLATFORM", ClientSetting.PLATFORM);
        body.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        body.put("Lggid", lggId);
        body.put("jsVersion", jsversion);
        body.put(PARAM_ACTID, actId);
        body.put(PARAM_OBJID, objId);
        body.put(PARAM_DOID, doId);
        body.put(PARAM_PARAMS, params);
        Map<String, String> header = new HashMap<>(3);
        header.put("content-type", "application/json");
        header.put("X-If-WinId", ifWinId);
        header.put("X-Js-Version", jsversion);
        return ApiResponse.parse(HTTP.postNew(getAjaxServerURLT(DIRECTIVE + EXEDBP),
                header, body, null).getResponseAsString(), ResultVo.class);
    }

    /**
     * exedbs sheet新增/修改/删除/保存接口
     * @param ifWinId 窗口Id
     * @param lggId 语言
     * @param jsversion js版本号
     * @param actId actid
     * @param objId objid
     * @param doId doid
     * @param params params参数集合
     * @param quotas quotas参数集合
     */
    public static ApiResponse<ResultVo> exedbs(String ifWinId, String lggId, String jsversion, String actId,
                                               String objId, String doId, List<ResultVo.ParameterVo> params, List<ResultVo.QuotesVo> quotas) throws IOException {
        // exedbs adds the Quotes list to the common fields. A null quotas argument is still put
        // into the map under "Quotes".
        Map<String, Object> body = new HashMap<>();
        body.put(PARAM_IFWINID, ifWinId);
        body.put("PLATFORM", ClientSetting.PLATFORM);
        body.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        body.put("Lggid", lggId);
        body.put("jsVersion", jsversion);
        body.put(PARAM_ACTID, actId);
        body.put(PARAM_OBJID, objId);
        body.put(PARAM_DOID, doId);
        body.put(PARAM_PARAMS, params);
        body.put(PARAM_QUOTES, quotas);
        Map<String, String> header = new HashMap<>(2);
        header.put("content-type", "application/json");
        header.put("X-If-WinId", ifWinId);
        header.put("X-Js-Version", jsversion);
        return ApiResponse.parse(HTTP.postNew(getAjaxServerURLT(DIRECTIVE + EXEDBS),
                header, body, null).getResponseAsString(), ResultVo.class);
    }

    /**
     * 获取验证规则
     * @param ifWinId 窗口Id
     * @param lggId 语言
     * @param jsversion js版本号
     * @param actId actid
     * @param objId objid
     * @param doId doid
     * @param params params参数集合
     * @param quotas quotas参数集合
     */
    public static final ApiResponse<ResultVo> vrbasg(String ifWinId,
                                                     String lggId,
                                                     String jsversion,
                                                     String actId,
                                                     String objId,
                                                     String doId,
                                                     List<ResultVo.ParameterVo> params,
                                                     List<ResultVo.QuotesVo> quotas) throws IOException {
        // vrbasg sends the same fields as exedbs, including Quotes, to "/Directive/vrbasg", and it
        // is the only method in this class declared final.
        Map<String, Object> body = new HashMap<>();
        body.put(PARAM_IFWINID, ifWinId);
        body.put("PLATFORM", ClientSetting.PLATFORM);
        body.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        body.put("Lggid", lggId);
        body.put("jsVersion", jsversion);
        body.put(PARAM_ACTID, actId);
        body.put(PARAM_OBJID, objId);
        body.put(PARAM_DOID, doId);
        body.put(PARAM_PARAMS, params);
        body.put(PARAM_QUOTES, quotas);
        Map<String, String> header = new HashMap<>(3);
        header.put("content-type", "application/json");
        header.put("X-If-WinId", ifWinId);
        header.put("X-Js-Version", jsversion);
        return ApiResponse.parse(HTTP.postNew(getAjaxServerURLT(DIRECTIVE + VRBASG),
                header, body, null).getResponseAsString(), ResultVo.class);
    }
}
