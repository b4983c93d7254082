// Stand-in for the bundled volley fork's RecyclingImageView: the image view that its image loads fill.
package com.android.volley.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view that the store's image loads fill. */
public class RecyclingImageView extends ImageView {

    public RecyclingImageView(Context context) {
        super(context);
    }

    public RecyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
