// Stand-in for the bundled volley fork's ImageLoader.ImageListener: the loaded image, or the error.
package com.android.volley.toolbox;

import android.widget.ImageView;

/** Receives an image load's bitmap for its image view, or its error. */
public interface t extends com.android.volley.v {

    ImageView a();

    void a(s container, boolean immediate);
}
