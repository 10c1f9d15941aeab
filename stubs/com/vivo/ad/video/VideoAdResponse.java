package com.vivo.ad.video;

import android.app.Activity;

/**
 * Stand-in for vivo's ad SDK: a loaded reward video, ready to play.
 */
public interface VideoAdResponse {
    void playVideoAD(Activity activity);
}
