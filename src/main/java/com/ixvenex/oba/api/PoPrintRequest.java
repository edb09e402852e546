/*
 * Client for the server's /poprint print endpoints: fetching and clearing cached print,
 * head-detail and pagination definitions, fetching print data, updating print parameters, and
 * rendering a print either as a PDF saved to the device or as image bytes kept in memory. Most
 * calls send the same identity fields (platform, client type, window, language, script version,
 * print type) in a string map, repeat window and script version as X- headers, post through
 * HTTP.postNew and parse the JSON reply into ApiResponse<ResultVo>. The clear calls and
 * printDefine send fewer fields and no X- headers. Parameter and quote lists are serialized to
 * JSON and URL-encoded as single form values, and I/O errors propagate to the caller.
 */
package com.ixvenex.oba.api;

import android.os.Environment;

import com.ixvenex.commons.json.JsonUtils;
import com.ixvenex.nerwork.api.EncodingEnum;
import com.ixvenex.nerwork.api.response.BaseResponse;
import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.ResultVo;
import com.ixvenex.utility.string.ClientSetting;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.IOUtil;

public class PoPrintRequest extends WebRequest {


    // /poprint
    private static final String POPRINT = "/poprint";


    /**
     * Path pieces are joined by concatenation, e.g. POPRINT + HEAD + DETAIL gives
     * "/poprint/head/detail" and POPRINT + DEFINE + CLEAR gives "/poprint/define/clear".
     */
    private static final String DEFINE = "/define";
    private static final String CLEAR = "/clear";
    private static final String DETAIL = "/detail";
    private static final String HEAD = "/head";
    private static final String HEADDETAIL = "/headdetail";
    private static final String PAGINATION = "/pagination";
    private static final String UPDATE = "/update";
    private static final String PDF = "/pdf";
    private static final String IMAGE = "/image";
    private static final String PRINT_DEFINE = "/printdefine";
    private static final String DATA = "/data";


    // 参数clientType
    private static final String PARAM_CLIENTTYPE = "clientType";
    // 参数IFWINID
    private static final String PARAM_IFWINID = "IFWINID";
    // 参数项目id
    private static final String PARAM_OBJID = "ObjID";
    // 参数复合编号
    private static final String PARAM_COMPLXHEADNO = "ComplxHeadNo";
    // 打印类型
    private static final String PARAM_PRINTTYPE = "printType";
    /**
     * List keys differ by endpoint: pdf and image send the parameter list under Parameters, while
     * data and update use Params; Quotes is shared by pdf, image and data.
     */
    private static final String PARAM_QUOTES = "Quotes";
    private static final String PARAM_PARAMETERS = "Parameters";

    private static final String PARAM_PARAMS = "Params";

    // directprint
    private static final String PARAM_DIRECTPRINT = "directPrint";
    // imagedpi
    private static final String PARAM_IMAGE_DPI = "imageDPI";
    // imagetype
    private static final String PARAM_IMAGE_TYPE = "imageType";


    /**
     * Renders the print on the server as a PDF and saves it under the external-storage Download
     * folder. objId only names the local file, while objID is the object id sent to the server.
     * Returns a default ApiResponse whose result is the file name alone, without the directory.
     */
    public static ApiResponse<String> pdf( String fileName, String objId, String ifWinId, String lgg,
        String jsVersion,
        String objID, String direceprint, String printtype, List<ResultVo.ParameterVo> list, List<ResultVo
        .QuotesVo>
        quotes) throws IOException {
        // 设置参数
        Map<String, String> paramsMap = new HashMap<String, String>();

        paramsMap.put("PLATFORM", ClientSetting.PLATFORM);
        paramsMap.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        paramsMap.put(PARAM_IFWINID, ifWinId);
        paramsMap.put("Lggid", lgg);
        paramsMap.put("jsVersion", jsVersion);
        paramsMap.put("ObjID", objID);
        paramsMap.put("directPrint",direceprint);
        paramsMap.put("printType",printtype);

        // Each list becomes one form value: it is written as JSON text, then URL-encoded with the
        // charset from EncodingEnum.UTF8.
        paramsMap.put(PARAM_PARAMETERS, URLEncoder.encode
            (JsonUtils
            .writerValueToString(list), EncodingEnum.UTF8.getCode()));
        paramsMap.put(PARAM_QUOTES, URLEncoder.encode(JsonUtils.writerValueToString(quotes),
            EncodingEnum.UTF8.getCode
                ()));



        Map<String, String> headers = new HashMap<>(3);
        headers.put("content-type", "multipart/form-data");
        headers.put("X-If-WinId", ifWinId);
        headers.put("X-Js-Version", jsVersion);
        // postNew returns the BaseResponse unparsed, so its body can be read below as a raw stream
        // rather than as JSON.
        BaseResponse response = HTTP.postNew(getAjaxServerURLT(POPRINT + PDF), headers, paramsMap, null);
        // Name example: fileName "order" and objId "42" give "order_42.pdf", stored as
        // Download/order_42.pdf under external storage.
        String fileNameTimeStamp = fileName + "_" + objId + ".pdf";
        // 输入流
        InputStream inputStream = response.getInputStream();
        File file = new File(Environment.getExternalStorageDirectory(), "/Download/" +
            fileNameTimeStamp);
        // Either branch prepares a fresh target: an absent file is created, an existing one is
        // deleted, and the FileOutputStream below creates or truncates the file before writing.
        if (!file.exists()) {
            file.createNewFile();
        } else {
            file.delete();
        }
        //输入流写入到本地文件
        try {
            OutputStream outputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8 * 1024];
                int ret = -1;
                while ((ret = inputStream.read(buffer, 0, buffer.length)) != -1) {
                    outputStream.write(buffer, 0, ret);
                }
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }

