// Stand-in for the Facebook Audience Network SDK: a native ad's assets and its click-through.
package com.facebook.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * One row of placements.tsv: title, body, call to action, icon and cover urls, link. A tap on
 * the registered view opens the link.
 */
public class NativeAd implements Ad, View.OnClickListener {

    private final String[] row;

    NativeAd(String[] row) {
        this.row = row;
    }

    public String getAdTitle() {
        return row[2];
    }

    public String getAdBody() {
        return row[3];
    }

    public String getAdCallToAction() {
        return row[4];
    }

    public Image getAdIcon() {
        return new Image(row[5]);
    }

    public Image getAdCoverImage() {
        return new Image(row[6]);
    }

    public void registerViewForInteraction(View view) {
        // Only sets a click listener; the real SDK also tracks impressions for the view.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(row[7]));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        v.getContext().startActivity(intent);
    }

    /**
     * An image asset by its url.
     */
    public static class Image {

        private final String url;

        public Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
