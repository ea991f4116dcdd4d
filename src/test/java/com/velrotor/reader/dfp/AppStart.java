/*
 * Serves one ad to both the R.string.i1 unit and entry 0 of R.array.a, opens the kiosk and then
 * the reader, and prints what each screen shows instead of asserting anything.
 */
package com.velrotor.reader.dfp;

import static com.velrotor.reader.dfp.Ads.*;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.velrotor.reader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Starts the app in Robolectric and prints what each screen shows (README: the start command). */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws InterruptedException {
        // The ad has an image asset named "any", so it carries no html_url entry.
        NativeCustomTemplateAd ad = ad("", "any");
        // The same ad object is served to both units, so the impression count printed for the
        // reader includes the kiosk's.
        serve(string(R.string.i1), ad);
        serve(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.a)[0], ad);
        View cell = kiosk();
        System.out.println("Kiosk: ad cell shown " + cell.isShown() + ", headline \"" + ((TextView) cell.findViewById(R.id.G4)).getText()
                + "\", image arrived " + awaitImage(cell.findViewById(R.id.w1)) + ", WebView loaded "
                + Shadows.shadowOf((WebView) cell.findViewById(R.id.h5)).getLastLoadedUrl() + ", impressions " + ad.getImpressions());
        // Takes the first fragment, the ad page ReaderActivity added; the first child of its
        // view's first child is read as the ad image.
        ViewGroup page = (ViewGroup) reader().getSupportFragmentManager().getFragments().get(0).requireView();
        System.out.println("Reader: ad page shown " + page.isShown() + ", image arrived "
                + awaitImage((ImageView) ((ViewGroup) page.getChildAt(0)).getChildAt(0)) + ", impressions " + ad.getImpressions());
    }
}
