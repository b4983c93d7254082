/*
 * Copies a WallPaperUnit's fields to and from the wallpaper table's columns, using the column
 * names that ThemeDbHelper creates.
 */
package com.zenlanor.elegant.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenlanor.elegant.model.WallPaperUnit;

/**
 * Turns a wallpaper into a row of the store's table and back.
 */
public final class WallPaperConverter {

    /**
     * The row of a wallpaper; withState adds its download state and local path.
     */
    public static ContentValues toContentValues(WallPaperUnit unit, boolean withState) {
        ContentValues values = new ContentValues();
        values.put("only_id", unit.onlyId);
        values.put("title", unit.title);
        values.put("url", unit.url);
        values.put("thumbnail", unit.thumbnail);
        values.put("price", unit.price);
        // Without state, an update leaves local_path and download_state as they are stored, and an
        // insert leaves them NULL.
        if (withState) {
            values.put("local_path", unit.localPath);
            values.put("download_state", unit.downloadState);
        }
        return values;
    }

    /**
     * Reads the row the cursor currently points at. The cursor must include all seven columns, as
     * the null projection in ThemeDataStore provides.
     */
    static WallPaperUnit fromCursor(Cursor cursor) {
        WallPaperUnit unit = new WallPaperUnit();
        unit.onlyId = cursor.getString(cursor.getColumnIndex("only_id"));
        unit.title = cursor.getString(cursor.getColumnIndex("title"));
        unit.url = cursor.getString(cursor.getColumnIndex("url"));
        unit.thumbnail = cursor.getString(cursor.getColumnIndex("thumbnail"));
        unit.price = cursor.getString(cursor.getColumnIndex("price"));
        unit.localPath = cursor.getString(cursor.getColumnIndex("local_path"));
        // A NULL download_state read with getInt comes back as 0, the not-downloaded state.
        unit.downloadState = cursor.getInt(cursor.getColumnIndex("download_state"));
        return unit;
    }
}
