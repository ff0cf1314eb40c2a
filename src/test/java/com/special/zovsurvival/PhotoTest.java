/*
 * Exercises Unity's photo path. TakePhoto on the game starts PhotoViewActivity, which checks
 * permissions and then opens the camera for "takePhoto" or the album picker for "takeImage", with
 * an optional crop step. Results are written under the external cache's slgtemp folder and
 * reported to Unity as a JSON message that the tests read from Robolectric's log. The tests play
 * the camera and crop apps' part: they register activities that resolve the intents, write the
 * image behind the given Uri, and deliver results with receiveResult. Saving to the gallery with
 * ServerToPhoto and the compress and getDiskBitmap helpers are also checked.
 */
package com.special.zovsurvival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;

import androidx.core.content.FileProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Taking a photo or picking an image, and saving to the photo gallery. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    /**
     * Every report to Unity must start with this prefix; the rest of the line is parsed as JSON.
     */
    private static final String SEND_PREFIX = "UnitySendMessage object=_PluginsMsgReceiver"
            + " method=callback_android_GetPhotoImage_msg message=";

    private Application app;
    private UnityPrivateTools game;
    private File slgtemp;

    @Before
    public void setUp() throws Exception {
        // isInit is a private static of PhotoViewActivity that outlives each test, so it is set
        // back to false through reflection.
        Field isInit = PhotoViewActivity.class.getDeclaredField("isInit");
        isInit.setAccessible(true);
        isInit.setBoolean(null, false);
        // androidx's FileProvider caches each authority's roots statically, and Robolectric gives
        // every test its own external cache folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // TakePhoto sets these statics; putting them back gives each test the same starting
        // values.
        UnityPrivateTools.OpenType = 0;
        UnityPrivateTools.IsEdit = true;
        app = RuntimeEnvironment.getApplication();
        // slgtemp holds temp_photo.png, photo.png and image.png. Emptying it keeps a file from an
        // earlier test from passing as a fresh result.
        slgtemp = new File(app.getExternalCacheDir(), "slgtemp");
        File[] old = slgtemp.listFiles();
        if (old != null) for (File f : old) f.delete();
        game = Robolectric.buildActivity(UnityPrivateTools.class).setup().get();
        // Clearing the log after start-up leaves only what the test itself causes.
        ShadowLog.clear();
    }

    private void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    /**
     * Registering an activity for ACTION_IMAGE_CAPTURE lets the capture intent resolve, as if a
     * camera app were installed.
     */
    private void installCamera() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.camera";
        info.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), info);
    }

    private void installCrop() throws Exception {
        ComponentName crop = new ComponentName("com.example.camera", "com.example.camera.Crop");
        IntentFilter filter = new IntentFilter("com.android.camera.action.CROP", "image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(crop);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(crop, filter);
    }

    /** Unity's TakePhoto, then Android starts the activity that the game asked for. */
    private PhotoViewActivity takePhoto(String type, boolean edit) {
        // Robolectric only records the start, so the helper checks that it targets
        // PhotoViewActivity and then builds that activity from the same intent.
        game.TakePhoto(type, edit);
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PhotoViewActivity.class, started).setup().get();
    }

    private static void writePng(OutputStream out, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The colour is opaque and PNG is lossless, so the decoded size always equals the written
        // one.
        bitmap.eraseColor(0xff3366cc);
        assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        // The stream is closed here, so each caller passes a new stream.
        out.close();
    }

    private static int[] size(File png) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Only the header is read, which is enough to get the width and height without decoding
        // pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(png.getPath(), o);
        return new int[]{o.outWidth, o.outHeight};
    }

    private static List<JSONObject> unityMessages() throws Exception {
        List<JSONObject> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            if (item.msg.startsWith("UnitySendMessage")) {
                // A UnitySendMessage to any other object or method fails the test instead of being
                // skipped.
                assertTrue(item.msg, item.msg.startsWith(SEND_PREFIX));
                messages.add(new JSONObject(item.msg.substring(SEND_PREFIX.length())));
            }
        }
        return messages;
    }

    private void assertReported(String fileName, String fullName) throws Exception {
        List<JSONObject> messages = unityMessages();
        assertEquals(1, messages.size());
        JSONObject m = messages.get(0);
        // Exactly three keys are expected, so any added field breaks this check.
        assertEquals(3, m.length());
        // The key is spelled "messgae_type", just as the code sends it.
        assertEquals("photo_image", m.getString("messgae_type"));
        // full_path always names the expected file in slgtemp, even on failure when file_name is
        // "0", as the failure cases below show.
        assertEquals(app.getExternalCacheDir().getPath() + "/slgtemp/" + fullName, m.getString("full_path"));
        assertEquals(fileName, m.getString("file_name"));
    }

    @Test
    public void takePhotoSavesDownsampledPhotoAndReportsIt() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        installCamera();
        PhotoViewActivity photo = takePhoto("takePhoto", false);

        IntentForResult capture = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera gets a content Uri from the app's FileProvider for slgtemp/temp_photo.png,
        // not a file Uri.
        assertEquals(Uri.parse("content://com.special.zovsurvival.fileprovider/slgtemp/temp_photo.png"),
                capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        int grants = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        // Masking checks that both grant flags are set, whatever other flags the intent carries.
        assertEquals(grants, capture.intent.getFlags() & grants);

        // The camera app writes the file behind that Uri.
        writePng(new FileOutputStream(new File(slgtemp, "temp_photo.png")), 4200, 2100);
        // Nothing is reported before the camera's result arrives.
        assertTrue(unityMessages().isEmpty());

        shadowOf(photo).receiveResult(capture.intent, Activity.RESULT_OK, null);

        // compressFromUri samples by the shorter side: 2100 / 1024 = 2.
        int[] saved = size(new File(slgtemp, "photo.png"));
        // Sampling by 2 turns 4200 by 2100 into 2100 by 1050.
        assertEquals(2100, saved[0]);
        assertEquals(1050, saved[1]);
        assertReported("photo.png", "photo.png");
        // The screen closes once the photo is reported.
        assertTrue(photo.isFinishing());
    }

    @Test
    public void takePhotoWithEditCropsIntoPhotoPng() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        installCamera();
        installCrop();
        PhotoViewActivity photo = takePhoto("takePhoto", true);
        IntentForResult capture = shadowOf(photo).getNextStartedActivityForResult();
        Uri cameraUri = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePng(new FileOutputStream(new File(slgtemp, "temp_photo.png")), 300, 200);
        shadowOf(photo).receiveResult(capture.intent, Activity.RESULT_OK, null);

        // With edit on, the camera's result starts a crop on the same content Uri, and the crop
        // writes to a file Uri of photo.png.
        IntentForResult crop = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(cameraUri, crop.intent.getData());
        assertEquals("image/*", crop.intent.getType());
        File result = new File(slgtemp, "photo.png");
        assertEquals(Uri.fromFile(result), crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Nothing is reported and the screen stays open while the crop runs.
        assertTrue(unityMessages().isEmpty());
        assertFalse(photo.isFinishing());

        // The test writes the crop's output itself, as the crop app would.
        writePng(new FileOutputStream(result), 128, 128);
        shadowOf(photo).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        assertReported("photo.png", "photo.png");
        // The reported file is the one the crop wrote, still 128 wide.
        assertEquals(128, size(result)[0]);
        assertTrue(photo.isFinishing());
    }

    @Test
    public void takeImagePicksFromAlbumAndSavesImagePng() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoViewActivity photo = takePhoto("takeImage", false);
        IntentForResult pick = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        File picked = new File(app.getCacheDir(), "picked.png");
        writePng(new FileOutputStream(picked), 64, 48);
        // The album's answer is a data intent whose Uri names the picked file.
        shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        int[] saved = size(new File(slgtemp, "image.png"));
        // Both sides are below 1024, so the picked image is saved at its own size.
        assertEquals(64, saved[0]);
        assertEquals(48, saved[1]);
        assertReported("image.png", "image.png");
        assertTrue(photo.isFinishing());

        // A picked file that is no image: nothing is saved, and Unity is told so.
        ShadowLog.clear();
        photo = takePhoto("takeImage", false);
        pick = shadowOf(photo).getNextStartedActivityForResult();
        File text = new File(app.getCacheDir(), "notes.txt");
        try (OutputStream out = new FileOutputStream(text)) {
            out.write("not an image".getBytes());
        }
        shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        // When the file cannot be decoded, file_name is "0" and the screen stays open.
        assertReported("0", "image.png");
        assertFalse(photo.isFinishing());
    }

    @Test
    public void cropThatWritesNothingReportsZero() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        installCamera();
        // With activity checking on, Robolectric throws when no activity resolves an intent. The
        // crop start must survive that, since the test goes on afterwards.
        shadowOf(app).checkActivities(true);
        // No crop app: nothing starts, and backing out reports no result.
        PhotoViewActivity photo = takePhoto("takePhoto", true);
        IntentForResult capture = shadowOf(photo).getNextStartedActivityForResult();
        writePng(new FileOutputStream(new File(slgtemp, "temp_photo.png")), 300, 200);
        shadowOf(photo).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // The last activity started is still this screen itself.
        assertEquals(PhotoViewActivity.class.getName(),
                shadowOf(photo).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertFalse(photo.isFinishing());
        // Backing out after the failed crop reports "0" for photo.png.
        photo.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertReported("0", "photo.png");

        // The crop is cancelled with a data intent.
        ShadowLog.clear();
        installCrop();
        photo = takePhoto("takePhoto", true);
        capture = shadowOf(photo).getNextStartedActivityForResult();
        writePng(new FileOutputStream(new File(slgtemp, "temp_photo.png")), 300, 200);
        shadowOf(photo).receiveResult(capture.intent, Activity.RESULT_OK, null);
        IntentForResult crop = shadowOf(photo).getNextStartedActivityForResult();
        // A cancelled crop that still returns a data intent reports "0" as well.
        shadowOf(photo).receiveResult(crop.intent, Activity.RESULT_CANCELED, new Intent());
        assertReported("0", "photo.png");
    }

    @Test
    public void noPhotoFinishesSilentlyAndBackKeyReportsZero() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        installCamera();
        // The camera returns without writing anything.
        PhotoViewActivity photo = takePhoto("takePhoto", false);
        IntentForResult capture = shadowOf(photo).getNextStartedActivityForResult();
        // A camera that returns OK without writing a file closes the screen and tells Unity
        // nothing.
        shadowOf(photo).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertTrue(photo.isFinishing());
        assertTrue(unityMessages().isEmpty());

        // The album returns no data.
        photo = takePhoto("takeImage", false);
        IntentForResult pick = shadowOf(photo).getNextStartedActivityForResult();
        // A cancelled pick with null data also closes silently.
        shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertTrue(photo.isFinishing());
        assertTrue(unityMessages().isEmpty());

        // The player backs out of the camera screen with no result.
        photo = takePhoto("takePhoto", false);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(photo).getNextStartedActivityForResult().intent.getAction());
        // Backing out while the camera is pending reports "0" for photo.png.
        photo.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertReported("0", "photo.png");
        // The next launch starts the camera again.
        photo = takePhoto("takePhoto", false);
        // After a back-out, a later launch still opens the camera.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(photo).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void takePhotoWithoutPermissionsAsksAndStartsNothing() {
        // Both permissions are denied, so TakePhoto has to ask before anything else starts.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        game.TakePhoto("takePhoto", false);
        // Only the system's permission screen is started.
        Intent started = shadowOf(game).getNextStartedActivity();
        // Robolectric routes requestPermissions through an activity start with this action. That
        // is the only start, so PhotoViewActivity is not opened.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started.getAction());
        assertNull(shadowOf(game).getNextStartedActivity());
        String[] asked = shadowOf(game).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        // Both permissions are asked in one request, camera first and storage second.
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[1]);
    }

    @Test
    public void serverToPhotoScansExistingFileOnlyWithPermission() throws Exception {
        // ServerToPhoto is static, and the test calls DelayInit first, as the game does.
        game.DelayInit("");
        File saved = new File(app.getExternalCacheDir(), "shot.png");
        writePng(new FileOutputStream(saved), 10, 10);

        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without storage permission it answers false, requests the permission and broadcasts
        // nothing.
        assertFalse(UnityPrivateTools.ServerToPhoto(saved.getPath()));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(game).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With permission but no such file, it still answers false and broadcasts nothing.
        assertFalse(UnityPrivateTools.ServerToPhoto(new File(app.getExternalCacheDir(), "missing.png").getPath()));
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        assertTrue(UnityPrivateTools.ServerToPhoto(saved.getPath()));
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals(1, broadcasts.size());
        // An existing file with permission gives exactly one media scanner broadcast with the
        // file's Uri, plus a toast naming the path.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(0).getAction());
        assertEquals(Uri.fromFile(saved), broadcasts.get(0).getData());
        assertEquals("Save to:" + saved.getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void compressDownsamplesByLongerSideAndGetDiskBitmapReadsIt() throws Exception {
        File src = new File(app.getCacheDir(), "wide.png");
        File dest = new File(app.getCacheDir(), "wide-small.png");
        writePng(new FileOutputStream(src), 2100, 1000);
        // compress reads the source file and writes a downsampled copy to the destination path.
        PhotoViewActivity.compress(src.getPath(), dest.getPath());
        // 2100 / 1024 = 2.
        Bitmap out = ServerPhoto.getDiskBitmap(dest.getPath());
        assertEquals(1050, out.getWidth());
        assertEquals(500, out.getHeight());

        // A longer side of exactly 1024 is kept as it is.
        writePng(new FileOutputStream(src), 1024, 600);
        PhotoViewActivity.compress(src.getPath(), dest.getPath());
        assertEquals(1024, size(dest)[0]);
        assertEquals(600, size(dest)[1]);

        // A missing file gives null rather than an exception.
        assertNull(ServerPhoto.getDiskBitmap(new File(app.getCacheDir(), "none.png").getPath()));
    }
}
