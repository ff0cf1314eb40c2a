/*
 * Stand-in for the Unity engine's player (com.unity3d.player.UnityPlayer). It is only a View the
 * activity shows; its calls are written to the log with tag "Unity", and UnitySendMessage logs
 * what Unity would receive.
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Only logs its calls, where Unity stops, pauses or resumes the engine or delivers
 * UnitySendMessage's message.
 */
public class UnityPlayer extends FrameLayout {
    private static final String TAG = "Unity";

    public UnityPlayer(Context context) {
        super(context);
        // The engine's view takes the key input, so it can hold the focus.
        setFocusable(true);
        setFocusableInTouchMode(true);
        Log.i(TAG, "UnityPlayer created");
    }

    public void quit() {
        Log.i(TAG, "UnityPlayer quit");
    }

    public void pause() {
        Log.i(TAG, "UnityPlayer pause");
    }

    public void resume() {
        Log.i(TAG, "UnityPlayer resume");
    }

    public static void UnitySendMessage(String object, String method, String message) {
        Log.i(TAG, "UnitySendMessage object=" + object + " method=" + method + " message=" + message);
    }
}
