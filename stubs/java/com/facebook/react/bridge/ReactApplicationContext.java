// Stands in for React Native's com.facebook.react.bridge.ReactApplicationContext (react-android
// cannot run off Android).
package com.facebook.react.bridge;

import android.content.Context;

/**
 * The ReactContext that native modules get, wrapping the application context.
 */
public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
