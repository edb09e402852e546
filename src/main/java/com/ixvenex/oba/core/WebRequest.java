/*
 * Static helpers shared by request classes: one OkHttp-backed HTTP client, URL builders that
 * prefix an API path with a configured server base, a stream copier, and a decoder that turns the
 * Base64 text in a response into an input stream.
 */
package com.ixvenex.oba.core;

import android.util.Base64;

import com.ixvenex.nerwork.api.ExternalHttpUtil;
import com.ixvenex.network.okhttp.core.impl.OkHttpImpl;
import com.ixvenex.utility.string.AjaxInfo;
import com.ixvenex.utility.string.ClientSetting;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class WebRequest {

	public static final ExternalHttpUtil HTTP = new OkHttpImpl();

	/**
	 * Reads 16384 bytes at a time, so a 40000-byte stream is copied in three reads of 16384, 16384
	 * and 7232 bytes.
	 */
	private static final int BUFF_SIZE = 16384; // constant buffer size to write stream data
	public static final String PARAM_OPERATION = "operation"; // 接口方法

	/**
	 * 将输入流写成输出流
	 * @param in
	 * @param out
	 * @throws IOException
	 */
	public static void writeStream(InputStream in, OutputStream out) throws IOException {
		byte[] buff = new byte[BUFF_SIZE];
		int len;
		while ((len = in.read(buff)) != -1) {
			out.write(buff, 0, len);
		}
		// The output is flushed and closed here, so callers must not write to it afterwards; the
		// input stream is left open.
		out.flush();
		out.close();
	}

	/**获取Ajax的地址*/
	public static String getAjaxServerURL(String api) {
		return ClientSetting.SERVER_AJAX + api;
	}
	public static String getAjaxServerURLT(String api){
		return AjaxInfo.getAjax()+api;
	}
	public static String getFileServerURL(String api) {
		return ClientSetting.SERVER_FILE + api;
	}
	public static String getEDrawingServerURL(String api) {
		return ClientSetting.SERVER_EDRAWING + api;
	}

	//将返回json中Result.clobs的Base64内容解码为输入流//
	public static InputStream getInputStream(String content) throws JSONException {
		// Expects content shaped like {"Result":{"clobs":"<base64>"}}; a missing key makes
		// getJSONObject or getString throw JSONException.
		JSONObject json = new JSONObject(content);
		JSONObject bufferResult = json.getJSONObject("Result");
		byte[] clobs = bufferResult.getString("clobs").getBytes();
		clobs = Base64.decode(clobs, Base64.DEFAULT);
		return new ByteArrayInputStream(clobs);
	}
}
