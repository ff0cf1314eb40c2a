/*
 * Drives the game's launcher activity under Robolectric and checks what Unity reaches through it.
 * It covers the full-screen window and the notch width taken from window insets, device identity
 * after DelayInit, and framework string lookup for permission tips. It also covers runtime
 * permission requests, forwarding of Firebase messages that arrive as new intents, the OBB path,
 * and which activity results end the activity. setUp clears the static notch property and then
 * builds a fresh activity, because that static outlives each test and the notch assertions read it
 * back through a static getter.
 */
package com.special.zovsurvival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.view.DisplayCutout;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.google.firebase.messaging.MessageForwardingService;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.security.MessageDigest;

/** The game activity as Android starts it and Unity calls it. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * Kept beside the activity so a test can deliver new intents through the lifecycle. game is
     * the activity this controller built.
     */
    private ActivityController<UnityPrivateTools> controller;
    private UnityPrivateTools game;

    /** Starts the launcher activity as Android does. */
    static ActivityController<UnityPrivateTools> startGame() {
        // The launch intent is resolved from the package's manifest, so the test runs whichever
        // activity is declared as launcher. InputActivityTest reuses this to get a running game.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.special.zovsurvival");
        return Robolectric.buildActivity(UnityPrivateTools.class, launcher).setup();
    }

    @Before
    public void setUp() {
        // Reset before the activity is built; otherwise a width left by an earlier test's cutout
        // would break the first assertion that the width is 0.
        UnityPrivateTools._NotchProperty = null;
        controller = startGame();
        game = controller.get();
    }

    @Test
    public void startShowsUnityPlayerAndReportsNotchFromInsets() {
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        WindowManager.LayoutParams lp = game.getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, lp.layoutInDisplayCutoutMode);
        assertTrue((lp.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // No insets have been dispatched yet, so the width starts at 0.
        assertEquals(0, UnityPrivateTools.GetNotchWidth());

        // Insets without a cutout report no notch.
        game.getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder().build());
        assertEquals(0, UnityPrivateTools.GetNotchWidth());

        // A cutout with a small left rectangle and a larger top one: the largest one's width counts.
        DisplayCutout cutout = new DisplayCutout(Insets.of(40, 80, 0, 0),
                new Rect(0, 300, 40, 400), new Rect(400, 0, 680, 80), null, null);
        game.getWindow().getDecorView().dispatchApplyWindowInsets(
                new WindowInsets.Builder().setDisplayCutout(cutout).build());
        // The left rectangle is 40 by 100, an area of 4000. The top one is 280 by 80, an area of
        // 22400. So the top one wins, and its width is 680 - 400 = 280.
        assertEquals(280, UnityPrivateTools.GetNotchWidth());
    }

    @Test
    public void delayInitMakesDeviceIdentityAnswer() throws Exception {
        // Android's part: the device's id (Robolectric has none by default).
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // ANDROID_ID has to be set before this call, since DelayInit with an empty argument is
        // what fills Device's identity answers.
        game.DelayInit("");
        assertEquals("9774d56d682e549c", Device.GetAndroidID());
        String udid = Device.GetUDID();
        // The udid is also the failure message, so a bad value shows in the test report. It must
        // be exactly 32 uppercase hex digits.
        assertTrue(udid, udid.matches("[0-9A-F]{32}"));
        // The UDID is the MD5 of ANDROID_ID followed twice by the serial; changing it changes every device's UDID.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(("9774d56d682e549c" + Build.SERIAL + Build.SERIAL).getBytes("ISO-8859-1"));
        // BigInteger(1, ...) reads the digest as unsigned. %032X pads with leading zeros, so a
        // digest whose leading byte is small still gives 32 characters.
        assertEquals(String.format("%032X", new BigInteger(1, md5)), udid);
    }

    @Test
    public void tipsInfoGivesFrameworkTextsAndSkipsUnknownNames() {
        // The names are Android framework string resources, and the expected texts are the
        // framework's English strings under Robolectric.
        assertEquals("Files", command.GetTipsInfo(new String[]{"permgrouplab_storage"}));
        assertEquals("Camera, Files", command.GetTipsInfo(
                new String[]{"keyguard_accessibility_camera", "no_such_string_zz", "permgrouplab_storage"}));
        // When every name is unknown the answer is an empty string, not null.
        assertEquals("", command.GetTipsInfo(new String[]{"no_such_string_zz"}));
    }

    @Test
    public void getPermissionChecksThenAsksAndroid() {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The answer is false while a permission is missing. The missing ones are then requested
        // and the tip text is shown as a toast.
        assertFalse(command.getcomInstance().getPermission(storage, "Files"));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(game).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("Files", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only the missing one of two is asked for.
        String[] both = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertFalse(command.getcomInstance().getPermission(both, "Camera, Files"));
        // The single requested entry proves that already granted permissions are left out of the
        // request.
        assertEquals(1, shadowOf(game).getLastRequestedPermission().requestedPermissions.length);
        assertEquals(Manifest.permission.CAMERA, shadowOf(game).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Only when every permission is granted does it answer true.
        assertTrue(command.getcomInstance().getPermission(both, "Camera, Files"));
    }

    @Test
    public void newIntentForwardsOnlyFirebaseMessages() {
        // A plain "message_id" extra is not enough to be forwarded; only "google.message_id" marks
        // a Firebase message.
        Intent onlyServerId = new Intent().putExtra("message_id", "m1");
        controller.newIntent(onlyServerId);
        assertNull(shadowOf(game).getNextStartedService());

        Intent message = new Intent().putExtra("google.message_id", "g1").putExtra("body", "hi");
        controller.newIntent(message);
        Intent forwarded = shadowOf(game).getNextStartedService();
        assertNotNull(forwarded);
        assertEquals(new ComponentName(game, MessageForwardingService.class), forwarded.getComponent());
        // The forwarded intent targets MessageForwardingService with the receive action, and its
        // extras are copied from the new intent.
        assertEquals("com.google.android.c2dm.intent.RECEIVE", forwarded.getAction());
        assertEquals("g1", forwarded.getStringExtra("google.message_id"));
        assertEquals("hi", forwarded.getStringExtra("body"));
        // The new intent also replaces the activity's own intent.
        assertSame(message, game.getIntent());
    }

    @Test
    public void obbPathAndCancelledResults() {
        // With shared storage present, an empty argument answers the activity's own OBB directory.
        ShadowEnvironment.addExternalDir("sdcard"); // Android's part: shared storage (Robolectric has no OBB folder by default)
        assertEquals(game.getObbDir().getAbsolutePath(), game.getObbPath(""));

        game.onActivityResult(13001, Activity.RESULT_CANCELED, null);
        game.onActivityResult(13002, Activity.RESULT_CANCELED, null);
        // Cancelled results for 13001 and 13002 are tolerated. For request code 1, a cancel that
        // carries a data intent or an OK with null data does not finish the activity either.
        game.onActivityResult(1, Activity.RESULT_CANCELED, new Intent());
        game.onActivityResult(1, Activity.RESULT_OK, null);
        assertFalse(game.isFinishing());

        // Only request code 1, cancelled with null data, finishes the activity.
        game.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertTrue(game.isFinishing());
    }
}
