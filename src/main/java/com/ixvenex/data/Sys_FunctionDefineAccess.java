/*
 * Reads and writes rows of the local sys_funDef table keyed by funId through LocalAccess. Update,
 * insert and lookup bind their values as parameters; delete embeds the id as an escaped literal
 * and uses the executeUpdate overload that only logs failures.
 */
package com.ixvenex.data;

import android.content.Context;

import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;

public class Sys_FunctionDefineAccess
{

	public static void updateByFunId(Context content, String dbName,String funId, String funDefVersion, String jsTime, String funDefContent,String parameters, String prop) 
	{
        StringBuffer sql = new StringBuffer("update sys_funDef");
        sql.append(" set funDef = ?,");
        sql.append("jsTime = ?,");
        sql.append("jsVersion = ?,");
        sql.append("parameters=?,permissions=?");
        sql.append(" where funId = ?");
        
        // Parameter order follows the SET clause: funDefContent, jsTime, funDefVersion as
        // jsVersion, parameters, prop as permissions, then funId for the WHERE clause.
        LocalAccess.executeUpdate(content, dbName, sql.toString(), new String[]{funDefContent,String.valueOf(jsTime),String.valueOf(funDefVersion),parameters,prop,String.valueOf(funId)});
	}
	
	public static void add(Context content, String dbName, String funId, String funDefVersion, String jsTime, String funDefContent,String parameters, String permissions) 
	{
		StringBuffer sql = new StringBuffer("insert into sys_funDef(");
        sql.append("funId,funDef,jsTime,jsVersion");
        sql.append(",parameters,permissions)");
        sql.append(" values(?,?,?,?");
        sql.append(",?,?)");

        // Values follow the column list: funId, funDefContent, jsTime, funDefVersion into
        // jsVersion, parameters, permissions.
        LocalAccess.executeUpdate(content, dbName, sql.toString(), new String[]{String.valueOf(funId),funDefContent,String.valueOf(jsTime),String.valueOf(funDefVersion),parameters,permissions});
	}


	public static void deleteByFunId(Context content, String dbName, String funId)
	{
		StringBuffer sql = new StringBuffer("delete from sys_funDef");
        // 单引号转义，防止拼接SQL时被注入
        sql.append(" where funId='"+String.valueOf(funId).replace("'", "''")+"'");

        // The no-parameter overload logs SQL errors instead of throwing, so a failed delete is
        // silent to the caller.
        LocalAccess.executeUpdate(content, dbName, sql.toString());
	}
	

	public static DataRow findByFunId(Context content, String dbName,String funId)
	{
		DataRow result = null;
        
        StringBuffer sql = new StringBuffer("select * from sys_funDef");
        sql.append(" where funId=?");

        DataTable funTable = LocalAccess.executeQuery(content, dbName, sql.toString(), new String[]{String.valueOf(funId)});
        // executeQuery returns null when the result has no columns, so both null and zero rows
        // yield null.
        if (funTable!=null && funTable.getRows().size() > 0)
        {
        	result = funTable.getRows().get(0);
        }

        return result;
	}
	

	public static boolean existsByFunId(Context content, String dbName, String funId)
	{
		boolean result = false;
        
        StringBuffer sql = new StringBuffer("select count(1) from sys_funDef");
        sql.append(" where funId=?");
        
        Object temp = LocalAccess.executeScalar(content, dbName, sql.toString(), new String[]{String.valueOf(funId)});
        // executeScalar returns the count as text; anything other than null, "0" or "" counts as
        // existing.
        if (temp!=null && !temp.toString().equals("0") && !temp.toString().equals(""))
        {
        	result = true;
        }
        return result;
	}
}
