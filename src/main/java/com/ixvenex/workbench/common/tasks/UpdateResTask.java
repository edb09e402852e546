/*
 * Background task that syncs a list of resource records into the sys_resource table of the local
 * MES database. doInBackground passes each item to saveOrUpdateFont, which looks the row up by
 * resource id, inserts it when absent and rewrites it when the stored version differs. Each
 * inserted or changed item is added to the shared static ResItem.updateList and sets the
 * Environment icon-font update flag, so code that runs later can see what changed. The task
 * returns true once every item is processed.
 */
package com.ixvenex.workbench.common.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.common.javabeans.ResItem;
import com.ixvenex.common.util.LocalDBUtil;
import com.ixvenex.data.LocalAccess;

import java.util.ArrayList;

/**
 * <b>资源更新本地数据库Task</b>
 */
public class UpdateResTask extends AsyncTask<Void, Void, Boolean> {

    private Context context;
    private ArrayList<ResItem> resItem;

    public UpdateResTask(Context context, ArrayList<ResItem> resItem) {
        this.context = context;
        this.resItem = resItem;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Items are handled in list order, so a duplicate id later in the list is compared against
        // the row the earlier item wrote.
        for (int i = 0; i < resItem.size(); i++) {
            saveOrUpdateFont(context, resItem.get(i));
        }
        return true;

    }

    /**
     * 资源更新
     *
     * @param context
     * @param resItem
     */
    public void saveOrUpdateFont(Context context, ResItem resItem) {
        // The statements are built by string concatenation, so every value passes through
        // escapeSql before it is placed inside a quoted literal.
        String resourceId = escapeSql(resItem.getResourceId());  //资源 Id
        String resourceName = escapeSql(resItem.getResourceName());  //资源名称
        String resVersion = escapeSql(resItem.getResVersion());  //版本号
        String resTypeId = escapeSql(resItem.getResTypeId()); //资源类型 ID
        String resRelPath = escapeSql(resItem.getResRelPath());  //图标资源相对地址

        StringBuffer sqlBuilder = new StringBuffer().append("select *");
        sqlBuilder.append(" from sys_resource");
        sqlBuilder.append(" where resource_Id = '" + resourceId + "'");
        DataTable dt = LocalAccess.executeQuery(context, LocalDBUtil.DB_FILENAME_MES, sqlBuilder.toString(), null);
        Boolean updateIconFont = true;

        // A non-empty result means the id is already stored, and only the first row's version is
        // compared.
        if (dt != null && dt.getRows().size() > 0) {
            DataRow row = null;
            if (dt.getRows() != null && dt.getRows().size() > 0) {
                row = dt.getRows().get(0);
            }
            Object updateFontVersion = row.get("res_Version");  //查询到的本地数据库中版本号

            // The incoming version string is compared with the raw stored value. For example,
            // stored "1.0" and incoming "1.1" lead to the update, while equal versions leave the
            // row and updateList untouched.
            if (!resItem.getResVersion().equals(updateFontVersion)) {
                //存在，并且版本号不相等的情况
                sqlBuilder = new StringBuffer().append("update sys_resource set ");
                sqlBuilder.append("resource_Id='" + resourceId + "',").append("resource_Name='" + resourceName + "',").append("res_Version='" + resVersion + "',").append("res_TypeId='" + resTypeId + "',").append("res_RelPath='" + resRelPath + "'");
                sqlBuilder.append(" where resource_Id = '" + resourceId + "'");
                LocalAccess.executeUpdate(context, LocalDBUtil.DB_FILENAME_MES, sqlBuilder.toString());

                Environment.setUpdateIconFont(updateIconFont);
                ResItem.updateList.add(resItem);  //增加至更新列表中
            }
        } else {
            // The insert path is taken when the query returns null or no rows.
            sqlBuilder = new StringBuffer().append("insert into sys_resource(");
            sqlBuilder.append("resource_Id,resource_Name,res_Version,res_TypeId,res_RelPath");
            sqlBuilder.append(") values('" + resourceId + "','" + resourceName + "','" + resVersion + "','" + resTypeId + "','" + resRelPath + "')");
            LocalAccess.executeUpdate(context, LocalDBUtil.DB_FILENAME_MES, sqlBuilder.toString());

            Environment.setUpdateIconFont(updateIconFont);
            ResItem.updateList.add(resItem);  //增加至更新列表中
        }
    }

    // 转义单引号，避免值破坏 SQL 字符串字面量
    private static String escapeSql(String value) {
        // Doubling each single quote keeps it inside the SQL literal, so "it's" becomes "it''s".
        // Null is returned as is, and concatenation then writes the text null between quotes.
        return value == null ? null : value.replace("'", "''");
    }

}
