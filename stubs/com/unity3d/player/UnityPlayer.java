package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the Unity engine's player view: one solid colour where the game would draw.
 */
public class UnityPlayer extends View {
    private static final String TAG = "UnityPlayer";

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(0xFF2E7D32);
    }

    /**
     * Calls a method of a game object with one string argument; here it is logged.
     */
    public static void UnitySendMessage(String gameObject, String method, String parameter) {
        Log.i(TAG, "UnitySendMessage " + gameObject + "." + method + "(" + parameter + ")");
    }
}
