package com.talrovik.saveblue;

import android.content.Context;

import com.flurry.android.FlurryAgent;

/**
 * A basic wrapper class for simple access to Flurry Analytics.
 */
public final class FlurryManager {
	private final static String TAG = FlurryManager.class.getSimpleName();
	/**
	 * Analytics run only in non-debug builds. With DEBUG false, every call below reaches Flurry.
	 */
	public static final boolean ENABLE_FLURRY = !BuildConfig.DEBUG;

	/**
	 * Starts a Flurry session and begins a timed event for the given activity
	 */
	public static void logTimedEventOnActivityStart(Context activityContext, final String activityTag) {
		if (ENABLE_FLURRY) {
			FlurryAgent.onStartSession(activityContext, AdConstants.Flurry_App_Id);
			FlurryAgent.onPageView();
			FlurryAgent.logEvent(activityTag, true);
		}
	}

	/**
	 * Ends the Flurry session and the timed event for the given activity
	 */
	public static void endTimedEventOnActivityStop(Context activityContext, final String activityTag) {
		if (ENABLE_FLURRY) {
			FlurryAgent.onEndSession(activityContext);
			FlurryAgent.endTimedEvent(activityTag);
		}
	}

	}
