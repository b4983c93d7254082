package com.zenlanor.elegant;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.calsalin.weather.base.DisplayUtils;
import com.framework.common.codec.HashUtils;
import com.zenlanor.elegant.util.ThemeUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Device checks, the store's download folders and the wallpaper setter.
 */
public final class AppUtils {

    /**
     * The answer comes straight from DisplayUtils; no check of its own is made here.
     */
    public static boolean isNetworkAvailable(Context context) {
        return DisplayUtils.isNetworkAvailable(context);
    }

    public static boolean isSdCardAvailable() {
        // Only a mounted medium counts. Read-only media and every other state read as unavailable.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The app's folder on external storage, or null when there is none.
     */
    public static String getStorageRoot(Context context) {
        // getExternalFilesDir can itself return null even while storage is mounted, so both cases
        // give null.
        File dir = isSdCardAvailable() ? context.getExternalFilesDir(null) : null;
        return dir == null ? null : dir.getAbsolutePath();
    }

    /**
     * The named download folder under the storage root, made if missing; null when it can't be.
     */
    public static String getDownloadDir(Context context, String name) {
        String root = getStorageRoot(context);
        if (root == null) {
            return null;
        }
        File dir = new File(root, name);
        // An existing folder is reused. mkdirs also makes missing parents, and a false from it
        // gives null.
        return dir.isDirectory() || dir.mkdirs() ? dir.getAbsolutePath() : null;
    }

    public static File findFile(String root, String dir, String name) {
        // A missing path gives null rather than a File, so callers test for null instead of
        // calling exists().
        File file = new File(new File(root, dir), name);
        return file.exists() ? file : null;
    }

    /**
     * The downloaded file of a url (named by the url's hash), or null.
     */
    public static File findDownloadedFile(Context context, String dir, String url) {
        String root = getStorageRoot(context);
        // Files are named by the url's hash, as DownloadTask names them, so the same url always
        // finds the same file.
        return root == null ? null : findFile(root, dir, HashUtils.hash(url));
    }

    /**
     * Sets the file as the system wallpaper and remembers it as the current one.
     */
    public static void applyWallpaper(Context context, File file) {
        try {
            FileInputStream in = new FileInputStream(file);
            WallpaperManager.getInstance(context).setStream(in);
            in.close();
            // The wallpaper is recorded only after setStream succeeds. An IOException skips this
            // and is only printed.
            ThemeUtils.setCurrentWallpaper(context, file.getName());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Intent getHomeIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK lets this intent be started from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
