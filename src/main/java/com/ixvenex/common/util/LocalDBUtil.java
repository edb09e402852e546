/*
 * Builds the fixed locations of the app's local SQLite files under the application path and copies
 * a bundled asset file into a folder. DB_PATH and DB_FILENAME_MES give the databases folder and
 * the full path of mes.db. exists checks a file in that folder by name. copy writes an asset to
 * any destination folder, creating the folder and file as needed, and reports success as a
 * boolean.
 */
package com.ixvenex.common.util;

import android.content.Context;

import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.utility.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 集中管理都数据库名称及相关操作
 */
public class LocalDBUtil {
    /**
     * 数据库所在的路径
     */
    public static final String DB_PATH = IxvenexApplication.getAppPath() + File.separator + LocalDBUtil.DB_FOLDER;

    /**
     * This is a compile-time constant, so DB_PATH above already sees its value even though it is
     * declared first; a non-constant initializer here would leave DB_PATH ending in null.
     */
    public final static String DB_FOLDER = "databases";
    /**
     * mes业务数据库名称mes.db
     */
    public static final String DB_NAME_MES = "mes.db";
    public static final String DB_FILENAME_MES = DB_PATH + "/" + DB_NAME_MES;// 数据库的文件名,全路径
    /**
     * 设置数据库名称setting.db
     */
    public static final String DB_NAME_SETTING = "setting.db";


    public static boolean exists(String dbName){
        return FileUtil.exists(LocalDBUtil.DB_PATH + File.separator + dbName);
    }

    /**
     * 将assets中的文件复制到目标路径
     */
    public static boolean copy(Context context, String assetPath, String destPath, String dbName){
        boolean bValue = false;
        InputStream in = null;
        OutputStream myOutput = null;

        // A missing or unreadable asset leaves in null, so the method returns false without
        // touching the destination.
        try {
            in = context.getAssets().open(assetPath);
        }catch (Exception e){ }

        if(in != null) {
            try {
                // 获取dest路径检查是否存在
                File filesFile = new File(destPath);
                // 文件夹不存在或者不是文件夹
                if (!filesFile.exists() || !filesFile.isDirectory()) {
                    // 如果不是文件夹，先删除存在的文件，再创建文件夹
                    if (!filesFile.isDirectory()) {
                        // A plain file occupying the folder path is removed first, since mkdirs
                        // cannot create a directory over it.
                        filesFile.delete();
                    }
                    filesFile.mkdirs();
                }

                // 检查目标文件是否存在，不存在则新建
                File file = new File(destPath, dbName);
                if (!file.exists() || !file.isFile()) {
                    if (!file.isFile()) {
                        file.delete();
                    }
                    file.createNewFile();
                }

                // 写入目标文件
                myOutput = new FileOutputStream(destPath + File.separator + dbName);
                byte[] buffer = new byte[1024];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }

                bValue = true;

                myOutput.flush();
                myOutput.close();
                in.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try { if (myOutput != null) myOutput.close(); } catch (Exception e) { }
                try { in.close(); } catch (Exception e) { }
            }
        }

        return bValue;
    }
}
