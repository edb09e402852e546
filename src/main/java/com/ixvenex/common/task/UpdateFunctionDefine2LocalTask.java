/*
 * Saves one function definition, with the given parameters and permissions strings, to the local
 * database in the background and then caches it in Environment's function-definition map.
 * doInBackground asks Sys_FunctionDefineAccess whether the funId exists, updates the row if it
 * does and adds one if it does not. Any exception is passed to Environment.showException, and the
 * task returns null.
 */
package com.ixvenex.common.task;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvenex.common.Environment;
import com.ixvenex.common.javabeans.function.FunctionDefine;
import com.ixvenex.common.util.LocalDBUtil;
import com.ixvenex.data.Sys_FunctionDefineAccess;

public class UpdateFunctionDefine2LocalTask extends AsyncTask<Void, Void, Boolean> {

	private FunctionDefine functionDefine;
	private Context context;
	private String parameters;
	private String permissions;
	
	public UpdateFunctionDefine2LocalTask(Context context,FunctionDefine functionDefine, String parameter, String permission) {
		this.functionDefine = functionDefine;
		this.context = context;
		this.parameters = parameter;
		this.permissions = permission;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			
			if(Sys_FunctionDefineAccess.existsByFunId(context, LocalDBUtil.DB_FILENAME_MES, functionDefine.getFunId())){
				Sys_FunctionDefineAccess.updateByFunId(context, LocalDBUtil.DB_FILENAME_MES,
						functionDefine.getFunId(), functionDefine.getJsVersion(), functionDefine.getJsTime(),
						functionDefine.getFunDef(), parameters, permissions);
			}else{
				Sys_FunctionDefineAccess.add(context, LocalDBUtil.DB_FILENAME_MES,
						functionDefine.getFunId(), functionDefine.getJsVersion(), functionDefine.getJsTime(),
						functionDefine.getFunDef(), parameters, permissions);
			}
			// The definition is put in the cache only after the update or add returns without
			// throwing; a failed write skips this put.
			Environment.getFunctionDefines().put(functionDefine.getFunId(), functionDefine);
				
		} catch (Exception e) {
            Environment.showException(e);
		}
		
		return null;
	}
	
	@Override
	protected void onPostExecute(Boolean success) {
		super.onPostExecute(success);
	}

	
}
