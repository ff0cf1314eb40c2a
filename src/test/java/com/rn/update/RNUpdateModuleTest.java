/*
 * Drives the update module through the same promise-based calls JavaScript makes, using a local
 * HTTP server that serves zips built in memory. Each test checks what lands on disk and which
 * bundle the next chat screen loads. Every test starts from an empty rn_update directory and a
 * fresh server. call builds the options map, invokes the whole-bundle or patch entry point and
 * hands back the settled promise. Installed files are read back through the fixed paths root,
 * bundle and appJson. loadedBundle reads the React Native log to tell the packaged asset from a
 * downloaded file.
 */
package com.rn.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.react.bridge.JavaOnlyMap;
import com.rn.download.CapturedPromise;
import com.rn.download.LocalServer;

import io.sigpipe.jbsdiff.Diff;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.raltalix.ChatScreen;
import org.raltalix.ReactNativeActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** RNUpdate, called as JavaScript calls it on the chat screen's module, and UpdateUtils' rules. */
@RunWith(RobolectricTestRunner.class)
public class RNUpdateModuleTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Download root for the module name "index". downloadRootDir must equal it, and an install
     * writes bundle and appJson below its base_bundle/assets directory.
     */
    private final File root = new File(app.getFilesDir(), "rn_update/index");
    private final File bundle = new File(root, "base_bundle/assets/index.android.bundle");
    private final File appJson = new File(root, "base_bundle/assets/raw/app.json");
    /**
     * A new server is created for each test and stopped in tearDown, so request counts start at
     * zero in every test.
     */
    private LocalServer server;
    private RNUpdateModule update;

    @Before
    public void setUp() throws Exception {
        // Wiping the whole rn_update tree means every test begins with no installed bundle. As a
        // result, existsBundleFile starts false and the first chat screen loads the packaged
        // asset.
        UpdateUtils.deleteDirWithFile(new File(app.getFilesDir(), "rn_update"));
        server = new LocalServer();
        update = ChatScreen.module(ChatScreen.start("update", null).get(), RNUpdateModule.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Takes alternating name and content arguments: zip("a", "x", "b", "y") gives entries a and b.
     * An odd count fails with an index error on the missing content.
     */
    private static byte[] zip(String... namesAndContents) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < namesAndContents.length; i += 2) {
                zip.putNextEntry(new ZipEntry(namesAndContents[i]));
                // ISO-8859-1 writes each char below 256 as exactly one byte, so patch text decoded
                // with the same charset turns back into the original binary bytes.
                zip.write(namesAndContents[i + 1].getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return bytes.toByteArray();
    }

    /**
     * The app.json an install ships; it holds only a version and no md5.
     */
    private static String json(String version) {
        return "{\"version\":\"" + version + "\"}";
    }

    /**
     * Sends bundleUrl and bundleVersion in camelCase as JavaScript would, and patch picks
     * updateBundleWithPatch over updateBundle. The caller checks what await returns as either
     * resolved or rejected.
     */
    private CapturedPromise call(boolean patch, String url, String version) throws InterruptedException {
        JavaOnlyMap options = new JavaOnlyMap();
        options.putString("bundleUrl", url);
        options.putString("bundleVersion", version);
        CapturedPromise promise = new CapturedPromise();
        if (patch) {
            update.updateBundleWithPatch(options, promise);
        } else {
            update.updateBundle(options, promise);
        }
        return promise.await();
    }

    /** Installs a whole bundle zip of this content and version. */
    private CapturedPromise install(String content, String version) throws Exception {
        // Putting the version in the path gives each install its own URL on the shared server.
        String url = server.serve("/bundle-" + version + ".zip",
                zip("assets/index.android.bundle", content, "assets/raw/app.json", json(version)));
        return call(false, url, version);
    }

    /** What the last chat screen's React Native instance loaded. */
    private static String loadedBundle() {
        // The loop keeps the last matching message, so the result reflects the most recent load.
        // It stays null when nothing was logged.
        String loaded = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReactNative")) {
            loaded = item.msg.startsWith("loading JS bundle") ? item.msg : loaded;
        }
        return loaded;
    }

    @Test
    public void updateBundleInstallsTheZipThatTheNextChatScreenLoads() throws Exception {
        // No bundle is installed yet, so the chat screen started in setUp loaded the packaged
        // asset.
        assertEquals("loading JS bundle asset index.android.bundle", loadedBundle());
        Map<String, Object> constants = update.getConstants();
        assertEquals(root.toString(), constants.get("downloadRootDir"));
        assertEquals("0.9.0", constants.get("packageVersion"));
        // With no installed app.json, rnVersion is empty rather than the package version.
        assertEquals("", constants.get("rnVersion"));
        assertEquals(false, constants.get("existsBundleFile"));

        Map<String, Object> result = install("bundle 1.1.0", "1.1.0").resolved();
        // The result map holds numbers as doubles, hence 200.0 rather than 200.
        assertEquals(200.0, result.get("code"));
        assertEquals(bundle.toString(), result.get("bundelPath"));
        assertEquals("1.1.0", result.get("rnVersion"));
        assertEquals("bundle 1.1.0", new String(Files.readAllBytes(bundle.toPath()), StandardCharsets.UTF_8));
        assertEquals(json("1.1.0"), new String(Files.readAllBytes(appJson.toPath()), StandardCharsets.UTF_8));
        assertEquals(true, update.getConstants().get("existsBundleFile"));

        // A chat screen started after the install picks up the downloaded file instead of the
        // asset.
        ChatScreen.start("update", null);
        assertEquals("loading JS bundle file " + bundle, loadedBundle());

        // Installing the version already in place is rejected with code "-1" and nothing is
        // replaced.
        install("bundle 1.1.0", "1.1.0").assertRejected("-1", "The new version is the same as the current one");
    }

    /**
     * checkUpdate takes snake_case keys, unlike the camelCase options of updateBundle. Every
     * answer must echo bundle_url back as bundleUrl.
     */
    private Object shouldUpdate(String jsVersion, String lowNative, String maxNative) {
        JavaOnlyMap options = new JavaOnlyMap();
        options.putString("js_version", jsVersion);
        options.putString("low_native_version", lowNative);
        options.putString("max_native_version", maxNative);
        options.putString("bundle_url", "http://127.0.0.1/b.zip");
        CapturedPromise promise = new CapturedPromise();
        update.checkUpdate(options, promise);
        Map<String, Object> result = promise.resolved();
        assertEquals("http://127.0.0.1/b.zip", result.get("bundleUrl"));
        return result.get("shouldUpdate");
    }

    @Test
    public void checkUpdateComparesTheServerVersionWithTheInstalledOneWithinTheNativeRange() throws Exception {
        CapturedPromise promise = new CapturedPromise();
        // An empty options map has no server version to compare, so the call rejects instead of
        // resolving.
        update.checkUpdate(new JavaOnlyMap(), promise);
        promise.assertRejected("-1", "could not get server version info");

        install("bundle 1.1.0", "1.1.0").resolved();
        assertEquals("1.1.0", update.getConstants().get("rnVersion"));
        // The package version is 0.9.0.
        assertEquals(false, shouldUpdate("1.1.0", "0.9.0", "1.0"));
        // Installed is 1.1.0 and the package 0.9.0. Here 1.2.0 is newer, and 0.9.0 lies within
        // [0.9.0, 1.0], so the answer is true.
        assertEquals(true, shouldUpdate("1.2.0", "0.9.0", "1.0"));
        // A minimum native version of 0.9.1 is above the package's 0.9.0, so even a newer bundle
        // gives false.
        assertEquals(false, shouldUpdate("1.2.0", "0.9.1", "2.0"));
        // A maximum native version of 0.8.9 is below 0.9.0, so the answer is false.
        assertEquals(false, shouldUpdate("1.2.0", "0.1", "0.8.9"));
    }

    @Test
    public void updateBundleWithPatchReplacesTheBaseBundleOnlyWhenTheMd5Matches() throws Exception {
        // The new bundle is the old one plus one appended line, so the jbsdiff patch against the
        // installed 2.0.0 bundle stays small.
        String oldBundle = "var chat = 'old'; // 2.0.0\n".repeat(20);
        String newBundle = oldBundle + "var extra = 'new in 2.1.0';\n";
        install(oldBundle, "2.0.0").resolved();
        ByteArrayOutputStream patch = new ByteArrayOutputStream();
        Diff.diff(oldBundle.getBytes(StandardCharsets.ISO_8859_1), newBundle.getBytes(StandardCharsets.ISO_8859_1), patch);
        String patchText = new String(patch.toByteArray(), StandardCharsets.ISO_8859_1);
        // %032x turns the digest into 32 lowercase hex digits. It keeps leading zeros that
        // BigInteger would otherwise drop.
        String md5 = String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest(newBundle.getBytes(StandardCharsets.ISO_8859_1))));

        // The md5 here does not match any bundle the patch can produce.
        String wrongJson = "{\"version\":\"2.2.0\",\"md5\":\"0123456789abcdef0123456789abcdef\"}";
        String url = server.serve("/nopatch.zip", zip("app.json", wrongJson));
        // A zip without bundlePatch.patch cannot be applied and is rejected before any md5 check.
        call(true, url, "2.2.0").assertRejected("-1", "base bundle or patch file not found");
        url = server.serve("/wrong.zip", zip("bundlePatch.patch", patchText, "app.json", wrongJson));
        // The patch applies, but the composed bundle's md5 differs from app.json. That gives code
        // "-2", and the next assertion shows the base bundle is left unchanged.
        call(true, url, "2.2.0").assertRejected("-2", "Composite bundle file md5 wrong");
        assertEquals(oldBundle, new String(Files.readAllBytes(bundle.toPath()), StandardCharsets.ISO_8859_1));

        String newJson = "{\"version\":\"2.1.0\",\"md5\":\"" + md5 + "\"}";
        url = server.serve("/patch.zip", zip("bundlePatch.patch", patchText, "app.json", newJson));
        Map<String, Object> result = call(true, url, "2.1.0").resolved();
        assertEquals(200.0, result.get("code"));
        assertEquals(bundle.toString(), result.get("bundelPath"));
        assertEquals("2.1.0", result.get("rnVersion"));
        assertEquals(newBundle, new String(Files.readAllBytes(bundle.toPath()), StandardCharsets.ISO_8859_1));
        assertEquals(newJson, new String(Files.readAllBytes(appJson.toPath()), StandardCharsets.UTF_8));
        // getBundleVersion reads the version from the newly written app.json.
        assertEquals("2.1.0", UpdateUtils.getBundleVersion(app, "index"));
    }

    @Test
    public void filteredVersionsAndUnreachableUrlsAreRejected() throws Exception {
        install("bundle 3.0.0", "3.0.0").resolved();
        // After this call the bundle directory is gone. Both the whole-bundle and the patch entry
        // points then reject 3.0.1 with the filtered message.
        UpdateUtils.deleteBaseBundleAssetsDir(app, "3.0.1", "index");
        assertFalse(bundle.getParentFile().exists());
        String filtered = "This version(3.0.1) bundle crash more than 3 times";
        install("bundle 3.0.1", "3.0.1").assertRejected("-1", filtered);
        call(true, server.serve("/p.zip", new byte[] {1}), "3.0.1").assertRejected("-1", filtered);
        // The one request is the 3.0.0 install, so neither 3.0.1 call fetched its URL before
        // rejecting.
        assertEquals(1, server.requests.get());

        // Only the first callback and the code are checked, because the failure message for an
        // unreachable host is not fixed.
        CapturedPromise promise = call(false, LocalServer.unreachableUrl(), "3.0.2");
        assertEquals("reject", promise.calls.get(0));
        assertEquals("-1", promise.code);
    }

    @Test
    public void versionsCompareByNumberAndOnlyANewerBundleIsLoaded() throws Exception {
        // Parts compare as numbers: 2 < 10, so "1.2" is older than "1.10".
        assertEquals(-1, UpdateUtils.compareVersion("1.2", "1.10"));
        // Missing parts count as zero, so "1.0.0" equals "1".
        assertEquals(0, UpdateUtils.compareVersion("1.0.0", "1"));
        assertEquals(-1, UpdateUtils.compareVersion("", "1"));

        // 0.8.5 is older than the 0.9.0 package. The file is still written, but the next chat
        // screen keeps loading the packaged asset.
        install("bundle 0.8.5", "0.8.5").resolved();
        assertTrue(bundle.exists());
        ChatScreen.start("update", null);
        assertEquals("loading JS bundle asset index.android.bundle", loadedBundle());
    }
}
