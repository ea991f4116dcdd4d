/*
 * Loads a native custom template ad into a kiosk list item and shows or hides that item's ad slot
 * depending on the outcome. setupAd picks the ad unit, binds a listener to the ViewHolder and
 * calls loadAd. loadAd wires up the image and WebView, builds the request with optional issue
 * targeting and consent extras, and renders the ad when it arrives. Rendering prefers an image
 * chosen by findImage, then an html_url page, then inline html, and with none of these the
 * listener gets a failure. On success the slot is shown, an impression is recorded and, on tablets
 * when enabled, the item spans the full grid width.
 */
package com.velrotor.reader.dfp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.velrotor.reader.Application;
import com.velrotor.reader.BaseActivity;
import com.velrotor.reader.R;
import com.velrotor.reader.base.network.URLHelper;
import com.velrotor.reader.base.preferences.AppPrefs;
import com.velrotor.reader.base.preferences.ConsentPreferences;
import com.velrotor.reader.base.utils.L;
import com.velrotor.reader.base.utils.Screen;
import com.velrotor.reader.base.utils.UserConfig;
import com.velrotor.reader.base.utils.VolatileResources;
import com.velrotor.reader.ui.kioskcontent.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DfpKioskHelper {

    private static final String TAG = "DfpKioskHelper";

    /**
     * resources is read once from the Application at construction, and enabled only decides
     * whether loaded ads span the full grid width on tablets.
     */
    private VolatileResources resources;
    private BaseActivity activity;
    private Boolean enabled;

    public DfpKioskHelper(BaseActivity activity, Boolean enabled) {
        this.activity = activity;
        this.resources = Application.getVolatileResources();
        this.enabled = enabled;
    }

    private void loadAd(Context context, String adunit, AdListener listener, View adView) {
        final NativeCustomKioskAdView adViewNew = adView.findViewById(R.id.e1);

        final ImageView imageView = adViewNew.findViewById(R.id.w1);
        final WebView webView = adViewNew.findViewById(R.id.h5);
        configureWebView(webView);
        // An image click is reported to the ad through performClick, using the asset name set when
        // the ad was rendered, and is then forwarded to the listener.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adViewNew.performClick(adViewNew.getAssetName());
                if (listener != null) {
                   listener.onAdClicked();
                }
            }
        });

        final TextView headline = adViewNew.findViewById(R.id.G4);
        // Only custom template ads with the template id from resources are requested, and no
        // custom click listener is passed as the last argument of forCustomTemplateAd.
        AdLoader adloader =
                new AdLoader.Builder(context, adunit)
                        .forCustomTemplateAd(resources.getString(R.string.g1), new NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener() {
                            @Override
                            public void onCustomTemplateAdLoaded(NativeCustomTemplateAd nativeCustomTemplateAd) {
                                L.debug(TAG, "Native custom template ad loaded");
                                adViewNew.setNativeAd(nativeCustomTemplateAd);

                                // When findImage finds an image it also sets the asset name, so
                                // the image branch below needs no setAssetName call.
                                Uri uri = findImage(nativeCustomTemplateAd, adViewNew);
                                CharSequence htmlUrl = nativeCustomTemplateAd.getText("html_url");
                                CharSequence html = nativeCustomTemplateAd.getText("html");
                                
                                // Preference order is an image that fits the screen, then a remote
                                // page at html_url, then inline html. For both HTML cases the
                                // image and headline are hidden and the asset name records which
                                // asset is shown.
                                if (uri != null) {
                                    // Glide loads at original size with a placeholder. Using the
                                    // application context means the request is not tied to this
                                    // activity's lifecycle.
                                    webView.setVisibility(View.GONE);
                                    Glide.with(Application.getAppContext())
                                            .load(uri)
                                            .apply(new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).placeholder(R.drawable.p))
                                            .into(imageView);
                                } else if (!TextUtils.isEmpty(htmlUrl)){
                                    imageView.setVisibility(View.GONE);
                                    headline.setVisibility(View.GONE);
                                    adViewNew.setAssetName("html_url");
                                    webView.loadUrl(htmlUrl.toString());
                                }else if(!TextUtils.isEmpty(html)){
                                    imageView.setVisibility(View.GONE);
                                    headline.setVisibility(View.GONE);
                                    adViewNew.setAssetName("html");
                                    webView.loadData(html.toString(),"text/html","UTF-8");
                                }else {
                                    // With no usable asset, the slot is reported as failed with
                                    // the internal error code, and the view's tag is not set to
                                    // SUCCESS.
                                    L.debug(TAG, "No image matching orientation and size");
                                    if (listener != null) {
                                        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
                                    }
                                    return;
                                }

                                if (!TextUtils.isEmpty(nativeCustomTemplateAd.getText("Headline"))) {
                                    headline.setText(nativeCustomTemplateAd.getText("Headline"));
                                } else {
                                    headline.setVisibility(View.GONE);
                                }
                                // The SUCCESS tag is set only after an asset has been shown, so it
                                // marks views whose ad finished rendering.
                                adViewNew.setTag("SUCCESS");
                                if (listener != null) {
                                    listener.onAdLoaded();
                                }
                            }
                        }, null)
                        .withAdListener(createLoggingListener())
                        .withNativeAdOptions(new NativeAdOptions.Builder()
                                // Methods in the NativeAdOptions.Builder class can be
                                // used here to specify individual options settings.
                                .setReturnUrlsForImageAssets(true)
                                .build())
                        .build();

        PublisherAdRequest.Builder adRequestBuilder = new PublisherAdRequest.Builder();

        // When the R0 flag is set, the first issue string is split at its first slash into issue
        // and folder targeting, e.g. 12/345 gives issue=12 and folderid=345. Without a slash no
        // targeting is added.
        if (resources.getBoolean(R.bool.R0)) {
            String[] issueAndFolderid = UserConfig.getIssues(UserConfig.getConfig());
            int index = issueAndFolderid[0].indexOf("/");
            if (index >= 0) {
                String issue = issueAndFolderid[0].substring(0, index);
                String folderId = issueAndFolderid[0].substring(index + 1);
                adRequestBuilder.addCustomTargeting("issue", issue);
                adRequestBuilder.addCustomTargeting("folderid", folderId);
            }
        }
        addConsentExtras(adRequestBuilder);

        PublisherAdRequest adRequest = adRequestBuilder.build();

        adloader.loadAd(adRequest);

    }

    /**
     * Tries asset names from most to least specific: a landscape tablet tries landscape_tablet,
     * then any_tablet, then any. The first image with a non-null URI wins, and its name is stored
     * on the view as the asset name for click reporting. A null return means nothing matched, and
     * the asset name is then left unchanged.
     */
    static Uri findImage(NativeCustomTemplateAd nativeCustomTemplateAd, NativeCustomAdView adViewNew) {
        boolean isTablet = Screen.isTablet();
        boolean isLandscape = Screen.isLandscape();
        List<String> selectors = new ArrayList<>(3);
        selectors.add((isLandscape ? "landscape" : "portrait") + "_" + (isTablet ? "tablet" : "phone"));
        selectors.add("any_" + (isTablet ? "tablet" : "phone"));
        selectors.add("any");
        Uri uri = null;
        for (String selector : selectors) {
            NativeAd.Image image = nativeCustomTemplateAd.getImage(selector);
            if (image != null && image.getUri() != null) {
                adViewNew.setAssetName(selector);
                uri = image.getUri();
                break;
            }
        }
        return uri;
    }

    /**
     * Adds the npa=1 extra for the AdMob adapter, which requests non-personalized ads, when ad
     * tracking is off in the app settings or targeting consent is missing. Personalized ads need
     * both conditions to pass.
     */
    static void addConsentExtras(PublisherAdRequest.Builder adRequestBuilder) {
        if (!AppPrefs.Companion.getInstance().isAdTrackingEnabled() || !ConsentPreferences.Companion.getInstance().hasConsent("targeting")) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        webView.setWebChromeClient(new WebChromeClient());
        // A link navigation from the ad page is cancelled inside the WebView and opened externally
        // through openUrl, so the slot keeps showing the ad.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                openUrl(view.getContext(), url);
                return true;
            }
        });
        // When L.isDebug is true, the plain chrome client set above is replaced by one that logs
        // console messages, and WebView debugging is switched on for every WebView in the process.
        if (L.isDebug()) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage cm) {
                    L.debug(TAG, cm.message() + " -- From line " + cm.lineNumber() + " of " + cm.sourceId());
                    return true;
                }
            });
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    private static void openUrl(Context context, String url) {
        final String fullUrl = url == null || url.contains("://") ? url : "http://" + url;
        context.startActivity(
                new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(URLHelper.prepareUrl(fullUrl))));
    }

    public void setupAd(final ViewHolder holder) {
        // The listener closes over the holder, so each bound item reports into its own slot:
        // success shows the d1 container and records an impression, and failure hides it.
        AdListener listener = new AdListener() {

            @Override
            public void onAdLoaded() {
                if (enabled && Screen.isTablet()) {
                    setFullWidth(holder);
                }
                FrameLayout adLayout = holder.rootView.findViewById(R.id.d1);
                if (adLayout != null) {
                    adLayout.setVisibility(View.VISIBLE);
                }
                NativeCustomKioskAdView nativeCustomAdView = adLayout.findViewById(R.id.e1);
                if (nativeCustomAdView != null) {
                    nativeCustomAdView.recordImpression();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                holder.rootView.findViewById(R.id.d1).setVisibility(View.GONE);
            }
        };
        // Ad unit h1 is used only when the F flag is set and the device is a tablet, and every
        // other case uses i1.
        String adUnitId = resources.getBoolean(R.bool.F) && Screen.isTablet() ? resources.getString(R.string.h1)
                : resources.getString(R.string.i1);
        loadAd(activity, adUnitId, listener, holder.rootView);
    }

    protected void setFullWidth(ViewHolder holder) {
        // The cast requires the item to be laid out by a StaggeredGridLayoutManager, and
        // setFullSpan makes it cover every column of the grid.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.setFullSpan(true);
    }

    /**
     * Maps the known AdRequest error codes to readable warnings, and logs every other lifecycle
     * event at debug level.
     */
    private AdListener createLoggingListener() {
        return new AdListener() {

            @Override
            public void onAdLeftApplication() {
                L.debug(TAG, "Dfp ad left app");
            }

            @Override
            public void onAdOpened() {
                L.debug(TAG, "Dfp ad opened");
            }

            @Override
            public void onAdLoaded() {
                L.debug(TAG, "Dfp ad loaded");
            }

            @Override
            public void onAdFailedToLoad(int reason) {
                L.debug(TAG, "DFP interstitial couldn't load");
                if (reason == AdRequest.ERROR_CODE_NO_FILL) {
                    L.warn(TAG, "The ad request was successful, but no ad was returned due to lack of ad inventory.");
                } else if (reason == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                    L.warn(TAG, "The ad request was unsuccessful due to network connectivity.");
                } else if (reason == AdRequest.ERROR_CODE_INVALID_REQUEST) {
                    L.warn(TAG, "The ad request was invalid; for instance, the ad unit ID was incorrect.");
                } else if (reason == AdRequest.ERROR_CODE_INTERNAL_ERROR) {
                    L.warn(TAG, "Something happened internally; for instance, an invalid response was received from the ad server.");
                } else {
                    L.warn(TAG, "Error. Reason: " + reason);
                }

            }

            @Override
            public void onAdClosed() {
                L.debug(TAG, "Dfp ad closed");
            }
        };
    }

}
