/*
 * Downloads one material resource by its id, stores it in SYS_MATERIAL, and writes it as a file
 * under external storage. doInBackground calls ResourceRequest.getResource and continues only when
 * the response is successful and its clobs text is non-blank. In that case it Base64-decodes the
 * text and passes the bytes to saveOrUpdateMaterial. That method writes the row keyed by IFMID and
 * then replaces the file named from the id and the content style. Any exception is logged and kept
 * in exp, so onPostExecute can show it on the UI thread.
 */
package com.ixvenex.common.task;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Base64;

import com.ixvenex.common.util.LocalDBUtil;
import com.ixvenex.data.DBAccessManager;
import com.ixvenex.oba.api.ResourceRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.BufferResultVo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateMaterialTask extends AsyncTask<Void, Void, Boolean>{

	private static final Logger log = LoggerFactory.getLogger(UpdateMaterialTask.class);
	Exception exp;
	Context context;
	String ifmId;
	String ifmNote;
	String phaseType;
	String updateTime;
	String contentStyle;
	/**
	 * Set once when the class loads, from the Android external storage root.
	 */
	public final static String MATERIAL_FILE_DIR = Environment.getExternalStorageDirectory()+"/ixvenex/material/";
	
	public UpdateMaterialTask(Context context,String ifmId, String ifmNote, String phaseType, String updateTime, String contentStyle) {
		this.context = context;
		this.ifmId = ifmId;
		this.ifmNote = ifmNote;
		this.phaseType = phaseType;
		this.updateTime = updateTime;
		this.contentStyle = contentStyle;
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		String clob;
		try {
			ApiResponse<BufferResultVo> bufferResultVoApiResponse = ResourceRequest.getResource(ifmId);
			// A null or failed response, or blank clobs, writes nothing but still returns true.
			if(bufferResultVoApiResponse != null && bufferResultVoApiResponse.isSuccess()){
				BufferResultVo bufferResultVo = bufferResultVoApiResponse.getResult();
				if(bufferResultVo != null && StringUtils.isNotBlank(bufferResultVo.getClobs())){
					clob = bufferResultVo.getClobs();
					byte[] blob = Base64.decode(clob,Base64.DEFAULT);
					saveOrUpdateMaterial(ifmId,ifmNote,phaseType,updateTime,contentStyle,blob);
				}
			}
			
		} catch (Exception e) {
			log.error(e.getLocalizedMessage(), e);
			// exp is read by onPostExecute, which shows it only when this method returns false.
			exp = e;
			return false;
		}   
		return true;
	}
	
	@Override
	protected void onPostExecute(Boolean success) {
		// The app's Environment is written out in full because android.os.Environment is imported
		// under the same simple name.
		if(!success)
			com.ixvenex.common.Environment.showException(context, exp);
	}
	
	// Java代码插入sqlite数据库
    public void saveOrUpdateMaterial(String ifmId, String ifmNote,String phaseType,String updateTime,String ifmContent, byte[] blob) throws IOException {

		SQLiteDatabase database = DBAccessManager.getConntect(context, LocalDBUtil.DB_FILENAME_MES);
		Cursor cursor = database.rawQuery("select IFMID from SYS_MATERIAL where IFMID=?", new String[]{ifmId});//查询是否存在文件内容
		//将更新的byte[]数组存入sqlite数据库
		if(cursor.getCount() <= 0){//判断是是否存在文件内容，不存在添加
			database.execSQL("insert into SYS_MATERIAL (IFMID ,IFMNOTE ,PHASETYPE ,UPDATETIME ,IFMCONTENT,CONTENTSTYLE) values(?,?,?,?,?,?)",
					new Object[]{ifmId,ifmNote,phaseType,updateTime,blob,ifmContent});//不存在插入
		}else {//存在则更新
			database.execSQL("update SYS_MATERIAL set IFMID=?,IFMNOTE=?,PHASETYPE=?,UPDATETIME=?,IFMCONTENT=?,CONTENTSTYLE= ? where IFMID=?",
					new Object[]{ifmId,ifmNote,phaseType,updateTime,blob,ifmContent,ifmId});//存在更新
		}
		cursor.close();
			 File sdcard = new File(MATERIAL_FILE_DIR);
			 if(!sdcard.exists()){
				 sdcard.mkdirs();
			 }
			 // A dot is added unless the content style already starts with one; for example, id
			 // "A1" with "pdf" gives "A1.pdf", and id "A1" with ".pdf" also gives "A1.pdf".
			 File file = new File(MATERIAL_FILE_DIR,ifmId +(StringUtils.indexOf(ifmContent, ".") != 0 ? "."+ifmContent : ifmContent));
			 // Any existing file is deleted first, so the FileOutputStream writes a new file with
			 // only the downloaded bytes.
			 if(file.exists()){
				 file.delete();
			 }
			 //创建文件
			 FileOutputStream fileOutputStream = new FileOutputStream(file);
			 try {
				 fileOutputStream.write(blob);//将byte数组写入文件
				 fileOutputStream.flush();
			 } finally {
				 // The stream is closed even when write or flush throws; the IOException still
				 // reaches doInBackground, which then returns false.
				 fileOutputStream.close();
			 }
    }
}
