// Stand-in for the Facebook Audience Network SDK: the AdChoices mark shown beside a native ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * A small "AdChoices" label.
 */
public class AdChoicesView extends TextView {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
        setTextSize(10);
    }
}
