// Stand-in for the bundled volley fork's ImageLoader.ImageContainer: holds a loaded bitmap (getBitmap named b).
package com.android.volley.toolbox;

import android.graphics.Bitmap;

/** A loaded image's bitmap. */
public class s {

    private final Bitmap bitmap;

    public s(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap b() {
        return bitmap;
    }
}
