/*
 * Event names passed to sendToAdListener; the in-stream tests compare recorded events by name(),
 * so renaming a constant changes them.
 */
package com.belbelix.androidsdk.common;

/**
 * Events a controller passes to its listener.
 */
public enum AdListenerEvents {
    adWillAppear,
    adDidAppear,
    adWillDisappear,
    adDidDisappear,
    adDidLoad,
    adDidFailToLoad,
    adDidNotLoad,
    userWillLeaveApp
}
