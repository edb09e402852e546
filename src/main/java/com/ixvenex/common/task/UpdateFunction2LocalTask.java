/*
 * Copies function groups and functions into the local database on a background thread, writing
 * only the items whose isLocal() is false. doInBackground first writes every group to sys_group
 * and then every function to sys_fun. After each function row is written, saveOrUpdateUserFun
 * links that function to the current user in sys_userFun. Each write opens the connection from
 * DBAccessManager, counts the rows that match the id, closes the cursor, and then runs either an
 * UPDATE or an INSERT.
 */
package com.ixvenex.common.task;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.ixvenex.common.Environment;
import com.ixvenex.common.javabeans.function.FunctionGroupNode;
import com.ixvenex.common.javabeans.function.FunctionNode;
import com.ixvenex.common.util.LocalDBUtil;
import com.ixvenex.data.DBAccessManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class UpdateFunction2LocalTask extends AsyncTask<Void, Void, Boolean> {
	
	private Context context;
	private ArrayList<FunctionGroupNode> functionGroups;
	private Map<String, FunctionNode> functions;
	
	/**
	 * Null arguments become empty collections, and both collections are copied into new ones, so
	 * later changes to the caller's list or map do not change which items this task writes.
	 */
	public UpdateFunction2LocalTask(Context context, ArrayList<FunctionGroupNode> functionGroups, Map<String, FunctionNode> functions){
		if(functionGroups == null) functionGroups = new ArrayList<FunctionGroupNode>();
		if(functions == null) functions = new HashMap<String, FunctionNode>();
		this.context = context;
		this.functionGroups = new ArrayList<FunctionGroupNode>(functionGroups);
		this.functions = new HashMap<String, FunctionNode>(functions);
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		if(functionGroups != null){
			for(int i = 0; i < functionGroups.size(); i++){
				// Groups marked local are skipped; only the others are written, and all groups are
				// written before any function.
				if(!functionGroups.get(i).isLocal())
					saveOrUpdateGroup(context, functionGroups.get(i));
			}
		}
		
		if(functions != null){
			for(String key : functions.keySet()){
				FunctionNode functionNode = functions.get(key);
				if(!functionNode.isLocal())
					saveOrUpdateFun(context, functionNode);
			}
		}
		
		// The result is null rather than true or false, so onPostExecute always receives null.
		return null;
	}
	
	@Override
	protected void onPostExecute(Boolean success) {
		super.onPostExecute(success);
	}
	

	/**
	 * Adds a (UserId, funId) link for the current user only when none exists; an existing link is
	 * left as it is, so repeated calls never add a duplicate row.
	 */
	public void saveOrUpdateUserFun(Context context,FunctionNode fun){
		SQLiteDatabase database = DBAccessManager.getConntect(context,LocalDBUtil.DB_FILENAME_MES);
		StringBuffer querySql = new StringBuffer("select ");
		querySql.append("*").append(" from sys_userFun")
					.append(" where UserId = ? and funId=?");
		Cursor cursor = database.rawQuery(querySql.toString(),
				new String[]{String.valueOf(Environment.getUserId()), String.valueOf(fun.getFunId())});
		// The count is used only as an existence test, and the cursor is closed before any write
		// is made.
		boolean exists = cursor.getCount() > 0;
		cursor.close();
		
			String userId=Environment.getUserId();
			String function_Id=fun.getFunId();
			if(!exists){
				StringBuffer insertSql = new StringBuffer("insert into sys_userFun(");
				insertSql.append("UserId,funId")
				.append(") values(?,?)");
				database.execSQL(insertSql.toString(), new Object[]{String.valueOf(userId), String.valueOf(function_Id)});
			}
	}
	
	/**
	 * Writes one group keyed by GroupId, overwriting the existing row or inserting a new one.
	 */
	public void saveOrUpdateGroup(Context context,FunctionGroupNode group){
		SQLiteDatabase database = DBAccessManager.getConntect(context,LocalDBUtil.DB_FILENAME_MES);
		StringBuffer querySql = new StringBuffer("select ");
		querySql.append("*").append(" from sys_group")
					.append(" where GroupId = ?");
		Cursor cursor = database.rawQuery(querySql.toString(), new String[]{String.valueOf(group.getGroupId())});
		boolean exists = cursor.getCount() > 0;
		cursor.close();
		
		
			String groupId=group.getGroupId();
			String groupTitle=group.getGroupTitle();
			String groupOrder=group.getGroupOrder();
			String groupShort=group.getGroupShort();
			String groupParentid = group.getGroupParentId();
			// The update sets GroupId to the same id used in the WHERE clause, so the key never
			// changes and only the other columns take new values.
			if(exists){
				StringBuffer updateSql = new StringBuffer("update sys_group set ");
				updateSql.append("GroupId=?,")
				 .append("groupTitle=?,")
				 .append("groupOrder=?,")
				 .append("groupShort=?,")
				 .append("groupParentId=?")
				 .append(" where GroupId = ?");
				database.execSQL(updateSql.toString(), new Object[]{groupId, groupTitle,
						groupOrder, groupShort, groupParentid, String.valueOf(groupId)});
			}else {
				StringBuffer insertSql = new StringBuffer("insert into sys_group(");
				insertSql.append("GroupId,groupTitle,groupOrder,groupShort,groupParentId")
				.append(") values(?,?,?,?,?)");
				database.execSQL(insertSql.toString(), new Object[]{groupId, groupTitle,
						groupOrder, groupShort, groupParentid});
			}
			
	}
	
	/**
	 * Writes one function to sys_fun keyed by funId and then records its link to the current user.
	 */
	public void saveOrUpdateFun(Context context,FunctionNode fun){
		SQLiteDatabase database = DBAccessManager.getConntect(context,LocalDBUtil.DB_FILENAME_MES);
		StringBuffer querySql = new StringBuffer("select ");
		querySql.append("*").append(" from sys_fun")
					.append(" where funId = ?");
		Cursor cursor = database.rawQuery(querySql.toString(), new String[]{String.valueOf(fun.getFunId())});
		boolean exists = cursor.getCount() > 0;
		cursor.close();
		
		
			String funId = fun.getFunId();
			String lggId = fun.getLggId();
			// The parent function id is what gets stored in the GroupId column.
			String GroupId = fun.getParentFunId();
			String obaIfWinId = fun.getObaIfWinId();
			int ListOrder = fun.getListOrder();
			String iconFileId = fun.getIconResId();
			// The short title is stored when it is non-empty, otherwise the full title; for
			// example, a short title "" and a title "Stock In" store "Stock In".
			String funTitle = StringUtils.isEmpty(fun.getFunShort())?fun.getFunTitle():fun.getFunShort();
			String baseResId = fun.getBaseResId();
			String parameters = fun.getParameters();
			if(exists){
				StringBuffer updateSql = new StringBuffer("update sys_fun set ");
				updateSql.append("funId=?,")
				 		.append("Lggid=?,")
				 		.append("GroupId=?,")
				 		.append("obaIfWinId=?,")
				 		.append("ListOrder=?,")
				 		.append("iconFileId=?,")
				 		.append("funTitle=?,")
				 		.append("baseResId=?,")
				 		.append("parameters=?")
					    .append(" where funId = ?");
				    // Each value goes through String.valueOf, so a null field is stored as the
				    // text "null" and the int ListOrder is stored as text, for example 3 as "3".
				    database.execSQL(updateSql.toString(), new Object[]{String.valueOf(funId), String.valueOf(lggId),
				    		String.valueOf(GroupId), String.valueOf(obaIfWinId), String.valueOf(ListOrder),
				    		String.valueOf(iconFileId), String.valueOf(funTitle), String.valueOf(baseResId),
				    		String.valueOf(parameters), String.valueOf(funId)});
		    }else {
		    	StringBuffer insertSql = new StringBuffer("insert into sys_fun(");
				// ListOrder comes last in the insert's column list, so it also comes last in the
				// argument array; the two orders must be kept in step.
				insertSql.append("funId,Lggid,GroupId,obaIfWinId,iconFileId,funTitle,baseResId,parameters,ListOrder")
				.append(") values(?,?,?,?,?,?,?,?,?)");
			    database.execSQL(insertSql.toString(), new Object[]{String.valueOf(funId), String.valueOf(lggId),
			    		String.valueOf(GroupId), String.valueOf(obaIfWinId), String.valueOf(iconFileId),
			    		String.valueOf(funTitle), String.valueOf(baseResId), String.valueOf(parameters),
			    		String.valueOf(ListOrder)});
		    }
			 // The user link is written whether the function row was inserted or updated.
			 saveOrUpdateUserFun(context,fun);
	}
}
