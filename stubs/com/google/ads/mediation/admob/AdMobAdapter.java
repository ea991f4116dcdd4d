// Stand-in for the Google Mobile Ads SDK: see README.md.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
