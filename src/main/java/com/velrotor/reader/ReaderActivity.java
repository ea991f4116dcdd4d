/*
 * Reader screen that builds an ad provider for the catalog passed in the intent and shows the
 * fragment for the provider's first ad page. The provider lives as long as this activity and is
 * unloaded in onDestroy.
 */
package com.velrotor.reader;

import android.os.Bundle;

import com.velrotor.reader.base.model.Catalog;
import com.velrotor.reader.base.model.Spread;
import com.velrotor.reader.base.utils.Screen;
import com.velrotor.reader.dfp.DfpAdProvider;
import com.velrotor.reader.providers.AdProvider;
import com.velrotor.reader.utilities.SpreadHelper;

public class ReaderActivity extends BaseActivity {

    private AdProvider adProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null, which is handed to DfpAdProvider as it is.
        Catalog catalog = (Catalog) getIntent().getSerializableExtra("extra_catalog");
        adProvider = new DfpAdProvider(this, catalog);
        // Landscape picks the two-page spread and portrait the one-page spread.
        Spread spread = Screen.isLandscape() ? SpreadHelper.getAlternateSpread() : SpreadHelper.getDefaultSpread();
        // On recreation the fragment manager restores the earlier page, so adding it again would
        // stack a second ad page; getAdPages must hold at least one entry.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, adProvider.getAdFragment(adProvider.getAdPages()[0], spread))
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the provider built in this onCreate, because every recreation builds a new one.
        adProvider.unload();
        super.onDestroy();
    }
}
