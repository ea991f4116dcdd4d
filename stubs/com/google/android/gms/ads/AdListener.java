// Stand-in for the Google Mobile Ads SDK: see README.md.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
    public void onAdFailedToLoad(int errorCode) {
    }
    public void onAdClicked() {
    }
    public void onAdLeftApplication() {
    }
    public void onAdOpened() {
    }
    public void onAdClosed() {
    }
}
