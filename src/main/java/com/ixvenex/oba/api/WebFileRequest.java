/*
 * Downloads a file from the file server and stores it in a temporary file; the file is identified
 * by a user id, sadNo, subNo and sql. droFile posts the form and treats a text/ content type as a
 * JSON status reply that may carry an error. It takes the name from the File-Name header only to
 * keep its extension, copies the body into a new temp file, and returns that path with the content
 * type. Both streams are closed whether the method returns or throws.
 */
package com.ixvenex.oba.api;

import com.ixvenex.nerwork.api.response.LoadFileResponse;
import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.model.WebFileDroVo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 从服务器获取文件
 *
 */
public class WebFileRequest extends WebRequest {

    /**
     * Passed to getFileServerURL as an empty path.
     */
    private static final String REQUEST_URL = "";

    //请求参数的定义====================================================================================
    private static final String PARAM_SAD = "sad";
    /**
     * 获取文件明细所用的详单号码
     */
    private static final String PARAM_SAD_NO = "sadNo";
    private static final String PARAM_SUB_NO = "subNo";
    private static final String PARAM_SQL = "sql";
    private static final String PARAM_USER_ID = "userId";

    //返回值Header定义
    private static final String HEADER_FILENAME = "File-Name";

    /**
     * 从服务器获取文件
     *
     * @param userId
     * @param sadNo
     * @param subNo
     * @param sql
     * @return
     * @throws IOException
     */
    public static WebFileDroVo droFile(String userId, String sadNo, String subNo, String sql) throws IOException {
        Map<String, String> requestParam = new HashMap<String, String>();
        requestParam.put("operation", PARAM_SAD);
        requestParam.put(PARAM_SAD_NO, sadNo);
        requestParam.put(PARAM_SUB_NO, subNo);
        requestParam.put(PARAM_SQL, sql);
        requestParam.put(PARAM_USER_ID, userId);

        LoadFileResponse ret = HTTP.postFile(getFileServerURL(REQUEST_URL), requestParam, null);

        InputStream is = ret.getInputStream();
        FileOutputStream fos = null;
        try {
            String contentType = ret.getContentType();
            // A text/ reply is parsed as JSON. When "success" is false, its "message" becomes the
            // IOException text. Any parse error is also rethrown as an IOException that keeps the
            // inner message. When "success" is true, execution continues and the body is saved
            // like any other file.
            if (contentType.toLowerCase().startsWith("text/")) {
                //说明返回的是错误信息时,判断是否抛异常
                try {
                    JSONObject jsonObject = new JSONObject(ret.getResponseAsString());
                    if (!jsonObject.getBoolean("success")) {
                        throw new IOException(jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    throw new IOException(e.getMessage());
                }
            }
            String fileName = ret.getHeaderFilename(HEADER_FILENAME);
            //添加文件后缀
            int index = fileName.lastIndexOf(".");
            String suf = index >= 0 ? fileName.substring(index) : "";
            // The temp file is created in the default temporary directory and is not deleted here;
            // the caller owns it through the returned path.
            final File file = File.createTempFile("tmp", suf);
            //写入文件
            writeStream(is, fos = new FileOutputStream(file));
            String filePath = file.getAbsolutePath();
            return new WebFileDroVo(filePath, contentType);
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } finally {
                is.close();
            }
        }
    }
}
