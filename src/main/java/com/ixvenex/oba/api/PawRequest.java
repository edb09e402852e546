/*
 * Groups older form-POST calls to the server's /paw.ashx handler, where the operation parameter
 * picks the action: reading an image stream, uploading and downloading files, fetching system
 * settings and evaluating cached expressions. One method instead posts a location to an external
 * map geocoding endpoint. Each call builds a string map, sends it through the inherited HTTP
 * client, and then returns the raw body or stream, or reports through a callback. Nothing is
 * parsed here, and the class is marked deprecated.
 */
package com.ixvenex.oba.api;

import android.util.Log;

import com.ixvenex.nerwork.api.callback.NetWorkCallBack;
import com.ixvenex.nerwork.api.callback.NewCallBack;
import com.ixvenex.nerwork.api.response.LoadFileResponse;
import com.ixvenex.oba.core.WebRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

// 此接口已经废弃
@Deprecated
public final class PawRequest extends WebRequest {
	private static final String TAG = "PawRequest";
	//********************************************************************************************************************************************************************************
	// request url
	// /paw.ashx
	public static final String REQUEST_URL = "/paw.ashx";

	// Oper
	private static final String PARAM_OPERATION = "operation";
	// 获取系统字典变量
	private static final String OPERATION_GET_SETTING = "getSetting";
	// 执行公共表达式取值（缓存）
	private static final String OPERATION_GET_EXP_VALUE = "getExpValue_Cache";
	// 下载数据库文件
	private static final String DOWNLOAD = "Download";
	// 上传本地文件
	private static final String UPLOAD = "Upload";
	// 获取图片
	private static final String GETIMAGE = "getImage";

	// sql
	private static final String PARAM_SQL = "sql";
	// 上传参数
	private static final String PARAM_UPLOADTYPE = "UploadType";
	/**
	 * UploadType and UploadSQL travel as form fields, while uploadfile is the multipart field name
	 * that carries the file bytes.
	 */
	private static final String PARAM_UPLOADSQL = "UploadSQL";
	private static final String PARAM_UPLOADFILE = "uploadfile";
	// 下载参数
	private static final String PARAM_DOWNLOADTYPE = "DownloadType";
	private static final String PARAM_DOWNLOADSQL = "DownloadSQL";
	private static final String PARAM_FILENAMECOL = "FileNameCol";
	private static final String PARAM_FILECONTENTCOL = "FileContentCol";


	/**
	 * Posts the getImage operation with the given sql and returns the response body as an
	 * InputStream; the stream is handed back open, so the caller must read and close it.
	 */
	public static final InputStream getImageInputStream(String sql) throws IOException {
		// 设置参数
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put(PARAM_SQL, sql);
		paramsMap.put(PARAM_OPERATION, GETIMAGE);

		return HTTP.post(getAjaxServerURLT(REQUEST_URL), paramsMap, null).getInputStream();
	}


	/**
	 * Starts an asynchronous multipart upload and reports only through uploadCallBack: the server
	 * text on success, or the throwable and its message on a network error or when the file cannot
	 * be opened.
	 */
	public static void uploadFile(String uploadType, String uploadSql, String fileName, final NewCallBack uploadCallBack){

		String url = getAjaxServerURLT(REQUEST_URL);
		// 设置参数
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put(PARAM_OPERATION, UPLOAD);
		paramsMap.put(PARAM_UPLOADTYPE, uploadType);
		paramsMap.put(PARAM_UPLOADSQL, uploadSql);
		// The multipart part is named after the file's last path segment, e.g. fileName
		// "/sdcard/a/b.jpg" is sent as "b.jpg".
		File file = new File(fileName);
		try {
			// new FileInputStream throws FileNotFoundException, an IOException, before any request
			// starts when the path is missing; the catch below turns that into an error callback.
			HTTP.asyncPostFile(url, paramsMap, PARAM_UPLOADFILE, file.getName(), new FileInputStream(file),
					null, new NetWorkCallBack() {
						@Override
						public void onSuccess(String s) {
							//返回结果表示成功
							Log.e(TAG, "====" +s);
							uploadCallBack.callBack(s);
						}

						@Override
						public void onError(Throwable throwable, boolean b) {
							//返回异常信息
							uploadCallBack.callBack(throwable, throwable.getMessage());
						}

						// Cancellation and completion are not forwarded, so a cancelled upload
						// ends without any call to uploadCallBack.
						@Override
						public void onCancelled(CancelledException e) {
							//取消任务回调
						}

						@Override
						public void onFinished() {
							//任务完成回调
						}
					});
		}catch(IOException e){
			//文件不存在，找不到文件
			uploadCallBack.callBack(e, e.getMessage());
		}

	}

