/*
 * Default event sink for ad controllers: sendToAdListener only logs the event name at INFO with no
 * request ID, ignoring the message, exception and ad item, so subclasses override it.
 */
package com.belbelix.androidsdk;

import com.belbelix.androidsdk.common.AdListenerEvents;
import com.belbelix.androidsdk.custom.CustomAdItem;
import com.belbelix.androidsdk.debug.AvocarotLogger;

/**
 * Base of the ad controllers; subclasses forward events to their own listeners.
 */
public class BelbelixBase {

    public void sendToAdListener(AdListenerEvents event, String message, Exception exception, CustomAdItem customAdItem) {
        AvocarotLogger.BelbelixLog(AvocarotLogger.Levels.INFO, null, "Ad event: " + event, null);
    }
}
