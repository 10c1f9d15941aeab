package com.vivo.ad.video;

/**
 * Stand-in for vivo's ad SDK: passes the host activity's resume, pause and back key to the video player.
 */
public interface ActivityBridge {
    void onResume();

    void onPause();

    /**
     * @return true when the player used the back key
     */
    boolean onBackPressed();
}
