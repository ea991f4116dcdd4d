/*
 * Shows one native custom template ad for a spread within the interstitial handling of its base
 * class. newInstance packs the unique id, spread and catalog into the arguments. setupAdView
 * either builds a new ad view with this fragment as its listener, or detaches a reused view from
 * its old parent so it can be attached again. When a template ad finishes loading while the ad is
 * already visible, the impression is recorded at once.
 */
package com.velrotor.reader.dfp;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.velrotor.reader.base.model.Catalog;
import com.velrotor.reader.base.model.Spread;
import com.velrotor.reader.base.utils.L;
import com.velrotor.reader.fragments.AbstractInterstitialFragment;

public class DfpInterstitialDetailFragment extends AbstractInterstitialFragment<ViewGroup>
        implements DfpNativeAdHelper.AdListener {
    private static final String TAG = DfpInterstitialDetailFragment.class.getSimpleName();

    public static DfpInterstitialDetailFragment newInstance(final int uniqueId, final Spread spread, final Catalog catalog) {
        final DfpInterstitialDetailFragment fragment = new DfpInterstitialDetailFragment();
        final Bundle arguments = new Bundle();
        arguments.putInt("extra_unique_id", uniqueId);
        arguments.putParcelable("extra_spread", spread);
        arguments.putSerializable("extra_catalog", catalog);
        fragment.setArguments(arguments);
        return fragment;
    }

    protected void recordImpression() {
        if (adView instanceof NativeCustomAdView) {
            L.debug(TAG, "Dfp ad for " + spread + " recording impression");
            ((NativeCustomAdView) adView).recordImpression();
        }
    }

    @Override
    public void onTemplateAdLoaded(NativeCustomTemplateAd ad) {
        if (isAdVisible()) {
            L.debug(TAG, "Dfp ad for " + spread + " was already visible when finished loading");
            recordImpression();
        }
    }

    @Override
    public void onDestroy() {
        // With adView cleared, a later setupAdView call builds a new view instead of reusing this
        // one.
        adView = null;
        super.onDestroy();
    }

    @Override
    protected void setupAdView(Bundle savedInstanceState) {
        if (adView == null) {
            adView = new DfpNativeAdHelper().createAdView(getActivity(), spread, catalog, this);
        } else {
            // The cast requires the reused view's parent, if it has one, to be a RelativeLayout,
            // and Android will not add a view that still has a parent.
            final RelativeLayout parent = (RelativeLayout) adView.getParent();
            if (parent != null) {
                parent.removeView(adView);
            }
        }
    }

    @Override
    public int getItemId() {
        // The id falls back to -1 when the fragment has no arguments.
        return getArguments() != null ? getArguments().getInt("extra_unique_id") : -1;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public String toString() {
        return getArguments() != null ? ""+getArguments().getInt("extra_unique_id") : super.toString();
    }

}
