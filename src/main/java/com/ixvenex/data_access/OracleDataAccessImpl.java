/*
 * Builds Oracle-flavoured SQL text, using ROWNUM for row numbering and limits, and f_GetNo and
 * F_EUPDX calls for keys and insert values; query execution comes from the remote-backed base
 * class.
 */
package com.ixvenex.data_access;

import android.text.TextUtils;

import java.util.List;

public class OracleDataAccessImpl extends AbstractDataAccessImpl {
    @Override
    public String dboSearchGenSql(String sqlcolumns, String origsql) {
        String actualSql;
        // sqlcolumns must not be null, since equals is called on it. An empty string yields only
        // the ROW__SELECTED flag and ROW__INDEX; otherwise the given columns follow these two.
        if(sqlcolumns.equals("")) {
            actualSql = String.format("SELECT 'False' ROW__SELECTED,ROWNUM AS ROW__INDEX FROM (%s) K", origsql);
        } else {
            actualSql = String.format("SELECT 'False' ROW__SELECTED,ROWNUM AS ROW__INDEX,%s FROM (%s) K", sqlcolumns, origsql);
        }
        return actualSql;
    }

    @Override
    public void dboAddRow_AutoNo(Boolean isUUID, String keyColumn, String tableName, List<String> olValues, List<String> olColumns, List<String> nlColumns) {
        // When isUUID is true, two entries are appended to olValues. When it is false, the key
        // column and a matching f_GetNo call are appended, keeping olColumns and nlColumns
        // aligned.
        if (isUUID) {
            olValues.add(String.format("'%s'",keyColumn));
            olValues.add(String.format("f_GetNo('%s')", tableName));
        }else {
            olColumns.add(keyColumn);
            nlColumns.add("f_GetNo('" + tableName + "')");
        }
    }

    @Override
    public String dboAddRow_F_EUPDX(List<String> nlDbValues, String tableName) {
        // Values are joined with commas in list order; for example, [a, b] for table T gives
        // F_EUPDX('', 'T', a, b).
        return String.format("F_EUPDX('', '%s', %s)", tableName, TextUtils.join(", ",nlDbValues.toArray()));
    }

    @Override
    public String dboSearchLimitSql(String sql,int limit, Boolean flag,String dboSearchLimitSqlOrderBy) {
        // A ROWNUM bound is added only when flag is false, and flag must not be null. For example,
        // limit 20 appends ' WHERE ROWNUM <= 20'.
        if (!flag) {
            sql = sql + " WHERE ROWNUM <= " + limit;
            if (!dboSearchLimitSqlOrderBy.equals(""))
                sql = sql + " ORDER BY " + dboSearchLimitSqlOrderBy;
        }
        return sql;
    }
}
