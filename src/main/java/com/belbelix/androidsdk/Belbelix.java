/*
 * Gates SDK use on the device's API level: sdkIsOk logs an error and returns false below level 9,
 * otherwise true, and never reads its controller argument.
 */
package com.belbelix.androidsdk;

import android.os.Build;

import com.belbelix.androidsdk.debug.AvocarotLogger;

/**
 * SDK-wide checks; the SDK needs API level 9 or later.
 */
public class Belbelix {

    public static boolean sdkIsOk(BelbelixBase controller) {
        if (Build.VERSION.SDK_INT < 9) {
            AvocarotLogger.BelbelixLog(AvocarotLogger.Levels.ERROR, null,
                    "Belbelix SDK needs API level 9 or later, found " + Build.VERSION.SDK_INT, null);
            return false;
        }
        return true;
    }
}
