/*
 * Left-screen panel with a search bar and a rotating mediation ad. Ads are fetched in batches
 * through AdRequestListener, which posts AdListUpdateTask onto this view's handler to store the
 * list and show item 0. showNextAd then steps adIndex through the list and fetches again when the
 * list is missing, used up or has no success recorded in the last hour. scheduleRefresh queues
 * AdRefreshTask, which advances only past Facebook-sourced ads.
 */
package com.zenlanor.cma.clauncher.leftscreen;

import stats.tracking.EventTracker;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zenlanor.ads.item.MediationAdsItemView;
import com.zenlanor.cma.SwitchService;
import com.zenlanor.cma.clauncher.Launcher;
import com.zenlanor.cma.clauncher.R;
import com.zenlanor.elegant.analytics.Analytics;
import com.mimeren.ads.mediation.ad.MediationAdItem;
import com.mimeren.ads.mediation.request.AdBeanInfo;
import com.mimeren.ads.mediation.request.AdRequestFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * <br>功能简述: 负责左屏的显示
 */
public class LeftScreenContainer extends FrameLayout implements
        OnClickListener {

    private Launcher launcher;
    private RelativeLayout searchLayout;
    private MediationAdsItemView adsItemView;
    Handler handler;
    List<MediationAdItem> adItems;

    /**
     * -1 means no ad shown yet; AdListUpdateTask sets it to 0 on each new list.
     */
    int adIndex = -1;

    public LeftScreenContainer(Context context) {
        super(context);
        bindLauncher(context);
    }

    public LeftScreenContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindLauncher(context);
    }

    public LeftScreenContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bindLauncher(context);
    }

    private void bindLauncher(Context context) {
        if (context != null && context instanceof Launcher) {
            launcher = (Launcher) context;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Created before showNextAd so AdRequestListener has a handler to post results onto.
        handler = new Handler();
        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.left_screen_layer_screen_google, this, true);
        searchLayout = findViewById(R.id.search_bg_layout);
        searchLayout.setOnClickListener(this);
        adsItemView = findViewById(R.id.left_screen_layer_ad);
        showNextAd();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_bg_layout:
                if (launcher != null) {
                    launcher.openSearch();
                }
                Analytics.getInstance();
                Analytics.logEvent(
                        "leftpage_click_search");
                break;
        }
    }

    private Runnable refreshRunnable = new AdRefreshTask(this);

    /**
     * 360000 ms is six minutes, so scheduleRefresh queues rotations at three and six minutes.
     */
    private static final long AD_REFRESH_INTERVAL = 360000L;

    /**
     * Shows the next ad now, then queues two refresh checks; removeCallbacks first drops any still
     * pending, so repeated calls do not stack.
     */
    public final void scheduleRefresh() {
        handler.removeCallbacks(refreshRunnable);
        showNextAd();
        handler.postDelayed(refreshRunnable, AD_REFRESH_INTERVAL / 2);
        handler.postDelayed(refreshRunnable, AD_REFRESH_INTERVAL);
    }

    /**
     * Example with five ads loaded within the hour: after AdListUpdateTask shows index 0, calls
     * move adIndex to 1 through 4 and show each, and the call that reaches 5 finds size 5 <= 5 and
     * fetches a new batch.
     */
    public final void showNextAd() {
        if (adItems == null) {
            requestAds();
        } else if (!EventTracker.hasRecentRecord(TimeUnit.HOURS, 1L, "left_screen_ad")) {
            requestAds();
        } else {
            adIndex++;
            if (adItems.size() <= adIndex) {
                requestAds();
            } else {
                displayAd();
            }
        }
    }

    /**
     * Requests a batch of five ads; the result arrives later through AdRequestListener rather than
     * being returned here.
     */
    private void requestAds() {
        AdBeanInfo adBeanInfo = new AdBeanInfo();
        adBeanInfo.mAdId = "1002";
        adBeanInfo.mFacebookId = "YOUR_FACEBOOK_PLACEMENT_ID";
        adBeanInfo.mAdmobId = "YOUR_ADMOB_AD_UNIT_ID";
        adBeanInfo.yeahMobiSlotId = "YOUR_YEAHMOBI_SLOT_ID";
        adBeanInfo.mAdsNumber = 5;
        new AdRequestFactory(new AdRequestListener(this),
                launcher.getApplicationContext(), adBeanInfo).load();
    }

    final void displayAd() {
        // The index must lie within the list; otherwise nothing changes and the previous ad stays
        // shown.
        if (adItems != null && adItems.size() > adIndex) {
            MediationAdItem item = adItems.get(adIndex);
            if (item != null) {
                adsItemView.setVisibility(View.VISIBLE);
                adsItemView.setAdsLayoutId(R.layout.include_mediation_ads_item_long_simple_style);
                // Facebook ads bind with the cover image id as an extra argument only when the
                // remote switch "left_fb_top_click" is on; every other case uses the plain bind.
                if ("facebook".equals(item.getAdSource()) && SwitchService.getInstance().getBoolean("left_fb_top_click", false)) {
                    adsItemView.bindAd(item, R.id.facebook_ads_item_coverImage);
                } else {
                    adsItemView.bindAd(item);
                }
            }
        }
    }
}
