package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;

/**
 * Stand-in for vivo's reward video: no ad network here, so a video loads at once and, when played,
 * plays through to the end and closes.
 */
public class VivoVideoAd {
    private static final String TAG = "VivoVideoAd";
    private final VideoAdParams params;
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        Log.i(TAG, "loadAd position " + params.positionId);
        final VideoAdResponse response = new VideoAdResponse() {
            @Override
            public void playVideoAD(Activity activity) {
                Log.i(TAG, "playVideoAD");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onVideoStart();
                        listener.onVideoCompletion();
                        listener.onVideoCloseAfterComplete();
                    }
                });
            }
        };
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoad(response);
            }
        });
    }

    public ActivityBridge getActivityBridge() {
        // No player stays open here, so the bridge has nothing to pass on.
        return new ActivityBridge() {
            @Override
            public void onResume() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public boolean onBackPressed() {
                return false;
            }
        };
    }
}
