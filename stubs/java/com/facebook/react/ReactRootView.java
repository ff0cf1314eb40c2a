// Stands in for React Native's com.facebook.react.ReactRootView (react-android cannot run off
// Android). With no JS engine here, starting and unmounting the JS app are written to the log.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * The view in which a JS app component runs.
 */
public class ReactRootView extends FrameLayout {

    private static final String TAG = "ReactNative";

    private String mJSModuleName;
    private Bundle mAppProperties;

    public ReactRootView(Context context) {
        super(context);
    }

    /**
     * Unlike React Native, ignores the instance manager, runs no JS and only logs the name and
     * properties.
     */
    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName,
                                      Bundle initialProperties) {
        mJSModuleName = moduleName;
        mAppProperties = initialProperties;
        Log.i(TAG, "startReactApplication " + moduleName + " " + initialProperties);
    }

    public void unmountReactApplication() {
        Log.i(TAG, "unmountReactApplication " + mJSModuleName + " " + mAppProperties);
        mJSModuleName = null;
        mAppProperties = null;
    }
}
