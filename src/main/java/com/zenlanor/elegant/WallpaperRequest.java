package com.zenlanor.elegant;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.aa;
import com.android.volley.toolbox.s;
import com.android.volley.toolbox.t;

/**
 * Fetches a wallpaper image on the store's request queue and hands it to an image listener.
 */
final class WallpaperRequest extends Request<Bitmap> {

    private final t listener;

    WallpaperRequest(String url, t listener) {
        super(Method.GET, url, null);
        this.listener = listener;
    }

    @Override
    protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(response.data, 0, response.data.length);
        return bitmap == null ? Response.<Bitmap>error(new ParseError(response)) : Response.success(bitmap, null);
    }

    @Override
    protected void deliverResponse(Bitmap bitmap) {
        listener.a(new s(bitmap), false);
    }

    @Override
    public void deliverError(VolleyError error) {
        listener.a(new aa(error));
    }
}
