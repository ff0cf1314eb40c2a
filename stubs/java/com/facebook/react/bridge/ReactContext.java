// Stands in for React Native's com.facebook.react.bridge.ReactContext (react-android cannot run off
// Android).
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;
import java.util.List;

/**
 * The context of one React Native instance: knows the current activity, holds the native modules
 * and hands out the event emitter. With no JS engine here, the emitter writes each event to the log.
 */
public class ReactContext extends ContextWrapper {

    private static final String JS_TAG = "ReactNativeJS";

    private final List<NativeModule> mNativeModules = new ArrayList<>();
    private Activity mCurrentActivity;

    private final DeviceEventManagerModule.RCTDeviceEventEmitter mDeviceEventEmitter =
            new DeviceEventManagerModule.RCTDeviceEventEmitter() {
                @Override
                public void emit(String eventName, Object data) {
                    // Maps and arrays print their contents (see JavaOnlyMap and JavaOnlyArray).
                    Log.i(JS_TAG, eventName + " " + data);
                }
            };

    public ReactContext(Context base) {
        super(base);
    }

    public void setNativeModules(List<NativeModule> nativeModules) {
        mNativeModules.clear();
        mNativeModules.addAll(nativeModules);
    }

    /**
     * The first module that is an instance of the class, or null.
     */
    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        for (NativeModule module : mNativeModules) {
            if (nativeModuleInterface.isInstance(module)) {
                return nativeModuleInterface.cast(module);
            }
        }
        return null;
    }

    /**
     * The event emitter is the only JS module here.
     */
    public <T> T getJSModule(Class<T> jsInterface) {
        // Unlike React Native, any interface other than the event emitter's throws
        // ClassCastException here.
        return jsInterface.cast(mDeviceEventEmitter);
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void onHostResume(Activity activity) {
        mCurrentActivity = activity;
    }

    /**
     * Only clears the activity; React Native also tells its lifecycle listeners, which this stub
     * does not keep.
     */
    public void onHostDestroy() {
        mCurrentActivity = null;
    }

    /**
     * Tells each module that the instance ends.
     */
    public void destroy() {
        for (NativeModule module : mNativeModules) {
            module.onCatalystInstanceDestroy();
        }
    }
}
