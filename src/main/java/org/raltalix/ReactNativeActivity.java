/*
 * onCreate builds one ReactInstanceManager with the native API, download and update packages, and
 * picks either an installed bundle file or the asset bundle. It then starts the "chat" app in a
 * ReactRootView, with the intent's code and data as initial properties, and lays the splash image
 * over it. The public methods serve the JS side: they restart the root view with new or cached
 * data, switch orientation and hide the splash, moving UI work onto the UI thread. Lifecycle
 * callbacks go to the instance manager, and onDestroy releases the native side last.
 */
package org.raltalix;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactRootView;
import com.rn.download.RNDownloadPackage;
import com.rn.update.RNUpdatePackage;
import com.rn.update.UpdateUtils;

import java.io.File;

/**
 * Hosts the React Native chat screen: the JS app "chat" runs in the root view, under a splash image
 * that JS hides once it is ready.
 */
public class ReactNativeActivity extends Activity {

    // The JS bundle's flag: index.android.bundle, and RNUpdate's folder for it.
    public static final String BUNDLE_FLAG = "index";
    /**
     * Asset name used when there is no newer installed bundle.
     */
    private static final String BUNDLE_ASSET_NAME = "index.android.bundle";
    /**
     * Must match the component name the JS bundle registers for the root view to start it.
     */
    private static final String MODULE_NAME = "chat";

    private ReactInstanceManager mReactInstanceManager;
    private ReactRootView mReactRootView;
    private ImageView mSplashImage;
    /**
     * The latest data extra; restartReactRootView reuses it and reloadReactRootView replaces it.
     */
    private String mSdkCacheData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with nativeRelease at the end of onDestroy.
        NativeApiJni.nativeInit();

        ReactInstanceManagerBuilder builder = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setCurrentActivity(this)
                .addPackage(new NativeApiPackage())
                .addPackage(new RNDownloadPackage())
                .addPackage(new RNUpdatePackage(BUNDLE_FLAG));
        // A bundle that RNUpdate installed is used only when it is newer than the bundled one.
        String bundleFilePath = UpdateUtils.getBundleFilePath(this, BUNDLE_FLAG);
        // Only a comparison result above 0 picks the file, so equal versions use the asset bundle;
        // a missing file skips the version check entirely.
        if (new File(bundleFilePath).exists()
                && UpdateUtils.compareVersion(UpdateUtils.getBundleVersion(this, BUNDLE_FLAG),
                        UpdateUtils.getAssetsBundleVersion(this)) > 0) {
            builder.setJSBundleFile(bundleFilePath);
        } else {
            builder.setBundleAssetName(BUNDLE_ASSET_NAME);
        }
        // Built once per activity; every restart below reuses this manager.
        mReactInstanceManager = builder.build();

        // Either extra may be absent, and then null goes into the initial properties.
        String code = getIntent().getStringExtra("code");
        mSdkCacheData = getIntent().getStringExtra("data");
        mReactRootView = new ReactRootView(this);
        startReactApplication(code, mSdkCacheData);

        mSplashImage = new ImageView(this);
        // Looks the drawable up by name at run time; getIdentifier returns 0 when the app has none
        // called "splash_image".
        mSplashImage.setImageResource(getResources().getIdentifier("splash_image", "drawable", getPackageName()));
        mSplashImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        FrameLayout layout = new FrameLayout(this);
        layout.addView(mReactRootView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added second, so the FrameLayout draws it over the root view until hideSplashImage sets
        // it GONE.
        layout.addView(mSplashImage, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(layout);
    }

    private void startReactApplication(String code, String data) {
        Bundle initialProperties = new Bundle();
        initialProperties.putString("code", code);
        initialProperties.putString("data", data);
        mReactRootView.startReactApplication(mReactInstanceManager, MODULE_NAME, initialProperties);
    }

    // JS calls come off the UI thread; the root view is restarted on it.
    private void restartRootView(final String code, final String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unmounting first stops the running app before the same view starts it again with
                // the new properties.
                mReactRootView.unmountReactApplication();
                startReactApplication(code, data);
            }
        });
    }

    public void reloadReactRootView(String code, String data) {
        // Stored before the restart is posted, so a later restartReactRootView uses this data even
        // if the UI thread has not run the restart yet.
        mSdkCacheData = data;
        restartRootView(code, data);
    }

    public void restartReactRootView(String code) {
        // Keeps the last data and takes only a new code.
        restartRootView(code, mSdkCacheData);
    }

    public String getSdkCacheData() {
        return mSdkCacheData;
    }

    /**
     * Values other than "landscape" and "portrait" leave the orientation as it is.
     */
    public void orientationNeedChange(String change) {
        if ("landscape".equals(change)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if ("portrait".equals(change)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public ReactRootView GetReactRootView() {
        return mReactRootView;
    }

    public void hideSplashImage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing in this class makes the splash visible again.
                mSplashImage.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // React Native needs the host's resume and pause to drive the lifecycle events its modules
        // receive.
        mReactInstanceManager.onHostResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mReactInstanceManager.onHostPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager hears of the destroy first; then the app is unmounted, the manager is
        // destroyed and the native side is released.
        mReactInstanceManager.onHostDestroy(this);
        mReactRootView.unmountReactApplication();
        mReactInstanceManager.destroy();
        NativeApiJni.nativeRelease();
    }
}
