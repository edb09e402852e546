/*
 * Declares the HTTP client contract: synchronous GET and POST calls that return a response object,
 * and async calls that return nothing and report through a NetWorkCallBack. Each verb comes in
 * forms with no headers or with a header map placed before params. Some New forms instead take
 * headers as a single String placed after params. File forms either return a LoadFileResponse or
 * send an InputStream as the file part. Every method declares the unchecked NetworkException.
 */
package com.ixvenex.nerwork.api;

import com.ixvenex.nerwork.api.callback.NetWorkCallBack;
import com.ixvenex.nerwork.api.exception.NetworkException;
import com.ixvenex.nerwork.api.response.BaseResponse;
import com.ixvenex.nerwork.api.response.LoadFileResponse;

import java.io.InputStream;
import java.util.Map;

/**
 * 外部调用接口类
 */
public interface ExternalHttpUtil {

	/**
	 * URL方式，请求返回文本（异步方式）
	 * @param url URL
	 * @param params 请求參數
	 * @param encoding 编码格式(UTF-8、GBK、Unicode)
	 * @param callback 回调
	 * @throws NetworkException
	 */
	void asyncGet(final String url, final Map<String, String> params,
			final String encoding, final NetWorkCallBack callback) throws NetworkException;

	/**
	 * The header map comes before params here, which is the reverse of the String-head
	 * asyncGetNew.
	 */
	void asyncGet(final String url, final Map<String, String> head,
			final Map<String, String> params, final String encoding, final NetWorkCallBack callback)
			throws NetworkException;
	
	void asyncGetNew(final String url, final Map params,
			final String head, final String encoding, final NetWorkCallBack callback)
			throws NetworkException;

	void asyncPost(final String url, final Map<String, String> params,
			final String encoding, final NetWorkCallBack callback) throws NetworkException;

	void asyncPost(final String url, final Map<String, String> head,
			final Map<String, String> params, final String encoding, final NetWorkCallBack callback)
			throws NetworkException;

	/**
	 * String-head async POST. It shares its name with the two-map overload below, so a call with a
	 * literal null as the third argument is ambiguous at compile time and must be cast to String
	 * or Map.
	 */
	void asyncPostNew(final String url, final Map params,
			final String head, final String encoding, final NetWorkCallBack callback)
			throws NetworkException;

	void asyncPostNew(final String url, final Map head,
			final Map params, final String encoding, final NetWorkCallBack callback)
			throws NetworkException;

	/**
	 * Upload form with no header argument. The file content comes from the stream, and filePath
	 * and fileID are passed alongside it.
	 */
	void asyncPostFile(final String url, final Map<String, String> params,
			final String filePath, final String fileID, final InputStream stream,
			final String encoding, final NetWorkCallBack callback) throws NetworkException;

	void asyncPostFileNew(final String url, final Map head,
			final Map params, final String fileKey, final String fileName, final InputStream stream,
			final String encoding, final NetWorkCallBack callback) throws NetworkException;

	
	BaseResponse get(final String url, final Map<String, String> params,
			final String encoding) throws NetworkException;

	/**
	 * Params-only GET whose result is a LoadFileResponse, which adds file-name accessors to the
	 * base response.
	 */
	LoadFileResponse getFile(final String url,
			final Map<String, String> params, final String encoding)
			throws NetworkException;

	BaseResponse getNew(final String url, final Map params,
			final String head, final String encoding) throws NetworkException;

	LoadFileResponse getFile(final String url,
			final Map<String, String> head, final Map<String, String> params,
			final String encoding) throws NetworkException;

	BaseResponse get(final String url, final Map<String, String> head,
			final Map<String, String> params, final String encoding) throws NetworkException;

	/**
	 * Params-only POST returning the base response, whose body is read through getResponseAsString
	 * or getInputStream.
	 */
	BaseResponse post(final String url, final Map<String, String> params,
			final String encoding) throws NetworkException;

	/**
	 * Synchronous form of asyncPostFileNew: a multipart POST with the stream as the file part.
	 */
	BaseResponse postFileNew(final String url, final Map head,
			final Map params, final String fileKey, final String fileName, final InputStream stream,
			final String encoding) throws NetworkException;

	/**
	 * POST that takes no file argument yet returns a LoadFileResponse.
	 */
	LoadFileResponse postFile(final String url,
			final Map<String, String> params, final String encoding)
			throws NetworkException;

	BaseResponse post(final String url, final Map<String, String> head,
			final Map<String, String> params, final String encoding) throws NetworkException;

	BaseResponse postNew(final String url, final Map head,
			final Map params, final String encoding) throws NetworkException;

	/**
	 * The same null-argument ambiguity as with asyncPostNew applies between this overload and the
	 * two-map postNew.
	 */
	BaseResponse postNew(final String url, final Map params,
			final String head, final String encoding) throws NetworkException;


}
