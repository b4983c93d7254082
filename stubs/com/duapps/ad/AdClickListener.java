// Stand-in for the DU ad SDK: opens a tapped ad.
package com.duapps.ad;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Part of the DU ad stand-in: a tap on a registered view tells the click callback and opens the
 * ad's target.
 */
final class AdClickListener implements View.OnClickListener {

    final DuNativeAd ad;

    AdClickListener(DuNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public void onClick(View view) {
        if (ad.clickCallback != null) {
            ad.clickCallback.onClick(ad);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getTargetUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ad.context.startActivity(intent);
    }
}
