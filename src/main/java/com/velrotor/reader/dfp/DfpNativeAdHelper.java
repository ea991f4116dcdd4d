/*
 * Builds a frame view holding one image, then loads a custom template native ad into it through
 * Google Mobile Ads in the background. When the ad arrives it is attached to the view, the result
 * of DfpKioskHelper.findImage is loaded into the image with Glide, and the listener is told. A
 * failed load only disables the view. Clicks on the image go to the ad with the view's asset name
 * and then to the listener. The view is returned before any ad arrives.
 */
package com.velrotor.reader.dfp;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.velrotor.reader.Application;
import com.velrotor.reader.base.model.Catalog;
import com.velrotor.reader.base.model.Spread;
import com.velrotor.reader.base.utils.VolatileResources;

public class DfpNativeAdHelper {

    public interface AdListener {
        void onTemplateAdLoaded(NativeCustomTemplateAd ad);

        void onAdClicked();
    }

    /**
     * listener may be null; both callbacks are then skipped.
     */
    public NativeCustomAdView createAdView(Context context, Spread spread, Catalog catalog, AdListener listener) {
        VolatileResources resources = Application.getVolatileResources();
        NativeCustomAdView adView = new NativeCustomAdView(context);
        ImageView imageView = new ImageView(context);
        adView.addView(imageView);
        imageView.setOnClickListener(v -> {
            // Reaches the ad only after setNativeAd has run, and uses whatever name was last given
            // to setAssetName.
            adView.performClick(adView.getAssetName());
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        // The ad unit is entry DfpAdProvider.DEFAULT_INDEX of R.array.a, and R.string.g1 is passed
        // as the template id.
        AdLoader adLoader = new AdLoader.Builder(context, resources.getStringArray(R.array.a)[DfpAdProvider.DEFAULT_INDEX])
                .forCustomTemplateAd(resources.getString(R.string.g1), ad -> {
                    // The ad is set first, so clicks and impressions recorded through the view
                    // reach it from here on.
                    adView.setNativeAd(ad);
                    // Glide is given the application context, so the image load follows the
                    // application's lifecycle rather than this view's activity.
                    Glide.with(Application.getAppContext()).load(DfpKioskHelper.findImage(ad, adView)).into(imageView);
                    if (listener != null) {
                        listener.onTemplateAdLoaded(ad);
                    }
                }, null)
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // On failure the view stays in place but disabled, and the listener is not
                        // called.
                        adView.setEnabled(false);
                    }
                })
                .build();
        PublisherAdRequest.Builder adRequestBuilder = new PublisherAdRequest.Builder();
        // The request gets the same consent extras that the kiosk request gets.
        DfpKioskHelper.addConsentExtras(adRequestBuilder);
        // loadAd returns at once and the callbacks above arrive later, so the caller first gets an
        // empty view.
        adLoader.loadAd(adRequestBuilder.build());
        return adView;
    }
}
