/*
 * Caches one open SQLiteDatabase per database name and hands it out to every caller. Lookup and
 * creation run under one static lock, so concurrent callers asking for the same name get the same
 * connection.
 */
package com.ixvenex.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ixvenex.data.utility.LocalDbHelper;

import java.util.Hashtable;
import java.util.Map;

public final class DBAccessManager {

    private static Object locked = new Object(); //多线程访问同步锁

    /**
     * Keyed by database name; entries are replaced, never removed.
     */
    private static Map<String, SQLiteDatabase> dbConnects = new Hashtable<String, SQLiteDatabase>();

    public static SQLiteDatabase getConntect(Context content, String dbname){
        synchronized(locked){
            SQLiteDatabase conn = dbConnects.get(dbname);
            // A cached connection that has been closed elsewhere is replaced by a fresh one from a
            // new LocalDbHelper.
            if(conn == null || conn.isOpen() == false){
                LocalDbHelper dbHelper = new LocalDbHelper(content, dbname);
                conn = dbHelper.getReadableDatabase();
                dbConnects.put(dbname, conn);
            }
            return conn;
        }

    }
}
