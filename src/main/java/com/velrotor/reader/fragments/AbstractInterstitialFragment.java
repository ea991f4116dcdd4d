/*
 * Base fragment for a full-page ad. It reads its spread and catalog from the arguments, asks the
 * subclass to prepare adView, and wraps that view in a RelativeLayout that fills the page. Each
 * time the fragment resumes it asks the subclass to record an impression.
 */
package com.velrotor.reader.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.velrotor.reader.base.model.Catalog;
import com.velrotor.reader.base.model.Spread;

public abstract class AbstractInterstitialFragment<T extends View> extends Fragment {

    /**
     * Must be non-null once setupAdView returns, because adding a null child to the layout throws.
     */
    protected T adView;
    protected Spread spread;
    protected Catalog catalog;

    public void setAdView(T adView) {
        this.adView = adView;
    }

    /**
     * Visible here means resumed, so this is false between onPause and the next onResume.
     */
    public boolean isAdVisible() {
        return isResumed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was created without arguments; a missing key
        // gives null.
        spread = requireArguments().getParcelable("extra_spread");
        catalog = (Catalog) requireArguments().getSerializable("extra_catalog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the layout is built and again each time the view is recreated;
        // savedInstanceState is passed on unchanged.
        setupAdView(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(inflater.getContext());
        layout.addView(adView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the page calls recordImpression again.
        recordImpression();
    }

    protected abstract void setupAdView(Bundle savedInstanceState);

    public abstract int getItemId();

    protected abstract void recordImpression();
}
