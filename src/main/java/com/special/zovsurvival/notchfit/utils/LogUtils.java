/*
 * Writes info messages to the Android log under the fixed tag "NotchFit".
 */
package com.special.zovsurvival.notchfit.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "NotchFit";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
