package com.zenlanor.elegant;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.google.gson.Gson;
import com.zenlanor.elegant.model.WallPaperUnit;
import com.zenlanor.elegant.widget.PooledImageView;
import com.zenlanor.elegant.widget.WallpaperBrowseMovebar;

import java.io.File;

/**
 * The store's shared services: its request queue, its JSON parser, its toasts and the uris of its
 * database.
 */
public final class AppPreferences {

    /**
     * Built eagerly; the request queue inside it is created on the first online request.
     */
    private static final AppPreferences INSTANCE = new AppPreferences();

    private final Gson gson = new Gson();
    private RequestQueue queue;

    public static AppPreferences getInstance() {
        return INSTANCE;
    }

    /**
     * Queues a request of the given page; an offline request is not sent and fails at once.
     */
    public synchronized void addRequest(Context context, Request<?> request, int page, boolean offline) {
        // An offline request fails on the caller's thread with NoConnectionError and never reaches
        // or creates the queue.
        if (offline) {
            request.deliverError(new NoConnectionError());
            return;
        }
        // Created under the method's lock, so only one queue is ever started.
        if (queue == null) {
            // NoCache: every request goes through StoreNetwork with no cached answers.
            queue = new RequestQueue(new NoCache(), new StoreNetwork());
            queue.start();
        }
        queue.add(request);
    }

    public Gson getJsonParser() {
        return gson;
    }

    public void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The uri of a table of the store's database (564: the wallpapers); with notify, changes made
     * through it are announced to its observers.
     */
    public Uri getContentUri(Context context, boolean notify, int table) {
        return Uri.parse("content://" + context.getPackageName() + ".elegant/" + table + (notify ? "?notify=true" : ""));
    }

    /**
     * Shows the wallpaper in the preview: from its file when there is one, else fetched from url.
     */
    public void loadWallpaper(Context context, String url, File file, PooledImageView preview,
            WallpaperBrowseMovebar moveBar, ImageView loading, WallPaperUnit unit) {
        // A missing or absent file falls back to fetching from url.
        if (file != null && file.exists()) {
            showWallpaper(BitmapFactory.decodeFile(file.getAbsolutePath()), preview, moveBar, loading);
        } else {
            // Always page 0 and never offline, so the request is always queued.
            addRequest(context, new WallpaperRequest(url, new WallpaperLoadListener(preview, moveBar, loading, unit)), 0,
                    false);
        }
    }

    /**
     * Fits the wallpaper to the screen's height, centred, and hands the preview to the move bar.
     */
    static void showWallpaper(Bitmap bitmap, PooledImageView preview, WallpaperBrowseMovebar moveBar, ImageView loading) {
        // Scales to the screen's height. For example, a bitmap 1200 pixels high on a 1920-pixel
        // screen gives 1.6, so a width of 1000 becomes 1600.
        float scale = (float) preview.getResources().getDisplayMetrics().heightPixels / bitmap.getHeight();
        preview.contentWidth = bitmap.getWidth() * scale;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Centres horizontally. For example, 1600 wide on a 1080 screen shifts by -260, cropping
        // 260 pixels from each side.
        matrix.postTranslate((preview.getResources().getDisplayMetrics().widthPixels - preview.contentWidth) / 2, 0);
        preview.setImageBitmap(bitmap);
        // The matrix only takes effect when the preview's scale type is MATRIX.
        preview.setImageMatrix(matrix);
        preview.inUse = true;
        // contentWidth and inUse are already set when the move bar gets the preview.
        moveBar.setParms(preview);
        // The animation is cleared before the loading view is hidden.
        loading.clearAnimation();
        loading.setVisibility(View.INVISIBLE);
    }
}
