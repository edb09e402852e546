/*
 * Drives data import and export for a DIE definition. getDieFileDef and getImportExportType post
 * small forms and parse the reply into model objects. exeImport uploads a local file
 * asynchronously, while exeExport and getExportTemplate download a file and write it into the
 * Download folder of external storage. Both download paths share downloadFile, which turns a
 * server-supplied name into a .xls file in that folder and refuses names that resolve outside it.
 * The upload and exeExport report results to the caller through a NewCallBack, while the other
 * methods return or throw.
 */
package com.ixvenex.oba.api;

import android.os.Environment;

import com.ixvenex.nerwork.api.callback.NetWorkCallBack;
import com.ixvenex.nerwork.api.callback.NewCallBack;
import com.ixvenex.nerwork.api.response.LoadFileResponse;
import com.ixvenex.nerwork.api.response.BaseResponse;
import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.IETypeVo;
import com.ixvenex.oba.model.OBADieFileDefVo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataImportExportRequest extends WebRequest {
	/** 加载DIE配置信息。 */
	private static final String GETDIEFILEDEF = "/GetDieFileDef";
	/** 执行Import操作。 */
	private static final String IMPORT = "/Import";
	/** 执行Export操作。 */
	private static final String EXPORT = "/Export";
	/** 获取Excel模板 */
	private static final String EXPORTTEMPLATE = "/ExportTemplate";
	/** 获取DIE的属性类别。 */
	private static final String GETIMPORTEXPORTTYPE = "/GetImportExportType";

	/**
	 * Every endpoint path is this prefix plus one of the action constants above, e.g.
	 * /DataImportExport/Import.
	 */
	private static final String DATAIMPORTEXPORT = "/DataImportExport";

	private static final String PARAM_USERID = "UserId";
	private static final String PARAM_IEID = "IEID";
	private static final String PARAM_DIEFILENO = "DIENo";
	private static final String PARAM_ACTIONTYPE = "ActionType";
	private static final String PARAM_ACTIONFUN = "ActionFun";
	private static final String PARAM_IFWINID = "IFWinID";
	private static final String PARAM_IEPARAM = "IEParams";
	private static final String PARAM_FILES = "Files";
	private static final String PARAM_FILENAME = "FileName";

	/**
	 * 加载DIE配置信息
	 * 
	 * @param userId
	 * @param ieId
	 * @return
	 * @throws IOException
	 */
	public static final ApiResponse<List<OBADieFileDefVo>> getDieFileDef(String userId, String ieId) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		map.put(PARAM_USERID, userId);
		map.put(PARAM_IEID, ieId);
		BaseResponse response = HTTP.post(getAjaxServerURLT(DATAIMPORTEXPORT + GETDIEFILEDEF), map, null);
		// parseList, unlike parse in the other methods, turns the reply into a list of
		// definitions.
		return ApiResponse.parseList(response.getResponseAsString(), OBADieFileDefVo.class);
	}

	/**
	 * 执行Import操作
	 * 
	 * @param ieId
	 * @param dieNo
	 * @param actionType
	 * @param actionFun
	 * @param ifWinId
	 * @param ieParam
	 * @param file
	 * @param importCallBack
	 * @throws IOException
	 */
	public static final void exeImport(String ieId, String dieNo, String actionType, String actionFun, String ifWinId, String ieParam, String file, final NewCallBack importCallBack) throws IOException {
		String url = getAjaxServerURLT(DATAIMPORTEXPORT + IMPORT);
		Map<String, String> map = new HashMap<String, String>();
		map.put(PARAM_IEID, ieId);
		map.put(PARAM_DIEFILENO, dieNo);
		map.put(PARAM_ACTIONTYPE, actionType);
		map.put(PARAM_ACTIONFUN, actionFun);
		map.put(PARAM_IFWINID, ifWinId);
		map.put(PARAM_IEPARAM, ieParam);
		// Only the file's name part, not its full path, is sent as the upload's file name.
		File importFile = new File(file);
		try {
			// Opening the stream here throws FileNotFoundException if the path has no readable
			// file. The catch below passes that to the callback instead of letting it escape.
			HTTP.asyncPostFile(url, map, PARAM_FILES, importFile.getName(), new FileInputStream(importFile), null, new NetWorkCallBack() {
				@Override
				public void onSuccess(String result) {
					importCallBack.callBack(result);
				}

				// Cancel and finish do nothing, so a cancelled upload produces no callback at all.
				@Override
				public void onCancelled(CancelledException cex) {
				}

				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					importCallBack.callBack(ex, ex.getMessage());
				}

				@Override
				public void onFinished() {
				}
			});
		} catch (Exception e) {
			importCallBack.callBack(e, e.getMessage());
		}
	}

	/**
	 * 执行Export操作
	 * 
	 * @param ieId
	 * @param dieNo
	 * @param actionType
	 * @param actionFun
	 * @param ifWinId
	 * @param ieParam
	 * @param callBack
	 * @throws IOException
	 */
	public static final void exeExport(String ieId, String dieNo, String actionType, String actionFun, String ifWinId, String ieParam, NewCallBack callBack) throws IOException {
		try {
			Map<String, String> map = new HashMap<String, String>();
			map.put(PARAM_IEID, ieId);
			map.put(PARAM_DIEFILENO, dieNo);
			map.put(PARAM_ACTIONTYPE, actionType);
			map.put(PARAM_ACTIONFUN, actionFun);
			map.put(PARAM_IFWINID, ifWinId);
			map.put(PARAM_IEPARAM, ieParam);
			LoadFileResponse response = HTTP.getFile(getAjaxServerURLT(DATAIMPORTEXPORT + EXPORT), map, null);
			InputStream inputStream = response.getInputStream();
			// An empty file name in the response falls back to Export, which downloadFile turns
			// into Export.xls.
			String fileName = "".equals(response.getFileName()) ? "Export" : response.getFileName();
			File file = downloadFile(fileName);
			// An existing file is deleted rather than appended to. FileOutputStream then creates
			// the file fresh in either case, so the download always replaces any old content.
			if (!file.exists()) {
				file.createNewFile();
			} else {
				file.delete();
			}
			OutputStream outStream = new FileOutputStream(file);
			try {
				byte[] buf = new byte[8192];
				int len = 0;
				while ((len = inputStream.read(buf, 0, 8192)) != -1) {
					outStream.write(buf, 0, len);
				}
			} finally {
				// The nested finally closes the input stream even when closing the output stream
				// throws.
				try {
					outStream.close();
				} finally {
					inputStream.close();
				}
			}
			if (callBack != null) {
				callBack.callBack(file.getAbsolutePath());
			}
		} catch (IOException e) {
			e.printStackTrace();
			if (callBack != null) {
				callBack.callBack(e, e.getMessage());
			}
			return;
		}
	}

	/**
	 * 获取DIE的属性类别。
	 * 
	 * @param ieId
	 * @return
	 * @throws IOException
	 */
	public static ApiResponse<IETypeVo> getImportExportType(String ieId) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		map.put(PARAM_IEID, ieId);
		BaseResponse response = HTTP.post(getAjaxServerURLT(DATAIMPORTEXPORT + GETIMPORTEXPORTTYPE), map, null);
		return ApiResponse.parse(response.getResponseAsString(null), IETypeVo.class);
	}

	/**
	 * Builds Download/<name>.xls and compares canonical paths. A name such as report stays inside
	 * the folder and passes. ../report resolves to the parent folder, lacks the Download/ prefix
	 * and raises IOException.
	 */
	private static File downloadFile(String name) throws IOException {
		File dir = new File(Environment.getExternalStorageDirectory() + "/Download/");
		File file = new File(dir, name + ".xls");
		String base = dir.getCanonicalPath() + File.separator;
		if (!file.getCanonicalPath().startsWith(base)) {
			throw new IOException("Invalid file name: " + name);
		}
		return file;
	}

	public static void getExportTemplate(String fileName, String dieNo) throws IOException {
		try {
			Map<String, String> map = new HashMap<String, String>();
			map.put(PARAM_FILENAME, fileName);
			map.put(PARAM_DIEFILENO, dieNo);
			LoadFileResponse response = HTTP.getFile(getAjaxServerURLT(DATAIMPORTEXPORT + EXPORTTEMPLATE), map, null);
			InputStream inputStream = response.getInputStream();
			String templateName = "".equals(response.getFileName()) ? "template" : response.getFileName();
			// Decoding comes before downloadFile, so the path check sees the decoded name; a
			// template name sent as a%20b is saved as a b.xls.
			templateName = URLDecoder.decode(templateName, "UTF-8");
			File file = downloadFile(templateName);
			if (!file.exists()) {
				file.createNewFile();
			} else {
				file.delete();
			}
			OutputStream outStream = new FileOutputStream(file);
			try {
				byte[] buf = new byte[8192];
				int len = 0;
				while ((len = inputStream.read(buf, 0, 8192)) != -1) {
					outStream.write(buf, 0, len);
				}
			} finally {
				try {
					outStream.close();
				} finally {
					inputStream.close();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
	}
}
