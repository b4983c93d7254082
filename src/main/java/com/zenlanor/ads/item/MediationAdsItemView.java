/*
 * Shows one mediated native ad in a FrameLayout that holds three containers: a generic one for
 * non-AdMob sources, and one each for AdMob app-install and content ads. bindAd stores the item
 * and routes it by its ad source string. The AdMob sources pass a native ad object to the Object
 * overload of setupAdView, which builds a new AdMob ad view from adLayoutId on every bind. Any
 * other source uses the int overload, which inflates adLayoutId once into the generic container
 * and refills those same views each time. A successful bind leaves one container visible and hides
 * the other two.
 */
package com.zenlanor.ads.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlanor.elegant.R;
import com.mimeren.ads.mediation.ad.MediationAdItem;
import com.mimeren.ads.mediation.ad.MediationAdViewUtil;
import com.squareup.picasso.Picasso;
import com.facebook.ads.AdChoicesView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

public class MediationAdsItemView extends FrameLayout {


    /**
     * Cached from getContext() in initViews and used for inflation and Picasso loads.
     */
    private Context context;

    /**
     * Set by bindAd before either setupAdView runs; the int overload reads it directly and assumes
     * it is non-null.
     */
    public MediationAdItem adItem;


    /**
     * Layout used for the ad content on all three paths; views with the ids ad_title, ad_desc,
     * ad_btn, ad_icon, ad_banner and ad_choice are filled when present, and any missing id is
     * skipped.
     */
    int adLayoutId = R.layout.mediation_ads_layout;
    /**
     * Cleared on detach; while it is non-null, bindAd leaves this view's visibility unchanged.
     */
    private MediationAdsListener listener;
    /**
     * Found in initViews. mediation_ads_container must define all three ids, because setupAdView
     * calls setVisibility on each container without a null check.
     */
    private LinearLayout nonAdmobContainer;
    private FrameLayout admobInstallContainer;
    private FrameLayout admobContentContainer;


    /**
     * Each constructor runs initViews right after super, so the containers exist before any bind.
     */
    public MediationAdsItemView(Context context) {
        super(context);
        initViews();
    }

    public MediationAdsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MediationAdsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setListener(MediationAdsListener listener) {
        this.listener = listener;
    }

    /**
     * Inflating with this view as root attaches the container layout as children of this
     * FrameLayout, which is why findViewById can locate the three containers immediately
     * afterwards.
     */
    private void initViews() {
        context = getContext();
        LayoutInflater.from(context).inflate(R.layout.mediation_ads_container, this);
        nonAdmobContainer = findViewById(R.id.non_admob_container);
        admobInstallContainer = findViewById(R.id.admob_install_container);
        admobContentContainer = findViewById(R.id.admob_content_container);
    }


    /**
     * AdMob ads pick up the new layout on their next bind because their views are rebuilt each
     * time. The generic container keeps whatever layout it inflated first, because
     * adLayoutInflated blocks a second inflation.
     */
    public void setAdsLayoutId(int layoutId) {
        adLayoutId = layoutId;
    }


