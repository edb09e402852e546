package com.ixvenex.nerwork.api.response;

import com.ixvenex.nerwork.api.exception.NetworkException;

/**
 * 文件下载返回请求
 */
public abstract class LoadFileResponse extends BaseResponse{

    /**
     * 获取文件名
     *
     * [返回] String,  文件名
     */
    public abstract String getFileName() throws NetworkException;

    /**
     * 获取响应头中的文件名
     *
     * [返回] String,  文件名
     */
    public abstract String getHeaderFilename(String encoding);

}
