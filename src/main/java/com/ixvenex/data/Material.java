/*
 * Brings the local Material table in material_db up to date with the server's resource list.
 * checkPSD reads every local RESOURCEID and UPTIME pair, writes them as a JSON-like array and
 * sends it to ResourceRequest.checkResourceVersion with the tag "android". For each entry in the
 * returned update list it looks up the local row: a missing row is fetched through
 * ShellRequest.getPSD and inserted with its path and the server time, and a row the server has
 * newer is fetched again and gets the new UPTIME. An unsuccessful check throws an Exception with
 * the server message.
 */
package com.ixvenex.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvenex.data.utility.LocalDbHelper;
import com.ixvenex.oba.api.ResourceRequest;
import com.ixvenex.oba.api.ShellRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.CheckResResultVo;

import java.util.List;

public class Material {
    public void checkPSD(Context content) throws Exception {
        LocalDbHelper dbHelper = new LocalDbHelper(content, "material_db");
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        // The empty selection with no arguments reads every row of Material.
        Cursor cursor = sqLiteDatabase.query("Material", new String[]{"RESOURCEID", "UPTIME"}, "", new String[]{}, null, null, null);
        String psdcheck = "";

        if (!(cursor.getCount() == 0)) {

            while (cursor.moveToNext()) {
                String RESOURCEID = cursor.getString(cursor.getColumnIndex("RESOURCEID"));
                String UPTIME = cursor.getString(cursor.getColumnIndex("UPTIME"));
                String psdcs = "";
                // Rows ("A","100") and ("B","") give "{psdid:'A',updatetime:'100'},{psdid:'B'}";
                // an empty UPTIME omits the updatetime field.
                if (!UPTIME.equals("")) {
                    psdcs = "{psdid:'" + RESOURCEID + "',updatetime:'" + UPTIME + "'}";
                } else {
                    psdcs = "{psdid:'" + RESOURCEID + "'}";
                }
                if (psdcheck.equals("")) {
                    psdcheck += psdcs;
                } else {
                    psdcheck += ("," + psdcs);
                }
            }
        } else {
            psdcheck = "";
        }
        cursor.close();
        dbHelper.close();

        // Brackets are only added when at least one row was read, so an empty table sends "".
        if (!psdcheck.equals("")) psdcheck = "[" + psdcheck + "]";

        ApiResponse<CheckResResultVo> ss = ResourceRequest.checkResourceVersion("android", psdcheck);
        if (!ss.isSuccess()) {
            throw new Exception(ss.getMessage());

        }
        CheckResResultVo crrv = ss.getResult();
        // Each entry carries a resource id and the server's update time; each is handled with its
        // own helper, which is closed after the entry.
        List<CheckResResultVo.ResouceVo> listResouceVo = crrv.getUpdateList();


        //获取本地数据库的资源文件进行比较
        for (int l = 0; l < listResouceVo.size(); l++) {
            CheckResResultVo.ResouceVo resouceVo = listResouceVo.get(l);
            String PSDID = resouceVo.getPsdid();
            String LastUpTime = resouceVo.getUpdateTime();
            LocalDbHelper mDBHelper = new LocalDbHelper(content, "material_db");
            SQLiteDatabase db = mDBHelper.getReadableDatabase();//创建读写两用数据库sqliteDataBase对象——db
            SQLiteDatabase sqldatabase = mDBHelper.getWritableDatabase();//创建读写两用数据库对象
            Cursor cs = db.query("Material", new String[]{"RESOURCEID", "UPTIME"}, "RESOURCEID=?", new String[]{PSDID}, null, null, null);
            // No local row for this id, so the resource is downloaded and a new row is inserted.
            if (cs.getCount() == 0) {
                //如果本地数据库中的PSD资源信息为空则从服务器查询并保存到数据库
                String RESOURCEPATH = ShellRequest.getPSD(PSDID).getResult();//保存文件之后返回文件的绝对路径
                ContentValues chaContentValues = new ContentValues();
                chaContentValues.put("RESOURCEID", PSDID);
                chaContentValues.put("RESOURCEPATH", RESOURCEPATH);
                chaContentValues.put("UPTIME", LastUpTime);
                sqldatabase.insert("Material", null, chaContentValues);
                sqldatabase.close();

            } else {
                //比较文件的时间是否一致，如果不一致重新从服务器端下载，如果一致则本地数据库文件直接读取
                while (cs.moveToNext()) {
                    String UPTIME = cs.getString(cs.getColumnIndex("UPTIME"));
                    // An empty server time leaves the local row untouched.
                    if (!LastUpTime.equals("")) {
                        // Both times must parse as long, and an empty local time always triggers a
                        // download. A server time of 200 against a local 150
                        // gives 50 > 0 and triggers a download. An empty server time skips the
                        // comparison.
                        long ts = UPTIME.equals("") ? 1 : Long.parseLong(LastUpTime) - Long.parseLong(UPTIME);
                        if (ts > 0) {
                            //如果服务器端的时间比较新则从服务器端重新下载
                            String RESOURCEPATH = ShellRequest.getPSD(PSDID).getResult();//保存文件之后返回文件的绝对路径
                            ContentValues chaContentValues = new ContentValues();
                            chaContentValues.put("UPTIME", LastUpTime);
                            String m_Id = cs.getString(cs.getColumnIndex("RESOURCEID"));
                            if (m_Id.equals(PSDID)) {
                                String whereClause = "RESOURCEID=?";
                                // Only UPTIME is rewritten here; RESOURCEPATH keeps its earlier
                                // value even though the resource was downloaded again.
                                db.update("Material", chaContentValues, whereClause, new String[]{PSDID});
                            } else {
                                chaContentValues.put("RESOURCEID", PSDID);
                                chaContentValues.put("RESOURCEPATH", RESOURCEPATH);
                                sqldatabase.insert("Material", null, chaContentValues);
                                sqldatabase.close();
                            }
                        }
                    }
                }
            }
            cs.close();
            mDBHelper.close();
        }


    }
}
