// Stand-in for the DU ad SDK: a native ad.
package com.duapps.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the DU ad SDK's native ad: load() answers on the main thread, with an ad when the
 * placement id (pid) is one the stand-in knows and with an error otherwise; a registered view
 * opens the ad's target on a tap.
 */
public class DuNativeAd {

    /** The known placements: pid, title, description, call to action, target, icon and image colour. */
    private static final Object[][] PLACEMENTS = {
            {137065, "Sky Camera", "Shoot the sky in every weather", "Install", "market://details?id=com.example.skycamera", 0xff3f8fd8, 0xff9fd0f5},
            {11095, "Rain Radar", "See the rain coming, minute by minute", "Open", "market://details?id=com.example.rainradar", 0xff2e7d32, 0xffa5d6a7},
    };

    final Context context;
    private final int pid;
    private DuAdListener listener;
    DuClickCallback clickCallback;
    Object[] placement;

    public DuNativeAd(Context context, int pid, int cacheSize) {
        this.context = context;
        this.pid = pid;
    }

    public void setMobulaAdListener(DuAdListener listener) {
        this.listener = listener;
    }

    public void setProcessClickCallback(DuClickCallback callback) {
        this.clickCallback = callback;
    }

    public void load() {
        placement = null;
        for (Object[] known : PLACEMENTS) {
            if (((Integer) known[0]) == pid) {
                placement = known;
            }
        }
        new Handler(Looper.getMainLooper()).post(new AdLoadResult(this));
    }

    void deliver() {
        if (listener == null) {
            return;
        }
        if (placement != null) {
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, "no fill for pid " + pid);
        }
    }

    public String getTitle() {
        return (String) placement[1];
    }

    public String getShortDesc() {
        return (String) placement[2];
    }

    public String getCallToAction() {
        return (String) placement[3];
    }

    public Bitmap getIcon() {
        return solid(64, 64, (Integer) placement[5]);
    }

    public Bitmap getImage() {
        return solid(320, 160, (Integer) placement[6]);
    }

    String getTargetUrl() {
        return (String) placement[4];
    }

    public void registerViewForInteraction(View view) {
        view.setOnClickListener(new AdClickListener(this));
    }

    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