    /**
     * With the listener dropped, a bind after detaching makes the view visible again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        listener = null;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }


    /**
     * Fills the non-AdMob layout from adItem and registers the interaction view. It hides all three
     * containers and returns early, showing nothing, when either the banner or the icon URL is
     * missing.
     */
    private void setupAdView(int registerViewId) {
        if (adItem.getBannerUrl() == null || adItem.getIconUrl() == null) {
            nonAdmobContainer.setVisibility(View.GONE);
            admobContentContainer.setVisibility(View.GONE);
            admobInstallContainer.setVisibility(View.GONE);
            return;
        }
        // From here on the generic container is the only one shown, even if an AdMob ad was bound
        // before.
        nonAdmobContainer.setVisibility(View.VISIBLE);
        admobContentContainer.setVisibility(View.GONE);
        admobInstallContainer.setVisibility(View.GONE);
        // Inflated only on the first bind that has both URLs; later binds reuse the same child
        // views and overwrite their text and images.
        if (!adLayoutInflated) {
            LayoutInflater.from(context).inflate(adLayoutId, nonAdmobContainer);
            adLayoutInflated = true;
        }
        // Makes the inflated root visible on every bind, whatever visibility it had before.
        if (nonAdmobContainer.getChildCount() > 0) {
            nonAdmobContainer.getChildAt(0).setVisibility(View.VISIBLE);
        }

        // Each optional view is looked up by id and filled only when it is present and of the
        // expected type, so the ad layout may leave any of them out.
        if (nonAdmobContainer.findViewById(R.id.ad_title) != null) {
            if (nonAdmobContainer.findViewById(R.id.ad_title) instanceof TextView) {

                ((TextView) nonAdmobContainer.findViewById(R.id.ad_title)).setText(adItem.getTitle());
            }
        }
        if (nonAdmobContainer.findViewById(R.id.ad_banner) != null) {
            ImageView bannerView;
            if (nonAdmobContainer.findViewById(R.id.ad_banner) instanceof ImageView) {
                bannerView = nonAdmobContainer.findViewById(R.id.ad_banner);
                // Picasso loads the URL into the view asynchronously; the null check at the top
                // guarantees that both URLs are non-null here.
                Picasso.with(context).load(adItem.getBannerUrl()).into(bannerView);
            }
        }
        if (nonAdmobContainer.findViewById(R.id.ad_icon) != null) {
            ImageView iconView;
            if (nonAdmobContainer.findViewById(R.id.ad_icon) instanceof ImageView) {
                iconView = nonAdmobContainer.findViewById(R.id.ad_icon);
                Picasso.with(context).load(adItem.getIconUrl()).into(iconView);
            }
        }
        if (nonAdmobContainer.findViewById(R.id.ad_desc) != null) {
            if (nonAdmobContainer.findViewById(R.id.ad_desc) instanceof TextView) {
                ((TextView) nonAdmobContainer.findViewById(R.id.ad_desc)).setText(adItem.getDescription());
            }
        }
        if (nonAdmobContainer.findViewById(R.id.ad_btn) != null) {
            if (nonAdmobContainer.findViewById(R.id.ad_btn) instanceof TextView) {
                ((TextView) nonAdmobContainer.findViewById(R.id.ad_btn)).setText(adItem.getCta());
            }
        }
        // Hidden on every bind; only the Facebook branch below can show it again.
        if (nonAdmobContainer.findViewById(R.id.ad_choice) != null) {
            nonAdmobContainer.findViewById(R.id.ad_choice).setVisibility(GONE);
        }
        // For Facebook items an AdChoicesView inside ad_choice_container is preferred. The plain
        // ad_choice image with a click handler is the fallback when the layout has no such
        // LinearLayout.
        if ("facebook".equals(adItem.getAdSource())) {
            if (nonAdmobContainer.findViewById(R.id.ad_choice_container) != null
                    && nonAdmobContainer.findViewById(R.id.ad_choice_container) instanceof LinearLayout) {
                LinearLayout choiceCon = nonAdmobContainer.findViewById(R.id.ad_choice_container);
                choiceCon.setVisibility(View.VISIBLE);
                // Built from the item's native ad only while the container is still empty; on
                // later Facebook binds the existing AdChoicesView stays in place.
                if (choiceCon.getChildCount() == 0) {
                    AdChoicesView adChoicesView = new AdChoicesView(context, adItem.getNativeAd(), true);
                    choiceCon.addView(adChoicesView);
                }
            } else if (nonAdmobContainer.findViewById(R.id.ad_choice) != null) {
                nonAdmobContainer.findViewById(R.id.ad_choice).setVisibility(View.VISIBLE);
                ImageView imageView = nonAdmobContainer.findViewById(R.id.ad_choice);
                if (imageView != null) {
                    imageView.setOnClickListener(new AdChoicesClickListener(this, imageView));
                }
            }
        }

        // A non-zero id limits interaction registration to that descendant of the generic
        // container. If the id is 0 or is not found, the whole container is registered; for
        // example, bindAd(item) passes 0 and so reaches the final call.
        if (registerViewId != 0) {
            View registerView = nonAdmobContainer.findViewById(registerViewId);
            if (registerView != null) {
                MediationAdViewUtil.registerInteractionView(getContext().getApplicationContext(),
                        registerView, adItem, true);
                // Returning here skips the whole-container registration, so each bind registers
                // exactly one view.
                return;
            }
        }

        MediationAdViewUtil.registerInteractionView(getContext().getApplicationContext(),
                nonAdmobContainer, adItem, true);
    }

