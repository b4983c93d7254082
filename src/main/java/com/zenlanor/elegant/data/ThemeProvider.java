/*
 * Maps each content-resolver call straight onto the single wallpaper table through ThemeDbHelper,
 * whatever the uri's path. Selection, arguments and sort order pass through unchanged. After each
 * insert, update or delete, notifyChange announces the change on the calling uri when that uri
 * asks for it.
 */
package com.zenlanor.elegant.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The store's content provider over its wallpaper table. Changes made through a uri that carries
 * notify=true are announced to that uri's observers.
 */
public final class ThemeProvider extends ContentProvider {

    private ThemeDbHelper helper;

    @Override
    public boolean onCreate() {
        // Only the helper is created here; SQLiteOpenHelper opens the database itself on the first
        // query or write.
        helper = new ThemeDbHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(ThemeDbHelper.TABLE, projection, selection, selectionArgs, null,
                null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 when the row is rejected, for example for a duplicate
        // only_id, and that -1 then becomes the returned uri's last segment.
        long id = helper.getWritableDatabase().insert(ThemeDbHelper.TABLE, null, values);
        notifyChange(uri);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(ThemeDbHelper.TABLE, values, selection, selectionArgs);
        notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(ThemeDbHelper.TABLE, selection, selectionArgs);
        notifyChange(uri);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private void notifyChange(Uri uri) {
        // The parameter defaults to false when absent. Observers are told even when the write
        // changed no rows.
        if (uri.getBooleanQueryParameter("notify", false)) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }
}
