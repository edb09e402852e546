/*
 * Copies a list of color definitions into the local sys_color table in the background. For each
 * color, saveOrUpdateColor looks up a row by colorNo, then either updates that row or inserts a
 * new one. Each row gets the red, green and blue parts of the packed color, the separate alpha
 * value and the version as updateTime. String values pass through escape before they are placed in
 * the SQL text.
 */
package com.ixvenex.common.task;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.common.javabeans.Color;
import com.ixvenex.common.util.LocalDBUtil;
import com.ixvenex.data.LocalAccess;

import java.util.ArrayList;

public class UpdateColorTask extends AsyncTask<Void, Void, Boolean> {

    Context context;
    ArrayList<Color> color;
    public UpdateColorTask(Context context, ArrayList<Color> color){
        this.context = context;
        this.color = color;
    }
    @Override
    protected Boolean doInBackground(Void... voids) {
        for (int i = 0; i < color.size(); i++) {
            saveOrUpdateColor(context,color.get(i));
        }
        return null;
    }

    public void saveOrUpdateColor(Context context, Color color){

        StringBuffer queryBuffer = new StringBuffer()
                .append("select *")
                .append(" from sys_color")
                .append(" where colorNo = '" + escape(color.getColorNo()) + "'")
                ;
        // The query result only decides between update and insert; a null table or zero rows means
        // no row with this colorNo exists yet.
        DataTable dt = LocalAccess.executeQuery(context, LocalDBUtil.DB_FILENAME_MES, queryBuffer.toString(), null);

        final String colorNo = escape(color.getColorNo());
        final String colorName = escape(color.getColorName());
        // The channels are split from the packed int, so 0xFF336699 gives r=51, g=102 and b=153;
        // alpha comes from getA, not from the packed value.
        final int colorRed = android.graphics.Color.red(color.getColor());
        final int colorGreen = android.graphics.Color.green(color.getColor());
        final int colorBlue = android.graphics.Color.blue(color.getColor());
        final int colorAlp = color.getA();
        final String version = escape(color.getVersion());

        if(dt != null && dt.getRows().size() > 0){
            //更新
            StringBuffer updateBuffer = new StringBuffer()
                    .append("update sys_color set ")
                    .append("colorNo='" + colorNo + "',")
                    .append("colorName='" + colorName + "',")
                    .append("r='" + colorRed + "',")
                    .append("g='" + colorGreen + "',")
                    .append("b='" + colorBlue + "',")
                    .append("a='" + colorAlp + "',")
                    .append("updateTime='" + version + "'")
                    .append(" where colorNo = '" + colorNo + "'")
                    ;
            LocalAccess.executeUpdate(context,LocalDBUtil.DB_FILENAME_MES,updateBuffer.toString());
        } else {
            // 插入
            StringBuffer insertBuffer = new StringBuffer()
                    .append("insert into sys_color(")
                    .append("colorNo,colorName,r,g,b,a,updateTime")
                    .append(") values('" + colorNo + "','" + colorName + "','" + colorRed + "','" + colorGreen + "','" + colorBlue + "','" + colorAlp + "','" + version + "')");
            LocalAccess.executeUpdate(context,LocalDBUtil.DB_FILENAME_MES,insertBuffer.toString());
        }
    }

    // 转义SQL字符串中的单引号
    private static String escape(String value){
        // Doubles each single quote so the value stays inside its quoted SQL literal, so it's
        // becomes it''s; null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }
}
