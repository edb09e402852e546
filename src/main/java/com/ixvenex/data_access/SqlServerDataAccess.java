/*
 * Builds SQL Server text on top of the remote-backed base class: ROW_NUMBER supplies row indexes,
 * paging filters on that index, and new keys are fetched from the service before an insert is
 * built.
 */
package com.ixvenex.data_access;

import android.text.TextUtils;

import com.ixvenex.common.Environment;
import com.ixvenex.oba.api.DataServiceRequest;
import com.ixvenex.oba.core.response.ApiResponse;

import java.io.IOException;
import java.util.List;

public class SqlServerDataAccess extends AbstractDataAccessImpl {
    @Override
    public String dboSearchGenSql(String sqlcolumns, String origsql) {
        String actualSql;
        if(sqlcolumns.equals("")) {
            // ROW_NUMBER needs an ORDER BY. The constant (select 0) satisfies this without
            // choosing a sort, so numbering follows the order in which rows arrive.
            actualSql = String.format("SELECT 'False' ROW__SELECTED,ROW_NUMBER() OVER(order by (select 0)) AS ROW__INDEX FROM (%s) K", origsql);
        } else {
            actualSql = String.format("SELECT 'False' ROW__SELECTED,ROW_NUMBER() OVER(order by (select 0)) AS ROW__INDEX,%s FROM (%s) K", sqlcolumns, origsql);
        }
        return actualSql;
    }

    @Override
    public void dboAddRow_AutoNo(Boolean isUUID, String keyColumn, String tableName, List<String> olValues, List<String> olColumns, List<String> nlColumns) {
        try {
            // If the response is null or unsuccessful, or an IOException occurs, nothing is
            // appended and the caller's lists are left unchanged.
            ApiResponse<Object> autoNo = DataServiceRequest.getAutoNo(Environment.getUserId(), tableName);
            if (autoNo != null && autoNo.isSuccess()) {
                // The key is added as a quoted literal rather than a function call; for example, a
                // result of 1001 becomes '1001'.
                if (isUUID) {
                    olValues.add(String.format("'%s'", keyColumn));
                    olValues.add(String.format("'%s'", autoNo.getResult()));
                } else {
                    olColumns.add(keyColumn);
                    nlColumns.add(String.format("'%s'", autoNo.getResult()));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String dboAddRow_F_EUPDX(List<String> nlDbValues, String tableName) {
        // Pads the caller's list in place with default up to 56 entries, so F_EUPDX receives at
        // least 56 value arguments; a list of 50 gains 6 entries, and longer lists are left as
        // they are.
        while(nlDbValues.size() < 56)
        {
            nlDbValues.add( "default");
        }
        return String.format("dbo.F_EUPDX('', '%s', %s)",tableName,
                TextUtils.join(", ",nlDbValues.toArray()));
    }

    @Override
    public String dboSearchLimitSql(String origsql, int limit, Boolean isgetAll, String dboSearchLimitSqlOrderBy) {
        // A null isgetAll counts as false here, so the limit still applies.
        if (Boolean.TRUE.equals(isgetAll)) {
            return origsql;
        }
        // origsql must expose a ROW__INDEX column, as dboSearchGenSql output does; limit 50 gives
        // 'select * from(q) A where A.ROW__INDEX <= 50'.
        String sql = String.format("select * from(%s) A where A.ROW__INDEX <= %s", origsql, limit);
        if (!TextUtils.isEmpty(dboSearchLimitSqlOrderBy))
            sql = sql + " ORDER BY " + dboSearchLimitSqlOrderBy;
        return sql;

    }
}
