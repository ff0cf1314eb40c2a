/*
 * Static helpers for a Unity game that report device identifiers and network type, use the
 * clipboard, copy files, and schedule local notifications. Every static method reads the shared
 * gameActivity, so init must run before any of them and release leaves them without a context.
 * init also caches the Android ID and the hashed UDID, which the getters return later.
 * AddLocalNotification sets alarms whose broadcasts come back to this same class as a
 * BroadcastReceiver. onReceive then builds the notification from the intent extras, using the
 * alarm counter value as both request code and notification id.
 */
package com.special.zovsurvival;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public final class Device extends BroadcastReceiver
{

    private final static String log_TAG = "Device";
    /**
     * Context shared by every static helper; it is null before init and after release, and the
     * helpers dereference it without checking.
     */
    public static Activity gameActivity = null;

    /**
     * A no-argument Handler binds to the Looper of the thread that first loads this class, so
     * clipboard writes run on that thread no matter which thread calls CopyToPastBoard.
     */
    static Handler PastBoardHandle = new Handler()
    {
        @Override
        public void handleMessage(Message mesg)
        {
            // The "copy" key must match the one CopyToPastBoard puts in the message bundle; any
            // failure, such as a null gameActivity, is only logged.
            try
            {
                ((ClipboardManager) gameActivity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text/plain", mesg.getData().getString("copy")));
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    };

    /**
     * Both ids are filled once by init and returned as cached values; they stay null until init
     * runs.
     */
    private static String _AndroidId;
    private static String _UDID;

    private static String _GetAndroidID() {
        // Reads the platform's per-device ANDROID_ID setting through the activity's content
        // resolver.
        return Settings.Secure.getString(gameActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    private static String _GetUDID() {
        // Merge rest of the device specifiers including ANDROID_ID
        String android_id = "";
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) // Anything above Android 2.2 (8)
        {
            // Serial number
            try
            {
                // Reflection reads the SERIAL field, and any failure falls back to an empty string
                // so the hash input still builds.
                android_id = android.os.Build.class.getField("SERIAL").get(null).toString();
            } catch (Exception e)
            {
                android_id = "";
            }
        }
        // This reads the cached _AndroidId, so init must set it before calling this. For example,
        // id "abc" with serial "XYZ" hashes "abcXYZXYZ", because the serial appears once from
        // reflection and once directly.
        String lStr = GetAndroidID() + android_id + android.os.Build.SERIAL;
        return md5Encode(lStr);
    }

    public static String GetAndroidID() {
        return _AndroidId;
    }

    public static String GetUDID() {
        return _UDID;
    }

    /**
     * Asks Play services for the advertising id; the three listed failures become fixed marker
     * strings, and any other exception reaches the caller.
     */
    public static String GetGAID() {
        AdvertisingIdClient.Info idInfo = null;
        try {
            idInfo = AdvertisingIdClient.getAdvertisingIdInfo(gameActivity.getApplicationContext());
        }
        catch (IOException e) {
            return "unknow exception";
        }
        catch (GooglePlayServicesNotAvailableException e) {
            return "not avalibale";
        }
        catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
            return "repairable";
        }

        return idInfo.getId();
    }

    /**
     * Returns "no permission" when the service is missing or getDeviceId throws, for example a
     * SecurityException. A null id becomes "".
     */
    public static String GetIMEI()
    {
        String lStr = "";

        TelephonyManager telephonyManager = (TelephonyManager) gameActivity.getSystemService(Context.TELEPHONY_SERVICE);

        if (telephonyManager == null)
        {
            return "no permission";
        }

        try
        {
            lStr = telephonyManager.getDeviceId();
        } catch (Exception e)
        {
            return "no permission";
        }

        if (lStr == null)
        {
            lStr = "";
        }

        return lStr;
    }

    public static String GetNetworkOperatorName()
    {
        TelephonyManager telephonyManager = (TelephonyManager) gameActivity.getSystemService(Context.TELEPHONY_SERVICE);

        if (telephonyManager == null)
        {
            return "no permission";
        }

        // Unlike the other getters, this passes the manager's result through unchanged.
        return telephonyManager.getNetworkOperatorName();
    }

    /**
     * Returns "not connected" when there is no active connected network. Otherwise it returns
     * "WIFI", a 2G to 5G label for mobile, "Unknow" for an unrecognised mobile subtype, or "" for
     * any other connection type.
     */
    public static String GetNetworkStatus()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) gameActivity.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null)
        {
            return "no permission";
        }

        TelephonyManager telephonyManager = (TelephonyManager) gameActivity.getSystemService(Context.TELEPHONY_SERVICE);

        if (telephonyManager == null)
        {
            return "no permission";
        }


        NetworkInfo net_info = connectivityManager.getActiveNetworkInfo();
        if ((net_info == null) || !net_info.isConnected())
        {
            return "not connected";
        }

        String lNetworkTypeName = "unkonw";

        // For example, TYPE_MOBILE with NETWORK_TYPE_LTE gives "4G", while an active Ethernet
        // connection falls through to the final else and gives "".
        int lType = net_info.getType();

        if (lType == ConnectivityManager.TYPE_WIFI)
        {
            lNetworkTypeName = "WIFI";
        }
        else if (lType == ConnectivityManager.TYPE_MOBILE)
        {

            // 取出网络类型

            switch (telephonyManager.getNetworkType())
            {
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GSM:
                {
                    lNetworkTypeName = "2G";
                    break;
                }
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                {
                    lNetworkTypeName = "3G";
                    break;
                }
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                // The raw value 19 is grouped with LTE and reported as 4G.
                case 19:
                {
                    lNetworkTypeName = "4G";
                    break;
                }
                case TelephonyManager.NETWORK_TYPE_NR:
                {
                    lNetworkTypeName = "5G";
                    break;
                }
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                default:
                {
                    lNetworkTypeName = "Unknow";
                    break;
                }
            }

        }
        else
        {
            lNetworkTypeName = "";
        }

        return lNetworkTypeName;
    }

    public static String GetOpenUDID()
    {
        // Returns "" until OpenUDIDManager reports itself initialized, which can lag behind the
        // sync call in init.
        if (OpenUDIDManager.isInitialized())
        {
            return OpenUDIDManager.getOpenUDID();
        }
        return "";
    }

    /**
     * Only the interface named wlan0 is read. A null hardware address gives "", and a missing
     * wlan0 or any exception gives the fixed "02:00:00:00:00:00".
     */
    public static String GetMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (!intf.getName().equalsIgnoreCase("wlan0")){
                    continue;
                }

                byte[] mac = intf.getHardwareAddress();
                if (mac==null){
                    return "";
                }

                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    // %02X prints a byte as unsigned, so the bytes 0x12 and -1 give "12:FF:"
                    // before the trailing colon is dropped.
                    buf.append(String.format("%02X:", aMac));
                }
                if (buf.length()>0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                return buf.toString();
            }
        } catch (Exception ex) { } // for now eat exceptions
        return "02:00:00:00:00:00";
    }

    /**
     * Returns 32 uppercase hex characters, or "" when the MD5 algorithm cannot be obtained.
     */
    public static String md5Encode(String encodeStr)
    {
        MessageDigest md5 = null;
        try
        {
            md5 = MessageDigest.getInstance("MD5");
        }
        catch (Exception e)
        {
            return "";
        }
        char[] inputCharArray = encodeStr.toCharArray();
        byte[] inputByteArray = new byte[inputCharArray.length];
        for (int i = 0; i < inputCharArray.length; i++)
        {
            // The cast keeps only the low 8 bits of each char: 'A' (0x41) stays 0x41, and
            // characters above 0xFF lose their high byte.
            inputByteArray[i] = (byte) inputCharArray[i];
        }
        byte[] resultByteArray = md5.digest(inputByteArray);
        StringBuffer resultBuffer = new StringBuffer();
        for (int i = 0; i < resultByteArray.length; i++)
        {
            // Masking turns the signed byte into 0 to 255, and values below 16 get a leading zero.
            // So -1 becomes "ff" and 5 becomes "05", keeping each byte at two digits.
            int d = resultByteArray[i] & 0xff;
            if (d < 16)
                resultBuffer.append("0");
            resultBuffer.append(Integer.toHexString(d));
        }

        return resultBuffer.toString().toUpperCase();
    }

    public static void init(Activity inActivity)
    {
        gameActivity = inActivity;

        // The order matters here, because _GetUDID reads the Android ID through GetAndroidID.
        _AndroidId = _GetAndroidID();
        _UDID = _GetUDID();

        OpenUDIDManager.sync(gameActivity);
    }

    public static void release()
    {
        // After this, every static helper that uses gameActivity fails until init runs again.
        gameActivity = null;
    }

    /**
     * The text travels in a Bundle under "copy" to PastBoardHandle, which sets the clipboard on
     * the handler's thread.
     */
    public static void CopyToPastBoard(String copy)
    {
        try
        {
            Bundle mBundle = new Bundle();
            Message mMessage = new Message();
            mBundle.putString("copy", copy);
            mMessage.setData(mBundle);
            PastBoardHandle.sendMessage(mMessage);

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when the clipboard is empty and null when the first clip item has no text.
     */
    public static String GetFromPastBoard()
    {
        String ret = "";
        ClipboardManager lClipboardManager = (ClipboardManager) gameActivity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        if (!lClipboardManager.hasPrimaryClip())
        {
            return ret;
        }
        ClipData lClipData = lClipboardManager.getPrimaryClip();
        CharSequence text = lClipData.getItemAt(0).getText();
        ret = text == null ? null : text.toString();
        return ret;
    }

    public static String getModel()
    {
        // For example, manufacturer "Acme" and model "X1" give "acme x1".
        return (Build.MANUFACTURER + " " + Build.MODEL).toLowerCase();
    }

    public static void ToastShow(final String msg)
    {
        Toast.makeText(gameActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public static String GetSDCardSelfPath()
    {
        // Builds "<external storage root>/<package name>/" with a trailing slash.
        return Environment.getExternalStorageDirectory().getPath() + "/" + gameActivity.getPackageName() + "/";
    }

    public static int GetBuildVersion()
    {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Returns false for a null path or a failed copy, and true otherwise. Any existing output file
     * is deleted first, so the destination is replaced rather than appended to.
     */
    public static boolean copyFile(String inStr, String outStr)
    {
        if ((null == inStr) || (null == outStr))
        {
            return false;
        }

        File lOutfile = new File(outStr);
        if (lOutfile.exists())
        {
            lOutfile.delete();
        }

        try
        {
            // A failure here is only logged; the copy below still tries to open the output.
            lOutfile.createNewFile();
        } catch (IOException e)
        {
            e.printStackTrace();
        }

        FileChannel lInChannel = null;
        FileChannel lOutChannel = null;
        try
        {
            lInChannel = new FileInputStream(inStr).getChannel();
            lOutChannel = new FileOutputStream(lOutfile).getChannel();
            lInChannel.transferTo(0, lInChannel.size(), lOutChannel);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
        finally
        {
            try
            {
                // Each channel is closed only if it was opened, so a failure opening the input
                // does not cause a null dereference.
                if (lInChannel != null)
                {
                    lInChannel.close();
                }
                if (lOutChannel != null)
                {
                    lOutChannel.close();
                }
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Next alarm id, used as both the PendingIntent request code and the notification id.
     * ClearLocalNotifications resets it to 0.
     */
    private static int s_LastAlarmID = 0;

    public static void AddLocalNotification(String title, String content, long delayMillis, boolean loop)
    {
        // A negative delay schedules nothing and does not use up an id; zero fires immediately.
        if (delayMillis < 0)
        {
            return;
        }

        Log.v(log_TAG, " 准备定时广播注册...");
        final Intent intent = new Intent(gameActivity, Device.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        // The id travels with the broadcast so onReceive posts the notification under the same
        // number ClearLocalNotifications later cancels.
        intent.putExtra("id", s_LastAlarmID);
        intent.putExtra("package", gameActivity.getPackageName());
        // A distinct request code per alarm keeps each PendingIntent separate. FLAG_UPDATE_CURRENT
        // replaces the extras if that code is already in use.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(gameActivity, s_LastAlarmID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        final AlarmManager alarmManager = (AlarmManager) gameActivity.getSystemService(Context.ALARM_SERVICE);

        final Calendar time = Calendar.getInstance();
        // delayMillis = 60000 fires one minute from now. With loop set, the alarm then repeats
        // once a day from that first trigger.
        time.setTimeInMillis(time.getTimeInMillis() + delayMillis);
        long triggerAt = time.getTimeInMillis();

        if (loop)
        {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAt,
                    AlarmManager.INTERVAL_DAY, pendingIntent);
        }
        else
        {
            // On API 23 and up setExact is used; older versions use set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            }
            else
            {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            }
        }

        Log.v(log_TAG, " 定时广播注册完毕...");
        // Incremented only after scheduling, so three calls use ids 0, 1 and 2 and leave the
        // counter at 3.
        s_LastAlarmID++;
    }

    public static void ClearLocalNotifications()
    {
        final Activity appActivity = Device.gameActivity;
        final NotificationManager notificationManager = (NotificationManager) appActivity.getSystemService(Context.NOTIFICATION_SERVICE);

        // Must match the intent used in AddLocalNotification so the alarms are found
        final Intent intent = new Intent(appActivity, Device.class);
        final AlarmManager alarmManager = (AlarmManager) appActivity.getSystemService(Context.ALARM_SERVICE);

        // Walks down from the current counter to 0, one step past the last id used, so each
        // scheduled id is covered. After ids 0 to 2 it visits 3, 2, 1 and 0.
        for (int i = Device.s_LastAlarmID; i >= 0; --i)
        {
            try
            {
                try
                {
                    // Removes any notification already shown under this id; a failure here does
                    // not stop the alarm cancel below.
                    notificationManager.cancel(i);
                } catch (Exception ex)
                {
                }

                // PendingIntent matching ignores extras, so this bare intent with the same request
                // code finds the alarm scheduled earlier.
                final PendingIntent pending = PendingIntent.getBroadcast(appActivity, i, intent, 0);
                alarmManager.cancel(pending);
            } catch (Exception ex)
            {
            }
        }

        // Resetting lets the next AddLocalNotification start again from id 0.
        s_LastAlarmID = 0;
    }

    public static void Quit()
    {
        // Notifies the Unity object before the process ends.
        UnityPlayer.UnitySendMessage("_PluginsMsgReceiver", "OnGameQuit", "");
        //杀进程
        System.exit(0);
    }

    /**
     * Runs when an alarm from AddLocalNotification fires, and reads the extras that method stored.
     */
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Log.v(log_TAG, " 接收到定时广播，创建提醒通知...");
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        final Bundle bundle = intent.getExtras();

        final String title = bundle.getString("title");
        final String content = bundle.getString("content");
        final int notificationNo = bundle.getInt("id");
        final String packageName = bundle.getString("package");

        final Intent triggerIntent = new Intent(context, UnityPrivateTools.class);
        // Tapping the notification opens UnityPrivateTools, with notificationNo as the request
        // code so each notification keeps its own PendingIntent.
        final PendingIntent contentIntent = PendingIntent.getActivity(context, notificationNo, triggerIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // On API 26 and up a channel must exist before posting; its id is the package name passed
        // through the intent, which the builder below also uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel channel = new NotificationChannel(packageName, "Notify",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("channel description");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, packageName);

        // Looks up the mipmap named app_icon by name; getIdentifier returns 0 when no such
        // resource exists.
        final int iconId = context.getResources().getIdentifier("app_icon", "mipmap", context.getPackageName());

        Log.v(log_TAG, " 创建提醒通知,使用以下：title:" + title + ",notificationNo:" + notificationNo + ", intent==>" + intent);
        // Auto-cancel removes the notification when tapped, and the vibrate pattern waits one
        // second and then vibrates for one second.
        final Notification notification = builder.setSmallIcon(iconId)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(contentIntent)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconId))
                .setVibrate(new long[]{1000, 1000})
                .setAutoCancel(true)
                .build();

        // Posting with the alarm's id lets ClearLocalNotifications remove it with cancel(i).
        notificationManager.notify(notificationNo, notification);
    }
}
