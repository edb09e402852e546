/*
 * Returns all sys_userFun rows for one UserId, bound as a parameter; a null userId is bound as the
 * text "null".
 */
package com.ixvenex.data;

import android.content.Context;

import com.ixvenex.common.data.datatable.DataTable;

public class Sys_UserFunAccess{

	public static DataTable findByUserId(Context content, String dbName,String userId) 
	{
		StringBuffer sql = new StringBuffer("select * from sys_userFun");
        sql.append(" where UserId=?");
        
		return LocalAccess.executeQuery(content, dbName, sql.toString(), new String[]{String.valueOf(userId)});
	}
}
