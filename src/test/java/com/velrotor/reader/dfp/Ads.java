/*
 * Shared helpers for the Robolectric ad tests. They build template ads and register them with the
 * in-memory AdLoader under an ad unit and the R.string.g1 template. They also launch the kiosk and
 * reader screens and drain the main looper, which is where queued ad answers are delivered.
 */
package com.velrotor.reader.dfp;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.velrotor.reader.ReaderActivity;
import com.velrotor.reader.base.model.Catalog;
import com.velrotor.reader.ui.kioskcontent.KioskContentActivity;

import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

final class Ads {

    /** A PNG that Glide decodes without the network. */
    static final Uri IMAGE = Uri.parse("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR4nGPYsO8oSYhhVMOohuGrAQA4kjMf2Xm4LgAAAABJRU5ErkJggg==");

    /**
     * When imageAsset is null the ad gets an html_url entry and the headline but no images;
     * otherwise it gets only the headline plus IMAGE under the imageAsset name, and htmlUrl is
     * dropped. Map.of rejects null values, so htmlUrl must not be null when imageAsset is null.
     */
    static NativeCustomTemplateAd ad(String htmlUrl, String imageAsset) {
        return new NativeCustomTemplateAd(imageAsset == null ? Map.of("html_url", htmlUrl, "Headline", "Spring issue") : Map.of("Headline", "Spring issue"),
                imageAsset == null ? Map.of() : Map.of(imageAsset, IMAGE));
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static void serve(String adUnit, NativeCustomTemplateAd ad) {
        // Registers the ad under the given unit and the R.string.g1 template, the pair the app's
        // ad loaders ask for.
        AdLoader.serve(adUnit, string(R.string.g1), ad);
    }

    static void idle() {
        // Runs everything queued on the main looper, where AdLoader.loadAd posts its answers.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static View kiosk() {
        // setup() drives the activity through create, start, resume and visible before the view
        // found by R.id.d1 is taken; idle then delivers the ad answer.
        View cell = Robolectric.buildActivity(KioskContentActivity.class).setup().get().findViewById(R.id.d1);
        idle();
        return cell;
    }

    /** The preloads are answered before the reader's ad page becomes visible. */
    static ReaderActivity reader() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class).putExtra("extra_catalog", new Catalog());
        ActivityController<ReaderActivity> controller = Robolectric.buildActivity(ReaderActivity.class, intent).create();
        // Idling between create and start gives the preload answers their head start.
        idle();
        controller.start().resume().visible();
        // A second idle delivers whatever was posted while the page was resumed and made visible.
        idle();
        return controller.get();
    }

    static boolean awaitImage(ImageView view) throws InterruptedException {
        // Polls up to 100 times at 20 ms, about two seconds, idling each time because Glide
        // decodes off the main thread and posts the bitmap back to it.
        for (int i = 0; i < 100 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            idle();
        }
        // Returns false rather than throwing on timeout, so callers assert on the result.
        return view.getDrawable() instanceof BitmapDrawable;
    }
}
