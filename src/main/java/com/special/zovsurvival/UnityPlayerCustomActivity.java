/*
 * Creates a UnityPlayer in onCreate, makes it the whole content view and forwards pause, resume
 * and destroy to it. The player lives in a static field, so the field always holds the player of
 * the most recently created instance.
 */
package com.special.zovsurvival;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * Hosts the Unity player view. The player is static so that a later instance can quit the one an
 * earlier instance left behind.
 */
public class UnityPlayerCustomActivity extends Activity {
    /**
     * Shared by every instance and reassigned on each onCreate.
     */
    protected static UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume go to the player after the framework call, so the player follows the
        // activity's foreground state.
        mUnityPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    protected void onDestroy() {
        // Quits the player in the static field, which is this activity's own unless another
        // instance was created later.
        mUnityPlayer.quit();
        super.onDestroy();
    }
}
