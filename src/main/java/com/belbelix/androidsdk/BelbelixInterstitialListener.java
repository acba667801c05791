/*
 * Callbacks an interstitial reports through its load, show, close and click-away flow; the tests
 * expect each "will" event before its matching "did" event.
 */
package com.belbelix.androidsdk;

/**
 * Receives the events of a BelbelixInterstitial.
 */
public interface BelbelixInterstitialListener {

    void adWillAppear();

    void adDidAppear();

    void adWillDisappear();

    void adDidDisappear();

    void adDidLoad();

    void adDidFailToLoad(Exception exception);

    void adDidNotLoad(String message);

    void userWillLeaveApp();
}
