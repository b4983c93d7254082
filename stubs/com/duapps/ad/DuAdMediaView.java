// Stand-in for the DU ad SDK: the ad media view.
package com.duapps.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the DU ad SDK's media view: the place in an ad card where the SDK plays an ad's
 * video; the stand-in's ads have none, so it stays an empty frame.
 */
public class DuAdMediaView extends FrameLayout {

    public DuAdMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
