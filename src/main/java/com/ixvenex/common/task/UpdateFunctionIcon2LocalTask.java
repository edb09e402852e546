/*
 * Stores one function icon in sys_funIcon as PNG bytes keyed by its file id, off the main thread.
 * doInBackground passes the icon's id and bitmap to saveOrUpdateFunIcon, which looks for an
 * existing row, compresses the bitmap, and then inserts or updates. Exceptions are only logged,
 * the task returns true in every case, and onPostExecute does nothing.
 */
package com.ixvenex.common.task;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.ixvenex.common.javabeans.function.FunctionIcon;
import com.ixvenex.common.util.LocalDBUtil;
import com.ixvenex.data.DBAccessManager;

import java.io.ByteArrayOutputStream;

public class UpdateFunctionIcon2LocalTask extends AsyncTask<Void, Void, Boolean> {
	
	Context context;
	
	private FunctionIcon functionIcon;
	
	/**
	 * Leaves both context and functionIcon null, so doInBackground writes nothing.
	 */
	public UpdateFunctionIcon2LocalTask(){
		super();
	}
	
	public UpdateFunctionIcon2LocalTask(Context context, FunctionIcon func){
		this.context = context;
		functionIcon = func;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			if(functionIcon != null){
				saveOrUpdateFunIcon(functionIcon.getIconFileId(), functionIcon.getIconContent());
			}
		} catch (Exception e) {
            Log.e("updatefunIocn", "e"+e);
		}
		
		return true;
	}
	
	@Override
	protected void onPostExecute(Boolean success) {
	}
	public void saveOrUpdateFunIcon(String fileId,Bitmap content){
		SQLiteDatabase database = DBAccessManager.getConntect(context,LocalDBUtil.DB_FILENAME_MES);
		 Cursor cursor = database.rawQuery("select iconFileId from sys_funIcon where iconFileId=?", new String[]{fileId});//查询否是存在图标
		 ByteArrayOutputStream bos = new ByteArrayOutputStream();
		 // PNG is lossless, so the quality value 100 has no effect; the whole bitmap is turned
		 // into bytes before the insert or update runs.
		 content.compress(Bitmap.CompressFormat.PNG, 100, bos);
		 byte[] bytes= bos.toByteArray();
         // When moveToNext returns false, no row has this id and a new one is inserted.
         if(!cursor.moveToNext()){//判断是否存在数据
        	 database.execSQL("insert into sys_funIcon (iconFileId ,iconContent) values(?,?)",
   				new Object[]{fileId,bytes});//不存在插入
         }
         else {
        	 database.execSQL("update sys_funIcon set iconFileId=?,iconContent= ? where iconFileId=?",new Object[]{fileId,bytes,fileId});//存在更新
         }
         cursor.close();
	}
}
