/*
 * Checks a row being edited in a DSO against the database before it is submitted. It sends SQL
 * text through DataServiceRequest and reads the JSON replies (Success, Message, Result). Insert
 * and update checks share a cache of the write table's primary key columns and of the tables whose
 * foreign keys point at that key. validateInsertData and validateUpdateData reload the cache
 * whenever the DSO's DwrTable differs from tableName, so the public isPrimaryKeyEmpty and
 * isPrimaryKeyExists read whatever was last loaded unless one of those runs first. Other checks
 * take key and column facts from the DSO's DBO columns or from Oracle's user_tab_cols, and return
 * Object arrays whose first slot is the pass or found flag. The two red-marking checks also push
 * the positions of flagged columns to the edit panel adapter and refresh it.
 */
package com.ixvenex.oba.component.data.dbo.column;

import android.text.TextUtils;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.DataRowState;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.data.DBNull;
import com.ixvenex.oba.api.DataServiceRequest;
import com.ixvenex.oba.component.data.dso.adapter.DSOEditPanelAdapter;
import com.ixvenex.oba.component.data.dso.column.DSOColumn;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.control.DSO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DSODatabaseValidator {
    /**
     * Name of the table whose key names are held in the two lists below; it is empty until a
     * refresh against Oracle completes, and it is compared with the DSO's DwrTable to decide when
     * to reload.
     */
    String tableName = "";

    private List<String> primaryKeyNames = new ArrayList<String>();    // 当前表的主键合
    private List<String> referedTableNames = new ArrayList<String>();  // 引用当前表主键的表
    /**
     * Source of the write table name, the validation flags, the DBO column metadata and the edit
     * window adapter used below.
     */
    private DSO dso;
    private DataRow dataRow;

    public DSODatabaseValidator(DSO dso, DataRow dataRow) {
        this.dso = dso;
        this.dataRow = dataRow;
    }

    // 根据数据表名字刷新实际的主键和引用表名称
    private void invalidateValidateTable(String table) {
        // Refreshes the key cache from Oracle's data dictionary; on any other database type it
        // returns at once, leaving the lists and tableName unchanged.
        if (!Environment.dbType.equals("Oracle")) return;

        try {
            // The first query lists the columns of the table's primary key constraint ('P'); the
            // second lists the tables whose constraints reference that primary key, that is, the
            // child tables.
            String sqlPrimaryKey = String.format("select column_name from user_cons_columns where constraint_name = (select constraint_name from user_constraints where table_name = upper('%s') and constraint_type = 'P')", table);
            String sqlReferTableName = String.format("select table_name from user_constraints where r_constraint_name = (select constraint_name from user_constraints where table_name = upper('%s') and constraint_type = 'P')", table);

            JSONObject responsePrimaryKey = new JSONObject(DataServiceRequest.executeQuery(Environment.getUserId(), sqlPrimaryKey));
            if (!responsePrimaryKey.getBoolean("Success")) {
                // A reply with Success false throws out of this method, since only JSON and IO
                // errors are caught here, so the caller sees the server's message.
                throw new RuntimeException(responsePrimaryKey.getString("Message"));
            }
            JSONObject responseReferTableName = new JSONObject(DataServiceRequest.executeQuery(Environment.getUserId(), sqlReferTableName));
            if (!responseReferTableName.getBoolean("Success")) {
                throw new RuntimeException(responseReferTableName.getString("Message"));
            }

            // The lists are cleared only after both queries succeeded, so a failed request keeps
            // the previous cache.
            primaryKeyNames.clear();
            JSONObject objPrimaryKey = responsePrimaryKey.getJSONObject("Result");
            JSONArray primaryKeyItems = objPrimaryKey.getJSONArray("Value");
            for (int i = 0; i < primaryKeyItems.length(); i++) {
                JSONObject object = primaryKeyItems.getJSONObject(i);
                primaryKeyNames.add(object.getString("COLUMN_NAME"));
            }

            referedTableNames.clear();
            JSONObject objReferTableName = responseReferTableName.getJSONObject("Result");
            JSONArray referItems = objReferTableName.getJSONArray("Value");
            for (int i = 0; i < referItems.length(); i++) {
                JSONObject object = referItems.getJSONObject(i);
                referedTableNames.add(object.getString("TABLE_NAME"));
            }
            // tableName is set last, so if parsing fails midway the names still differ and the
            // next check reloads.
            tableName = table;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 表主键非空验证
     */
    public Object[] primaryKeyValidate(DataRow dwrow) {
        // Checks the key columns marked in the DBO metadata, not the cached Oracle keys, and
        // returns {passed, message, key column ids}; the ids are returned on every path so
        // primaryKeyRedValidate can mark them.
        String validateInfo = "";
        String[] primaryKeyIDs = getKeyColumnIDs();
        try {
            if (primaryKeyIDs.length == 0) {
                return new Object[]{true, "", primaryKeyIDs};
            }
            // 是否为是为 nulll
            for (String primaryKeyID : primaryKeyIDs) {
                // Each of the three loops stops at the first null column id, so ids after it are
                // neither null-checked nor queried.
                if (primaryKeyID == null) break;

                if (dwrow.get(primaryKeyID) == null) {
                    // 查找主键对应的列类型是否是自动生成列,如果是自动生成值则验证主键(否则验证没意义)
                    OBADBOColumn column = dso.getDBO().getColumnByColId(primaryKeyID);
                    String autoValueType = column.getAutoValueType();
                    if (autoValueType.equals("None") || autoValueType.equals("AutoNo") && autoValueType.equals("AddItem") || autoValueType.equals("Sql") && autoValueType.equals("AddItem")) {
                        validateInfo = String.format("列 %s(%s) 是主键，不应为空(null)值", column.getHeaderText(), column.getColId());
                        // The check stops at the first failing null key column, so the message
                        // names only that column.
                        return new Object[]{false, validateInfo, primaryKeyIDs};
                    }
                }
            }
            // 查询是否已存在主键完全相同的记录
            List<String> lstCmds = new ArrayList<String>();
            for (String primaryKeyID : primaryKeyIDs) {
                if (primaryKeyID == null) break;

                if (dwrow.get(primaryKeyID) != null) {
                    // Only non-null key values join the WHERE clause; for keys ID=5 and CODE="A"
                    // this gives ID = '5' AND CODE = 'A', with each value quoted by toSqlLiteral.
                    lstCmds.add(String.format("%s" + " = " + "%s", primaryKeyID, toSqlLiteral(dwrow.get(primaryKeyID))));
                }
            }

            // Counts the rows in the DSO's DwrTable that already hold the same key values.
            String sql = String.format("SELECT COUNT(*) FROM %s WHERE %s", dso.getPropertyValue("DwrTable").toString(), TextUtils.join(" AND ", lstCmds.toArray()));
            JSONObject queryRet = new JSONObject(DataServiceRequest.executeScalar(Environment.getUserId(), sql));
            if (!queryRet.getBoolean("Success")) {
                throw new RuntimeException(queryRet.getString("Message"));
            }
            // optInt yields 0 when Result is missing or not numeric, so such a reply counts as no
            // duplicate and the check passes.
            if (queryRet.optInt("Result") == 0) {
                return new Object[]{true, "", primaryKeyIDs};
            }

            // 字段转换成 名称
            List<String> primaryNames = new ArrayList<String>();
            for (String primaryKeyID : primaryKeyIDs) {
                if (primaryKeyID == null) break;

                if (dwrow.get(primaryKeyID) != null) {
                    // Maps each key id that was used in the query to its header text, so the
                    // message shows column headers rather than ids.
                    primaryNames.add(dso.getDBO().getColumnByColId(primaryKeyID).getHeaderText());
                }
            }
            validateInfo = String.format("表 %s 已存在主键(%s) 完全相同的记录", dso.getDwrTable(), TextUtils.join(", ", primaryNames.toArray()));
            return new Object[]{false, validateInfo, primaryKeyIDs};
        } catch (Exception e) {
            // Any failure, including the RuntimeException from an unsuccessful reply, ends as a
            // failed check with the message built so far, usually empty.
            e.printStackTrace();
        }
        return new Object[]{false, validateInfo, primaryKeyIDs};
    }

    /**
     * 得到主键
     */
    private String[] getKeyColumnIDs() {
        // Collects, in column order, the column ids flagged as primary key in the DBO metadata; an
        // empty array means no key, and primaryKeyValidate then passes.
        List<String> result = new ArrayList<String>();
        for (int i = 0; i < dso.getDBO().getColumns().size(); i++) {
            OBADBOColumn dboColumn = dso.getDBO().getColumns().get(i);
            if (dboColumn.isPrimaryKey()) {
                result.add(dboColumn.getColId());
            }
        }
        return result.toArray(new String[0]);
    }

    /**
     * 检测当前 dataRow 哪些列数据不合法
     */
    public HashMap<DSOColumn, String> getInvalidateColumns(DSO dso, DataRow dwrow) {
        // Uses the dso passed in, not the field. Returns null rather than an empty map for a null
        // row, an empty DwrTable or any error. Each map entry keys a failing column to the empty
        // string.
        HashMap<DSOColumn, String> invalidateColumns = new HashMap<DSOColumn, String>();
        if (dwrow == null) {
            return null;
        }

        try {
            String tbName = dso.getDwrTable();
            if (tbName.equals("")) {
                return null;
            }
            // Reads the type, length and nullability of each column of the write table from
            // Oracle's user_tab_cols; the table name is trimmed and upper-cased in SQL.
            String sql = String.format("select column_name, data_type, data_length, nullable from user_tab_cols where table_name = UPPER(trim('%s')) order by column_id", tbName);
            JSONObject queryRet = new JSONObject(DataServiceRequest.executeQuery(Environment.getUserId(), sql));
            if (!queryRet.getBoolean("Success")) {
                throw new RuntimeException(queryRet.getString("Message"));
            }

            // The metadata reply is wrapped in a DataTable, in which validateColumn looks up each
            // column's row by id.
            DataTable metaData = new DataTable(queryRet.getJSONObject("Result"));
            for (DSOColumn col : dso.getColumns()) {
                // 验证该数据列(如果是直写列,@IsDataValidate 属性为 TRUE)
                if (!col.getIsDwrColumn().equalsIgnoreCase("True")) {
                    continue;
                }
                // Only direct-write columns whose Edit_IsDataValidate is "True" in any case are
                // checked; the rest never enter the map.
                if (col.getEdit_IsDataValidate().equalsIgnoreCase("True")) {
                    Object[] info = validateColumn("", metaData, dwrow, col);
                    if (!(Boolean) info[0]) {
                        invalidateColumns.put(col, "");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return invalidateColumns;
    }

    /**
     * Returns {passed, message} for one column. A non-direct-write column, missing metadata, a
     * null value and unchecked types all pass, so only the explicit failures below mark a column
     * invalid.
     */
    private Object[] validateColumn(String dwTable, DataTable metaData, DataRow dwRow, DSOColumn column) {
        String colID = column.getColID();
        boolean isDwColumn = column.getIsDwrColumn().equalsIgnoreCase("True");
        Boolean result = true;

        // 非直写列， 不验证
        if (!isDwColumn) {
            String msg = String.format("列 %s 不是直写列，已忽略验证。", colID);
            return new Object[]{result, msg};
        }

        // 元数据中，是否包含 colID 列
        DataRow metaColumn = metaData.find(colID);
        if (metaColumn == null) {
            String msg = String.format("列 %s 不存在。", colID);
            return new Object[]{result, msg};
        }

        String dataType = metaColumn.get("data_type").toString();
        String dataLength = metaColumn.get("data_length").toString();
        // data_length is parsed as an int; a non-numeric value throws NumberFormatException, which
        // getInvalidateColumns catches and turns into a null result.
        int columnSize = Integer.parseInt(dataLength);
        Boolean isNullable = "Y".equals(metaColumn.get("nullable").toString());

        Object val = dwRow.get(colID);

        // A required column fails here only on DBNull.value; a Java null falls to the next check
        // and passes without validation.
        if (!isNullable) {  // 必需列
            if (val == DBNull.value) {
                String msg = String.format("列 %s 不允许为空。", colID);
                return new Object[]{false, msg};
            }
        }

        if (val == null) { // 如果没有值返回
            String msg = String.format("列 %s 存储的类型是 %s 已忽略验证", colID, dataType);
            return new Object[]{result, msg};
        }

        switch (dataType) { // 验证数据类型
            case "VARCHAR2":
            case "CHAR": {
                if (!(val instanceof String)) {
                    String msg = String.format("列 %s 要求数据类型是 %s, 存储的类型是 %s, 不匹配。", colID, dataType, "String");
                    return new Object[]{false, msg};
                }

                String v = val.toString();
                // Empty text in a required column fails as if the value were missing.
                if (!isNullable && v.equals("")) {
                    String msg = String.format("列 %s 不允许为空。", colID);
                    return new Object[]{false, msg};
                }

                // Length is counted in Java chars against data_length; with data_length "10", an
                // 11-character string fails and a 10-character one passes.
                int length = v.length();
                if (length > columnSize) {
                    String msg = String.format("列 %s 可存储的最大长度是 %s, 当前输入值的长度是 %s, 超长。", colID, dataLength, length);
                    return new Object[]{false, msg};
                }
                break;
            }
            case "NVARCHAR2": {
                if (!(val instanceof String)) {
                    String msg = String.format("列  %s 要求数据类型是  %s, 存储的类型是  %s, 不匹配。", colID, dataType, "String");
                    return new Object[]{false, msg};
                }

                String v = val.toString();
                if (!isNullable && v.equals("")) {
                    String msg = String.format("列  %s 不允许为空。", colID);
                    return new Object[]{false, msg};
                }

                int length = v.length();
                if (length > columnSize) {
                    String msg = String.format("列 %s 可存储的最大长度是 %s, 当前输入值的长度是 %s, 超长。", colID, dataLength, length);
                    return new Object[]{false, msg};
                }
                break;

            }

            // Numeric types fall through to the success result without any value check.
            case "NUMBER":
            case "FLOAT": {
                break;
            }

            default: {
                String msg = String.format("列 %s 类型 %s 已忽略验证", colID, dataType);
                return new Object[]{result, msg};
            }
        }
        return new Object[]{true, String.format("列 %s 验证成功。", colID)};
    }

    /**
     * 提交前验证待插入的脏数据行：主键为空或数据库中已存在相同主键时验证不通过。
     */
    public Object[] validateInsertData(DataRow dwrow, DataRowState srctype) {
        // Returns {passed, message}, and failures carry an empty message; only the flag text
        // "true", in any casing, enables the check.
        if (!dso.getIsValidateInsertConstraint().equalsIgnoreCase("True")) {
            return new Object[]{true, "IsValidateInsertConstraint 设置为False，忽略验证"};
        }

        // Reloads the key cache only when the write table changed, so repeated checks on one table
        // reuse the two lookups.
        if (!dso.getDwrTable().equals(tableName)) {
            invalidateValidateTable(dso.getDwrTable());
        }

        // 主键验证
        if (dwrow.hasVersion(srctype) && (Boolean) isPrimaryKeyEmpty(dwrow, srctype)[0]) {
            return new Object[]{false, ""};
        }

        // DSO, 等待提交的脏数据行主建是否已存在数据库
        if (dwrow.hasVersion(srctype) && (Boolean) isPrimaryKeyExists(dwrow, srctype)[0]) {
            return new Object[]{false, ""};
        }
        return new Object[]{true, "验证成功"};
    }

    /**
     * 主键是否为空
     *
     * @param dwrow dataRow
     * @param state 行状态
     * @return 是否为空及提示信息
     */
    public Object[] isPrimaryKeyEmpty(DataRow dwrow, DataRowState state) {
        // 主键是否有效
        for (String cmd : primaryKeyNames) {
            // Checks the cached key names against the requested row version. Null, DBNull.value
            // and an empty string all count as empty, and the first empty key ends the loop. With
            // no cached keys, the result is false (not empty).
            Object keyValue = dwrow.getDataValue(state, cmd);
            if (keyValue == null || keyValue == DBNull.value || keyValue.toString().equals("")) {
                String msg = String.format("数据库表“%s”中“%s”作为主键，不能为空。", tableName, cmd);
                return new Object[]{true, msg};
            }
        }

        return new Object[]{false, "主键正常。"};
    }

    /**
     * 主键在数据库中是否存在
     *
     * @param dwrow dataRow
     * @param state 行状态
     * @return 是否存在及提示信息
     */
    public Object[] isPrimaryKeyExists(DataRow dwrow, DataRowState state) {
        // Returns {found, message}: found is true only when the count query reports success and a
        // count above zero. A failed reply or any exception yields false.
        String msg = "";
        try {
            // 所有的主键组成查询语句同数据库进行查询
            List<String> lstCmds = new ArrayList<String>();
            for (String s : primaryKeyNames) {
                // Values come from the requested row version, so an update checks the new key, for
                // example K1 = '7' and K2 = 'x'.
                lstCmds.add(String.format("%s = %s", s, toSqlLiteral(dwrow.getDataValue(state, s))));
            }
            String sql = TextUtils.join(" and ", lstCmds.toArray());
            String cmd = String.format("select count(*) from %s where %s", tableName, sql);

            // 返回有数据的情况,表示不可添加数据(因为主键完全相等)
            JSONObject response = new JSONObject(DataServiceRequest.executeScalar(Environment.getUserId(), cmd));
            if (response.getBoolean("Success")) {
                int length = response.optInt("Result");
                if (length > 0) {
                    msg = String.format("数据库表“%s”中已存在主键相同的的记录。", tableName);
                    return new Object[]{true, msg};
                }

                msg = String.format("数据库表“%s”中不存在主键相同的的记录。", tableName);
                return new Object[]{false, response.getString("Message")};
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return new Object[]{false, msg};
    }

    /**
     * DSO, 阻提交的脏数据行主建是否已存在数据库
     *
     * @param dwrow    行
     * @param srctype  该行的状态
     * @param destType 需要修改主键的新的状态
     * @return 状态 false true
     */
    public Object[] validateUpdateData(DataRow dwrow, DataRowState srctype, DataRowState destType) {
        // Returns {passed, message} with an empty message on failure; the three database checks
        // run only when a key value changed between the two versions.
        if (!dso.getIsValidateUpdateConstraint().equalsIgnoreCase("true")) {
            return new Object[]{true, "IsValidateUpdateConstraint 设置为False，忽略验证"};
        }

        if (!dso.getDwrTable().equals(tableName)) {
            invalidateValidateTable(dso.getDwrTable());
        }

        // 主键是否发生修改，未修改没必要检查下列信息
        Boolean isPkUpdated = false;
        if (dwrow.hasVersion(srctype) && dwrow.hasVersion(destType)) {
            for (String pkCmd : primaryKeyNames) {
                // Values are compared as text via %s, so 5 and "5" count as equal and two nulls
                // both format as "null"; ID 5 in srctype and 6 in destType marks the key as
                // updated.
                String srcValue = String.format("%s", dwrow.getDataValue(srctype, pkCmd));
                String destValue = String.format("%s", dwrow.getDataValue(destType, pkCmd));
                if (!srcValue.equals(destValue)) {
                    isPkUpdated = true;
                    break;
                }
            }
        }

        // 子表中是否存在引用该主键的记录
        if (isPkUpdated && ((Boolean) isChildrenRecordExist("", dwrow, srctype)[0])) {
            return new Object[]{false, ""};
        }

        if (isPkUpdated && dwrow.hasVersion(destType) && ((Boolean) isPrimaryKeyEmpty(dwrow, destType)[0])) {
            return new Object[]{false, ""};
        }

        // DSO, 阻提交的脏数据行主建是否已存在数据库
        if (isPkUpdated && dwrow.hasVersion(destType) && ((Boolean) isPrimaryKeyExists(dwrow, destType)[0])) {
            return new Object[]{false, ""};
        }

        return new Object[]{true, "验证成功"};
    }

    /**
     * Returns {true, message with the count} for the first child table that holds matching rows,
     * otherwise {false, message}; a table whose query fails is passed over.
     */
    private Object[] isChildrenRecordExist(String table, DataRow dwrow, DataRowState srctype) {
        Environment.getUserId();
        for (int i = 0; i < referedTableNames.size(); i++) {
            String tableName = referedTableNames.get(i);
            if (tableName.equals("")) continue;

            List<String> lstWhere = new ArrayList<String>();
            for (int j = 0; j < primaryKeyNames.size(); j++) {
                String key = primaryKeyNames.get(j);
                if (key.equals("")) continue;

                // Child tables are filtered on the parent's key column names and the row's current
                // values, so a match needs the foreign key columns to share those names.
                lstWhere.add(key + "=" + toSqlLiteral(dwrow.get(key).toString()));
            }

            String sql = "select count(*) from " + tableName + " where " + TextUtils.join(" and ", lstWhere.toArray());
            try {
                JSONObject queryRet = new JSONObject(DataServiceRequest.executeScalar(Environment.getUserId(), sql));
                if (queryRet.getBoolean("Success")) {
                    int length = queryRet.optInt("Result");
                    if (length > 0) {
                        return new Object[]{true, "数据库表" + tableName + "中含有" + length + "条子记录。"};
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new Object[]{false, "数据库表" + this.tableName + "所有子表中不存在子记录。"};
    }

    /**
     * Wraps a value in single quotes and doubles embedded quotes, so it's becomes 'it''s'; every
     * value, numbers included, is sent as a quoted string.
     */
    private static String toSqlLiteral(Object value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * 检查必须录入的列，未录入时红色显示
     *
     * @param dwrow 行
     * @return DSO是否验证成功
     */
    public boolean needValueValidate(DataRow dwrow) {
        // Flags columns whose IsNeedValue and IsNeedValueRed properties are both "true" and whose
        // value, looked up by object id, is null or empty text; a null row makes every such column
        // empty.
        Boolean validateRet = true;
        HashMap<Integer, Integer> selects = new HashMap<Integer, Integer>();
        int idx = -1;
        for (int i = 0; i < dso.columns.size(); i++) {
            try {
                DSOColumn col = dso.columns.get(i);
                String shouldRedValidate = col.getPropertyValue("IsNeedValue").toString();
                String validateInvalidateRet = col.getPropertyValue("IsNeedValueRed").toString();
                String colValue = "";
                if (dwrow != null) {
                    colValue = dwrow.get(col.getObjID()) == null ? "" : dwrow.get(col.getObjID()).toString();
                }

                if (shouldRedValidate.equalsIgnoreCase("true") && validateInvalidateRet.equalsIgnoreCase("true")) {
                    if (colValue.equals("")) {
                        idx++;
                        // selects maps a running counter to column position; with columns 1 and 3
                        // empty it becomes {0 to 1, 1 to 3}, which the adapter uses to highlight
                        // those items.
                        selects.put(idx, i);
                        validateRet = false;
                    }
                }
            } catch (OBAException e) {
                // A column whose property lookup throws OBAException is skipped and does not
                // affect the result.
                e.printStackTrace();
            }
        }

        // 报告
        DSOEditPanelAdapter adapter = dso.getDsoEditWindow().getEditPanelAdapter();
        adapter.setSelectItem(selects);
        adapter.notifyDataSetChanged();
        return validateRet;
    }

    // 该DSO是否验证成功
    public boolean primaryKeyRedValidate(DataRow row) {
        // Only rows in Added state are checked; rows in other states pass without touching the
        // adapter.
        if (row.rowState != DataRowState.Added) return true;
        int idx = -1;
        HashMap<Integer, Integer> selects = new HashMap<Integer, Integer>();

        // The flag and the key ids come from separate calls to primaryKeyValidate, and each call
        // may query the database.
        Boolean validateRet = (Boolean) primaryKeyValidate(row)[0];
        String[] primaryKeyIDs = (String[]) primaryKeyValidate(row)[2];

        // Every key column is marked, whether or not it caused the failure; DBO columns ID, NAME,
        // CODE with keys ID and CODE give {0 to 0, 1 to 2}.
        for (int i = 0; i < dso.getDBO().getColumns().size(); i++) {
            OBADBOColumn dboColumn = dso.getDBO().getColumns().get(i);
            String columnID = dboColumn.getColId();

            for (int j = 0; j < primaryKeyIDs.length; j++) {
                if (columnID.equals(primaryKeyIDs[j])) {
                    idx++;
                    selects.put(idx, i);
                }
            }
        }

        // 更新UI
        DSOEditPanelAdapter adapter = dso.getDsoEditWindow().getEditPanelAdapter();
        adapter.setSelectItem(selects);
        adapter.notifyDataSetChanged();
        return validateRet;
    }
}
