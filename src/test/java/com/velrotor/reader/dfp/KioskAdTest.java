/*
 * Checks the kiosk grid's ad cell against ads served to the in-memory AdLoader. An image ad must
 * show its image and headline and record one impression. An html_url ad must load in the WebView
 * and send its clicked links out as an ACTION_VIEW intent. An empty or missing ad must keep the
 * cell hidden. The request must carry the user's first issue as targeting and a non-personalised
 * flag until consent is stored. On tablets another unit is requested, the cell spans both columns,
 * and clicks count on the ad's asset.
 */
package com.velrotor.reader.dfp;

import static com.velrotor.reader.dfp.Ads.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.velrotor.reader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class KioskAdTest {

    @Before
    public void resetServer() {
        // AdLoader keeps served ads and logged requests in static fields, so each test starts from
        // a cleared server.
        AdLoader.reset();
    }

    @Test
    public void imageAdFillsTheCell() throws InterruptedException {
        // The image is served under the asset name "portrait_phone", and the test expects the cell
        // to find it.
        NativeCustomTemplateAd ad = ad("", "portrait_phone");
        serve(string(R.string.i1), ad);
        View cell = kiosk();
        assertTrue(awaitImage(cell.findViewById(R.id.w1)));
        assertEquals(View.VISIBLE, cell.getVisibility());
        assertEquals("Spring issue", ((TextView) cell.findViewById(R.id.G4)).getText().toString());
        // Exactly one impression is expected after the cell has become visible.
        assertEquals(1, ad.getImpressions());
    }

    @Test
    public void htmlUrlAdOpensInTheWebViewAndItsLinksOutside() {
        // A null image asset gives an ad with an html_url entry and no image.
        serve(string(R.string.i1), ad("https://ads.example.com/spring", null));
        View cell = kiosk();
        WebView webView = cell.findViewById(R.id.h5);
        assertEquals("https://ads.example.com/spring", shadowOf(webView).getLastLoadedUrl());
        // With HTML content, the image and headline views must be hidden while the cell itself
        // stays visible.
        assertEquals(View.GONE, cell.findViewById(R.id.w1).getVisibility());
        assertEquals(View.GONE, cell.findViewById(R.id.G4).getVisibility());
        assertEquals(View.VISIBLE, cell.getVisibility());

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "example.com/spring offer ");
        // Takes the intent that the WebViewClient started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://example.com/spring%20offer", intent.getDataString());
    }

    @Test
    public void cellStaysHiddenWithoutContentOrFill() {
        // ad("", null) has an empty html_url and no images, which must leave the cell hidden.
        serve(string(R.string.i1), ad("", null));
        assertEquals(View.GONE, kiosk().getVisibility());
        // After reset nothing is served, so the load fails with no fill, and the cell must stay
        // hidden then too.
        AdLoader.reset();
        assertEquals(View.GONE, kiosk().getVisibility());
    }

    @Test
    public void requestTargetsTheUsersIssueAndIsNonPersonalisedWithoutConsent() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Two entries; only the first, 1207/55, is expected to be used, split at the slash into
        // issue 1207 and folderid 55.
        prefs.edit().putString("user_config", "1207/55,1301/60").commit();
        kiosk();
        PublisherAdRequest request = AdLoader.REQUESTS.get(0).second;
        assertEquals("1207", request.getCustomTargeting().getString("issue"));
        assertEquals("55", request.getCustomTargeting().getString("folderid"));
        // With no consent_targeting preference, npa="1" is expected in the AdMobAdapter extras.
        assertEquals("1", request.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));

        prefs.edit().putBoolean("consent_targeting", true).commit();
        // A new kiosk activity reads the preferences again, and its request is entry 1 of
        // REQUESTS.
        kiosk();
        // With consent stored, the request carries no AdMobAdapter extras bundle at all.
        assertNull(AdLoader.REQUESTS.get(1).second.getNetworkExtrasBundle(AdMobAdapter.class));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletAsksForItsUnitSpansTheGridAndCountsClicksOnTheChosenAsset() {
        NativeCustomTemplateAd ad = ad("", "any_tablet");
        // The ad is served only under R.string.h1, so it arrives only if the tablet requests that
        // unit.
        serve(string(R.string.h1), ad);
        View cell = kiosk();
        assertEquals(string(R.string.h1), AdLoader.REQUESTS.get(0).first);
        // A full-span cell stretches across both grid columns.
        assertTrue(((StaggeredGridLayoutManager.LayoutParams) cell.getLayoutParams()).isFullSpan());
        // The click on the view found by R.id.w1 must reach the ad with the asset name
        // "any_tablet".
        cell.findViewById(R.id.w1).performClick();
        assertEquals(1, ad.getClicks("any_tablet"));
    }
}
