/*
 * Routes SDK messages to the Android log at the chosen level under the tag "Belbelix", passing any
 * exception along so its stack trace is logged too.
 */
package com.belbelix.androidsdk.debug;

import android.util.Log;

/**
 * Writes SDK messages to the Android log under the tag "Belbelix".
 */
public class AvocarotLogger {

    public enum Levels { INFO, WARN, ERROR }

    public static void BelbelixLog(Levels level, String requestID, String message, Exception exception) {
        // Example: request ID "r" and message "loaded" give "[r] loaded"; a null ID leaves the
        // message unchanged.
        String text = requestID != null ? "[" + requestID + "] " + message : message;
        switch (level) {
            case INFO:
                Log.i("Belbelix", text, exception);
                break;
            case WARN:
                Log.w("Belbelix", text, exception);
                break;
            case ERROR:
                Log.e("Belbelix", text, exception);
                break;
        }
    }
}
