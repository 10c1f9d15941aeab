/*
 * Callbacks are posted to the main thread, so they run after load or showAd returns; the activity
 * argument is ignored.
 */
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.mobilead.listener.IAdListener;

/**
 * Stand-in for vivo's interstitial ad: no ad network here, so it is ready at once, and once shown
 * it closes at once.
 */
public class VivoInterstitialAd {
    private static final String TAG = "VivoInterstitialAd";
    private final InterstitialAdParams params;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        Log.i(TAG, "load position " + params.positionId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdReady();
            }
        });
    }

    public void showAd() {
        Log.i(TAG, "showAd");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                listener.onAdClosed();
            }
        });
    }
}
