/*
 * Queries the wallpaper rows through the content resolver. One call tests whether a given only_id
 * is stored; the other turns every row into a WallPaperUnit with WallPaperConverter.
 */
package com.zenlanor.elegant.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.zenlanor.elegant.AppPreferences;
import com.zenlanor.elegant.model.WallPaperUnit;

import java.util.ArrayList;

/**
 * Reads and writes the wallpapers kept in the store's database.
 */
public final class ThemeDataStore {

    public static boolean exists(Context context, Uri uri, String onlyId) {
        Cursor cursor = context.getContentResolver().query(uri, null, "only_id = ?", new String[] { onlyId }, null);
        try {
            // Returns true for one or more matching rows; the finally block closes the cursor even
            // if counting throws.
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Every stored wallpaper, in the order they were first stored.
     */
    public static ArrayList<WallPaperUnit> queryWallpapers(Context context) {
        ArrayList<WallPaperUnit> list = new ArrayList<WallPaperUnit>();
        // Sorting on the autoincrement _id column gives insertion order. A table with no rows
        // gives an empty list.
        Cursor cursor = context.getContentResolver().query(AppPreferences.getInstance().getContentUri(context, true, 564),
                null, null, null, "_id");
        while (cursor.moveToNext()) {
            list.add(WallPaperConverter.fromCursor(cursor));
        }
        cursor.close();
        return list;
    }
}
