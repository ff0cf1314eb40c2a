// Stands in for React Native's com.facebook.react.bridge.ReactContextBaseJavaModule (react-android
// cannot run off Android).
package com.facebook.react.bridge;

import android.app.Activity;

import java.util.Map;

/**
 * Base of the project's native modules: keeps the context that created the module.
 */
public abstract class ReactContextBaseJavaModule implements NativeModule {

    private final ReactApplicationContext mReactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        mReactApplicationContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return mReactApplicationContext;
    }

    /**
     * The activity that hosts React Native now, or null when there is none.
     */
    protected final Activity getCurrentActivity() {
        return mReactApplicationContext.getCurrentActivity();
    }

    /**
     * Constants that JS reads on the module object; none by default.
     */
    public Map<String, Object> getConstants() {
        return null;
    }

    @Override
    public void onCatalystInstanceDestroy() {
    }
}
