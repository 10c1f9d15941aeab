package com.vivo.unionsdk.open;

/**
 * Stand-in for vivo's union SDK: what login tells the game.
 */
public interface VivoAccountCallback {
    void onVivoAccountLogin(String userName, String uid, String authToken);

    void onVivoAccountLogout(int reponse);

    void onVivoAccountLoginCancel();
}