    /**
     * Stores the item, renders it according to its source and then requests a layout pass.
     * registerViewId matters only for non-AdMob sources.
     */
    public final void bindAd(MediationAdItem adItem, int registerViewId) {
        setAdItem(adItem);
        // Which setupAdView overload runs depends on the declared return type of the native-ad
        // getter. The Object overload acts only on a NativeAppInstallAd or NativeContentAd and
        // leaves every view as it was for anything else.
        if ("admob_install".equals(adItem.getAdSource())) {
            setupAdView(adItem.getNativeAppInstalled());
        } else if ("admob_content".equals(adItem.getAdSource())) {
            setupAdView(adItem.getNativeContentAd());
        } else {
            setupAdView(registerViewId);
        }
        requestLayout();

        if (this.listener == null) {
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes 0, so a non-AdMob ad registers its whole container for interaction.
     */
    public final void bindAd(MediationAdItem adItem) {
        bindAd(adItem, 0);
    }

    /**
     * Set once the generic container has inflated adLayoutId and never reset here, so the generic
     * layout is inflated at most once per view.
     */
    boolean adLayoutInflated;


    /**
     * Reset to false each time a content ad is bound.
     */
    boolean contentAdCleared;

    /**
     * Builds a new AdMob ad view around adLayoutId for an app-install or content ad and swaps it
     * into that ad's container. A null or any other object matches neither branch, so no container
     * changes.
     */
    private void setupAdView(Object nativeObject) {
        if (nativeObject instanceof NativeAppInstallAd) {

            NativeAppInstallAd nativeAppInstallAd = (NativeAppInstallAd) nativeObject;
            nonAdmobContainer.setVisibility(View.GONE);

            admobInstallContainer.setVisibility(View.VISIBLE);
            admobContentContainer.setVisibility(View.GONE);

            // Removes the previous install ad view, so only the view built below remains in the
            // container.
            admobInstallContainer.removeAllViews();

            NativeAppInstallAdView nativeAppInstallAdView = new NativeAppInstallAdView(getContext());

            // Inflating into the ad view makes the asset views found below descendants of the view
            // that setNativeAd later attaches the ad to.
            LayoutInflater.from(context).inflate(adLayoutId, nativeAppInstallAdView);
            // Hide the ad choice icon
            if (nativeAppInstallAdView.findViewById(R.id.ad_choice) != null) {
                nativeAppInstallAdView.findViewById(R.id.ad_choice).setVisibility(GONE);
            }
            if (nativeAppInstallAdView.findViewById(R.id.ad_btn) != null) {
                // Registers the button as the call-to-action asset of the ad view; its text is set
                // only when it is a TextView.
                nativeAppInstallAdView.setCallToActionView(nativeAppInstallAdView.findViewById(R.id.ad_btn));
                if (nativeAppInstallAdView.getCallToActionView() != null)
                    if (nativeAppInstallAdView.getCallToActionView() instanceof TextView) {
                        ((TextView) nativeAppInstallAdView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
                    }
            }

            if (nativeAppInstallAdView.findViewById(R.id.ad_title) != null) {
                nativeAppInstallAdView.setHeadlineView(nativeAppInstallAdView.findViewById(R.id.ad_title));
                if (nativeAppInstallAdView.getHeadlineView() != null)
                    if (nativeAppInstallAdView.getHeadlineView() instanceof TextView) {
                        ((TextView) nativeAppInstallAdView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
                    }
            }

            View descView = nativeAppInstallAdView.findViewById(R.id.ad_desc);
            if (descView != null && descView instanceof TextView) {
                // A null or empty body hides the description instead of showing blank text.
                if (nativeAppInstallAd.getBody() != null && nativeAppInstallAd.getBody().length() > 0) {
                    ((TextView) descView).setText(nativeAppInstallAd.getBody());
                } else {
                    descView.setVisibility(View.GONE);
                }
            }

            if (nativeAppInstallAdView.findViewById(R.id.ad_banner) != null) {
                // the banner view serves as both body and image view
                View bannerView = nativeAppInstallAdView.findViewById(R.id.ad_banner);
                nativeAppInstallAdView.setBodyView(bannerView);
                nativeAppInstallAdView.setImageView(bannerView);
                if (nativeAppInstallAdView.getImageView() != null)
                    if (nativeAppInstallAdView.getImageView() instanceof ImageView) {
                        // Only the first image is used; with three images, for example,
                        // images.get(0) is shown. A null or empty list hides the banner, while a
                        // null first element leaves the banner visible with no new drawable.
                        List<NativeAd.Image> images = nativeAppInstallAd.getImages();
                        if (images != null && images.size() > 0) {
                            NativeAd.Image imageObj = images.get(0);
                            if (imageObj != null) {
                                ((ImageView) nativeAppInstallAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
                            }
                        } else {
                            nativeAppInstallAdView.findViewById(R.id.ad_banner).setVisibility(View.GONE);
                        }
                    }
            }
            if (nativeAppInstallAdView.findViewById(R.id.ad_icon) != null) {
                nativeAppInstallAdView.setIconView(nativeAppInstallAdView.findViewById(R.id.ad_icon));
                if (nativeAppInstallAdView.getIconView() != null)
                    if (nativeAppInstallAdView.getIconView() instanceof ImageView) {
                        NativeAd.Image iconImage = nativeAppInstallAd.getIcon();
                        // A missing icon or icon drawable hides the icon view.
                        if (iconImage != null && iconImage.getDrawable() != null) {
                            ((ImageView) nativeAppInstallAdView.getIconView()).setImageDrawable(iconImage.getDrawable());
                        } else {
                            nativeAppInstallAdView.findViewById(R.id.ad_icon).setVisibility(View.GONE);
                        }
                    }
            }

            // Called after every asset view has been assigned, so the ad is attached with its
            // headline, body, image, icon and call-to-action views already in place.
            nativeAppInstallAdView.setNativeAd(nativeAppInstallAd);
            admobInstallContainer.addView(nativeAppInstallAdView);
            //resize the nativeAdView
            ViewGroup.LayoutParams vlp = nativeAppInstallAdView.getLayoutParams();
            // addView gave the view default FrameLayout params, which is why they are read only
            // after it; a newly built view has none. They are then widened to fill the container.
            vlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            vlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            nativeAppInstallAdView.setLayoutParams(vlp);
        } else if (nativeObject instanceof NativeContentAd) {

            nonAdmobContainer.setVisibility(View.GONE);

            admobInstallContainer.setVisibility(View.GONE);
            admobContentContainer.setVisibility(View.VISIBLE);

            admobContentContainer.removeAllViews();

            contentAdCleared = false;

            final NativeContentAd nativeContentAd = (NativeContentAd) nativeObject;

            NativeContentAdView nativeContentAdView = new NativeContentAdView(getContext());

            LayoutInflater.from(context).inflate(adLayoutId, nativeContentAdView);
            // Hide the ad choice icon
            if (nativeContentAdView.findViewById(R.id.ad_choice) != null) {
                nativeContentAdView.findViewById(R.id.ad_choice).setVisibility(GONE);
            }

            if (nativeContentAdView.findViewById(R.id.ad_title) != null) {
                nativeContentAdView.setHeadlineView(nativeContentAdView.findViewById(R.id.ad_title));
                if (nativeContentAdView.getHeadlineView() != null)
                    if (nativeContentAdView.getHeadlineView() instanceof TextView) {
                        ((TextView) nativeContentAdView.getHeadlineView()).setText(nativeContentAd.getHeadline());
                    }
            }

            if (nativeContentAdView.findViewById(R.id.ad_btn) != null) {
                nativeContentAdView.setCallToActionView(nativeContentAdView.findViewById(R.id.ad_btn));
                if (nativeContentAdView.getCallToActionView() != null)
                    if (nativeContentAdView.getCallToActionView() instanceof TextView) {
                        ((TextView) nativeContentAdView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
                    }
            }


            if (nativeContentAdView.findViewById(R.id.ad_icon) != null) {
                // Content ads carry a logo instead of an icon, and it is registered as the logo
                // asset in the ad_icon view.
                nativeContentAdView.setLogoView(nativeContentAdView.findViewById(R.id.ad_icon));
                if (nativeContentAdView.getLogoView() != null)
                    if (nativeContentAdView.getLogoView() instanceof ImageView) {
                        NativeAd.Image iconImage = nativeContentAd.getLogo();
                        if (iconImage != null && iconImage.getDrawable() != null) {
                            ((ImageView) nativeContentAdView.getLogoView()).setImageDrawable(iconImage.getDrawable());
                        } else {
                            // Both calls hide the same ad_icon view when the logo or its drawable
                            // is missing.
                            nativeContentAdView.getLogoView().setVisibility(View.GONE);
                            nativeContentAdView.findViewById(R.id.ad_icon).setVisibility(View.GONE);
                        }
                    }
            }

            View descView = nativeContentAdView.findViewById(R.id.ad_desc);
            if (descView != null && descView instanceof TextView) {
                if (nativeContentAd.getBody() != null && nativeContentAd.getBody().length() > 0) {
                    ((TextView) descView).setText(nativeContentAd.getBody());
                } else {
                    descView.setVisibility(View.GONE);
                }
            }

            View imageView = nativeContentAdView.findViewById(R.id.ad_banner);
            if (imageView != null) {
                // the banner view serves as both body and image view
                nativeContentAdView.setBodyView(imageView);
                nativeContentAdView.setImageView(imageView);
                if (nativeContentAdView.getImageView() != null)
                    if (nativeContentAdView.getImageView() instanceof ImageView) {
                        List<NativeAd.Image> images = nativeContentAd.getImages();
                        if (images != null && images.size() > 0) {
                            NativeAd.Image imageObj = images.get(0);
                            if (imageObj != null) {
                                ((ImageView) nativeContentAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
                            }
                        }

                    }
            }

            // Attached after all assets have been assigned, as on the install path.
            nativeContentAdView.setNativeAd(nativeContentAd);
            admobContentContainer.addView(nativeContentAdView);
            //resize the nativeAdView
            ViewGroup.LayoutParams vlp = nativeContentAdView.getLayoutParams();
            // The same reset as for install ads: the params are read after addView so they are
            // non-null, then set to fill the container.
            vlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            vlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            nativeContentAdView.setLayoutParams(vlp);
        }

    }


    private void setAdItem(MediationAdItem adItem) {
        this.adItem = adItem;
    }
}
