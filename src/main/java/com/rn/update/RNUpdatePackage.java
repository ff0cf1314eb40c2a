/*
 * Registers the update module with React Native and passes it the bundle flag given to the
 * constructor. ReactNativeActivity passes its BUNDLE_FLAG, so the module and the activity's bundle
 * lookup use the same name.
 */
package com.rn.update;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Exposes RNUpdateModule to React Native and adds no view managers.
 */
public class RNUpdatePackage implements ReactPackage {

    // Names the bundle that the module updates, e.g. "index" for index.android.bundle.
    private final String mFlag;

    public RNUpdatePackage(String flag) {
        // Kept as given and passed unchecked to every module this package creates.
        mFlag = flag;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // One module per call, built on the given context and the stored flag.
        return Arrays.asList(new NativeModule[]{new RNUpdateModule(reactContext, mFlag)});
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
