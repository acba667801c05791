package com.belbelix.androidsdk.interstitial;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belbelix.androidsdk.debug.AvocarotLogger;

/**
 * Routes web view navigation: an "belbelix" scheme with a host containing "close" closes the ad,
 * other belbelix URLs are ignored, and any other URL leaves the app.
 */
class InterstitialViewClient extends WebViewClient {

    private BelbelixInterstitial mAdapter;

    public InterstitialViewClient(BelbelixInterstitial adapter) {
        mAdapter=adapter;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        boolean isOk=true;
        Uri  parsedUri=null;
        try {
            parsedUri = Uri.parse(url);

            if (parsedUri.getScheme().contains("belbelix")) {

                if (parsedUri.getHost().contains("close")) {
                    mAdapter.getTransactionListener().adWillClose();
                }

            }
            else
            {
                mAdapter.willRedirectOutsideApp(url);
            }
        }catch (Exception e) {
            AvocarotLogger.BelbelixLog(AvocarotLogger.Levels.WARN, null, "Could not notify to parent adapter that web view is ready: " + e.toString(), null);
            isOk=false;
        }
        // true keeps the web view from loading the URL itself. Only a failure, such as a URL
        // without a scheme, hands it back.
        return isOk;

    }

}
