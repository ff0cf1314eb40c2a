/*
 * A runnable walkthrough that prints results rather than asserting them. It builds the launcher
 * activity, calls DelayInit, and prints the device model, the UDID and any lines logged under the
 * "Unity" tag. It then opens the chat screen with code "example" and null data, fetches
 * NativeApiModule from that screen's React instance and calls sampleMethod. The callback prints
 * the first value it is given.
 */
package com.special.zovsurvival;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.raltalix.ChatScreen;
import org.raltalix.NativeApiModule;
import org.raltalix.ReactNativeActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start example: Android starts the launcher activity, this plays Unity's part, then
 * opens the chat screen and plays JavaScript's part.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.special.zovsurvival");
        UnityPrivateTools game = Robolectric.buildActivity(UnityPrivateTools.class, launcher).setup().get();
        System.out.println("launcher started: " + game.getClass().getName());

        // DelayInit comes first because it fills the values that Device answers with.
        game.DelayInit("");
        System.out.println("GetDeviceinfo(\"model\") = " + UnityPrivateTools.GetDeviceinfo("model"));
        System.out.println("Device.GetUDID() = " + Device.GetUDID());
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("Unity log: " + item.msg);
        }

        // Null data is passed as the "data" extra, and the screen is built through its full setup.
        ReactNativeActivity activity = ChatScreen.start("example", null).get();
        NativeApiModule nativeApi = ChatScreen.module(activity, NativeApiModule.class);
        // The callback receives the module's answer; only the first argument is printed.
        nativeApi.sampleMethod("hello", 42, args -> System.out.println("NativeApi.sampleMethod callback: " + args[0]));
    }
}
