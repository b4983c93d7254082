/*
 * Facebook step of the chain, built like the Admob request. The placement id comes from
 * MediationConfigurationItem for the facebook platform, else from mFacebookId, and if both are
 * empty, onFailed ends the attempt. The Facebook InterstitialAd's load result becomes
 * onInterstitialSuccess or onFailed with the SDK's error message. Dismissing the shown ad destroys
 * it.
 */
package com.mimeren.ads.mediation.request;

import android.text.TextUtils;
import android.util.Log;

import com.mimeren.ads.mediation.ad.config.MediationConfigurationItem;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookInterstitialAdRequest extends AdRequestWrapper {
	private static final String TAG = FacebookInterstitialAdRequest.class.getSimpleName();

	InterstitialAd mInterstitialAd;
	
	@Override
	protected void loadAd() {

		requestAd();
			
	}

	private void requestAd() {

		String facebookId = null;

		facebookId = MediationConfigurationItem.getInstance().getAdIdByPlatformAndAdunit("facebook", mAdBeanInfo.mAdId);

		if(TextUtils.isEmpty(facebookId)) {
			if(mAdBeanInfo != null && !TextUtils.isEmpty(mAdBeanInfo.mFacebookId)) {
				facebookId = mAdBeanInfo.mFacebookId;
			} else {
				onFailed("facebook interstitial id is null");
				return;
			}
		}
		Log.d(TAG, "requestAd facebook interstitial adid:" + mAdBeanInfo.mAdId + " facebookAdId:" + facebookId);
		mInterstitialAd = new InterstitialAd(mContext, facebookId);

		mInterstitialAd.setAdListener(new InterstitialAdListener() {

			@Override
			public void onInterstitialDisplayed(Ad ad) {
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				// After this runs, any InterstitialWrapper built from this request holds a
				// destroyed ad.
				destroyAd();
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				onFailed(adError.getErrorMessage());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				onInterstitialSuccess(new InterstitialWrapper("facebook", mInterstitialAd));
			}

			@Override
			public void onAdClicked(Ad ad) {
			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}
		});

		if(mInterstitialAd.isAdLoaded()){
			onInterstitialSuccess(new InterstitialWrapper("facebook", mInterstitialAd));
		} else {
			mInterstitialAd.loadAd();
		}

	}
	
	/**
	 * The null check covers the case where requestAd returned early, before any ad was created.
	 */
	final void destroyAd() {
		if (mInterstitialAd != null) {
			mInterstitialAd.destroy();
		}
	}

}
