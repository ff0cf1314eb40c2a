/*
 * start builds ReactNativeActivity through a full setup with "code" and "data" extras.
 * instanceManager reads that activity's private mReactInstanceManager field by reflection. module
 * then asks that manager's current React context for a native module, so it works only once setup
 * has created the context.
 */
package org.raltalix;

import android.content.Intent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.NativeModule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * Test helper: starts the chat screen as Android does and hands out the native modules that its
 * React Native instance made, as JavaScript would reach them.
 */
public final class ChatScreen {

    /**
     * Only static helpers; no instances.
     */
    private ChatScreen() {
    }

    public static ActivityController<ReactNativeActivity> start(String code, String data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReactNativeActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("data", data);
        // setup() runs the lifecycle up to resumed, so the React instance exists when the
        // controller is returned.
        return Robolectric.buildActivity(ReactNativeActivity.class, intent).setup();
    }

    public static ReactInstanceManager instanceManager(ReactNativeActivity activity) {
        try {
            Field field = ReactNativeActivity.class.getDeclaredField("mReactInstanceManager");
            field.setAccessible(true);
            return (ReactInstanceManager) field.get(activity);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field surfaces as an AssertionError, so the test fails instead
            // of going on with null.
            throw new AssertionError(e);
        }
    }

    public static <T extends NativeModule> T module(ReactNativeActivity activity, Class<T> type) {
        // This relies on a React context already existing, which start's setup is expected to have
        // made.
        return instanceManager(activity).getCurrentReactContext().getNativeModule(type);
    }
}
