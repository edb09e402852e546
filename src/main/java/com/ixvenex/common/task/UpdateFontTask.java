/*
 * Copies a list of font definitions into the local sys_font table in the background. A row is
 * identified by the pair fontNo and lggId, so one font number can have one row per language.
 * saveOrUpdateFont queries that pair, then updates the found row or inserts a new one. Strings are
 * escaped before entering the SQL text, and the version is stored as updateTime.
 */
package com.ixvenex.common.task;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.common.javabeans.Font;
import com.ixvenex.common.util.LocalDBUtil;
import com.ixvenex.data.LocalAccess;

import java.util.ArrayList;

public class UpdateFontTask extends AsyncTask<Void, Void, Boolean> {

    Context context;
    ArrayList<Font> font;
    public UpdateFontTask(Context context, ArrayList<Font> font){
        this.context = context;
        this.font = font;
    }
    @Override
    protected Boolean doInBackground(Void... voids) {

        for (int i = 0; i < font.size(); i++) {
            saveOrUpdateFont(context,font.get(i));
        }
        return null;

    }

    public void saveOrUpdateFont(Context context,Font font){

        StringBuffer queryBuffer = new StringBuffer()
                .append("select *")
                .append(" from sys_font")
                .append(" where fontNo = '" + escape(font.getFontNo()) + "' and lggId = '" + escape(font.getLggId()) + "'")
                ;
        // A null result or zero rows for this fontNo and lggId pair leads to the insert branch
        // below.
        DataTable dt = LocalAccess.executeQuery(context, LocalDBUtil.DB_FILENAME_MES, queryBuffer.toString(), null);


        final String fontNo = escape(font.getFontNo());
        final String lggId = escape(font.getLggId());
        final String fontDefName = escape(font.getFontDefName());
        final String fontName = escape(font.getFontName());
        // The float is appended as Java text, so a size of 14f appears as '14.0' in the statement.
        final float fontSize = font.getFontSize();
        final String version = escape(font.getVersion());

        // The update rewrites both key columns with the same values it matches on, so the row
        // keeps its identity.
        if(dt != null && dt.getRows().size() > 0){
            //更新
            StringBuffer updateBuffer = new StringBuffer()
                    .append("update sys_font set ")
                    .append("fontNo='" + fontNo + "',")
                    .append("lggId='" + lggId + "',")
                    .append("fontDefName='" + fontDefName + "',")
                    .append("fontName='" + fontName + "',")
                    .append("fontSize='" + fontSize + "',")
                    .append("updateTime='" + version + "'")
                    .append(" where fontNo = '" + fontNo + "' and lggId = '" + escape(font.getLggId()) +"'")
                    ;
            LocalAccess.executeUpdate(context,LocalDBUtil.DB_FILENAME_MES,updateBuffer.toString());
        } else {
            // 插入
            StringBuffer insertBuffer = new StringBuffer()
                    .append("insert into sys_font(")
                    .append("fontNo,lggId,fontDefName,fontName,fontSize,updateTime")
                    .append(") values('" + fontNo + "','" + lggId + "','" + fontDefName + "','" + fontName + "','" + fontSize + "','" + version + "')");
            LocalAccess.executeUpdate(context,LocalDBUtil.DB_FILENAME_MES,insertBuffer.toString());
        }
    }

    // 转义SQL字符串中的单引号
    private static String escape(String value){
        // Each single quote becomes two, so O'x becomes O''x, and null stays null.
        return value == null ? null : value.replace("'", "''");
    }
}
