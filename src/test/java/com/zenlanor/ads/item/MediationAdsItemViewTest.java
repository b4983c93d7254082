/*
 * Tests MediationAdsItemView.bindAd with real ads loaded through AdRequestFactory. The default
 * locale is switched during the load to pick the country, which decides the source: US gives a
 * Facebook ad and ru-RU an AdMob install ad. Each test checks which container is visible and the
 * texts bound into it.
 */
package com.zenlanor.ads.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.mimeren.ads.mediation.ad.MediationAdItem;
import com.mimeren.ads.mediation.request.AdBeanInfo;
import com.mimeren.ads.mediation.request.AdRequestFactory;
import com.mimeren.ads.mediation.request.RequestListener;
import com.zenlanor.cma.clauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MediationAdsItemViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The first native ad that the left screen's ad id (1002) loads in the given country. */
    private MediationAdItem loadAd(Locale locale) {
        final List<MediationAdItem> loaded = new ArrayList<MediationAdItem>();
        Locale before = Locale.getDefault();
        // The locale is changed only around the load and idle, and the finally block restores it
        // so later tests run in the original locale.
        Locale.setDefault(locale);
        try {
            AdBeanInfo info = new AdBeanInfo();
            info.mAdId = "1002";
            info.mAdsNumber = 5;
            new AdRequestFactory(new RequestListener() {
                @Override
                public void onSuccess(List<MediationAdItem> ads) {
                    loaded.addAll(ads);
                }

                @Override
                public void onFailed(String error) {
                }
            }, context, info).load();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Locale.setDefault(before);
        }
        return loaded.get(0);
    }

    private static String text(View parent, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void facebookAdShowsItsTextsAndAdChoices() {
        MediationAdItem item = loadAd(Locale.US);
        MediationAdsItemView view = new MediationAdsItemView(context);
        view.bindAd(item);

        assertEquals("facebook", item.getAdSource());
        // A Facebook ad is bound into the non-AdMob container.
        assertEquals(View.VISIBLE, view.findViewById(R.id.non_admob_container).getVisibility());
        assertEquals("Pocket Chef", text(view, R.id.ad_title));
        assertEquals("Recipes for every day, cooked in 20 minutes.", text(view, R.id.ad_desc));
        assertEquals("Install", text(view, R.id.ad_btn));
        // The AdChoices badge must be the first child of its container.
        ViewGroup choices = view.findViewById(R.id.ad_choice_container);
        assertTrue(choices.getChildAt(0) instanceof AdChoicesView);
    }

    @Test
    public void admobInstallAdShowsInTheInstallContainer() {
        MediationAdItem item = loadAd(new Locale("ru", "RU"));
        MediationAdsItemView view = new MediationAdsItemView(context);
        view.bindAd(item);

        assertEquals("admob_install", item.getAdSource());
        // Texts are looked up inside the install container, so a view with the same id elsewhere
        // in the item is not matched.
        View install = view.findViewById(R.id.admob_install_container);
        assertEquals(View.VISIBLE, install.getVisibility());
        // For an install ad, the other two containers must be hidden.
        assertEquals(View.GONE, view.findViewById(R.id.non_admob_container).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.admob_content_container).getVisibility());
        assertEquals("Sky Tiles", text(install, R.id.ad_title));
        assertEquals("Install", text(install, R.id.ad_btn));
    }
}
