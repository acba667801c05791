/*
 * Full-screen WebView whose link handling goes to an InterstitialViewClient tied to the owning
 * interstitial; loadHtmlAd renders the ad's HTML as UTF-8.
 */
package com.belbelix.androidsdk.interstitial;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Full-screen web view showing the HTML of one interstitial.
 */
public class InterstitialWebView extends WebView {

    public InterstitialWebView(Activity activity, BelbelixInterstitial adapter) {
        super(activity);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setWebViewClient(new InterstitialViewClient(adapter));
    }

    public void loadHtmlAd(String html) {
        // With a null base URL the page loads as about:blank, so relative links in the ad HTML
        // have no site to resolve against.
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
