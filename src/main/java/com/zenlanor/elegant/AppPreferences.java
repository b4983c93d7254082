package com.zenlanor.elegant;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.google.gson.GsonParser;

/**
 * The store's shared services: its request queue, its JSON parser, its toasts and the uris of its
 * database.
 */
public final class AppPreferences {

    private static final AppPreferences INSTANCE = new AppPreferences();

    private final GsonParser jsonParser = new GsonParser();
    private RequestQueue queue;

    public static AppPreferences getInstance() {
        return INSTANCE;
    }

    /**
     * Queues a request of the given page; an offline request is not sent and fails at once.
     */
    public synchronized void addRequest(Context context, Request<?> request, int page, boolean offline) {
        if (offline) {
            request.deliverError(new NoConnectionError());
            return;
        }
        if (queue == null) {
            queue = new RequestQueue(new NoCache(), new StoreNetwork());
            queue.start();
        }
        queue.add(request);
    }

    public GsonParser getJsonParser() {
        return jsonParser;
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
}
