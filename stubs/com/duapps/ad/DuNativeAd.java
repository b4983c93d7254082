// Stand-in for the DU ad SDK: a native ad.
package com.duapps.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Stand-in for the DU ad SDK's native ad: load() answers on the main thread, with an ad when the
 * placement id (pid) is one the stand-in knows and with an error otherwise; a registered view
 * opens the ad's target on a tap.
 */
public class DuNativeAd {

    final Context context;
    private final int pid;
    private DuAdListener listener;
    DuClickCallback clickCallback;
    String[] placement;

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

    /**
     * Looks the pid up in stubs/com/duapps/ad/placements.tsv (run from the project's root): one ad
     * a row, pid, title, description, call to action, target, icon and image colour.
     */
    public void load() {
        placement = null;
        try {
            BufferedReader in = new BufferedReader(new FileReader("stubs/com/duapps/ad/placements.tsv"));
            String line;
            while ((line = in.readLine()) != null) {
                String[] row = line.split("\t");
                if (row[0].equals(String.valueOf(pid))) {
                    placement = row;
                }
            }
            in.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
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
        return placement[1];
    }

    public String getShortDesc() {
        return placement[2];
    }

    public String getCallToAction() {
        return placement[3];
    }

    public Bitmap getIcon() {
        return solid(64, 64, Color.parseColor(placement[5]));
    }

    public Bitmap getImage() {
        return solid(320, 160, Color.parseColor(placement[6]));
    }

    String getTargetUrl() {
        return placement[4];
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
