/*
 * Runs SQL against local SQLite databases obtained from DBAccessManager and turns query cursors
 * into DataTable objects. Query results are read column by column as strings under upper-cased
 * column names. The static initializer raises CursorWindow's size limit by reflection before any
 * cursor is read. executeSchema reuses executeQuery to fetch only column names.
 */
package com.ixvenex.data;

import android.content.Context;
import android.database.AbstractWindowedCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.ixvenex.common.data.datatable.DataColumn;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;

import java.lang.reflect.Field;
import java.util.Locale;

public class LocalAccess {
    public static final String TAG = "LocalAccess";
    static {
        // Sets the private static sCursorWindowSize to 6 MB; if the field is missing or
        // inaccessible, the stack trace is printed and the default is kept.
        try {
            Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
            // 6M
            field.setAccessible(true);
            field.set(null, 6 * 1024 * 1024);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The cursor must be an AbstractWindowedCursor or the cast throws ClassCastException, which
     * executeQuery wraps in a RuntimeException. A result with no columns yields null instead of an
     * empty table.
     */
    private static DataTable getDataTable(Cursor cursor) { // 将Cursor转换为DataTable
        if (cursor.getColumnCount() > 0) {
            CursorWindow window = new CursorWindow("getDataTable");
            ((AbstractWindowedCursor)cursor).setWindow(window);//设置设置最大大小
            DataTable table = new DataTable();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                // Column names are upper-cased with Locale.ROOT so the keys are the same on every
                // device locale; every column is typed String.
                DataColumn column = new DataColumn(cursor.getColumnName(i).toUpperCase(Locale.ROOT),
                        String.class);
                table.addColumn(column);
            }
            while (cursor.moveToNext()) {
                DataRow row = table.newRow();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.set(cursor.getColumnName(i).toUpperCase(Locale.ROOT), cursor.getString(i));
                }
                table.addRow(row);
            }

            return table;
        } else {
            return null;
        }
    }

/** * 返回查询结果集 * * @param dbName 数据库名称 * @param sql 查询 SQL语句 * @param parms 查询参数 * @return 数据 */
public static DataTable executeQuery(Context content, String dbName, String sql, String[] parms) {
    DataTable dt = null;
    Cursor cursor = null;
    // Any failure, including a bad SQL string, is rethrown wrapped in RuntimeException; the cursor
    // is closed in every case and close errors are ignored.
    try { SQLiteDatabase db = DBAccessManager.getConntect(content, dbName); cursor = db.rawQuery(sql, parms); dt = getDataTable(cursor); } catch(Exception ex) {
        throw new RuntimeException(ex); } finally { if (cursor != null) {
                try {
            cursor.close();
        } catch (Exception e)
        {
        }
    }
}
        return dt;
    }

    /**
     * Wrapping the query in a predicate that is never true returns its columns with zero rows,
     * e.g. "SELECT * FROM (select a,b from t) WHERE 1<>1".
     */
    public static DataTable executeSchema(Context content, String dbName, String sql, String[] parms){ return executeQuery(content, dbName, "SELECT * FROM ("+sql+ ") WHERE 1<>1", parms);
    }
    /** * 返回查询结果集中第一行第一列的值 * * @param dbName 数据库名称 * @param sql 查询 SQL语句 * @param parms 查询参数 * @return 数值 */
    public static Object executeScalar(Context content, String dbName,String sql, String[] parms){
        SQLiteDatabase db = DBAccessManager.getConntect(content, dbName); Cursor cursor = null;
        // Returns column 0 of the first row as a string, or null when there are no rows; unlike
        // executeQuery, exceptions pass through unwrapped.
        try { cursor = db.rawQuery(sql, parms); if(cursor.moveToNext()) { return cursor.getString(0); } else { return null; } } finally {
            if(cursor != null) {
                try
                {
                  cursor.close();
                }
                catch (Exception e)
                {}

            }

        }
    }
/** * 更新数据库 * @param dbName 数据库名称 * @param sql 更新 SQL语句 * @param parms 参数列表 */
public static void executeUpdate(Context content, String dbName, String sql, String[] parms){

    // Errors propagate to the caller, unlike the overload without parameters.
    SQLiteDatabase db = DBAccessManager.getConntect(content, dbName); db.execSQL(sql, parms);
}
/** * 更新数据库 * @param dbName 数据库名称 * @param sql 更新 SQL语句 */
public static void executeUpdate(Context content, String dbName, String sql){
    try {
        // Failures here are only logged under TAG and never reach the caller.
        SQLiteDatabase db = DBAccessManager.getConntect(content, dbName); db.execSQL(sql);
    }
    catch (Exception e){
            Log.e(TAG, e.getMessage());
    }
}

    /**
     * Directory for local material files under external storage, built once when the class loads.
     */
    public static final String LOCAL_DB_PATH=Environment.getExternalStorageDirectory()+"/ixvenex/material/";
}
