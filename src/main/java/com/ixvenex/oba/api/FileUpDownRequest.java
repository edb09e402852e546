/*
 * Moves files to and from the server's /fileupdown endpoints. upload sends a multipart form in
 * which the string arguments become form fields and the stream becomes the part named "Files",
 * with fileName as its file name; HTTP.postFileNew's reply is parsed into an ApiResponse of
 * ResultVo. download sends its arguments through HTTP.getFile and returns the resulting
 * LoadFileResponse directly, unparsed. Both methods take the platform and client type from
 * ClientSetting and keep no state between calls.
 */
package com.ixvenex.oba.api;

import com.ixvenex.nerwork.api.callback.NewCallBack;
import com.ixvenex.nerwork.api.response.LoadFileResponse;
import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.ResultVo;
import com.ixvenex.utility.string.ClientSetting;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件上传下载接口
 */
public class FileUpDownRequest extends WebRequest {
    private static final String FILE_UPDOWN = "/fileupdown";
    private static final String UPLOAD = "/upload";
    private static final String DOWNLOAD = "/download";

    /**
     * Form keys are case-sensitive on the wire: upload sends the platform under "Platform" through
     * this constant, while download and the upload headers use the literal "PLATFORM".
     */
    private static final String PARAM_PLATFORM = "Platform";
    /**
     * "ClientType" is used as the form-field key in both methods and also as a header name in
     * upload.
     */
    private static final String PARAM_CLIENTTYPE = "ClientType";
    private static final String PARAM_IFWINID = "IFWINID";
    private static final String PARAM_LGGID = "Lggid";
    private static final String PARAM_JSVERSION = "jsVersion";
    private static final String PARAM_OBJID = "ObjID";
    private static final String PARAM_APP_ID = "AppID";
    private static final String PARAM_APP_KEY = "AppKey";
    private static final String PARAM_USER_NAME = "UserName";
    private static final String PARAM_FILE_ID = "FileID";
    private static final String PARAM_IS_ENCRYPTION = "IsEncryption";
    private static final String PARAM_IS_ZIP = "IsZip";
    private static final String PARAM_IS_THUMBNAIL = "IsThumbnail";
    private static final String PARAM_IS_MAPPER_PATH = "MapperPath";
    private static final String PARAM_FILE_NAME = "FileName";
    private static final String PARAM_DIR_PATH = "DirPath";
    private static final String PARAM_OPERATION = "Operation";
    private static final String PARAM_STORAGE_PARAMS = "StorageParams";
    private static final String PARAM_REQUEST_MARK = "RequestMark";
    private static final String PARAM_FILES = "Files";
    /**
     * The breakpoint and chunk keys are lower camel case, unlike the upper camel case form keys
     * above. Each carries a caller-supplied string unchanged, so any numeric formatting is the
     * caller's job.
     */
    private static final String PARAM_BREAK_POINT_ID = "breakPointId";
    private static final String PARAM_CHUNK_COUNT = "chunkCount";
    private static final String PARAM_CHUNK_INDEX = "chunkIndex";
    private static final String PARAM_CHUNK_SIZE = "chunkSize";
    private static final String PARAM_OPTION_NO = "OptionNo";
    /**
     * rangeStart and rangeEnd are sent only by download.
     */
    private static final String PARAM_RANGE_START = "rangeStart";
    private static final String PARAM_RANGE_END = "rangeEnd";

