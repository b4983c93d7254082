/*
 * Creates the version-1 wallpaper table on first open. Its column names are the same keys that
 * WallPaperConverter reads and writes.
 */
package com.zenlanor.elegant.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the store's database, which holds the wallpapers the user has downloaded or is downloading.
 */
final class ThemeDbHelper extends SQLiteOpenHelper {

    static final String TABLE = "wallpaper";

    ThemeDbHelper(Context context) {
        super(context, "elegant.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // only_id is UNIQUE, so a second insert with the same id is rejected instead of adding a
        // duplicate row.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, only_id TEXT UNIQUE,"
                + " title TEXT, url TEXT, thumbnail TEXT, price TEXT, local_path TEXT, download_state INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
