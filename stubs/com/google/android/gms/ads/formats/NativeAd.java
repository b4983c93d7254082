// Stand-in for Google Mobile Ads: the assets common to native ads.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.List;

/**
 * One row of placements.tsv: headline, body, call to action, icon or logo url, image url, link.
 */
public abstract class NativeAd {

    final String[] row;

    NativeAd(String[] row) {
        this.row = row;
    }

    public CharSequence getHeadline() {
        return row[2];
    }

    public CharSequence getBody() {
        return row[3];
    }

    public CharSequence getCallToAction() {
        return row[4];
    }

    public List<Image> getImages() {
        return Collections.singletonList(new Image(row[6]));
    }

    /**
     * An image asset, drawn as a solid colour that its url picks.
     */
    public static class Image {

        private final String url;

        Image(String url) {
            this.url = url;
        }

        public Drawable getDrawable() {
            // The url's hash picks a colour; the SDK gives the downloaded image.
            return new ColorDrawable(0xFF000000 | url.hashCode());
        }
    }
}
