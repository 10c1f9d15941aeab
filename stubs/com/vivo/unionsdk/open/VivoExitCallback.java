package com.vivo.unionsdk.open;

/**
 * Stand-in for vivo's union SDK: the player's answer to the exit dialog.
 */
public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
