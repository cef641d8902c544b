/*
 * Holds public string constants named for ad banners and interstitials, analytics, crash
 * reporting, store and licensing keys, with separate entries for iOS, Android and China-targeted
 * Android builds. The class has no methods, so other code reads these fields directly.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.util;

public class JigsawConfigKeys {

    public static final String ADMOB_IOS_BANNER_KEY = "YOUR_ADMOB_IOS_BANNER_ID";

    /**
     * The three Android banner constants here hold identical strings, so code choosing among them
     * by size gets the same value whichever it picks.
     */
    public static final String ADMOB_ANDROID_BANNER_TEXTONLY_NOCRASH = "YOUR_ADMOB_ANDROID_BANNER_ID";
    public static final String ADMOB_ANDROID_BANNER_320x50 = "YOUR_ADMOB_ANDROID_BANNER_ID";
    public static final String ADMOB_ANDROID_BANNER_728x90 = "YOUR_ADMOB_ANDROID_BANNER_ID";

    /**
     * The China variants hold the same strings as the matching non-China banner constants above.
     */
    public static final String ADMOB_ANDROID_BANNER_320x50_CHINA = "YOUR_ADMOB_ANDROID_BANNER_ID";
    public static final String ADMOB_ANDROID_BANNER_728x90_CHINA = "YOUR_ADMOB_ANDROID_BANNER_ID";

    public static final String ADMOB_IOS_INTERSTITIAL_KEY = "YOUR_ADMOB_IOS_INTERSTITIAL_ID";
    public static final String ADMOB_ANDROID_INTERSTITIAL_KEY = "YOUR_ADMOB_ANDROID_INTERSTITIAL_ID";

    /**
     * Same value as the non-China Android interstitial constant above it.
     */
    public static final String ADMOB_ANDROID_INTERSTITIAL_KEY_CHINA = "YOUR_ADMOB_ANDROID_INTERSTITIAL_ID";


    public static final String ROTTZCONFIG_ANDROID_KEY = "YOUR_ROTTZCONFIG_ANDROID_KEY";

    public static final String FLURRY_IOS_KEY = "";
    public static final String FLURRY_ANDROID_KEY = "";

    public static final String ITUNES_APP_ID = "YOUR_ITUNES_APP_ID";

    public static final String AMAZON_ADS_IOS_KEY = "YOUR_AMAZON_ADS_IOS_KEY";
    public static final String AMAZON_ADS_ANDROID_KEY = "YOUR_AMAZON_ADS_ANDROID_KEY";

    public static final String CRITTERCISM_ANDROID_KEY = "YOUR_CRITTERCISM_ANDROID_KEY";

    public static final String UNITY_ADS_ANDROID_KEY = "YOUR_UNITY_ADS_ANDROID_ID";
    public static final String UNITY_ADS_IOS_KEY = "YOUR_UNITY_ADS_IOS_ID";

    public static final String GOOGLE_ANALYTICS_IOS_KEY = "YOUR_GOOGLE_ANALYTICS_IOS_ID";
    public static final String GOOGLE_ANALYTICS_ANDROID_KEY = "YOUR_GOOGLE_ANALYTICS_ANDROID_ID";

    public static final String ANDROID_IAP_GOOGLEPLAY_LICENSE_KEY =
            "YOUR_GOOGLEPLAY_LICENSE_KEY";

}
