/*
 * Decodes a fetched response body into a Bitmap and passes it to its WallpaperLoadListener, which
 * serves as both the success listener and the error listener.
 */
package com.zenlanor.elegant;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;

/**
 * Fetches a wallpaper image on the store's request queue and hands it to its load listener.
 */
final class WallpaperRequest extends Request<Bitmap> {

    private final WallpaperLoadListener listener;

    WallpaperRequest(String url, WallpaperLoadListener listener) {
        super(Method.GET, url, listener);
        this.listener = listener;
    }

    @Override
    protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(response.data, 0, response.data.length);
        // Bytes that BitmapFactory cannot decode, an empty body included, give a ParseError.
        // Success carries a null cache entry, so Volley stores nothing in its cache for it.
        return bitmap == null ? Response.<Bitmap>error(new ParseError(response)) : Response.success(bitmap, null);
    }

    @Override
    protected void deliverResponse(Bitmap bitmap) {
        listener.onResponse(bitmap);
    }
}
