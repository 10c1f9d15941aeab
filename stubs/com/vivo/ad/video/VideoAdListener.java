package com.vivo.ad.video;

/**
 * Stand-in for vivo's ad SDK: what a reward video tells its activity.
 */
public interface VideoAdListener {
    void onAdLoad(VideoAdResponse videoADResponse);

    void onAdFailed(String message);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int position);

    void onVideoCloseAfterComplete();

    void onVideoError(String message);

    void onFrequency();

    void onNetError(String message);

    void onRequestLimit();
}
