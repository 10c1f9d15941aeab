package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.ad.splash.SplashAdListener;

/**
 * Stand-in for vivo's splash ad: no ad network here, so a placeholder with the app's title and
 * description is presented and then dismissed at once.
 */
public class VivoSplashAd {
    private static final String TAG = "VivoSplashAd";
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;
    private boolean closed;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    /**
     * The params are only logged, apart from the title and description shown, so the fetch
     * timeout, back button and orientation change nothing here.
     */
    public void loadAd() {
        Log.i(TAG, "loadAd " + params);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (closed) {
                    return;
                }
                TextView placeholder = new TextView(activity);
                placeholder.setText(params.appTitle + "\n" + params.appDesc);
                placeholder.setGravity(Gravity.CENTER);
                placeholder.setTextColor(Color.WHITE);
                placeholder.setBackgroundColor(0xFF1565C0);
                activity.setContentView(placeholder);
                listener.onADPresent();
                listener.onADDismissed();
            }
        });
    }

    public void close() {
        Log.i(TAG, "close");
        closed = true;
    }
}
