/*
 * Checks the reader's ad pages from DfpAdProvider against ads served to the in-memory AdLoader.
 * The first page must show the image, record one impression and pass clicks on. A loaded preload
 * must be used for the next page and replaced by a new request, until unload stops requests. A
 * failed preload must not be reused, and an ad that arrives late must be counted once the page is
 * visible.
 */
package com.velrotor.reader.dfp;

import static com.velrotor.reader.dfp.Ads.*;
import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.velrotor.reader.ReaderActivity;
import com.velrotor.reader.base.model.Catalog;
import com.velrotor.reader.utilities.SpreadHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReaderAdTest {

    /**
     * One ad object per test, so its impression and click counters add up across every page that
     * shows it.
     */
    private final NativeCustomTemplateAd ad = ad("", "any");

    @Before
    public void resetServer() {
        AdLoader.reset();
    }

    private void serve() {
        // Serves under entry 0 of R.array.a; a request for any other unit gets no fill.
        Ads.serve(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.a)[0], ad);
    }

    private static void show(ReaderActivity activity, Fragment page) {
        // commitNow attaches the page and brings it to the activity's state at once, so counters
        // can be checked straight after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    @Test
    public void adPageShowsTheImageRecordsOneImpressionAndCountsClicks() throws InterruptedException {
        serve();
        Fragment page = reader().getSupportFragmentManager().getFragments().get(0);
        ImageView image = (ImageView) ((ViewGroup) ((ViewGroup) page.requireView()).getChildAt(0)).getChildAt(0);
        assertTrue(awaitImage(image));
        assertEquals(1, ad.getImpressions());
        image.performClick();
        assertEquals(1, ad.getClicks("any"));
    }

    @Test
    public void loadedPreloadIsReusedAndPreloadedAgainUntilUnloaded() {
        serve();
        ReaderActivity activity = reader();
        int requests = AdLoader.REQUESTS.size();
        // Building a provider is expected to send two requests at once, before any page is asked
        // for.
        DfpAdProvider provider = new DfpAdProvider(activity, new Catalog());
        assertEquals(requests + 2, AdLoader.REQUESTS.size());
        // Delivers both preload answers.
        idle();
        int impressions = ad.getImpressions();

        // Asking for a page is expected to add one request, which replaces the preload the page
        // uses.
        Fragment page = provider.getAdFragment(5, SpreadHelper.getDefaultSpread());
        assertEquals(requests + 3, AdLoader.REQUESTS.size());
        show(activity, page);
        // Showing the page counts one impression at once, because its ad was already loaded.
        assertEquals(impressions + 1, ad.getImpressions());

        // After unload, asking for another page must not send a request.
        provider.unload();
        provider.getAdFragment(6, SpreadHelper.getDefaultSpread());
        assertEquals(requests + 3, AdLoader.REQUESTS.size());
    }

    @Test
    public void failedPreloadIsNotReusedAndALateAdCountsOnceVisible() {
        ReaderActivity activity = reader();
        DfpAdProvider provider = new DfpAdProvider(activity, new Catalog());
        // Idling before anything is served makes both preloads fail with no fill.
        idle();
        serve();
        // This page's request is answered only on the next idle, so no impression yet.
        show(activity, provider.getAdFragment(5, SpreadHelper.getDefaultSpread()));
        assertEquals(0, ad.getImpressions());
        idle();
        // Once the late ad reaches the visible page, exactly one impression is recorded.
        assertEquals(1, ad.getImpressions());
    }
}
