/*
 * Calls Device's static helpers the way Unity does after DelayInit has run on a freshly started
 * game activity. It covers identifiers, the clipboard, local notifications through AlarmManager
 * and a broadcast receiver, toasts and file copying. Robolectric shadows of the system services
 * let tests inspect scheduled alarms, posted notifications and the latest toast. Tests idle the
 * main looper wherever work is posted to it.
 */
package com.special.zovsurvival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

/** Device's statics as Unity calls them after DelayInit. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    private Application app;
    private UnityPrivateTools game;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        game = Robolectric.buildActivity(UnityPrivateTools.class, launcher).setup().get();
        // Device's statics are filled by DelayInit, so every test calls it before touching them.
        game.DelayInit("");
    }

    @Test
    public void identity() throws Exception {
        String openUdid = Device.GetOpenUDID();
        // The OpenUDID is 32 lowercase hex digits.
        assertTrue(openUdid, openUdid.matches("[0-9a-f]{32}"));
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        // Calling init again keeps the same OpenUDID but picks up the new ANDROID_ID.
        Device.init(game);
        assertEquals(openUdid, Device.GetOpenUDID());
        assertEquals("a1b2c3d4", Device.GetAndroidID());

        // The UDID hashes ANDROID_ID, then the serial twice (reflection, then Build.SERIAL).
        assertEquals(Device.md5Encode(Device.GetAndroidID() + Build.SERIAL + Build.SERIAL), Device.GetUDID());
        // md5Encode returns uppercase hex, unlike the lowercase OpenUDID.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Device.md5Encode("abc"));

        // Unity calls GetGAID on its own thread; without Play services there is no id.
        String[] gaid = new String[1];
        // The call runs on its own thread, as Unity makes it. The join is capped at ten seconds,
        // so a hang fails the assertion with null instead of blocking the run.
        Thread t = new Thread(() -> gaid[0] = Device.GetGAID());
        t.start();
        t.join(10000);
        // The string is spelled "avalibale" because that is exactly what GetGAID returns.
        assertEquals("not avalibale", gaid[0]);
    }

    @Test
    public void clipboardCopyThenRead() {
        // An empty clipboard reads as "" rather than null.
        assertEquals("", Device.GetFromPastBoard());
        Device.CopyToPastBoard("abc");
        // The copy is posted to the main looper, so idling it first makes the text readable.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("abc", Device.GetFromPastBoard());

        // Another app copies styled text: it is read back as its plain characters.
        SpannableString bold = new SpannableString("bold text");
        // The first four characters are bold. Reading back must drop the span and keep only the
        // text.
        bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("rich", bold));
        assertEquals("bold text", Device.GetFromPastBoard());
    }

    @Test
    public void localNotificationIsScheduledAndPosted() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) game.getSystemService(Context.ALARM_SERVICE));
        // Bracketing the call with two clock reads lets the trigger check allow for time spent
        // inside the call.
        long before = Calendar.getInstance().getTimeInMillis();
        Device.AddLocalNotification("title", "text", 60000, false);
        long after = Calendar.getInstance().getTimeInMillis();

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The alarm is an exact one-shot alarm, with no window and no repeat interval.
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.getWindowLengthMs());
        assertEquals(0, alarm.getIntervalMs());
        assertTrue(alarm.getTriggerAtMs() >= before + 60000 && alarm.getTriggerAtMs() <= after + 60000);
        // The notification id travels as an extra on the alarm's intent and is used to look the
        // notification up once posted.
        int id = shadowOf(alarm.operation).getSavedIntent().getIntExtra("id", -1);

        // The alarm's broadcast reaches the manifest's Device receiver.
        alarms.fireAlarm(alarm);
        // Idling the main looper delivers the broadcast, so the receiver posts the notification
        // before the checks run.
        shadowOf(Looper.getMainLooper()).idle();
        Notification n = notifications().getNotification(id);
        assertEquals("title", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("text", n.extras.getString(Notification.EXTRA_TEXT));
        // The small icon is the app_icon mipmap, looked up by name, so that resource must exist.
        int icon = app.getResources().getIdentifier("app_icon", "mipmap", app.getPackageName());
        assertNotEquals(0, icon);
        assertEquals(icon, n.getSmallIcon().getResId());
        // Notifications go to a channel whose id is the package name.
        assertEquals(app.getPackageName(), n.getChannelId());

        // A 30-day delay keeps its whole length.
        long thirtyDays = 30 * AlarmManager.INTERVAL_DAY;
        // Thirty days is 2,592,000,000 ms, above Integer.MAX_VALUE of 2,147,483,647. This case
        // covers a delay that only fits in a long.
        before = Calendar.getInstance().getTimeInMillis();
        Device.AddLocalNotification("later", "text", thirtyDays, false);
        after = Calendar.getInstance().getTimeInMillis();
        long triggerAt = alarms.peekNextScheduledAlarm().getTriggerAtMs();
        assertTrue(triggerAt >= before + thirtyDays && triggerAt <= after + thirtyDays);
    }

    @Test
    public void negativeDelaySchedulesNothingAndClearCancelsAll() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) game.getSystemService(Context.ALARM_SERVICE));
        // A negative delay schedules no alarm.
        Device.AddLocalNotification("t", "c", -1, false);
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        Device.AddLocalNotification("a", "first", 60000, false);
        // The repeating flag is set here, yet the scheduled count below is two, the same as for
        // two one-shot alarms.
        Device.AddLocalNotification("b", "daily", 120000, true);
        assertEquals(2, alarms.getScheduledAlarms().size());
        // The earliest alarm is the 60-second one. Firing it posts exactly one notification and
        // leaves the other alarm scheduled.
        ShadowAlarmManager.ScheduledAlarm fired = alarms.peekNextScheduledAlarm();
        alarms.fireAlarm(fired);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, notifications().size());

        // Clearing cancels the remaining alarm and removes the notification already posted.
        Device.ClearLocalNotifications();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(0, notifications().size());
    }

    @Test
    public void toastAndFileCopy() throws Exception {
        Device.ToastShow("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        File dir = app.getCacheDir();
        File src = new File(dir, "src.txt");
        File dst = new File(dir, "dst.txt");
        Files.write(src.toPath(), "new".getBytes(StandardCharsets.UTF_8));
        // The destination is longer than the source, so the copy must replace the file rather than
        // overwrite its start.
        Files.write(dst.toPath(), "much longer old content".getBytes(StandardCharsets.UTF_8));
        assertTrue(Device.copyFile(src.getPath(), dst.getPath()));
        assertEquals("new", new String(Files.readAllBytes(dst.toPath()), StandardCharsets.UTF_8));

        // A missing source or a null path both make copyFile return false.
        assertFalse(Device.copyFile(new File(dir, "missing").getPath(), dst.getPath()));
        assertFalse(Device.copyFile(null, dst.getPath()));
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
