/*
 * FrameLayout that holds the loaded native template ad and an asset name, and passes impressions
 * and clicks on to that ad.
 */
package com.velrotor.reader.dfp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

public class NativeCustomAdView extends FrameLayout {

    /**
     * Null until setNativeAd runs; recordImpression and performClick do nothing while it is null,
     * so early calls are dropped, not queued.
     */
    private NativeCustomTemplateAd nativeAd;
    /**
     * Set by callers and read back by DfpNativeAdHelper's click handler.
     */
    private String assetName;

    public NativeCustomAdView(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor lets the view be inflated from XML.
     */
    public NativeCustomAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeCustomTemplateAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void recordImpression() {
        if (nativeAd != null) {
            nativeAd.recordImpression();
        }
    }

    /**
     * This overload takes an asset name and is separate from View.performClick(), which it does
     * not call.
     */
    public void performClick(String assetName) {
        if (nativeAd != null) {
            nativeAd.performClick(assetName);
        }
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }
}