        // Only the file name is set as the result; other fields keep whatever
        // buildDefaultApiResponse fills in.
        ApiResponse<String> apiResponse = ApiResponse.buildDefaultApiResponse();

        apiResponse.setResult(fileNameTimeStamp);
        return apiResponse;

    }

    /**
     * 获取打印定义
     */
    public static ApiResponse<ResultVo> define(String ifWinId, String lggId, String jsVersion, String
        printType)
        throws IOException {
        // 设置参数
        Map<String, String> paramsMap =
            new HashMap<String, String>();
        // Requests the print definition for a print type, scoped by window, language and script
        // version; the reply is parsed as ResultVo.
        paramsMap.put("PLATFORM", ClientSetting.PLATFORM);
        paramsMap.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        paramsMap.put(PARAM_IFWINID, ifWinId);
        paramsMap.put("Lggid", lggId);
        paramsMap.put("jsVersion", jsVersion);
        paramsMap.put("printType", printType);


        Map<String, String> headers = new HashMap<>(3);
        headers.put("content-type", "application/json");
        headers.put("X-If-WinId", ifWinId);
        headers.put("X-Js-Version", jsVersion);

        // 执行请求
        String responseAsString = HTTP.postNew(getAjaxServerURLT(POPRINT + DEFINE), headers,
            paramsMap, null).getResponseAsString();
        // 解析响应
        return ApiResponse.parse(responseAsString, ResultVo.class);


    }

    /**
     * 清除缓存
     */
    public static ApiResponse<ResultVo> defineClear(String printType)
        throws IOException {

        // 设置参数
        Map<String, String> paramsMap =
            new HashMap<String, String>();
        // Clearing the define cache sends only printType with a JSON content type, without
        // identity fields or X- headers.
        paramsMap.put(PARAM_PRINTTYPE, printType);

        Map<String, String> headers = new HashMap<>(2);
        headers.put("content-type", "application/json");

        // 执行请求
        String responseAsString = HTTP.postNew(getAjaxServerURLT(POPRINT + DEFINE + CLEAR),
            headers, paramsMap, null).getResponseAsString();

        // 解析响应
        return ApiResponse.parse(responseAsString, ResultVo.class);


    }

    /**
     * 获取订单头定义
     */
    public static ApiResponse<ResultVo> headDetail(String ifWinId, String lggId, String jsVersion, String
        printType, String complxHeadNo) throws
        IOException {
        // 设置参数
        Map<String, String> paramsMap =
            new HashMap<String, String>();
        // Posts to /poprint/head/detail with the standard fields plus ComplxHeadNo, and parses the
        // returned definition.
        paramsMap.put("PLATFORM", ClientSetting.PLATFORM);
        paramsMap.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        paramsMap.put(PARAM_IFWINID, ifWinId);
        paramsMap.put("Lggid", lggId);
        paramsMap.put("jsVersion", jsVersion);
        paramsMap.put("printType", printType);
        paramsMap.put(PARAM_COMPLXHEADNO, complxHeadNo);


        Map<String, String> headers = new HashMap<>(3);
        headers.put("content-type", "application/json");
        headers.put("X-If-WinId", ifWinId);
        headers.put("X-Js-Version", jsVersion);

        // 执行请求
        String responseAsString = HTTP.postNew(getAjaxServerURLT(POPRINT + HEAD + DETAIL), headers,
            paramsMap, null).getResponseAsString();
        // 解析响应
        return ApiResponse.parse(responseAsString, ResultVo.class);


    }

    /**
     * 清除订单头定义缓存数据
     */
    public static ApiResponse<ResultVo> headDetailClear(String printType, String complxHeadNo)
        throws IOException {
        // 设置参数
        Map<String, String> paramsMap =
            new HashMap<String, String>();
        // The clear call targets /poprint/headdetail/clear, built from HEADDETAIL rather than HEAD
        // + DETAIL, and sends only the print type and ComplxHeadNo.
        paramsMap.put(PARAM_PRINTTYPE, printType);

        paramsMap.put(PARAM_COMPLXHEADNO, complxHeadNo);

        Map<String, String> headers = new HashMap<>(3);
        headers.put("content-type", "application/json");

        // 执行请求
        String responseAsString = HTTP.postNew(getAjaxServerURLT(POPRINT + HEADDETAIL + CLEAR),
            headers, paramsMap, null).getResponseAsString();

        // 解析响应
        return ApiResponse.parse(responseAsString, ResultVo.class);


    }


    /**
     * 获取打印数据
     */
    public static ApiResponse<ResultVo> data(String ifWinId, String lggId, String jsVersion, String
        printType, String objId, List<ResultVo
        .ParameterVo> list,
        List<ResultVo.QuotesVo> quotes) throws IOException {
        // 设置参数
        Map<String, String> paramsMap =
            new HashMap<String, String>();
        // Fetches print data for one object: the standard fields plus ObjID, with the parameter
        // and quote lists each sent as URL-encoded JSON.
        paramsMap.put("PLATFORM", ClientSetting.PLATFORM);
        paramsMap.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        paramsMap.put(PARAM_IFWINID, ifWinId);
        paramsMap.put("Lggid", lggId);
        paramsMap.put("jsVersion", jsVersion);
        paramsMap.put("printType", printType);
        paramsMap.put(PARAM_OBJID, objId);

        paramsMap.put(PARAM_PARAMS, URLEncoder.encode(JsonUtils.writerValueToString(list),
            EncodingEnum.UTF8.getCode
                ()));
        paramsMap.put(PARAM_QUOTES, URLEncoder.encode(JsonUtils.writerValueToString(quotes),
            EncodingEnum.UTF8.getCode
                ()));


        Map<String, String> headers = new HashMap<>(3);
        headers.put("content-type", "application/json");
        headers.put("X-If-WinId", ifWinId);
        headers.put("X-Js-Version", jsVersion);

        // 执行请求
        String responseAsString = HTTP.postNew(getAjaxServerURLT(POPRINT + DATA), headers,
            paramsMap, null).getResponseAsString();
        // 解析响应
        return ApiResponse.parse(responseAsString, ResultVo.class);


    }

    /**
     * 获取配置分页定义
     */
    public static ApiResponse<ResultVo> pagination(String ifWinId, String lggId, String jsVersion, String
        printType)
        throws IOException {
        // 设置参数
        Map<String, String> paramsMap =
            new HashMap<String, String>();
        // Fetches the pagination definition; it sends the same fields and headers as define, and
        // only the path differs.
        paramsMap.put("PLATFORM", ClientSetting.PLATFORM);
        paramsMap.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        paramsMap.put(PARAM_IFWINID, ifWinId);
        paramsMap.put("Lggid", lggId);
        paramsMap.put("jsVersion", jsVersion);
        paramsMap.put("printType", printType);


        Map<String, String> headers = new HashMap<>(3);
        headers.put("content-type", "application/json");
        headers.put("X-If-WinId", ifWinId);
        headers.put("X-Js-Version", jsVersion);

        // 执行请求
        String responseAsString = HTTP.postNew(getAjaxServerURLT(POPRINT + PAGINATION), headers, paramsMap,
            null).getResponseAsString();
        // 解析响应
        return ApiResponse.parse(responseAsString, ResultVo.class);


    }

    /**
     * 清除配置分页缓存
     */
    public static ApiResponse<ResultVo> paginationClear(String printType)
        throws IOException {
        // 设置参数
        Map<String, String> paramsMap =
            new HashMap<String, String>();

        // Only printType is sent to /poprint/pagination/clear, with no window or script-version
        // headers.
        paramsMap.put(PARAM_PRINTTYPE, printType);

        Map<String, String> headers = new HashMap<>(3);
        headers.put("content-type", "application/json");

        // 执行请求
        String responseAsString = HTTP.postNew(getAjaxServerURLT(POPRINT + PAGINATION + CLEAR), headers,
            paramsMap, null).getResponseAsString();
        // 解析响应
        return ApiResponse.parse(responseAsString, ResultVo.class);


    }

    /**
     * 更新打印参数
     */
    public static ApiResponse<ResultVo> update(String ifWinId, String lggId, String jsVersion, String
        printType, List<ResultVo.ParameterVo> list)
        throws IOException {
        // 设置参数
        Map<String, String> paramsMap =
            new HashMap<String, String>();
        // Updates print parameters: the list is sent under Params as URL-encoded JSON alongside
        // the standard fields, and the server reply is parsed as ResultVo.
        paramsMap.put("PLATFORM", ClientSetting.PLATFORM);
        paramsMap.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        paramsMap.put(PARAM_IFWINID, ifWinId);
        paramsMap.put("Lggid", lggId);
        paramsMap.put("jsVersion", jsVersion);
        paramsMap.put("printType", printType);
        paramsMap.put(PARAM_PARAMS, URLEncoder.encode(JsonUtils.writerValueToString(list),
            EncodingEnum.UTF8.getCode
                ()));

        Map<String, String> headers = new HashMap<>(3);
        headers.put("content-type", "application/json");
        headers.put("X-If-WinId", ifWinId);
        headers.put("X-Js-Version", jsVersion);

        // 执行请求
        String responseAsString = HTTP.postNew(getAjaxServerURLT(POPRINT + UPDATE), headers,
            paramsMap, null).getResponseAsString();
        // 解析响应
        return ApiResponse.parse(responseAsString, ResultVo.class);


    }

    /**
     * 打印图片
     */
    public static final ApiResponse<ByteArrayOutputStream> image(String ifWinId, String lgg, String
        jsVersion, String objID, String direceprint,
        String printType, List<ResultVo.ParameterVo> list, List<ResultVo.QuotesVo> quotes, String
        imageDpi, String
        imageType)
        throws Exception {

        // 设置参数
        Map<String, String> paramsMap = new HashMap<String, String>();

        // Same request shape as pdf plus imageDPI and imageType, posted to /poprint/image; here
        // the rendered bytes are kept in memory instead of being written to a file.
        paramsMap.put("PLATFORM", ClientSetting.PLATFORM);
        paramsMap.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        paramsMap.put(PARAM_IFWINID, ifWinId);
        paramsMap.put("Lggid", lgg);
        paramsMap.put("jsVersion", jsVersion);
        paramsMap.put("printType", printType);
        paramsMap.put("ObjID", objID);
        paramsMap.put("directPrint", direceprint);

        paramsMap.put(PARAM_PARAMETERS, URLEncoder.encode(JsonUtils
            .writerValueToString(list), EncodingEnum.UTF8.getCode()));
        paramsMap.put(PARAM_QUOTES, URLEncoder.encode(JsonUtils.writerValueToString(quotes),
            EncodingEnum.UTF8.getCode
                ()));

        paramsMap.put(PARAM_IMAGE_DPI, imageDpi);
        paramsMap.put(PARAM_IMAGE_TYPE, imageType);


        Map<String, String> headers = new HashMap<>(3);
        headers.put("content-type", "multipart/form-data");
        headers.put("X-If-WinId", ifWinId);
        headers.put("X-Js-Version", jsVersion);

        // 执行请求
        BaseResponse response = HTTP.postNew(getAjaxServerURLT(POPRINT + IMAGE), headers,
            paramsMap, null);
        // IOUtil.copy drains the whole body into the byte buffer, so memory use grows with the
        // image size. The finally closes the response stream even if copying fails, and the
        // declared Exception lets any failure reach the caller.
        InputStream inputStream = response.getInputStream();
        //字节输出流
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        try {
            IOUtil.copy(inputStream, byteArrayOutputStream);
        } finally {
            inputStream.close();
        }

        ApiResponse<ByteArrayOutputStream> apiResponse = ApiResponse.buildDefaultApiResponse();

        // The result is the filled ByteArrayOutputStream itself; callers get the bytes through
        // toByteArray or writeTo.
        apiResponse.setResult(byteArrayOutputStream);

        return apiResponse;

    }

    /**
     * 获取打印定义
     */
    public static ApiResponse<ResultVo> printDefine(String lggId, String printType) throws
        IOException {
        // 设置参数
        Map<String, String> paramsMap =
            new HashMap<String, String>();
        // Sends only platform, client type, language and print type with a JSON content type, and
        // no window id or script version, to /poprint/printdefine.
        paramsMap.put("PLATFORM", ClientSetting.PLATFORM);
        paramsMap.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        paramsMap.put("Lggid", lggId);
        paramsMap.put("printType", printType);


        Map<String, String> headers = new HashMap<>(3);
        headers.put("content-type", "application/json");

        // 执行请求
        String responseAsString = HTTP.postNew(getAjaxServerURLT(POPRINT + PRINT_DEFINE), headers,
            paramsMap, null).getResponseAsString();
        // 解析响应
        return ApiResponse.parse(responseAsString, ResultVo.class);


    }


}
