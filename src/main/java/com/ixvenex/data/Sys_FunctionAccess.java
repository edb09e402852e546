/*
 * Looks up sys_fun rows for the funId values found in a DataTable by building a quoted IN list for
 * LocalAccess.executeQuery. Single quotes inside ids are doubled so each id stays one SQL string
 * literal.
 */
package com.ixvenex.data;

import android.content.Context;

import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.utility.ValidateObject;

import java.util.List;

public class Sys_FunctionAccess{

	public static DataTable findByFunIds(Context content, String dbName, DataTable tempTable) 
	{
        DataTable result = null;
        
        String ids = "";
        List<DataRow> rst=tempTable.getRows();
        for(int i=0;i<rst.size();i++){
        	DataRow row=rst.get(i);
        	// Ids a and o'k become "'a','o''k',"; a null id becomes the literal 'null' through
        	// String.valueOf.
        	Object id=row.get("funId");
        	// 单引号转义，防止拼接SQL时被注入
        	ids+="'"+String.valueOf(id).replace("'", "''")+"',";
        	
        }
        
        if (ValidateObject.hasValue(ids))
        {
            // Removes the trailing comma left by the loop.
            ids = ids.substring(0, ids.length() - 1);

            StringBuffer sql = new StringBuffer("select * from sys_fun");
            sql.append(" where funId in("+ids+")");

            result = LocalAccess.executeQuery(content, dbName, sql.toString(), null);
        }

        return result;
	}
}
