/*
 * Sends file-upload and file-download requests for the "/component/fileiobutton" endpoints. upload
 * streams one local file as a multipart part named "Files" through HTTP.asyncPostFileNew and
 * reports the outcome only through the supplied NewCallBack, so the transfer may still be running
 * when it returns. download is synchronous: it posts a JSON request with HTTP.postNew and parses
 * the reply into a ResultVo. Both methods take platform and client type from ClientSetting and
 * send the window id and script version in the X-If-WinId and X-Js-Version headers.
 */
package com.ixvenex.oba.api;

import com.ixvenex.commons.json.JsonUtils;
import com.ixvenex.nerwork.api.EncodingEnum;
import com.ixvenex.nerwork.api.callback.NetWorkCallBack;
import com.ixvenex.nerwork.api.callback.NewCallBack;
import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.ResultVo;
import com.ixvenex.utility.string.ClientSetting;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class OBAFileIoButtonRequest extends WebRequest {


    private static final String FILEIOBUTTON = "/component/fileiobutton";

    private static final String UPLOAD = "/upload";

    private static final String DOWNLOAD = "/download";


    /**
     * Parameter keys sent with these exact spellings, including perFix and surFix; the server
     * matches them case-sensitively.
     */
    private static final String PARAM_IFWINID = "IFWINID";
    private static final String PARAM_LGGID = "LGGID";
    private static final String PARAM_PERFIX = "perFix";
    private static final String PARAM_SURFIX = "surFix";
    private static final String PARAM_FILENAME = "filename";
    private static final String PARAM_FILE_SAVE_NAME = "filesavename";
    private static final String PARAM_STORAGE = "storage";
    private static final String PARAM_DIR = "dir";
    private static final String PARAM_DATATYPE = "dataType";
    private static final String PARAM_OVERRIDE = "override";
    /**
     * Each of these keys carries a caller-supplied parameter name as its value, not file data.
     */
    private static final String PARAM_FILE_NAME_PARAMETER_NAME = "fileNameParameterName";
    private static final String PARAM_FILE_BYTES_PARAMETER_NAME = "fileBytesParameterName";
    private static final String PARAM_FILE_SIZE_PARAMETER_NAME = "fileSizeParameterName";
    private static final String PARAM_FILE_DIR_PARAMETER_NAME = "fileDirParameterName";
    private static final String PARAM_FILE_SHORTNAME_PARAMETER_NAME = "fileShortNameParameterName";
    private static final String PARAM_FILE_EXTENSION_PARAMETER_NAME = "fileExtensionParameterName";

    private static final String PARAM_OBJID = "ObjID";

    /**
     * Multipart part name under which upload sends the file contents.
     */
    private static final String PARAM_FILES = "Files";

    private static final String PARAM_PARAMS = "params";

    private static final String PARAM_FILE_META_DATA = "fileMetadata";

    private static final String PARAM_JSVERSION = "jsVersion";

    private static final String PARAM_CLIENTTYPE = "clientType";





    public static void upload(String authorityHost, File file, String ifWinId, String lggId,
                              String jsVerSion, String objId, String storage, String dir, String dataType, boolean override,
                              String filename, String preFix, String surFix, String fileNameParameterName, String fileBytesParameterName,
                              String fileSizeParameterName, String fileDirParameterName, String fileShortNameParameterName, String fileExtensionParameterName,
                              List<ResultVo.ParameterVo> paramList, NewCallBack callBack) throws IOException {

        Map<String, Object> params = new HashMap<>();

        params.put("PLATFORM", ClientSetting.PLATFORM);

        params.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);

        params.put(PARAM_IFWINID, ifWinId);

        // lggId goes under the literal "Lggid" here, while download sends it under PARAM_LGGID
        // ("LGGID").
        params.put("Lggid", lggId);

        params.put(PARAM_JSVERSION, jsVerSion);

        params.put(PARAM_OBJID, objId);

        params.put(PARAM_STORAGE, storage);
        params.put(PARAM_DIR, dir);
        params.put(PARAM_DATATYPE, dataType);
        // The boolean is sent as the text "true" or "false".
        params.put(PARAM_OVERRIDE, String.valueOf(override));
        params.put(PARAM_FILENAME, filename);
        params.put(PARAM_PERFIX, preFix);
        params.put(PARAM_SURFIX, surFix);


        params.put(PARAM_FILE_NAME_PARAMETER_NAME, fileNameParameterName);

        params.put(PARAM_FILE_BYTES_PARAMETER_NAME, fileBytesParameterName);

        params.put(PARAM_FILE_SIZE_PARAMETER_NAME, fileSizeParameterName);
        params.put(PARAM_FILE_DIR_PARAMETER_NAME, fileDirParameterName);
        params.put(PARAM_FILE_SHORTNAME_PARAMETER_NAME, fileShortNameParameterName);
        params.put(PARAM_FILE_EXTENSION_PARAMETER_NAME, fileExtensionParameterName);

        // The list is serialised to JSON and URL-encoded before sending, whereas download puts the
        // list object itself into the map.
        params.put(PARAM_PARAMS, URLEncoder.encode(JsonUtils.writerValueToString(paramList), EncodingEnum.UTF8.getCode()));




        Map<String, String> headers = new HashMap<>(3);
        headers.put("content-type", "multipart/form-data");
        headers.put("X-If-WinId", ifWinId);
        headers.put("X-Js-Version", jsVerSion);

        // a non-empty authorityHost replaces the default server address
        StringBuilder stringBuilder = new StringBuilder(getAjaxServerURLT(FILEIOBUTTON + UPLOAD));
        // With authorityHost "H" the upload URL becomes "H/component/fileiobutton/upload"; a null
        // or empty value keeps the address from getAjaxServerURLT, which is computed in either
        // case.
        if(!StringUtils.isEmpty(authorityHost)) {
            stringBuilder = new StringBuilder(authorityHost);
            stringBuilder.append(FILEIOBUTTON);
            stringBuilder.append(UPLOAD);
        }

        try {
            // file must be non-null, because a NullPointerException from file.getName() is not
            // caught here; the file's name labels the part and a new FileInputStream supplies its
            // bytes.
            HTTP.asyncPostFileNew(stringBuilder.toString(), headers, params, PARAM_FILES, file.getName(), new FileInputStream(file), null, new NetWorkCallBack<String>() {
                @Override
                public void onSuccess(String o) {
                    // The response body string is passed to the callback unparsed.
                    callBack.callBack(o);
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    // Errors reach the same callback through its two-argument form, together with
                    // the throwable's message.
                    callBack.callBack(throwable, throwable.getMessage());

                }

                // Cancellation and completion are ignored, so a cancelled upload never calls
                // callBack.
                @Override
                public void onCancelled(NetWorkCallBack.CancelledException e) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (IOException e) {
            // An IOException raised while starting the upload, such as a FileNotFoundException
            // when opening the file, goes to the callback instead of being thrown; the encoding
            // step above sits outside this try.
            callBack.callBack(e, e.getMessage());
        }
    }


    /**
     * Blocks until the server replies; preXml and surXml are sent under the perFix and surFix
     * keys, and metaData under fileMetadata.
     */
    public static ApiResponse<ResultVo> download(String ifWinId, String lggId, String jsVerSion, String objId, String storage, String dir, String fileName, String fileSaveName, String preXml, String surXml, String metaData,
                                                 List<ResultVo.ParameterVo> paramList) throws IOException {

        Map<String, Object> params = new HashMap<>();

        params.put("PLATFORM", ClientSetting.PLATFORM);

        params.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);

        params.put(PARAM_IFWINID, ifWinId);

        params.put(PARAM_LGGID, lggId);

        params.put(PARAM_JSVERSION, jsVerSion);

        params.put(PARAM_OBJID, objId);

        params.put(PARAM_STORAGE, storage);
        params.put(PARAM_DIR, dir);

        params.put(PARAM_FILENAME, fileName);
        params.put(PARAM_FILE_SAVE_NAME, fileSaveName);
        params.put(PARAM_PERFIX, preXml);
        params.put(PARAM_SURFIX, surXml);

        params.put(PARAM_FILE_META_DATA, metaData);

        // The list object itself goes into the map, not a JSON string, so turning it into the JSON
        // body is left to HTTP.postNew.
        params.put(PARAM_PARAMS, paramList);

        Map<String, String> headers = new HashMap<>(3);
        headers.put("content-type", "application/json");
        headers.put("X-If-WinId", ifWinId);
        headers.put("X-Js-Version", jsVerSion);

        // Unlike upload, there is no authorityHost override here; the address comes only from
        // getAjaxServerURLT.
        String response = HTTP.postNew(getAjaxServerURLT(FILEIOBUTTON + DOWNLOAD), headers, params, null).getResponseAsString();

        return ApiResponse.parse(response, ResultVo.class);
    }
}
