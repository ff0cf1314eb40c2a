/*
 * Gates Android logcat output behind one compile-time level: each wrapper forwards to the matching
 * android.util.Log call only when LOG_LEVEL is at least that severity's constant.
 */
package org.raltalix;

import android.util.Log;

public class LogUtil {

    public static final int ERROR = 1;
    public static final int WARN = 2;
    public static final int INFO = 3;
    public static final int DEBUG = 4;
    public static final int VERBOSE = 5;

    /**
     * Higher values turn on more output; at 0 every check below fails, so no wrapper writes
     * anything.
     */
    public static final int LOG_LEVEL = 0;

    public static void v(String tag, String info) {
        if (LOG_LEVEL >= VERBOSE) {
            Log.v(tag, info);
        }
    }

    public static void d(String tag, String info) {
        if (LOG_LEVEL >= DEBUG) {
            Log.d(tag, info);
        }
    }

    public static void i(String tag, String info) {
        if (LOG_LEVEL >= INFO) {
            Log.i(tag, info);
        }
    }

    public static void w(String tag, String info) {
        if (LOG_LEVEL >= WARN) {
            Log.w(tag, info);
        }
    }

    public static void e(String tag, String info) {
        if (LOG_LEVEL >= ERROR) {
            Log.e(tag, info);
        }
    }
}