    /**
     * upload 文件上传
     * @param fileInputStream 文件流
     * @param ifWinId 窗口Id
     * @param lggId 语言
     * @param jsVersion js版本号
     * @param objId objId
     * @param appId appId
     * @param appKey appKey
     * @param userName 用户名
     * @param isEncryption 文件是否加密
     * @param isZip 文件是否压缩
     * @param isThumbnail 是否生成缩略图
     * @param mapperPath 动态变量的树状结构参数
     * @param fileName 文件名
     * @param dirPath 文件路径
     * @param operation 操作类型
     * @param optionNo 操作序号
     * @param newCallback 回调函数
     */
    public static ApiResponse<ResultVo> upload(InputStream fileInputStream,
                                               String ifWinId, String lggId,
                                               String jsVersion, String objId,
                                               String appId, String appKey,
                                               String userName, String isEncryption,
                                               String isZip, String isThumbnail,
                                               String mapperPath, String fileName,
                                               String dirPath, String operation,
                                               String storageParams, String requestMark,
                                               String breakPointId, String chunkCount,
                                               String chunkIndex, String chunkSize,
                                               String optionNo, NewCallBack newCallback) throws IOException {
        // All form values are strings. A null argument is still put under its key, since HashMap
        // accepts null values, and what happens to it is up to postFileNew.
        Map<String, String> body = new HashMap<>();
        body.put(PARAM_PLATFORM, ClientSetting.PLATFORM);
        body.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        body.put(PARAM_IFWINID, ifWinId);
        body.put(PARAM_LGGID, lggId);
        body.put(PARAM_JSVERSION, jsVersion);
        body.put(PARAM_OBJID, objId);
        body.put(PARAM_APP_ID, appId);
        body.put(PARAM_APP_KEY, appKey);
        body.put(PARAM_USER_NAME, userName);
        body.put(PARAM_IS_ENCRYPTION, isEncryption);
        body.put(PARAM_IS_ZIP, isZip);
        body.put(PARAM_IS_THUMBNAIL, isThumbnail);
        body.put(PARAM_IS_MAPPER_PATH, mapperPath);
        body.put(PARAM_FILE_NAME, fileName);
        body.put(PARAM_DIR_PATH, dirPath);
        body.put(PARAM_OPERATION, operation);
        body.put(PARAM_STORAGE_PARAMS, storageParams);
        body.put(PARAM_REQUEST_MARK, requestMark);
        body.put(PARAM_OPTION_NO, optionNo);
        // The breakpoint id and the chunk count, index and size travel as plain form fields beside
        // the file part; this method does not split the stream itself.
        body.put(PARAM_BREAK_POINT_ID, breakPointId);
        body.put(PARAM_CHUNK_COUNT, chunkCount);

        body.put(PARAM_CHUNK_INDEX, chunkIndex);
        body.put(PARAM_CHUNK_SIZE, chunkSize);

        // Capacity 3 is only a hint, since five entries are put. The content-type declares
        // multipart/form-data, and the window id, js version, platform and client type are
        // repeated as headers.
        Map<String, String> header = new HashMap<>(3);
        header.put("content-type", "multipart/form-data");
        header.put("X-If-WinId", ifWinId);
        header.put("X-Js-Version", jsVersion);
        header.put("PLATFORM", ClientSetting.PLATFORM);
        header.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);

        StringBuilder url = new StringBuilder(getAjaxServerURLT(FILE_UPDOWN + UPLOAD));

        // PARAM_FILES names the multipart part that carries fileInputStream. The stream is handed
        // over as given, and this method does not close it.
        return ApiResponse.parse(HTTP.postFileNew(
                url.toString(), header, body, PARAM_FILES, fileName,
                fileInputStream, null).getResponseAsString(), ResultVo.class);
    }

    /**
     * download 文件下载
     * @param ifWinId 窗口id
     * @param lggId 语言
     * @param jsVersion js版本号
     * @param objId objId
     * @param appId appId
     * @param appKey appKey
     * @param userName 用户名
     * @param fileId 文件id
     * @param optionNo 操作序号
     */
    public static LoadFileResponse download(String ifWinId, String lggId, String jsVersion,
                                            String objId, String appId, String appKey,
                                            String userName, String fileId, String rangeStart,
                                            String rangeEnd, String optionNo) throws IOException {
        // download also sends form fields rather than JSON, but puts the platform under
        // "PLATFORM", whereas upload's form field is "Platform".
        Map<String, String> body = new HashMap<>();
        body.put("PLATFORM", ClientSetting.PLATFORM);
        body.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        body.put(PARAM_IFWINID, ifWinId);
        body.put(PARAM_LGGID, lggId);
        body.put(PARAM_JSVERSION, jsVersion);
        body.put(PARAM_OBJID, objId);
        body.put(PARAM_APP_ID, appId);
        body.put(PARAM_APP_KEY, appKey);
        body.put(PARAM_USER_NAME, userName);
        body.put(PARAM_FILE_ID, fileId);
        // The byte range is passed as two caller-formatted strings; nothing here checks that
        // either is numeric or that start comes before end.
        body.put(PARAM_RANGE_START, rangeStart);
        body.put(PARAM_RANGE_END, rangeEnd);

        body.put(PARAM_OPTION_NO, optionNo);
        // No content-type header is set for the download, only the window id and js version.
        Map<String, String> header = new HashMap<>(3);
        header.put("X-If-WinId", ifWinId);
        header.put("X-Js-Version", jsVersion);
        // HTTP.getFile's result is returned as it is. Unlike upload, no ApiResponse.parse runs, so
        // the caller must inspect the LoadFileResponse itself.
        return HTTP.getFile(getAjaxServerURLT(FILE_UPDOWN + DOWNLOAD), header, body, null);
    }
}
