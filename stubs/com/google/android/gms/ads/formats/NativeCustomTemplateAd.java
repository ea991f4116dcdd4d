// Stand-in for the Google Mobile Ads SDK: see README.md.
// An ad with its texts and image URIs, counting its impressions and its clicks by asset name.
package com.google.android.gms.ads.formats;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class NativeCustomTemplateAd {

    private final Map<String, CharSequence> texts;
    private final Map<String, Uri> images;
    private final Map<String, Integer> clicks = new HashMap<>();
    private int impressions;

    public NativeCustomTemplateAd(Map<String, CharSequence> texts, Map<String, Uri> images) {
        this.texts = texts;
        this.images = images;
    }

    public CharSequence getText(String assetName) {
        return texts.get(assetName);
    }

    public NativeAd.Image getImage(String assetName) {
        return images.containsKey(assetName) ? new NativeAd.Image(images.get(assetName)) : null;
    }

    /**
     * This stub only counts clicks for each asset name, starting at 1, while the SDK's
     * performClick reports the click to the ad server.
     */
    public void performClick(String assetName) {
        clicks.merge(assetName, 1, Integer::sum);
    }

    /**
     * This stub only adds one to a local counter, while the SDK's recordImpression reports the
     * impression to the ad server.
     */
    public void recordImpression() {
        impressions++;
    }

    public int getImpressions() {
        return impressions;
    }

    public int getClicks(String assetName) {
        return clicks.getOrDefault(assetName, 0);
    }

    public interface OnCustomTemplateAdLoadedListener {
        void onCustomTemplateAdLoaded(NativeCustomTemplateAd ad);
    }

    public interface OnCustomClickListener {
        void onCustomClick(NativeCustomTemplateAd ad, String assetName);
    }
}
