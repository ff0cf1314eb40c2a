/*
 * Drives RNDownloadModule.downloadFile the way JavaScript does, on a module taken from a running
 * ReactNativeActivity and against a LocalServer on loopback. Each test builds the options map and
 * waits for the promise through CapturedPromise. It then checks the resolved map and the file in
 * the cache's "chatsdk" folder, the MediaStore insert and scan broadcast for album saves, or the
 * rejection code and message. setUp and tearDown give every test a fresh server and activity.
 */
package com.rn.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.raltalix.ChatScreen;
import org.raltalix.ReactNativeActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** RNDownload.downloadFile, called as JavaScript calls it on the chat screen's module. */
@RunWith(RobolectricTestRunner.class)
public class RNDownloadModuleTest {

    /**
     * Robolectric's application, whose cache and files folders the assertions inspect.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalServer server;
    private ActivityController<ReactNativeActivity> chat;
    private RNDownloadModule download;

    @Before
    public void setUp() throws IOException {
        server = new LocalServer();
        // The module comes from the started chat activity rather than being constructed directly.
        chat = ChatScreen.start("download", null);
        download = ChatScreen.module(chat.get(), RNDownloadModule.class);
    }

    @After
    public void tearDown() {
        chat.destroy();
        server.stop();
    }

    private CapturedPromise downloadFile(String url, String fileName, boolean saveAlbum) throws InterruptedException {
        JavaOnlyMap options = new JavaOnlyMap();
        options.putString("url", url);
        options.putString("fileName", fileName);
        // saveAlbum is left out rather than set to false, as a JS caller that omits it would do.
        if (saveAlbum) {
            options.putBoolean("saveAlbum", true);
        }
        CapturedPromise promise = new CapturedPromise();
        download.downloadFile(options, promise);
        // Blocks until settled and fails the test if the promise settled zero or two times.
        return promise.await();
    }

    /**
     * A real 4×4 PNG encoded in memory, used by the album cases while the other cases serve
     * arbitrary bytes.
     */
    private static byte[] png() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    @Test
    public void downloadsIntoTheChatsdkCache() throws Exception {
        byte[] body = "served bytes".getBytes(StandardCharsets.UTF_8);
        Map<String, Object> result = downloadFile(server.serve("/a.png", body), "a.png", false).resolved();

        // The expected location: cache/chatsdk/ plus the given file name.
        File cached = new File(app.getCacheDir(), "chatsdk/a.png");
        // Numbers in the resolved map are Doubles, so 200 is compared as 200.0.
        assertEquals(200.0, result.get("statusCode"));
        // bytesWritten counts the whole served body, 12 bytes for "served bytes".
        assertEquals((double) body.length, result.get("bytesWritten"));
        assertEquals(cached.getAbsolutePath(), result.get("path"));
        assertArrayEquals(body, Files.readAllBytes(cached.toPath()));
    }

    @Test
    public void saveAlbumPutsTheImageInTheMediaStoreAndScansIt() throws Exception {
        // Downloaded: inserted, scanned, resolved, then the cached copy is removed.
        Map<String, Object> result = downloadFile(server.serve("/p.png", png()), "p.png", true).resolved();
        File cached = new File(app.getCacheDir(), "chatsdk/p.png");
        assertEquals(200.0, result.get("statusCode"));
        assertEquals(cached.getAbsolutePath(), result.get("path"));
        assertFalse(cached.exists());
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        // Exactly one insert, into the external images table.
        assertEquals(1, inserts.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The scan is the latest broadcast and names the cached file, even though that file has
        // been deleted by now.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(cached), scan.getData());

        // A local file is saved as it is and answered like a download.
        File local = new File(app.getFilesDir(), "local.png");
        Files.write(local.toPath(), png());
        result = downloadFile(local.getAbsolutePath(), "local.png", true).resolved();
        assertEquals(200.0, result.get("statusCode"));
        assertEquals(local.getAbsolutePath(), result.get("path"));
        // Two inserts counted across both saves, so the local file was inserted as well.
        assertEquals(2, shadowOf(app.getContentResolver()).getInsertStatements().size());
        // Unlike a downloaded copy, the local source file is not deleted.
        assertTrue(local.exists());
    }

    @Test
    public void rejectsUnreachableHostsPathsOutsideTheCacheAndLocalFilesNotForTheAlbum() throws Exception {
        String dead = LocalServer.unreachableUrl();
        String refused = null;
        try {
            // The same refused connection is made here, so the expected message is whatever the
            // platform reports, not a fixed text.
            new URL(dead).openConnection().connect();
        } catch (IOException e) {
            refused = e.getMessage();
        }
        // A connection failure rejects with code "-1" and the exception's message.
        downloadFile(dead, "a.png", false).assertRejected("-1", refused);

        String url = server.serve("/x.png", new byte[] {1});
        // A name that climbs out of the cache folder is refused.
        downloadFile(url, "../x.png", false).assertRejected("-1", "fileName is not supported");
        // A sibling folder sharing the prefix is outside too.
        downloadFile(url, "../chatsdk2/x.png", false).assertRejected("-1", "fileName is not supported");
        // Zero requests show that both names were refused before anything was fetched.
        assertEquals(0, server.requests.get());

        File local = new File(app.getFilesDir(), "local.png");
        Files.write(local.toPath(), new byte[] {1});
        downloadFile("file://" + local.getAbsolutePath(), "local.png", false)
                .assertRejected("-1", "url is not supported");
    }
}
