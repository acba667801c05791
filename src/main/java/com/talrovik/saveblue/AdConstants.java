/*
 * Holds identifiers for the ad and analytics services, which stay fixed, next to three mutable
 * static values (playCount, changeAd, isAdcolonyAdAvailable) that any code in the process can read
 * and change. FlurryManager passes Flurry_App_Id when it starts a session.
 */
package com.talrovik.saveblue;

public class AdConstants {

	public static final String Belbelix_Placement_Name = "savedblueinterstitial";
	public static final String Belbelix_API_KEY = "YOUR_BELBELIX_API_KEY";
	public static final String Flurry_App_Id = "YOUR_FLURRY_APP_ID";
	public static final String RevMob_App_Id = "YOUR_REVMOB_APP_ID";
	public static final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
	public static final String APP_ID = "YOUR_ADCOLONY_APP_ID";
    public static int playCount = 0;
    public static boolean changeAd = false;
    public static boolean isAdcolonyAdAvailable = false;
    public static final String StartApp_DEV_ID = "YOUR_STARTAPP_DEV_ID";
    public static final String MoPub_ID = "YOUR_MOPUB_AD_UNIT_ID";
}
