/*
 * Holds one interstitial from either Facebook or Google and routes isLoaded, show and destroy to
 * it by the source tag set in the constructor. If the tag and the object type do not match, no
 * source is set: isLoaded returns false and the other calls do nothing.
 */
package com.mimeren.ads.mediation.request;

import android.text.TextUtils;

import com.facebook.ads.InterstitialAd;

public class InterstitialWrapper {
	private String mAdSource;
	
	private InterstitialAd mFacebookInterstitialAd;
	private com.google.android.gms.ads.InterstitialAd mAdmobInterstitialAd;

	public InterstitialWrapper(String adSource, Object interstitialAd) {

		// Both the tag and the runtime type must match; for example, ("admob", a Facebook ad) sets
		// no source.
		if(TextUtils.equals("facebook", adSource) && interstitialAd instanceof InterstitialAd){
			mAdSource = "facebook";
			mFacebookInterstitialAd = (InterstitialAd)interstitialAd ;
		}else if(TextUtils.equals("admob", adSource) && interstitialAd instanceof com.google.android.gms.ads.InterstitialAd){
			mAdSource = "admob";
			mAdmobInterstitialAd = (com.google.android.gms.ads.InterstitialAd)interstitialAd;
		}
		
	}
	
	public boolean isLoaded() {
		boolean isLoaded = false;
		if(TextUtils.equals("facebook", mAdSource)){
			isLoaded = mFacebookInterstitialAd.isAdLoaded();
		}else if(TextUtils.equals("admob", mAdSource)){
			isLoaded = mAdmobInterstitialAd.isLoaded();
		}
		return isLoaded;
	}

	public void show(){
		if(TextUtils.equals("facebook", mAdSource)){
			mFacebookInterstitialAd.show();
		}else if(TextUtils.equals("admob", mAdSource)){
			mAdmobInterstitialAd.show();
		}
	}

	public void destroy(){
		if(TextUtils.equals("facebook", mAdSource)){
			mFacebookInterstitialAd.destroy();
		}else if(TextUtils.equals("admob", mAdSource)){
		}
	}
	
}
