/*
 * Process-wide SQLite helper for app.db at schema version 1. Its create and upgrade hooks leave
 * the schema untouched. clearAllTables finds the user tables in sqlite_master and deletes all
 * their rows inside one transaction, keeping the tables.
 */
package com.britetro.mydreamtv.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's SQLite database, one instance for the whole app.
 */
public class AppDatabase extends SQLiteOpenHelper {

    /**
     * Created once by getInstance; the synchronized method keeps two threads from building
     * separate helpers.
     */
    private static AppDatabase instance;

    private AppDatabase(Context context) {
        super(context, "app.db", null, 1);
    }

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is held instead of the caller's, so the singleton does not
            // keep an activity alive.
            instance = new AppDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Empties every table that the database holds and keeps the tables.
     */
    public void clearAllTables() {
        SQLiteDatabase db = getWritableDatabase();
        List<String> tables = new ArrayList<>();
        // Skips SQLite's internal tables and Android's android_metadata table, so only tables the
        // app created are emptied.
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ? AND name != ?",
                new String[]{"table", "sqlite_%", "android_metadata"})) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        // The names are collected and the cursor closed before any delete runs. If a delete
        // throws, setTransactionSuccessful is skipped and endTransaction rolls every table back.
        db.beginTransaction();
        try {
            for (String table : tables) {
                // Quoting lets names with spaces or keywords work; a null where clause removes
                // every row.
                db.delete("\"" + table + "\"", null, null);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
