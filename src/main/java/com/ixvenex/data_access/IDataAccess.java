/*
 * Declares the database-specific operations: building row-indexed and row-limited query text,
 * building key and function-call fragments for inserts, and running a query or a code-list lookup
 * into a DataTable.
 */
package com.ixvenex.data_access;

import com.ixvenex.common.data.datatable.DataTable;

import java.util.List;

public interface IDataAccess {
    String dboSearchGenSql(String sqlcolumns, String originsql);
    void dboAddRow_AutoNo(Boolean isUUID, String keyColumn, String tableName,List<String> olValues,List<String> olColumns,List<String> nlColumns);
    String dboAddRow_F_EUPDX(List<String> nlDbValues, String tableName);
    String dboSearchLimitSql(String Fsql, int limit, Boolean flag, String dboSearchLimitSqlOrderBy);
    DataTable executeQuery(String antiquatedProcessStepsQuery) throws Exception;
    DataTable executeQueryCodeList(String codeId) throws Exception;
}
