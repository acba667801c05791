/*
 * Checks BelbelixInterstitial's load and show flow through a listener that records each callback
 * in ev, failures prefixed "fail:" and no-fill reports "notLoaded:". Results arrive
 * asynchronously, so await sleeps and idles the main looper until ev holds n entries; view finds
 * the InterstitialWebView among the content's children, and open hands a URL to its WebViewClient.
 */
package com.belbelix.androidsdk.interstitial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.belbelix.androidsdk.BelbelixInterstitialListener;
import com.belbelix.androidsdk.common.AdResponse;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BelbelixInterstitialTest {
    /**
     * N is the no-fill report expected for an empty placement; URL is a click link for placement P
     * that should open in the browser.
     */
    static final String N = "notLoaded:No ad for an empty placement", P = "savedblueinterstitial", URL = "https://ads.belbelix.example/click?placement=" + P;
    final List<String> ev = new ArrayList<>();
    final Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    final BelbelixInterstitial ad = new BelbelixInterstitial();
    {
        ad.setAdListener(new BelbelixInterstitialListener() {
            public void adWillAppear() { ev.add("adWillAppear"); }
            public void adDidAppear() { ev.add("adDidAppear"); }
            public void adWillDisappear() { ev.add("adWillDisappear"); }
            public void adDidDisappear() { ev.add("adDidDisappear"); }
            public void adDidLoad() { ev.add("adDidLoad"); }
            public void adDidFailToLoad(Exception e) { ev.add("fail:" + e.getMessage()); }
            public void adDidNotLoad(String m) { ev.add("notLoaded:" + m); }
            public void userWillLeaveApp() { ev.add("userWillLeaveApp"); }
        });
    }

    void await(int n) throws Exception {
        // Up to 300 rounds of 10 ms, about 3 s, each idling the main looper so that posted
        // callbacks run.
        for (int i = 0; i < 300 && ev.size() < n; i++) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); }
    }

    WebView view() {
        ViewGroup c = a.findViewById(android.R.id.content);
        for (int i = 0; i < c.getChildCount(); i++) if (c.getChildAt(i) instanceof InterstitialWebView) return (WebView) c.getChildAt(i);
        return null;
    }

    WebView preloadAndShow() throws Exception {
        ad.loadAdForPlacement(P);
        await(1);
        ad.showAd(a, P);
        return view();
    }

    boolean open(WebView w, String url) { return shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, url); }

    @Test public void preloadShowAndClose() throws Exception {
        WebView w = preloadAndShow();
        assertEquals(List.of("adDidLoad", "adWillAppear", "adDidAppear"), ev);
        assertNotNull(w);
        // The close link is consumed: the view leaves the content, and adWillDisappear then
        // adDidDisappear are sent.
        assertTrue(open(w, "belbelix://close"));
        assertEquals(List.of("adDidLoad", "adWillAppear", "adDidAppear", "adWillDisappear", "adDidDisappear"), ev);
        assertNull(view());
        // Showing again after a close appears at once and loads afresh, so adDidLoad follows
        // adDidAppear.
        ad.showAd(a, P);
        await(8);
        assertEquals(List.of("adWillAppear", "adDidAppear", "adDidLoad"), ev.subList(5, ev.size()));
    }

    @Test public void showWhileLoadingShowsOverTheGivenActivity() throws Exception {
        ad.loadAdForPlacement(P);
        // Shown while its load is still running, the ad appears first and reports adDidLoad when
        // the answer arrives.
        ad.showAd(a, P);
        await(3);
        assertEquals(List.of("adWillAppear", "adDidAppear", "adDidLoad"), ev);
        assertTrue(open(view(), "belbelix://close"));
        assertNull(view());
        ad.loadAdForPlacement(P);
        await(6);
        assertEquals("adDidLoad", ev.get(5));
    }

    @Test public void showThatFailsReportsAndLetsTheNextShowRun() throws Exception {
        // A null activity makes the show fail after adWillAppear with "Could not show Ad", and the
        // next showAd still runs.
        ad.showAd(null, P);
        await(2);
        assertEquals(List.of("adWillAppear", "fail:Could not show Ad"), ev);
        ad.showAd(a, P);
        await(5);
        assertEquals(List.of("adWillAppear", "adDidAppear", "adDidLoad"), ev.subList(2, ev.size()));
    }

    @Test public void showWithoutPreloadThenLeaveApp() throws Exception {
        ad.showAd(a, P);
        await(3);
        assertEquals(List.of("adWillAppear", "adDidAppear", "adDidLoad"), ev);
        // A non-close link is consumed, removes the view, reports userWillLeaveApp and opens the
        // browser on that URL.
        assertTrue(open(view(), URL));
        assertEquals("userWillLeaveApp", ev.get(3));
        assertNull(view());
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(URL, i.getDataString());
        ad.loadAdForPlacement(P);
        await(5);
        assertEquals(List.of("adWillAppear", "adDidAppear", "adDidLoad", "userWillLeaveApp", "adDidLoad"), ev);
    }

    @Test public void invalidAndUnfilledAnswersReportAndReset() throws Exception {
        ad.loadAdForPlacement("");
        // Fed in directly, this invalid answer reports "bad" before the first empty-placement load
        // answers, so both no-fill reports follow it.
        ad.adHasLoaded(new AdResponse("id", false, false, "bad", null));
        ad.loadAdForPlacement("");
        await(3);
        ad.loadAdForPlacement(P);
        await(4);
        assertEquals(List.of("fail:bad", N, N, "adDidLoad"), ev);
    }

    @Test public void clientIgnoresOtherBelbelixHostsAndRejectsUrlWithoutScheme() throws Exception {
        WebView w = preloadAndShow();
        // Other belbelix hosts are consumed with no event and no browser launch, while a URL
        // without a scheme is left to the WebView.
        assertTrue(open(w, "belbelix://open"));
        assertFalse(open(w, "noscheme"));
        assertEquals(3, ev.size());
        assertSame(w, view());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
