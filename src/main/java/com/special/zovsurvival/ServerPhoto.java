/*
 * Asks the media scanner to index an existing file and shows a toast naming its path. init must
 * run first, because Server takes the application context from the stored activity.
 */
package com.special.zovsurvival;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.File;

public class ServerPhoto {
    private static Activity mActivity = null;
    private static boolean isInit = false;

    public static void init(Activity activity) {
        if (isInit)
            return;
        ServerPhoto.mActivity = activity;
    }

    public static Context context;
    private static boolean isServer = false;

    /**
     * Null when the file is missing or decoding throws; BitmapFactory also returns null for data
     * it cannot decode.
     */
    public static Bitmap getDiskBitmap(String pathString) {
        Bitmap bitmap = null;
        try {
            File file = new File(pathString);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(pathString);
            }
        } catch (Exception e) {

        }
        return bitmap;
    }

    /**
     * True when the file exists and its media scan was requested. The scan and toast happen only
     * if the file exists.
     */
    public static boolean Server(String newPath) {
        // mActivity is null until init has run.
        context = ServerPhoto.mActivity.getApplicationContext();

        Log.d("Unity", "Server:" + newPath);
        File file = new File(newPath);
        // Reset on each call, so a missing file returns false.
        isServer = false;
        if (file.exists()) {
            try {

                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                context.sendBroadcast(mediaScanIntent);
                isServer = true;


            } catch (Exception e) {
                Log.d("Unity", e.getMessage());
                e.printStackTrace();
            }
            Device.ToastShow("Save to:" + newPath);
        }

        return isServer;
    }
}
