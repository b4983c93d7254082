// Stand-in for Google Mobile Ads: one ad request.
package com.google.android.gms.ads;

/**
 * A request for an ad, made by its Builder.
 */
public final class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    /**
     * Builds a plain request.
     */
    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
