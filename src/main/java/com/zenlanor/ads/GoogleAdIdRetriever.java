/*
 * Runs as its own thread: it calls AdIdCache.fetchInfo with the stored context, writes the
 * returned id into the shared static AdIdCache.adId and logs it. If the fetch or getId throws, the
 * exception is caught and logged, and adId is left unchanged.
 */
package com.zenlanor.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

final class GoogleAdIdRetriever extends java.lang.Thread {

    final Context context;

    GoogleAdIdRetriever(Context context) {
        this.context = context;
    }


    @Override
    public final void run() {
        try {
            AdIdCache.adId = AdIdCache.fetchInfo(context).getId();
            Log.w("GoogleAdvertisingId", "retrieve google adId:" + AdIdCache.adId);
            if (!TextUtils.isEmpty(AdIdCache.adId)) {

            }
        } catch (Exception e) {
            Log.e("GoogleAdvertisingId", "error retrieve google adId");
        }
    }
}
