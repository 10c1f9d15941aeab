/*
 * The listener argument is dropped, so this stub never calls back, and getAdView builds a fresh
 * bar on each call.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;

/**
 * Stand-in for vivo's banner ad: no ad network here, so the banner is a solid bar with the word 广告.
 */
public class VivoBannerAd {
    private static final String TAG = "VivoBannerAd";
    private final Activity activity;
    private final BannerAdParams params;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
    }

    public View getAdView() {
        Log.i(TAG, "getAdView position " + params.positionId + ", refresh " + params.refreshIntervalSeconds + "s");
        TextView banner = new TextView(activity);
        banner.setText("广告");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(0xFFE65100);
        banner.setPadding(0, 24, 0, 24);
        return banner;
    }
}
