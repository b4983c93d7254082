/*
 * Builds a chain of interstitial ad requests for one ad id. The constructor reads the per-locale
 * network order from MediationAdsManager and keeps only entries naming facebook or admob,
 * case-insensitively. It creates each mapped request class by reflection and links each one to the
 * next through init, with the last linked to null. load() starts only the head of the chain.
 */
package com.mimeren.ads.mediation.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mimeren.ads.mediation.ad.MediationAdsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdRequestInterstitialFactory {
	private static final String TAG = AdRequestInterstitialFactory.class.getSimpleName();

	private static final String FACEBOOK_CLASSNAME = "com.mimeren.ads.mediation.request.FacebookInterstitialAdRequest";
	private static final String ADMOB_CLASSNAME = "com.mimeren.ads.mediation.request.AdmobInterstitialAdRequest";

	protected ArrayList<AdRequestWrapper> wrappers;
	
	private Context mContext;
	
	private String mAdId;
	
	private AdBeanInfo mAdBeanInfo;

	/**
	 * Maps each bean's network name to its request class, so "AdMob" becomes ADMOB_CLASSNAME.
	 * Beans with a null or unknown name are dropped, input order is kept, and kept beans are
	 * modified in place.
	 */
	private ArrayList<AdRequestBean> validParams(ArrayList<AdRequestBean> params){
		HashMap<String, String> AllowedClassess = new HashMap<String, String>(6);

		AllowedClassess.put("facebook".toLowerCase(),FACEBOOK_CLASSNAME );
		AllowedClassess.put("admob".toLowerCase(), ADMOB_CLASSNAME);

		ArrayList<AdRequestBean> validParams = new ArrayList<AdRequestBean>();

		for (AdRequestBean bean : params) {
			if (bean.className != null) {
				String classname = AllowedClassess.get(bean.className.toLowerCase());
				if (classname != null) {
					bean.className=classname;
					validParams.add(bean);
				}
			}
		}

		return validParams;
	}
	public AdRequestInterstitialFactory(RequestListener listener, Context context, AdBeanInfo adBeanInfo) {
		// With any null argument the factory stays empty: wrappers remains null and load() returns
		// at once.
		if(listener == null || context == null || adBeanInfo == null) {
			return;
		}
		
		// Must be set before getConfig(), which looks up the strategy by mAdId.
		mAdId = adBeanInfo.mAdId;

		// An empty id throws rather than leaving an empty factory.
		if(TextUtils.isEmpty(mAdId)) {
			throw new IllegalStateException("Ad id can not be empty");
		}
		
		ArrayList<AdRequestBean> adRequestBeans = getConfig();
		if(adRequestBeans == null  || adRequestBeans.size() == 0) {
			return;
		}
		
		mContext = context;
		mAdBeanInfo = adBeanInfo;

		adRequestBeans=validParams(adRequestBeans);

		wrappers = new ArrayList<AdRequestWrapper>(adRequestBeans.size());
		
		// A class that fails to load or construct is logged and skipped, so the chain can be
		// shorter than the bean list.
		for(int i = 0; i < adRequestBeans.size(); i++){
			try {
				AdRequestWrapper requestWrapper = (AdRequestWrapper) Class
						.forName(adRequestBeans.get(i).className).newInstance();
				wrappers.add(requestWrapper);
			} catch (Exception e){
				Log.e(TAG, e.toString());
			}
		}

		int size = wrappers.size();
		if (size > 0) {
			// Example: with [facebook, admob] created, facebook gets admob as its next and admob
			// gets null.
			for (int i = 0; i < wrappers.size(); i++) {
				AdRequestWrapper requestWrapper = wrappers.get(i);
				if (i < size - 1) {
					requestWrapper.init(wrappers.get(i + 1), listener, mContext, mAdId, mAdBeanInfo);
				} else {
					requestWrapper.init(null, listener, mContext, mAdId, mAdBeanInfo);
				}
			}
		}

	}

	public void load(){
		if (wrappers == null
				|| wrappers.size() == 0||wrappers.size() <= 0 ) {
			return;
		}
		wrappers.get(0).loadAd();

	}

	/**
	 * Returns null when the manager gives no strategy; the constructor then returns early, as it
	 * does for an empty list.
	 */
	private ArrayList<AdRequestBean> getConfig(){
		ArrayList<AdRequestBean> adRequestBeans = new ArrayList<AdRequestBean>();
		List<String> advertSequence = MediationAdsManager.getInstance().parseStrategyFromLocale(mAdId);
		if (advertSequence == null){
			adRequestBeans = null;
		} else {
			for(String agent : advertSequence){
				adRequestBeans.add(new AdRequestBean(agent));
			}
		}
		
		return adRequestBeans;
	}

	
}
