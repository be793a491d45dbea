/*
 * Copies a prebuilt SQLite file from the app's assets into the app's databases folder the first
 * time it is needed, then opens it read-write. A "create_db" value in the "pref" preferences
 * records the copied version, so the copy runs only while that value is below NUMDB. Raising NUMDB
 * makes the next open copy the asset over the old file. onCreate and onUpgrade do nothing, so the
 * tables come only from the asset.
 */
package com.obviren.postermaker.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class DBOpenHelper extends SQLiteOpenHelper {

    /**
     * Serves both as the SQLiteOpenHelper version and as the value written to "create_db" after a
     * copy.
     */
    private static final int NUMDB = 1;
    private final Context context;
    /**
     * These paths are static fields, rewritten by each constructor call and read by the copy and
     * open steps.
     */
    private static String DB_FOLDER;
    private static String DB_PATH;
    private static String DB_ASSETS_PATH;
    private SQLiteDatabase database;
    private SharedPreferences sPref;

    DBOpenHelper(Context context) {
        super(context, "POSTER_MAKER_DB.db", null, NUMDB);
        this.context = context;
        DB_FOLDER = context.getDatabasePath("POSTER_MAKER_DB.db").getParent() + "/";
        DB_PATH = DB_FOLDER + "POSTER_MAKER_DB.db";
        DB_ASSETS_PATH = "db/" + "POSTER_MAKER_DB.db";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
    
    /**
     * Caches the handle, so the copy check and the open happen only on the first call per helper.
     */
    SQLiteDatabase openDataBase() throws SQLException {
        if (database == null) {
            createDataBase();
            database = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
        }
        return database;
    }

    private void createDataBase() {
        sPref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        int create_db = sPref.getInt("create_db", 0);
        if (create_db < NUMDB) {
            try {
                copyDataBase();
            } catch (IOException e) {
                // Opening on would leave an empty database without the themes.
                throw new SQLException("cannot copy " + DB_ASSETS_PATH, e);
            }
        }
        // Opens and closes the file once through SQLiteOpenHelper, so its version check runs on
        // the copied file before openDataBase opens it directly.
        SQLiteDatabase db = this.getReadableDatabase();
        db.close();
    }

    private void copyDataBase() throws IOException {
        // Both streams are closed on the error path too, and the error goes to the caller.
        try (InputStream inputStream = new BufferedInputStream(context.getAssets().open(DB_ASSETS_PATH))) {
            // The folder may not exist on a fresh install; mkdir creates only its last level.
            File f = new File(DB_FOLDER);
            if (!f.exists()) {
                f.mkdir();
            }
            try (OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(DB_PATH))) {
                byte[] buffer = new byte[1024];
                int length;
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.flush();
            }
            // Written only after the whole file is copied, so a failed copy is tried again on the
            // next open.
            sPref.edit().putInt("create_db", NUMDB).apply();
        }
    }

    @Override
    public synchronized void close() {
        // Closes the directly opened handle as well as any handle the base class holds.
        if (database != null) {
            database.close();
        }
        super.close();
    }

}
