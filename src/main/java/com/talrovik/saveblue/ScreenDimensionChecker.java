/*
 * Sorts the display into one of four standard sizes by comparing its short and long pixel sides,
 * so orientation does not matter, and separately reports whether an activity is in landscape.
 */
package com.talrovik.saveblue;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Maps the display to the standard screen sizes that the ad banners are made for.
 */
public class ScreenDimensionChecker {

	public enum STANDARD_SCREEN_SIZE {
		DIMEN_320x480(320, 480), DIMEN_480x800(480, 800), DIMEN_600x1024(600, 1024), DIMEN_736x1280(736, 1280);

		final int shortSide;
		final int longSide;

		STANDARD_SCREEN_SIZE(int shortSide, int longSide) {
			this.shortSide = shortSide;
			this.longSide = longSide;
		}
	}

	/**
	 * The largest standard size that the screen holds in both sides, whatever its orientation.
	 * Smaller screens get DIMEN_320x480.
	 */
	public static STANDARD_SCREEN_SIZE getMatchingStandardScreenSize() {
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
		int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
		STANDARD_SCREEN_SIZE match = STANDARD_SCREEN_SIZE.DIMEN_320x480;
		// values() runs smallest first, so the last size that fits wins; a 720x1280 screen fits
		// 600x1024 but not 736 wide, giving DIMEN_600x1024.
		for (STANDARD_SCREEN_SIZE size : STANDARD_SCREEN_SIZE.values()) {
			if (shortSide >= size.shortSide && longSide >= size.longSide) {
				match = size;
			}
		}
		return match;
	}

	public static boolean isInLandscapeMode(Activity activity) {
		return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}
}
