/*
 * Holds compile-time constants read by the ad and splash screens: app title and description,
 * account ids, one position id per ad format, and timing values.
 */
package com.ixtevan.mbh.vivo;

/**
 * 应用配置文件
 *
 */
public class Config {
    public static final String APP_TITLE = "小小弹球英雄";
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String APP_DESC = "带你开启不一样的冒险之旅";

    public static final String CP_ID = "YOUR_CP_ID";

    public static final int HOT_SPLASH = 1;

    public static final String MEDIA_ID = "YOUR_MEDIA_ID";

    public static final String SPLASH_ID = "YOUR_SPLASH_POSITION_ID";
    /**
     * Passed to the splash builder's setFetchTimeout in SplashActivity.fetchSplashAd.
     */
    public static final int SPLASH_AD_TIME = 3;

    public static final String BANNER_POSITION_ID = "";
    public static final int BANNER_AD_TIME = 15;

    /**
     * Used by InterstitialActivity to build its ad params.
     */
    public static final String INTERSTITIAL_POSITION_ID = "YOUR_INTERSTITIAL_POSITION_ID";

    public static final String VIDEO_POSITION_ID = "YOUR_VIDEO_POSITION_ID";

    public static final String NATIVE_POSITION_ID = "";
    public static final String NATIVE_STREAM_POSITION_ID = "";
}
