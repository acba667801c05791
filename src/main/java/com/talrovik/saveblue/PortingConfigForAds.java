package com.talrovik.saveblue;

import android.app.Activity;

public class PortingConfigForAds {

	// Banner size for phones
	private static final int BANNER_SIZE_FOR_PHONE = 0;

	// Banner size for larger screens in landscape mode
	private static final int BANNER_SIZE_FOR_LARGE_PHONE = 1;

	// For Tablets
	private static final int BANNER_SIZE_FOR_TAB = 2;

	/**
	 * 
	 * @param currentScreenSize
	 * @param activity
	 * @return bannerSize
	 */
	public static int getBannerSizeForCurrentScreen(ScreenDimensionChecker.STANDARD_SCREEN_SIZE currentScreenSize, Activity activity){
		// 480x800, 600x1024 and 736x1280 give 1 in landscape and 0 in portrait. 320x480 and every
		// other size give 0.
		int bannerSize = BANNER_SIZE_FOR_PHONE;
		switch (currentScreenSize) {
		case DIMEN_320x480:
			bannerSize = BANNER_SIZE_FOR_PHONE;
			break;
		case DIMEN_480x800 :

		case DIMEN_600x1024 :
		case DIMEN_736x1280 :
			if(ScreenDimensionChecker.isInLandscapeMode(activity)){
				bannerSize = BANNER_SIZE_FOR_LARGE_PHONE;

			}else {
				bannerSize = BANNER_SIZE_FOR_PHONE;
			}

			break;
		default:
			break;
		}
		return bannerSize;

	}


}
