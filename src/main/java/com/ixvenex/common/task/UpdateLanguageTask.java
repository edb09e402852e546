/*
 * Saves a list of languages into sys_language in the background, one row per language keyed by
 * lggId. doInBackground walks the list in order and calls saveOrUpdateLanguage for each item. That
 * method checks whether the id exists and then either rewrites the whole row or inserts a new one.
 * The task returns null and keeps the default onPostExecute.
 */
package com.ixvenex.common.task;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.ixvenex.common.javabeans.Language;
import com.ixvenex.common.util.LocalDBUtil;
import com.ixvenex.data.DBAccessManager;

import java.util.ArrayList;

public class UpdateLanguageTask extends AsyncTask<Void, Void, Boolean> {
	Context context;
	ArrayList<Language> language;
	/**
	 * The list is stored by reference, not copied, and a null list makes doInBackground throw at
	 * size().
	 */
	public UpdateLanguageTask(Context context, ArrayList<Language> language){
		this.context=context;
		this.language=language;
	}
	@Override
	protected Boolean doInBackground(Void... params) {
		// Items are saved in list order, so when two items share an lggId, the later one
		// overwrites the earlier.
		for(int i = 0; i < language.size(); i++){ //逐条保存或更新语言
				saveOrUpdateLanguage(context,language.get(i));
		 }
		return null;
	}
	
	public void saveOrUpdateLanguage(Context context,Language language){
		String lggId =language.getLggId() ;
		SQLiteDatabase database = DBAccessManager.getConntect(context, LocalDBUtil.DB_FILENAME_MES);
		StringBuffer querySql = new StringBuffer("select ");
		querySql.append("*").append(" from sys_language") //查找相关的字段
					.append(" where lggId = ?");
		Cursor cursor = database.rawQuery(querySql.toString(), new String[]{String.valueOf(language.getLggId())});//调用查询所有字段
		boolean exists = cursor.getCount() > 0;
		cursor.close();
		
		String prlggid=language.getPRTLggId();//从语言对象取出各字段的值
		String lggName=language.getLggName();
		String lggNote=language.getLggNote();
		String ListOrder=language.getListOrder();
		String Remark=language.getRemark();
		String impToUse=language.getImpTouse();
		// The language's version value is what gets stored in the updateTime column.
		String updateTime=language.getVersion();
		if(exists){ //开始将数据更新或插入语句
			StringBuffer updateSql = new StringBuffer("update sys_language set ");
			updateSql.append("lggId=?,").append("prtlggid=?,").append("lggName=?,")
			 .append("lggNote=?,").append("ListOrder=?,").append("Remark=?,")
			 .append("impToUse=?,").append("updateTime=?")
			 .append(" where lggId = ?");
			// String.valueOf turns any null field into the text "null" before it is stored.
			Object[] values = new Object[]{String.valueOf(lggId), String.valueOf(prlggid), String.valueOf(lggName),
					String.valueOf(lggNote), String.valueOf(ListOrder), String.valueOf(Remark),
					String.valueOf(impToUse), String.valueOf(updateTime)};
			// The argument array is the eight SET values followed by lggId again for the WHERE
			// clause; values of length 8 give args of length 9, with args[8] equal to lggId.
			Object[] args = new Object[values.length + 1];
			System.arraycopy(values, 0, args, 0, values.length);
			args[values.length] = String.valueOf(lggId);
			database.execSQL(updateSql.toString(), args);
		}else {
			StringBuffer insertSql = new StringBuffer("insert into sys_language(");
			insertSql.append("lggId,prtlggid,lggName,lggNote,ListOrder,Remark,impToUse,updateTime")
			.append(") values(?,?,?,?,?,?,?,?)");
			database.execSQL(insertSql.toString(), new Object[]{String.valueOf(lggId), String.valueOf(prlggid),
					String.valueOf(lggName), String.valueOf(lggNote), String.valueOf(ListOrder),
					String.valueOf(Remark), String.valueOf(impToUse), String.valueOf(updateTime)});
		}
		}
}
