/*
 * Builds SQL text from DataRow values and runs it through DataServiceRequest for two tasks:
 * swapping the row-order values of two rows, and checking, before a row is deleted, whether tables
 * referring to its table still hold child records. Each public method fetches the current DBO from
 * the DSO first. tableName, primaryKeyNames and referedTableNames act as a cache of Oracle
 * data-dictionary lookups; validateDeletedData reloads them only when the DBO's dwrTable differs
 * from the cached name, and isChildrenRecordExist depends on them being loaded first. Values are
 * turned into SQL literals by toSqlLiteral. Errors are shown through Environment.showException or
 * printed as stack traces.
 */
package com.ixvenex.oba.component.data.dbo.column;

import android.text.TextUtils;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.DataRowState;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.oba.api.DataServiceRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.ExecuteUpdateVo;
import com.ixvenex.obacon.control.DSO;
import com.ixvenex.obacon.control.OBADBO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBADBOValidator
{
    private OBADBO dbo;
    private DSO dso;
    private String tableName = "";
    private List<String> primaryKeyNames = new ArrayList<>();
    private List<String> referedTableNames = new ArrayList<>();
    
    
    public OBADBOValidator(DSO dso)
    {
        this.dso = dso;
    }

    // Swaps the row order values of two rows, using -1 as a temporary order value
    public void ransposal(DataRow curRow, DataRow nextRow)
    {
        // Fetched on every call so a DBO that the DSO has since replaced is used.
        this.dbo =dso.getDBO();
        // All WHERE and SET parts are built from the in-memory rows before any update runs. With
        // order 3 on curRow and 5 on nextRow, the updates set curRow to -1, then nextRow to 3,
        // then the row found with order -1 to 5. The -1 step means the two rows never hold the
        // same order value at once. A failed update stops the later ones and is shown to the user.
        List<String> curWhereSqls = spellWhereSql(curRow, null);
        String curSet = spellSetSql(nextRow, -1);
        List<String> nextWhereSqls = spellWhereSql(nextRow, null);
        String nextSet = spellSetSql(curRow, null);
        List<String> curRowOrderWhereSqls = spellWhereSql(curRow, -1);
        String curRowOrderSql = spellSetSql(nextRow, null);

        ApiResponse<ExecuteUpdateVo> response;
        ExecuteUpdateVo result;
        try
        {
            // An empty list means the DBO has no primary key column; the method stops here, before
            // any UPDATE runs, rather than sending an UPDATE with an empty WHERE clause.
            if (curWhereSqls.size() == 0)
            {
                throw new Exception("没有主键列或唯一键列");
            }
            // All three updates target the table named by the DBO's DwrTable property.
            String dwrTableName = dbo.getPropertyValue("DwrTable").toString();
            String sql = String.format("UPDATE %s SET %s WHERE %s", dwrTableName, curSet, TextUtils.join(" AND ", curWhereSqls.toArray()));
            response = DataServiceRequest.executeUpdate(Environment.getUserId(), sql);
            // Stays 0 when the response carries no result; only the counts of the first two
            // updates are checked later.
            int curRowResultCount = 0;
            if (response.isSuccess())
            {
                result = response.getResult();
                if (result != null)
                {
                    curRowResultCount = result.getResultCount();
                }
            }
            else
            {
                // The server message becomes the exception text, which the catch block below
                // passes to showException; the later updates are skipped.
                throw new Exception(response.getMessage());
            }

            sql = String.format("UPDATE %s SET %s WHERE %s", dwrTableName, nextSet, TextUtils.join(" AND ", nextWhereSqls.toArray()));
            response = DataServiceRequest.executeUpdate(Environment.getUserId(), sql);
            int nextRowResultCount = 0;
            if (response.isSuccess())
            {
                result = response.getResult();
                if (result != null)
                {
                    nextRowResultCount = result.getResultCount();
                }
            }
            else
            {
                throw new Exception(response.getMessage());
            }

            // When the order column is itself a key column, its WHERE part uses -1, which matches
            // the value the first update wrote.
            sql = String.format("UPDATE %s SET %s WHERE %s", dwrTableName, curRowOrderSql, TextUtils.join(" AND ", curRowOrderWhereSqls.toArray()));
            response = DataServiceRequest.executeUpdate(Environment.getUserId(), sql);
            if (response.isSuccess())
            {
                result = response.getResult();
                if (result != null)
                {
                    int resultCount = result.getResultCount();
                }
            }
            else
            {
                throw new Exception(response.getMessage());
            }

            // Runs only after all three updates have executed; a key that matched more than one
            // row raises this exception for showException.
            if (curRowResultCount > 1 || nextRowResultCount > 1)
            {
                throw new Exception("更新数据异常，超出一行以上的记录被影响，操作已取消，请检查主键或唯一键的限制");
            }
        }
        catch (Exception e)
        {
            // Every failure, including the exceptions thrown above, ends here, and the method
            // returns normally.
            Environment.showException(e);
        }
    }

    /**
     * Returns one "column = literal" string per primary-key column, in the order of
     * dbo.getColumns(). For the order column, a non-null orderValue replaces the row's value: with
     * keys ID (Integer 7) and SEQ as the order column and orderValue -1, the result is ["ID = 7",
     * "SEQ = -1"].
     */
    public List<String> spellWhereSql(DataRow row, Object orderValue)
    {
        this.dbo =dso.getDBO();
        List<String> result = new ArrayList<>();
        dbo.getColumnByColId("Unique");
        for (OBADBOColumn column : dbo.getColumns())
        {
            if (!Boolean.valueOf(column.isPrimaryKey())) continue;
            String columnId = column.getColId();
            Object value = TextUtils.equals(columnId, dso.getRowOrderColumnId()) && orderValue != null ? orderValue : row.get(columnId);
            result.add(String.format("%s = %s", columnId, toSqlLiteral(value)));
        }
        return result;
    }

    /**
     * Builds the single assignment for the DSO's row-order column; a non-null orderValue is used
     * instead of the row's value, so orderValue -1 gives "SEQ = -1".
     */
    public String spellSetSql(DataRow row, Object orderValue)
    {
        String columnName = dso.getRowOrderColumnId();
        Object value = orderValue == null ? row.get(columnName) : orderValue;
        return String.format("%s = %s", columnName, toSqlLiteral(value));
    }

    /**
     * null becomes NULL and numbers and booleans are written unquoted through toString (true gives
     * true). Anything else is wrapped in single quotes with each inner quote doubled, so a'b
     * becomes 'a''b'.
     */
    private static String toSqlLiteral(Object value)
    {
        if (value == null)
        {
            return "NULL";
        }
        if (value instanceof Number || value instanceof Boolean)
        {
            return value.toString();
        }
        return "'" + value.toString().replace("'", "''") + "'";
    }

    /**
     * Returns {Boolean passed, String message}. The check is skipped with a pass when the DBO
     * turns off delete validation, and it runs only when the row's rowState equals the given
     * state; any other row passes with the success message.
     */
    public Object[] validateDeletedData(DataRow row , DataRowState state){
        this.dbo =dso.getDBO();
        Boolean result =true;
        String message = "";
        if (!dbo.isValidateDeletedConstraint)
        {
            return new Object[]{result,"IsValidateDeletedConstraint 设置为False，忽略验证"};
        }

        // Reloads the key and referring-table lists only when the table has changed. On a
        // non-Oracle database nothing is loaded and tableName is not updated, so the lookup is
        // tried again on each call, and with no referring tables no child check runs.
        if(!dbo.dwrTable.equals(this.tableName))
            invalidateValidateTable(dbo.dwrTable);
        if (row.rowState == state)
        {
            if ( (Boolean)isChildrenRecordExist("", row,state)[0])
            {
                result = false;
                message = (String)isChildrenRecordExist("", row,state)[1];
                return new Object[]{result, message};
            }
        }
        message = "验证成功";
        return new Object[]{result, message};
    }

    // Loads the primary key columns of the table and the tables referring to it (Oracle only)
    private void invalidateValidateTable(String tableName)
    {
        if (!Environment.dbType.equals("Oracle"))
        {
            return;
        }
        String quotedTableName = tableName.replace("'", "''");
        String findPrimaryKeySql = "select column_name from user_cons_columns where constraint_name = (select constraint_name from user_constraints where table_name = upper('%s') and constraint_type = 'P')";
        findPrimaryKeySql = String.format(findPrimaryKeySql, quotedTableName);
        String findReferedTableSql = "select table_name from user_constraints where r_constraint_name = (select constraint_name from user_constraints where table_name = upper('%s') and constraint_type = 'P')";
        findReferedTableSql = String.format(findReferedTableSql, quotedTableName);
        try
        {
            JSONObject pkjson = new JSONObject(DataServiceRequest.executeQuery(Environment.getUserId(), findPrimaryKeySql));
            // A reply with Success false throws a RuntimeException, which the catch blocks below
            // do not catch, so it leaves validateDeletedData. Both lists keep their old contents
            // because they are cleared only after both queries succeed.
            if (!pkjson.getBoolean("Success"))
            {
                throw new RuntimeException(pkjson.getString("Message"));
            }
            JSONObject rtjson = new JSONObject(DataServiceRequest.executeQuery(Environment.getUserId(), findReferedTableSql));
            if (!rtjson.getBoolean("Success"))
            {
                throw new RuntimeException(rtjson.getString("Message"));
            }
            // Both replies are read as Result.Value arrays of row objects keyed by the uppercase
            // column label, COLUMN_NAME here and TABLE_NAME below.
            primaryKeyNames.clear();
            JSONObject resultpkjson = pkjson.getJSONObject("Result");
            JSONArray valuesArray = resultpkjson.getJSONArray("Value");
            for (int i = 0; i < valuesArray.length(); i++)
            {
                JSONObject columnJson = valuesArray.getJSONObject(i);
                primaryKeyNames.add(columnJson.getString("COLUMN_NAME"));
            }
            referedTableNames.clear();
            JSONObject resultrtjson = rtjson.getJSONObject("Result");
            JSONArray referedValuesArray = resultrtjson.getJSONArray("Value");
            for (int i = 0; i < referedValuesArray.length(); i++)
            {
                JSONObject columnJson = referedValuesArray.getJSONObject(i);
                referedTableNames.add(columnJson.getString("TABLE_NAME"));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        // Set even after a JSON or IO error has been printed, so the same table is not looked up
        // again until dwrTable changes.
        this.tableName = tableName;
    }
    
    /**
     * For each referring table, counts rows whose columns, named like the parent's key columns,
     * equal the row's key values. With key ID (Integer 7) and referring table T the query is
     * "select count(*) from T where ID=7". Returns {true, message with the count} at the first
     * table that has any such rows.
     */
    private Object[] isChildrenRecordExist(String filter, DataRow row , DataRowState state)
    {
        boolean bresult=false;
        String user = Environment.getUserId();
        String message = "";
        for (int referIndex = 0; referIndex < referedTableNames.size(); referIndex++){
            String referedTableName = referedTableNames.get(referIndex);
            if (referedTableName.equals(""))
            {
                continue;
            }
            List<String> valueJoin = new ArrayList<>();
            for (int primaryIndex = 0; primaryIndex < primaryKeyNames.size(); primaryIndex++)
            {
                String primaryKeyName = primaryKeyNames.get(primaryIndex);
                if (primaryKeyName.equals(""))
                    continue;
                valueJoin.add(primaryKeyName + "=" + toSqlLiteral(row.get(primaryKeyName)));
            }

            String recordExistSql = "select count(*) from " + referedTableName + " where " + TextUtils.join(" and ", valueJoin.toArray());
            try
            {
                JSONObject json = new JSONObject(DataServiceRequest.executeQuery(Environment.getUserId(), recordExistSql));
                if (json.getBoolean("Success"))
                {
                    // Reads the COUNT(*) key of the first result row, which is the label Oracle
                    // gives an unaliased count(*).
                    int resultCount = json.getJSONObject("Result").getJSONArray("Value").getJSONObject(0).getInt("COUNT(*)");
                    // A count of 0 moves on to the next referring table; a reply with Success
                    // false, or a parse or IO error, also skips that table without failing the
                    // check.
                    if (resultCount > 0) {
                        bresult = true;
                        message = "数据库表" + referedTableName + "中含有" + resultCount + "条子记录。";
                        return new Object[]{bresult, message};
                    }
                    else {
                        bresult = false;
                        message = json.getString("Message");
                        continue;
                    }
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        // Reached when no referring table reported a child record.
        bresult=false;
        message = "数据库表" + tableName + "所有子表中不存在子记录。";
        return new Object[]{bresult, message};
    }

}
