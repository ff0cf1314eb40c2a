// Stands in for React Native's com.facebook.react.ReactInstanceManager (react-android cannot run off
// Android). There is no JS engine here: the JS bundle is only named in the log.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.List;

/**
 * One React Native instance: its context, with the native modules that its packages create, and
 * the host activity's lifecycle.
 */
public class ReactInstanceManager {

    private static final String TAG = "ReactNative";

    private ReactContext mCurrentReactContext;

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    /**
     * Unlike React Native, where the context is created only after createReactContextInBackground
     * or a starting root view, this stub builds the context and all native modules at once here
     * and runs no JS.
     */
    ReactInstanceManager(Application application, Activity currentActivity, String jsBundleFile,
                         String bundleAssetName, List<ReactPackage> packages) {
        if (jsBundleFile != null) {
            Log.i(TAG, "loading JS bundle file " + jsBundleFile);
        } else {
            Log.i(TAG, "loading JS bundle asset " + bundleAssetName);
        }
        ReactApplicationContext reactContext = new ReactApplicationContext(application);
        reactContext.onHostResume(currentActivity);
        List<NativeModule> nativeModules = new ArrayList<>();
        for (ReactPackage reactPackage : packages) {
            nativeModules.addAll(reactPackage.createNativeModules(reactContext));
        }
        reactContext.setNativeModules(nativeModules);
        mCurrentReactContext = reactContext;
    }

    /**
     * The context, or null after destroy().
     */
    public ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    public void onHostResume(Activity activity) {
        mCurrentReactContext.onHostResume(activity);
    }

    public void onHostPause(Activity activity) {
        // The paused activity stays the current one; no module here listens to the host lifecycle.
    }

    public void onHostDestroy(Activity activity) {
        mCurrentReactContext.onHostDestroy();
    }

    /**
     * Ends the instance: each native module's onCatalystInstanceDestroy is called.
     */
    public void destroy() {
        mCurrentReactContext.destroy();
        mCurrentReactContext = null;
    }
}
