// Stand-in for the Google Mobile Ads SDK: see README.md.
// An in-memory ad server: it answers loadAd on the main looper with the ads served to it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdLoader {

    private static final Map<String, NativeCustomTemplateAd> ADS = new HashMap<>();
    public static final List<Pair<String, PublisherAdRequest>> REQUESTS = new ArrayList<>();

    public static void serve(String adUnitId, String templateId, NativeCustomTemplateAd ad) {
        ADS.put(adUnitId + "|" + templateId, ad);
    }

    public static void reset() {
        ADS.clear();
        REQUESTS.clear();
    }

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * This stub answers from the static ADS map on the main looper, unlike the Google Mobile Ads
     * SDK, which fetches ads over the network.
     */
    public void loadAd(PublisherAdRequest request) {
        REQUESTS.add(Pair.create(builder.adUnitId, request));
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeCustomTemplateAd ad = ADS.get(builder.adUnitId + "|" + builder.templateId);
            if (ad == null) {
                builder.adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            } else {
                builder.templateListener.onCustomTemplateAdLoaded(ad);
                builder.adListener.onAdLoaded();
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private String templateId;
        private NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener templateListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /**
         * The click listener is ignored in this stub; the SDK uses it for custom click handling.
         */
        public Builder forCustomTemplateAd(String templateId,
                NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener listener,
                NativeCustomTemplateAd.OnCustomClickListener clickListener) {
            this.templateId = templateId;
            this.templateListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * The options are ignored in this stub, unlike the SDK, where they shape native ad
         * loading.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
