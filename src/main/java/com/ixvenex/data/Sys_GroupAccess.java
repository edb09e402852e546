/*
 * Fetches sys_group rows whose GroupId is in a comma-separated id string, binding each id as a
 * parameter. The query only runs when ValidateObject.hasValue accepts the string; otherwise null
 * is returned.
 */
package com.ixvenex.data;

import android.content.Context;

import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.utility.ValidateObject;

import java.util.ArrayList;
import java.util.List;

public class Sys_GroupAccess{

	public static DataTable findBygGroupIds(Context content, String dbName, String groupIds) 
	{
        DataTable result = null;
        
        if (ValidateObject.hasValue(groupIds))
        {
            StringBuffer sql = new StringBuffer("select * from sys_group");
            // "'g1', g2" gives ["g1", "g2"], and the loop below emits one placeholder per id.
            List<String> idList = splitIdList(groupIds);
            sql.append(" where GroupId in(");
            for (int i = 0; i < idList.size(); i++) {
                if (i > 0) sql.append(',');
                sql.append('?');
            }
            sql.append(")");

            result = LocalAccess.executeQuery(content, dbName, sql.toString(), idList.toArray(new String[idList.size()]));
           
            return result;
        }
        else
        {
            return null;
        }
	}

	/**
	 * Same quoting rules as the splitter in Sys_FunIconAccess, but with no null guard; the caller
	 * checks the string first.
	 */
	private static List<String> splitIdList(String ids) {
		List<String> values = new ArrayList<String>();
		StringBuilder current = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < ids.length(); i++) {
			char c = ids.charAt(i);
			if (quoted) {
				if (c == '\'') {
					if (i + 1 < ids.length() && ids.charAt(i + 1) == '\'') {
						current.append('\'');
						i++;
					} else {
						quoted = false;
					}
				} else {
					current.append(c);
				}
			} else if (c == '\'') {
				quoted = true;
			} else if (c == ',') {
				values.add(current.toString());
				current.setLength(0);
			} else if (!Character.isWhitespace(c)) {
				current.append(c);
			}
		}
		// The trailing item is always added, so "a," yields ["a", ""].
		values.add(current.toString());
		return values;
	}
}
