package com.ixvenex.nerwork.api.response;

import com.ixvenex.nerwork.api.exception.NetworkException;

import java.io.InputStream;

/**
 * http返回请求 接口基类
 */
public abstract class BaseResponse {


	/**
	 * 获取返回请求的Content Type
	 *
	 * [返回] String,  Content Type
	 */
	public abstract String getContentType() throws NetworkException;

	/**
	 * 获取返回请求的输入流
	 *
	 * [返回] InputStream, 输入流
	 */
	public abstract InputStream getInputStream() throws NetworkException;

	/**
	 * 根据编码格式来获取返回请求的String
	 *
	 * [参数] String encoding, 编码格式
	 * [返回] String,  返回结果
	 */
	public abstract String getResponseAsString(String encoding) throws NetworkException;

	/**
	 * 默认编码格式，来获取返回请求的String
	 *
	 * [返回] String,  返回结果
	 */
	public abstract String getResponseAsString() throws NetworkException;

	/**
	 * 获取返回的状态码
	 *
	 * [返回] int, 状态码
	 */
	public abstract int getStatusCode();

}
