// Stands in for React Native's com.facebook.react.ReactInstanceManagerBuilder (react-android cannot
// run off Android).
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects what a ReactInstanceManager is built with; made by ReactInstanceManager.builder().
 */
public class ReactInstanceManagerBuilder {

    private final List<ReactPackage> mPackages = new ArrayList<>();
    private Application mApplication;
    private Activity mCurrentActivity;
    private String mJSBundleFile;
    private String mBundleAssetName;

    ReactInstanceManagerBuilder() {
    }

    public ReactInstanceManagerBuilder setApplication(Application application) {
        mApplication = application;
        return this;
    }

    public ReactInstanceManagerBuilder setCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
        return this;
    }

    /**
     * The JS bundle is this asset of the app; setJSBundleFile takes precedence.
     */
    public ReactInstanceManagerBuilder setBundleAssetName(String bundleAssetName) {
        mBundleAssetName = bundleAssetName;
        return this;
    }

    /**
     * The JS bundle is the file at this path.
     */
    public ReactInstanceManagerBuilder setJSBundleFile(String jsBundleFile) {
        mJSBundleFile = jsBundleFile;
        return this;
    }

    public ReactInstanceManagerBuilder addPackage(ReactPackage reactPackage) {
        mPackages.add(reactPackage);
        return this;
    }

    /**
     * React Native's builder throws when no application or JS bundle is set; this one checks
     * nothing and passes nulls on.
     */
    public ReactInstanceManager build() {
        return new ReactInstanceManager(mApplication, mCurrentActivity, mJSBundleFile,
                mBundleAssetName, mPackages);
    }
}
