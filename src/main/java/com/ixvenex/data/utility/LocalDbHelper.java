/*
 * Manages a local SQLite file whose name the caller passes in, creating an UpdateFiles table and a
 * USER table at schema version 3.
 */
package com.ixvenex.data.utility;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

public class LocalDbHelper extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION = 3;
    public static final String TABLE_UPDATEFILES = "UpdateFiles";

    public LocalDbHelper(Context context, String name) {
        super(context, name, null, DATABASE_VERSION);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // disableWriteAheadLogging exists only from API 16, so older devices skip the call and
        // keep their default journal mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            db.disableWriteAheadLogging();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE UpdateFiles (ID TEXT PRIMARY KEY, FILEDIR TEXT, FILENAME  TEXT, FILETIME TEXT)");
        db.execSQL("CREATE TABLE USER (ID TEXT PRIMARY KEY, logName TEXT, password  TEXT, lggId TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops both tables and rebuilds them empty, so stored rows are not
        // carried across versions; onDowngrade reuses this same path.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_UPDATEFILES);
        db.execSQL("DROP TABLE IF EXISTS USER");
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }
}
