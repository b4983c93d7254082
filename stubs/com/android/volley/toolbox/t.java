// Stand-in for the bundled volley fork's ImageLoader.ImageListener: the loaded image, or the error.
package com.android.volley.toolbox;

import android.widget.ImageView;

public interface t extends com.android.volley.v {

    ImageView a();

    void a(s container, boolean immediate);
}
