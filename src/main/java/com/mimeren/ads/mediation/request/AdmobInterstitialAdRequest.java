/*
 * Admob step of the interstitial chain. It resolves an ad unit id, first from
 * MediationConfigurationItem for the admob platform and this ad id, then from mAdmobId on the
 * bean, and reports failure if neither is set. It then creates a Google InterstitialAd and turns
 * its load and failure callbacks into onInterstitialSuccess and onFailed. It requests a new ad
 * unless one is already loaded.
 */
package com.mimeren.ads.mediation.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mimeren.ads.mediation.ad.config.MediationConfigurationItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobInterstitialAdRequest extends AdRequestWrapper {
	static final String TAG = AdmobInterstitialAdRequest.class.getSimpleName();
	
	InterstitialAd mInterstitialAd;
	
	@Override
	protected void loadAd() {
		requestAd(mContext);
	}
	
	public void requestAd(Context context) {

		String admobId = null;

		admobId = MediationConfigurationItem.getInstance().getAdIdByPlatformAndAdunit("admob", mAdBeanInfo.mAdId);

		if(TextUtils.isEmpty(admobId)) {
			if(mAdBeanInfo != null && !TextUtils.isEmpty(mAdBeanInfo.mAdmobId)) {
				admobId = mAdBeanInfo.mAdmobId;
			} else {
				onFailed("admob interstitial id is null");
				return;
			}
		}
		Log.d(TAG, "requestAd admob interstitial adid:" + mAdBeanInfo.mAdId + " admobId:" + admobId);
		mInterstitialAd = new InterstitialAd(context);
		mInterstitialAd.setAdUnitId(admobId);
		final AdListener adListener = new AdListener() {
			@Override
			public void onAdClosed() {
				Log.d(TAG, "onAdClosed");
			}

			@Override
			public void onAdFailedToLoad(int reason) {
				Log.d(TAG, "onAdFailedToLoad reason:" + reason);
				// The numeric reason is copied into the failure message; for example, reason 3
				// gives "onAdFailedToLoad reason:3".
				onFailed("onAdFailedToLoad reason:" + reason);
			}

			@Override
			public void onAdLeftApplication() {
				Log.d(TAG, "onAdLeftApplication");
			}

			@Override
			public void onAdLoaded() {
				Log.d(TAG, "onAdLoaded");
				// Wraps the same InterstitialAd held in the field, tagged admob, so
				// InterstitialWrapper sends isLoaded and show to the Google API.
				onInterstitialSuccess(new InterstitialWrapper("admob", mInterstitialAd));
			}

			@Override
			public void onAdOpened() {
				Log.d(TAG, "onAdOpened");
			}

		};
		mInterstitialAd.setAdListener(adListener);
		if(mInterstitialAd.isLoaded()){
			onInterstitialSuccess(new InterstitialWrapper("admob", mInterstitialAd));
		} else {
	        AdRequest adRequest = new AdRequest.Builder().build();
	        mInterstitialAd.loadAd(adRequest);
		}
        
	}

}
