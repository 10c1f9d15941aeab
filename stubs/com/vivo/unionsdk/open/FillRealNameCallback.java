package com.vivo.unionsdk.open;

/**
 * Stand-in for vivo's union SDK: the player's real-name status, 0 to 5.
 */
public interface FillRealNameCallback {
    void onRealNameStatus(int result);
}
