/*
 * Uploads and deletes images attached to a field of a server object through the /picturebox
 * endpoints. Both methods send the same identity fields (platform, client type, window, language,
 * script version, object and column) plus a parameter list, and repeat the window id and script
 * version as X- headers. Upload is asynchronous and multipart and answers through a callback;
 * delete is a synchronous JSON post whose body is parsed into ApiResponse<ResultVo>.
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

public class PictureBoxRequest extends WebRequest {

    // /picturebox
    private static final String PICTUREBOX = "/picturebox";
    private static final String UPLOAD = "/upload";
    private static final String DELETE = "/delete";

    // 参数clientType
    private static final String PARAM_CLIENTTYPE = "clientType";
    // 参数IFWINID
    private static final String PARAM_IFWINID = "IFWINID";
    // 参数项目id
    private static final String PARAM_OBJID = "ObjID";
    // 参数字段名称
    private static final String PARAM_COLUMNID = "ColumnId";
    //上传文件参数
    private static final String PARAM_FILES = "Files";

    /**
     * Key for the extra parameter list: upload sends it as URL-encoded JSON text, while delete
     * sends the list object itself.
     */
    private static final String PARAM_PARAMS = "params";

    /**
     * /picturebox/upload 上传图片
     */
    public static void upload(String ajaxServerURLT, File file, String ifWinId, String lggid, String
        jsversion, String objID, String columnId, List<ResultVo.ParameterVo> list, final NewCallBack
        callBack) {
        // 设置参数
        Map<String, Object> paramsMap = new HashMap<String, Object>();

        paramsMap.put("PLATFORM", ClientSetting.PLATFORM);
        paramsMap.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        paramsMap.put(PARAM_IFWINID, ifWinId);
        paramsMap.put("Lggid", lggid);
        paramsMap.put("jsVersion", jsversion);
        paramsMap.put("ObjID",objID);
        paramsMap.put("ColumnId",columnId);

        Map<String, String> headers = new HashMap<>(3);
        headers.put("content-type", "multipart/form-data");
        headers.put("X-If-WinId", ifWinId);
        headers.put("X-Js-Version", jsversion);
        // Default target is the configured server URL for /picturebox/upload.
        StringBuilder uploadUrl = new StringBuilder(getAjaxServerURLT(PICTUREBOX + UPLOAD));
        //独立地址
        if (!StringUtils.isEmpty(ajaxServerURLT)) {
            uploadUrl = new StringBuilder(ajaxServerURLT);
            uploadUrl.append(PICTUREBOX).append(UPLOAD);
        }

        try {
            // Encoding the list sits inside the try, so an UnsupportedEncodingException from
            // URLEncoder, being an IOException, reaches the callback the same way a missing file
            // does instead of escaping the method.
            paramsMap.put(PARAM_PARAMS, URLEncoder.encode(JsonUtils.writerValueToString(list), EncodingEnum.UTF8.getCode()));
            // The file travels in the Files part under its bare name; only success text and error
            // details are forwarded, while cancel and finish are ignored.
            HTTP.asyncPostFileNew(uploadUrl.toString(), headers, paramsMap, PARAM_FILES, file.getName(),
                new FileInputStream(file), null, new NetWorkCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        //返回结果表示成功
                        callBack.callBack(s);
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        //返回异常信息
                        callBack.callBack(throwable, throwable.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        //取消任务回调
                    }

                    @Override
                    public void onFinished() {
                        //任务完成回调
                    }
                });
        } catch (IOException e) {
            //文件不存在，找不到文件
            callBack.callBack(e, e.getMessage());
        }

    }
    /**
     * /picturebox/delete 删除图片
     */
    public static ApiResponse<ResultVo> delete(String ifWinId, String lggid, String jsversion, String objID,
        String columnId, List<ResultVo.ParameterVo> list)throws IOException {
        // 设置参数
        Map<String, Object> paramsMap = new HashMap<String, Object>();

        paramsMap.put("PLATFORM", ClientSetting.PLATFORM);
        paramsMap.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        paramsMap.put(PARAM_IFWINID, ifWinId);
        paramsMap.put("Lggid", lggid);
        paramsMap.put("jsVersion", jsversion);
        paramsMap.put("ObjID",objID);
        paramsMap.put("ColumnId",columnId);
        // Here the list goes in as an object, not as encoded text, and the whole map is posted
        // with an application/json content type.
        paramsMap.put(PARAM_PARAMS,list);
        Map<String,String> headers = new HashMap<>(3);
        headers.put("content-type", "application/json");
        headers.put("X-If-WinId", ifWinId);
        headers.put("X-Js-Version", jsversion);
        // Unlike upload, the delete URL has no override and always comes from getAjaxServerURLT;
        // failures propagate as IOException.
        String responseAsString = HTTP.postNew(getAjaxServerURLT(PICTUREBOX + DELETE), headers, paramsMap, null).getResponseAsString();
        return ApiResponse.parse(responseAsString, ResultVo.class);
    }
}
