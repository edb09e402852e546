/*
 * Targets the local SQLite file: queries run on the device through LocalAccess against the path
 * from Environment, and row numbers come from a correlated count instead of ROWNUM. Both insert
 * helpers throw, so this class serves only reading and paging.
 */
package com.ixvenex.data_access;

import com.ixvenex.common.Environment;
import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.data.LocalAccess;

import java.util.List;

public class SQLiteAccessImpl implements IDataAccess {
    @Override
    public String dboSearchGenSql(String sqlcolumns, String originsql) {

        // For each outer row K, this counts rows of a second copy of the query whose rowid is at
        // most K's, so indexes follow rowid order; rowids 4, 7 and 9 give 1, 2 and 3. The subquery
        // is re-run for each row.
        String rownumsql = String.format("SELECT count( * ) FROM (%s) b WHERE K.rowid >= b.rowid", originsql);

        String actualSql;
        if(sqlcolumns.equals("")) {

            actualSql = String.format("SELECT 'False' ROW__SELECTED,(%s) AS ROW__INDEX FROM (%s) K", rownumsql, originsql);
        } else {
            actualSql = String.format("SELECT 'False' ROW__SELECTED,(%s) AS ROW__INDEX,%s FROM (%s) K", rownumsql, sqlcolumns, originsql);
        }
        return actualSql;
    }

    @Override
    public void dboAddRow_AutoNo(Boolean isUUID, String keyColumn, String tableName, List<String> olValues, List<String> olColumns, List<String> nlColumns) {
        // Callers must not route insert key or F_EUPDX building to the local store, because both
        // helpers throw UnsupportedOperationException.
        throw new UnsupportedOperationException("本地库暂不支持，dboAddRow_AutoNo");
    }

    @Override
    public String dboAddRow_F_EUPDX(List<String> nlDbValues, String tableName) {
        throw new UnsupportedOperationException("本地库暂不支持，dboAddRow_F_EUPDX");
    }

    @Override
    public String dboSearchLimitSql(String sql, int limit, Boolean flag, String dboSearchLimitSqlOrderBy) {
        // ORDER BY is placed before LIMIT, as SQLite syntax requires; limit 10 with order NAME
        // appends ' ORDER BY NAME LIMIT 10'. A true flag returns the SQL unchanged.
        if (!flag) {
            if (!dboSearchLimitSqlOrderBy.equals(""))
                sql = sql + " ORDER BY " + dboSearchLimitSqlOrderBy;
            sql = sql + " LIMIT " + limit;
        }
        return sql;
    }

    @Override
    public DataTable executeQuery(String antiquatedProcessStepsQuery) throws Exception {
        String dbFullPath = Environment.getLocalDbFullPath();
        // Unlike the base class, no network request is made; the query runs directly against the
        // local file.
        return LocalAccess.executeQuery(IxvenexApplication.getmAppContext(),dbFullPath,antiquatedProcessStepsQuery, null);
    }

    @Override
    public DataTable executeQueryCodeList(String codeId) throws Exception {
        // quotes are doubled so the code id stays a single SQL literal
        String escapedCodeId = codeId == null ? null : codeId.replace("'", "''");
        // Only codes whose DISCARDMARK is null or empty are returned, ordered by LISTORDER and
        // then CODENO. A null codeId becomes the text 'null' inside the literal.
        String selectSql = "SELECT CODENO,CODENAME FROM SYSOB_CODEINFO WHERE CODEID = '" + escapedCodeId + "' AND (DISCARDMARK IS NULL or DISCARDMARK='') ORDER BY LISTORDER, CODENO";
        return executeQuery(selectSql);
    }
}