	/**
	 * Synchronous: posts the Download operation with the type, SQL and column names, then hands
	 * the LoadFileResponse to ShellRequest.getFile; nothing is returned, and failures surface as
	 * IOException.
	 */
	public static void downLoad(String downloadType, String downloadSql, String fileNameCol, String fileContentCol) throws IOException{
		// 设置参数
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put(PARAM_OPERATION, DOWNLOAD);
		paramsMap.put(PARAM_DOWNLOADTYPE, downloadType);
		paramsMap.put(PARAM_DOWNLOADSQL, downloadSql);
		paramsMap.put(PARAM_FILENAMECOL, fileNameCol);
		paramsMap.put(PARAM_FILECONTENTCOL, fileContentCol);

		LoadFileResponse response = HTTP.postFile(getAjaxServerURLT(REQUEST_URL), paramsMap, null);
		ShellRequest.getFile(response);
	}

	private static final String CALLBACK = "renderReverse";
	private static final String POIS = "1";
	private static final String OUTPUT = "json";

	// 查询参数
	private static final String PARAMS_AK = "ak";
	private static final String PARAMS_MCODE = "mcode";
	private static final String PARAMS_CALLBACK = "callback";
	private static final String PARAMS_POIS = "pois";
	private static final String PARAMS_OUTPUT = "output";
	private static final String PARAMS_LOCATION = "location";





	//安全码
	private static final String MCODE = "YOUR_MCODE";

	//AK
	private static final String AK = "YOUR_AK";
	/**
	 * Posts ak, mcode, callback, location, output and pois to an external geocoding endpoint
	 * rather than the app server, and returns the response body unparsed as a string.
	 */
	public static final String getAddress(String location) throws IOException {
		// 设置参数
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put(PARAMS_AK, AK);
		paramsMap.put(PARAMS_MCODE, MCODE);
		paramsMap.put(PARAMS_CALLBACK, CALLBACK);
		paramsMap.put(PARAMS_LOCATION, location);
		paramsMap.put(PARAMS_OUTPUT, OUTPUT);
		paramsMap.put(PARAMS_POIS, POIS);

		String apiRequestUrl = "http://api.map.baidu.com/geocoder/v2/?";
		// 执行请求
		String s = HTTP.post(apiRequestUrl, paramsMap, null).getResponseAsString();
		Log.e(TAG, "s=" + s);
		return s;
	}

	//*****************************************************************************

	// funid
	private static final String PARAM_FUNID = "funId";
	// userid
	private static final String PARAM_USER_ID = "userId";
	// obaifwinid
	private static final String PARAM_OBAIFWINID = "obaIfWinId";
	// lggid
	private static final String PARAM_LGGID = "lggId";



	/**
	 * Posts getSetting with function, user, window and language ids to /paw.ashx and returns the
	 * raw JSON text; the pois value that getAddress uses is sent here too.
	 */
	public static final String getSetting(String userId, String funId, String obaIfWinId, String lggId) throws IOException {
		// 设置参数
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put(PARAM_OPERATION, OPERATION_GET_SETTING);
		paramsMap.put(PARAM_FUNID, funId);
		paramsMap.put(PARAM_USER_ID, userId);
		paramsMap.put(PARAM_OBAIFWINID, obaIfWinId);
		paramsMap.put(PARAM_LGGID, lggId);
		paramsMap.put(PARAMS_POIS, POIS);

		// 执行请求
		String json = HTTP.post(getAjaxServerURLT(REQUEST_URL), paramsMap, null).getResponseAsString();
		Log.e(TAG, "getsetting" + paramsMap);
		return json;
	}




	//*****************************************************************************
	//exptype
	private static final String PARAM_EXPTYPE= "expType";
	//expid
	private static final String PARAM_EXPID= "expID";
	//version
	private static final String PARAM_VERSION= "version";
	//funid
	private static final String PARAM_FUN_ID= "funID";
	//paramlist
	private static final String PARAM_PARAMLIST= "ParamList";
	/**
	 * Posts getExpValue_Cache with the expression type, id, version, function and parameter list
	 * and returns the raw response text. The function key here is funID, which differs in case
	 * from the funId key that getSetting sends, so the two constants are not interchangeable.
	 */
	public static final String getExpValue(String expType, String expId, String version, String funId, String paramList) throws IOException {
		// 设置参数
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put(PARAM_OPERATION, OPERATION_GET_EXP_VALUE);
		paramsMap.put(PARAM_EXPTYPE, expType);
		paramsMap.put(PARAM_EXPID, expId);
		paramsMap.put(PARAM_VERSION, version);
		paramsMap.put(PARAM_FUN_ID, funId);
		paramsMap.put(PARAM_PARAMLIST, paramList);

		// 执行请求
		String json = HTTP.post(getAjaxServerURLT(REQUEST_URL), paramsMap, null).getResponseAsString();
		return json;
	}


}
