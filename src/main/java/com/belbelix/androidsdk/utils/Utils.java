/*
 * Keeps the current Activity in a weak reference so the SDK can start a browser intent without
 * keeping it alive; setActivity must have run, with that Activity still alive, before
 * redirectToBrowser.
 */
package com.belbelix.androidsdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;

/**
 * Holds the current Activity weakly and opens URLs from it.
 */
public class Utils {

    private static WeakReference<Activity> sActivity;

    public static void setActivity(Activity activity) {
        sActivity = new WeakReference<Activity>(activity);
    }

    public static WeakReference<Activity> getActivity() {
        return sActivity;
    }

    public static void redirectToBrowser(String url) {
        sActivity.get().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
