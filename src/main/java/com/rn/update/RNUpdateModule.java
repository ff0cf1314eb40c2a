/*
 * Exposes the native module "RNUpdate", which lets JS decide whether a newer JS bundle applies and
 * then install it, either from a full zip or from a binary patch against the installed bundle.
 * checkUpdate compares server metadata with the stored bundle version and the app's version name.
 * updateBundle and updateBundleWithPatch first refuse filtered or already installed versions, then
 * download on a shared thread pool. They finish inside the download callback by unpacking into
 * UpdateUtils' directories, recording the new version and settling the JS promise. Every file path
 * and the stored version come from the one UpdateUtils instance, while filtering and the
 * installed-version lookup use mFlag.
 */
package com.rn.update;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.rn.download.DownloadParams;
import com.rn.download.DownloadResult;
import com.rn.download.Downloader;
import com.rn.update.patch.PatchUtils;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RNUpdateModule extends ReactContextBaseJavaModule {

    /**
     * Static and shared by every module instance; a cached pool creates threads on demand, so
     * several downloads can run at once.
     */
    private static ExecutorService FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();
    UpdateUtils updateUtils;
    /**
     * Key for the static filter list and for locating app.json in the static UpdateUtils calls.
     * Only the two-argument constructor sets it; the other constructors leave it empty even if the
     * given UpdateUtils was built with another flag.
     */
    private String mFlag = "";
    private final ReactApplicationContext mContext;

    public RNUpdateModule(ReactApplicationContext reactContext) {
        // Builds UpdateUtils with an empty flag, so mFlag and the storage flag agree.
        this(reactContext, new UpdateUtils(reactContext.getApplicationContext(), ""));
    }

    public RNUpdateModule(ReactApplicationContext reactContext, String mFlag) {
        this(reactContext, new UpdateUtils(reactContext.getApplicationContext(), mFlag));
        this.mFlag = mFlag;
    }

    /**
     * Main constructor that the other two delegate to; it stores the given UpdateUtils as is.
     */
    public RNUpdateModule(ReactApplicationContext reactContext, UpdateUtils updateUtils) {
        super(reactContext);
        this.updateUtils = updateUtils;
        this.mContext = reactContext;
    }

    /**
     * 获取模块中定义的常量, 可以直接在JS中通过NativeModules直接访问
     * @return
     */
    @Override
    public Map<String, Object> getConstants() {
        // The values are computed when this is called, so later calls to updateRnVersion don't
        // change what JS already read until the constants are fetched again.
        Map<String, Object> constants = new HashMap<>();
        constants.put("downloadRootDir",updateUtils.getRootDir());
        constants.put("packageVersion",updateUtils.getPackageVersion());
        constants.put("rnVersion",updateUtils.getRnCurrentVersion());
        constants.put("existsBundleFile",updateUtils.existsBundleFile());

        return constants;
    }

    /**
     * 检查更新
     *
     * @param options
     * @param promise
     */
    @ReactMethod
    public void checkUpdate(ReadableMap options, Promise promise) {

        // Only js_version is checked for presence; bundle_url and the native bounds are read as
        // given.
        if (!options.hasKey("js_version")) {
            promise.reject("-1", "could not get server version info");
            return;
        }

        String latestVersion = options.getString("js_version");
        String lowNative = options.getString("low_native_version");
        String maxNative = options.getString("max_native_version");

        String currentVersion = updateUtils.getRnCurrentVersion();
        String packageVersion = updateUtils.getPackageVersion();
        // Update only when the stored version differs and the app version lies within [low, max]
        // inclusive. Example: stored "3", latest "4", app "1.2.0", low "1.0", max "1.2".
        // compareVersion("1.2.0","1.0") is 1 and compareVersion("1.2.0","1.2") is 0, so
        // shouldUpdate is true.
        boolean shouldUpdate = !currentVersion.equals(latestVersion)
                && UpdateUtils.compareVersion(packageVersion, lowNative) >= 0
                && UpdateUtils.compareVersion(packageVersion, maxNative) <= 0;

        WritableMap response = Arguments.createMap();
        response.putString("bundleUrl", options.getString("bundle_url"));
        response.putBoolean("shouldUpdate", shouldUpdate);
        promise.resolve(response);
    }

    /**
     * 下载压缩包并覆盖
     *
     * @param options
     * @param promise
     */
    @ReactMethod
    public void updateBundle(ReadableMap options, Promise promise) {
        Log.i("RNUpdateModule","updateBundle");
        String bundleUrl = options.getString("bundleUrl");
        String version = options.getString("bundleVersion");
        // Versions enter the filter list only through deleteBaseBundleAssetsDir. The list lives in
        // memory, so a rejected version is accepted again after the process restarts.
        if (UpdateUtils.filterVersion(version, mFlag)){
            Log.i("RNUpdateModule->filter","This version("+version+") bundle crash more than 3 times");
            promise.reject("-1","This version("+version+") bundle crash more than 3 times");
            return;
        }
        // Reads the version from the unpacked base_bundle/assets/raw/app.json, not from
        // SharedPreferences. When that file is missing or unreadable the result is "", so any
        // non-empty requested version goes ahead.
        String update_version = UpdateUtils.getBundleVersion(getReactApplicationContext(), mFlag);
        if (update_version.equals(version)) {
            promise.reject("-1","The new version is the same as the current one");
            return;
        }
        Log.i("RNUpdateModule->Url", bundleUrl);
        try {
            URL srcUrl = new URL(bundleUrl);
            // Always the same bundle.zip path, so each full download overwrites the previous
            // archive.
            final String destPath = updateUtils.getDownloadFilePath_full();
            File destFile = new File(destPath);

            DownloadParams params = new DownloadParams();
            params.src = srcUrl;
            params.dest = destFile;
            params.headers = Arguments.createMap();
            // The promise is settled only here for a download that started, with exactly one
            // resolve or reject on each branch.
            params.onTaskCompleted = new DownloadParams.OnTaskCompleted() {
                @Override
                public void onTaskCompleted(DownloadResult res) {
                    if (res.exception != null) {
                        Log.i("RNUpdateModule->exce","" + res.exception.getMessage());
                        promise.reject("-1", res.exception.getMessage());
                    } else {
                        Log.i("RNUpdateModule->OK",destPath);
                        //解压
                        try {
                            // The zip is expected to contain assets/<flag>.android.bundle and
                            // assets/raw/app.json under base_bundle, which is where
                            // getBaseBundleFilePath and getBundleVersion look. Because this runs
                            // before updateRnVersion, a failed extraction leaves the stored
                            // version unchanged.
                            ZipUtils.unzipFile(destPath, updateUtils.getBaseBundFileDir());
                            Log.i("RNUpdateModule->Zip",updateUtils.getBaseBundFileDir());
                            WritableMap response = Arguments.createMap();
                            response.putInt("code", 200);
                            // The key is spelled "bundelPath"; JS callers read it under that exact
                            // name.
                            response.putString("bundelPath", updateUtils.getBaseBundleFilePath());
                            response.putString("rnVersion", version);
                            updateUtils.updateRnVersion(version);
                            promise.resolve(response);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i("RNUpdateModule->ZIPErr","" + e.getMessage());
                            promise.reject("-1", e.getMessage());
                        }
                    }
                }
            };

            // A new Downloader is used for each call. executeOnExecutor returns at once, so this
            // method ends before the download does.
            Downloader downloader = new Downloader();
            downloader.executeOnExecutor(FULL_TASK_EXECUTOR, params);
        } catch (Exception e) {
            Log.i("RNUpdateModule->IOE2","" + e.getMessage());
            promise.reject("-1", e.getMessage());
        }
    }

    /**
     * 下载补丁并合成
     *
     * @param options
     * @param promise
     */
    @ReactMethod
    public void updateBundleWithPatch(ReadableMap options, Promise promise) {
        Log.i("RNUpdateModule","updateBundleWithPatch");
        String bundleUrl = options.getString("bundleUrl");
        Log.i("RNUpdateModule->Url", bundleUrl);
        String version = options.getString("bundleVersion");
        Log.i("RNUpdateModule->bVer", version);

        if (UpdateUtils.filterVersion(version, mFlag)){
            Log.i("RNUpdateModule->filter","This version("+version+") bundle crash more than 3 times");
            promise.reject("-1","This version("+version+") bundle crash more than 3 times");
            return;
        }
        String update_version = UpdateUtils.getBundleVersion(getReactApplicationContext(), mFlag);
        Log.i("RNUpdateModule->cVer", update_version);
        if (update_version.equals(version)) {
            promise.reject("-1","The new version is the same as the current one");
            return;
        }

        try {
            URL srcUrl = new URL(bundleUrl);
            // Separate from bundle.zip, so a patch download never overwrites a full archive.
            final String destPath = updateUtils.getDownloadFilePath_patch();
            File destFile = new File(destPath);

            DownloadParams params = new DownloadParams();
            params.src = srcUrl;
            params.dest = destFile;
            params.headers = Arguments.createMap();
            params.onTaskCompleted = new DownloadParams.OnTaskCompleted() {
                @Override
                public void onTaskCompleted(DownloadResult res) {
                    // On success the steps run in order: unzip into new_bundle, which must yield
                    // bundlePatch.patch and app.json; rebuild the bundle from the base bundle plus
                    // the patch; check its MD5 against app.json; copy the bundle and app.json over
                    // the base copies; store the version. Code -2 marks a patch or MD5 failure and
                    // -1 marks everything else.
                    if (res.exception == null) {
                        try {
                            Log.i("RNUpdateModule->OK",destPath);
                            //解压
                            ZipUtils.unzipFile(destPath, updateUtils.getNewBundleFileDir());
                            //合成bundle
                            File tempOldFile = new File(updateUtils.getBaseBundleFilePath());
                            File tempPatchFile = new File(updateUtils.getPatchFilePath());
                            // A patch needs an installed base bundle, so before any full update
                            // succeeds this branch always rejects.
                            if (tempOldFile.exists() && tempPatchFile.exists()) {
                                try {
                                    // getNewBundleFilePath creates an empty output file if none
                                    // exists. A result of 0 means success, and any other code is
                                    // passed to JS in the message.
                                    int result = PatchUtils.getInstance().patch(
                                            updateUtils.getBaseBundleFilePath(),
                                            updateUtils.getPatchFilePath(),
                                            updateUtils.getNewBundleFilePath());

                                    if (result == 0) {
                                        File newBundleFile = new File(updateUtils.getNewBundleFilePath());
                                        String bundleMd5 = UpdateUtils.getFileMD5(newBundleFile);

                                        String localJsonPath = updateUtils.getNewBundleAppJsonFilePath();
                                        // Returns "" when app.json or its md5 key is missing,
                                        // which never equals a hex digest, so the update is
                                        // rejected.
                                        String realMd5 = UpdateUtils.getJsonFileValueForKey(localJsonPath, "md5");
                                        if (!bundleMd5.equals(realMd5)) {
                                            Log.i("RNUpdateModule->md5","bundleMd5 :" + bundleMd5 + "realMd5 : " + realMd5);
                                            promise.reject("-2", "Composite bundle file md5 wrong");
                                        } else {
                                            // replaceFile copies bytes rather than moving them.
                                            // The base bundle is overwritten first and app.json
                                            // second, and the temporary bundle is deleted only
                                            // when both copies succeed.
                                            Boolean succ1 = UpdateUtils.replaceFile(updateUtils.getNewBundleFilePath(), updateUtils.getBaseBundleFilePath());
                                            Boolean succ2 = UpdateUtils.replaceFile(updateUtils.getNewBundleAppJsonFilePath(), updateUtils.getBaseBundleAppJsonFilePath());
                                            if (succ1 && succ2) {
                                                newBundleFile.delete();
                                                Log.i("RNUpdateModule->succ",bundleMd5);
                                                WritableMap response = Arguments.createMap();
                                                response.putInt("code", 200);
                                                response.putString("bundelPath", updateUtils.getBaseBundleFilePath());
                                                response.putString("rnVersion", version);
                                                updateUtils.updateRnVersion(version);
                                                promise.resolve(response);
                                            } else {
                                                Log.i("RNUpdateModule->replace",succ1+"|"+succ2);
                                                promise.reject("-1", "replaceFile fail: succ1->"+succ1+" succ2->"+succ2);
                                            }
                                        }
                                    } else {
                                        Log.i("RNUpdateModule->patch",String.valueOf(result));
                                        promise.reject("-2", "patch fail:" + result);
                                    }
                                } catch (Exception e) {
                                    Log.i("RNUpdateModule->IOE","" + e.getMessage());
                                    promise.reject("-1", e.getMessage());
                                }
                            } else {
                                promise.reject("-1", "base bundle or patch file not found");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.i("RNUpdateModule->IOE","" + e.getMessage());
                            promise.reject("-1", e.getMessage());
                        }
                    } else {
                        Log.i("RNUpdateModule->exce","" + res.exception.getMessage());
                        promise.reject("-1", res.exception.getMessage());
                    }
                }
            };

            Downloader downloader = new Downloader();
            downloader.executeOnExecutor(FULL_TASK_EXECUTOR, params);
        } catch (Exception e) {
            Log.i("RNUpdateModule->IOE2","" + e.getMessage());
            promise.reject("-1", e.getMessage());
        }


    }

    /**
     * JS reaches this module as NativeModules.RNUpdate.
     */
    @Override
    public String getName() {
        return "RNUpdate";
    }
}
