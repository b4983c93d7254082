package com.zenlanor.cma;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenlanor.elegant.util.ActivityOpener;

/**
 * Opens the upgrade app's store page with a referrer (URL-encoded query text).
 */
public final class UrlLauncher {

    public static void launch(Context context, String referrer) {
        ActivityOpener.open(context, new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.zenlanor.cma.clauncher.prime&referrer=" + referrer)));
    }
}
