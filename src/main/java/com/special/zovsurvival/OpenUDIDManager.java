/*
 * sync loads the stored id or makes and stores a new one, then publishes it in two static fields.
 * isInitialized and getOpenUDID only read those fields, so they report false and null until sync
 * has run once in the process.
 */
package com.special.zovsurvival;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

/**
 * The device's open UDID: a random 128-bit value as 32 hex characters, made once and kept in the
 * app's SharedPreferences so it survives restarts.
 */
public class OpenUDIDManager {
    private static final String PREFS_NAME = "openudid_prefs";
    private static final String PREF_KEY = "openudid";

    /**
     * volatile so a thread other than the one that ran sync reads the published id.
     */
    private static volatile String sOpenUDID;
    /**
     * Written after sOpenUDID, so a reader that sees true also sees the id.
     */
    private static volatile boolean sInitialized = false;

    public static void sync(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String udid = prefs.getString(PREF_KEY, null);
        if (udid == null) {
            byte[] bytes = new byte[16];
            // 16 random bytes give 128 bits; each byte becomes two hex characters, 32 in all.
            new SecureRandom().nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // For %x, Formatter treats a negative byte as unsigned, so -1 prints as "ff", not
                // "ffffffff".
                hex.append(String.format("%02x", b));
            }
            udid = hex.toString();
            // commit, not apply: the value is on disk before a restart can happen.
            prefs.edit().putString(PREF_KEY, udid).commit();
        }
        // Also runs when the id came from prefs, so every sync republishes the stored value.
        sOpenUDID = udid;
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static String getOpenUDID() {
        return sOpenUDID;
    }
}
