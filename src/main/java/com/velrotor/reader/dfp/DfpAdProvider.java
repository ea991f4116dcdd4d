/*
 * Supplies interstitial ad fragments for spreads and keeps a per-spread cache of preloaded ad
 * views. The constructor reads the ad page list from resources and preloads views for the default
 * and alternate spreads for an entry of -1. getAdFragment hands a cached, enabled view to the new
 * fragment and then preloads a replacement for that spread, so each cached view is handed out
 * once. unload empties the cache.
 */
package com.velrotor.reader.dfp;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import com.velrotor.reader.Application;
import com.velrotor.reader.base.model.Catalog;
import com.velrotor.reader.base.model.Spread;
import com.velrotor.reader.base.utils.L;
import com.velrotor.reader.providers.AdProvider;
import com.velrotor.reader.utilities.SpreadHelper;

import java.util.HashMap;

@Keep
public class DfpAdProvider implements AdProvider {

    private static final String TAG = "DfpAdProvider";

    public static final int DEFAULT_INDEX = 0;

    private final int[] mPages;
    /**
     * Spread's equals and hashCode decide which cached view a request finds, and preload
     * overwrites any earlier entry for the same spread.
     */
    private final HashMap<Spread, ViewGroup> mViews = new HashMap<>();
    private final Context mContext;
    private final Catalog mCatalog;

    public DfpAdProvider(Context context, Catalog catalog) {
        mContext = context;
        mCatalog = catalog;
        Application.getVolatileResources().getStringArray(R.array.a);
        mPages = Application.getVolatileResources().getIntArray(R.array.b);
        for (int page : mPages) {
            if (page == -1) {
                preload(SpreadHelper.getDefaultSpread());
                preload(SpreadHelper.getAlternateSpread());
            }
        }
    }

    @Override
    public Fragment getAdFragment(int uniqueId, Spread spread) {
        DfpInterstitialDetailFragment fragment = DfpInterstitialDetailFragment.newInstance(uniqueId, spread, mCatalog);
        // A missing or disabled cached view is not handed over, and in that case no replacement is
        // preloaded.
        if (mViews.containsKey(spread) && mViews.get(spread).isEnabled()) {
            L.debug(TAG, "Using cached page specific interstitial for spread " + spread);
            fragment.setAdView(mViews.get(spread));
            preload(spread);
        }
        return fragment;
    }

    public void preload(Spread spread) {
        L.debug(TAG, "Pre-loading DFP view for spread " + spread);
        mViews.put(spread, new DfpNativeAdHelper().createAdView(mContext, spread, mCatalog, null));
    }

    @Override
    public void unload() {
        synchronized (mViews) {
            mViews.clear();
        }
    }

    @Override
    public int[] getAdPages() {
        return mPages;
    }

}
