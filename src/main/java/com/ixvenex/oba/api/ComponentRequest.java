/*
 * Talks to the component endpoints. value and values post JSON requests and parse a ResultVo.
 * upload sends a local file asynchronously and reports through a NewCallBack, while download
 * fetches a file on the calling thread into the shared Download folder. Every call sends PLATFORM
 * and clientType from ClientSetting plus the window id, Lggid and jsVersion. It also repeats the
 * window id and jsVersion as the X-If-WinId and X-Js-Version headers. upload and download
 * URL-encode the JSON string of their parameter list, whereas value and values put their quote
 * list into the map as is.
 */
package com.ixvenex.oba.api;

import android.os.Environment;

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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ComponentRequest extends WebRequest {
    private static final String COMPONENT = "/component";
    private static final String VALUE = "/value";
    private static final String VALUES = "/values";
    private static final String UPLOAD = "/upload";
    private static final String DOWNLOAD = "/download";
    private static final String PARAM_OBJID = "ObjID";
    private static final String PARAM_PROPERTY_ID = "PropertyId";
    private static final String PARAM_QUOTES = "Quotes";
    private static final String PARAM_IFWINID = "IFWINID";
    private static final String PARAM_CLIENTTYPE = "clientType";
    private static final String PARAM_UPDATE_TYPE = "updateType";
    private static final String PARAM_PARAMS = "Params";
    private static final String PARAM_FILES = "Files";
    private static final String PARAM_FILENAMECOL = "fileNameCol";
    private static final String PARAM_FILECONTENTCOL = "fileContentCol";

    public static ApiResponse<ResultVo> value(
            String IFWINID, String Lggid,
            String jsVersion,
            String objid, String propertyid,
            List<ResultVo.QuotesVo> quotesVos
    ) throws IOException {
        // The map is typed Object so the QuotesVo list goes in as a list, not a string. It is
        // posted through HTTP.postNew with an application/json content type.
        Map<String, Object> params = new HashMap<>();
        params.put("PLATFORM", ClientSetting.PLATFORM);
        params.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        params.put(PARAM_IFWINID, IFWINID);
        params.put("Lggid", Lggid);
        params.put("jsVersion", jsVersion);
        params.put(PARAM_OBJID, objid);
        params.put(PARAM_PROPERTY_ID, propertyid);
        params.put(PARAM_QUOTES, quotesVos);

        Map<String, String> headers = new HashMap<>(2);
        headers.put("content-type", "application/json");
        headers.put("X-If-WinId", IFWINID);
        headers.put("X-Js-Version", jsVersion);
        return ApiResponse.parse(HTTP.postNew(getAjaxServerURLT(COMPONENT + VALUE), headers, params, null).getResponseAsString(), ResultVo.class);
    }

    /**
     * Identical to value except for the "/component/values" path. Changes to the fields belong in
     * both methods.
     */
    public static ApiResponse<ResultVo> values(
            String IFWINID, String Lggid,
            String jsVersion,
            String objid, String propertyid,
            List<ResultVo.QuotesVo> quotesVos
    ) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("PLATFORM", ClientSetting.PLATFORM);
        params.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        params.put(PARAM_IFWINID, IFWINID);
        params.put("Lggid", Lggid);
        params.put("jsVersion", jsVersion);
        params.put(PARAM_OBJID, objid);
        params.put(PARAM_PROPERTY_ID, propertyid);
        params.put(PARAM_QUOTES, quotesVos);

        Map<String, String> headers = new HashMap<>(2);
        headers.put("content-type", "application/json");
        headers.put("X-If-WinId", IFWINID);
        headers.put("X-Js-Version", jsVersion);
        return ApiResponse.parse(HTTP.postNew(getAjaxServerURLT(COMPONENT + VALUES), headers, params, null).getResponseAsString(), ResultVo.class);
    }

    /**
     * Returns before the transfer ends, and results arrive only through back. On success back gets
     * the reply text; on error it gets the throwable and its message. The declared
     * UnsupportedEncodingException can come only from the URLEncoder step, which runs before the
     * try.
     */
    public static void upload(String mBaseUrl, final File file, String IFWINID, String Lggid, String jsVersion, String objid, String updateType, List<ResultVo.ParameterVo> parameterVos, final NewCallBack back) throws UnsupportedEncodingException {
        Map<String, Object> params = new HashMap<>();
        params.put("PLATFORM", ClientSetting.PLATFORM);
        params.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        params.put(PARAM_IFWINID, IFWINID);
        params.put("Lggid", Lggid);
        params.put("jsVersion", jsVersion);
        params.put(PARAM_OBJID, objid);
        params.put(PARAM_UPDATE_TYPE, updateType);
        params.put(PARAM_PARAMS, URLEncoder.encode(JsonUtils.writerValueToString(parameterVos), EncodingEnum.UTF8.getCode()));


        Map<String, String> headers = new HashMap<>(3);
        headers.put("content-type", "multipart/form-data");
        headers.put("X-If-WinId", IFWINID);
        headers.put("X-Js-Version", jsVersion);
        // a non-empty base URL replaces the default server address
        StringBuilder str = new StringBuilder(getAjaxServerURLT(COMPONENT + UPLOAD));
        // No separator is added between the base and the path. A base "B" gives
        // "B/component/upload", and a base ending in "/" gives a double slash.
        if (!StringUtils.isEmpty(mBaseUrl)) {
            str = new StringBuilder(mBaseUrl);
            str.append(COMPONENT);
            str.append(UPLOAD);
        }
        try {
            // The FileInputStream is opened here. A missing or unreadable file therefore raises
            // FileNotFoundException, an IOException, which the catch below reports through back
            // instead of throwing. The part is sent under the Files key with the file's own name.
            HTTP.asyncPostFileNew(str.toString(), headers, params, PARAM_FILES, file.getName(), new FileInputStream(file), null, new NetWorkCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    back.callBack(result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    back.callBack(ex, ex.getMessage());
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (IOException e) {
            back.callBack(e, e.getMessage());
        }

    }

    /**
     * Runs on the calling thread. It performs a GET to "/component/download", writes the body
     * under the Download folder using filenamecol as the file name, calls back.callBack() and
     * returns the absolute path. On any IOException, including a rejected name, it reports to back
     * and returns null. An exception thrown while closing the streams in finally still escapes to
     * the caller.
     */
    public static String download(String IFWINID, String Lggid, String jsVersion, String objid, String filenamecol, String filecontentcol, List<ResultVo.ParameterVo> parameterVos, NewCallBack back) throws IOException {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            Map<String, String> params = new HashMap<>();
            params.put("PLATFORM", ClientSetting.PLATFORM);
            params.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
            params.put(PARAM_IFWINID, IFWINID);
            params.put("Lggid", Lggid);
            params.put("jsVersion", jsVersion);
            params.put(PARAM_OBJID, objid);
            params.put(PARAM_FILENAMECOL, filenamecol);
            params.put(PARAM_FILECONTENTCOL, filecontentcol);
            params.put(PARAM_PARAMS, URLEncoder.encode(JsonUtils.writerValueToString(parameterVos), EncodingEnum.UTF8.getCode()));

            Map<String, String> headers = new HashMap<>(3);
            headers.put("X-If-WinId", IFWINID);
            headers.put("X-Js-Version", jsVersion);
            // The fields travel in the params map of a GET. Unlike the other calls, no
            // content-type header is set.
            inputStream = HTTP.get(getAjaxServerURLT(COMPONENT + DOWNLOAD), headers, params, null).getInputStream();

            // The folder path is the external storage root plus "/Download". It is created along
            // with any missing parents when absent.
            File basePath = new File(Environment.getExternalStorageDirectory() + "/Download");
            if (!basePath.exists()) {
                basePath.mkdirs();
            }
            File file = new File(basePath, filenamecol);
            // The name must resolve strictly inside the folder. For example, "../x.txt" resolves
            // to the folder's parent and fails the prefix test. An empty name resolves to the
            // folder itself, which lacks the trailing separator and also fails. Both reach the
            // catch and return null.
            if (!file.getCanonicalPath().startsWith(basePath.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name: " + filenamecol);
            }
            // An existing file is deleted and a missing one is created empty. Either way the
            // FileOutputStream below opens the path afresh, so the download replaces any old
            // content.
            if (!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
            }
            outputStream = new FileOutputStream(file);
            // Copies in 8192-byte chunks until read returns -1. Only len bytes of each chunk are
            // written, so a final short read of 100 bytes writes 100, not 8192.
            byte[] data = new byte[8192];
            int len = 0;
            while ((len = inputStream.read(data, 0, data.length)) != -1) {
                outputStream.write(data, 0, len);
            }
            // The success callback fires after the whole body is written but before finally closes
            // the streams.
            back.callBack();
            return file.getAbsolutePath();
        } catch (IOException e) {
            back.callBack(e, e.getMessage());
            return null;
        } finally {
            // Output is closed before input. Either stream is still null if the failure came
            // before it was opened.
            if (outputStream != null) {
                outputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }
}
