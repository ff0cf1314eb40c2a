/*
 * Keeps one shared instance tied to an activity through setmActivity. getPermission checks the
 * given permissions against that activity and, when some are missing, shows the explanation and
 * asks the system for those only. GetTipsInfo is static and separate: it looks names up among the
 * framework's own string resources and joins their texts.
 */
package com.special.zovsurvival;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks for the game activity, and the framework's names for the permission
 * groups shown to the player.
 */
public class command {
    /**
     * The request code the activity's onRequestPermissionsResult receives for these requests.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    private static final command comInstance = new command();

    /**
     * Must be set before getPermission, which uses it throughout without a null check.
     */
    private Activity mActivity;

    public static command getcomInstance() {
        return comInstance;
    }

    public void setmActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * True when every permission is held. Otherwise the explanation is shown, the missing ones are
     * requested, and false is returned; the answer reaches the activity's
     * onRequestPermissionsResult.
     */
    public boolean getPermission(String[] permissions, final String explanation) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Checked one by one, so a partly granted set asks only for what is missing.
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Also true for an empty array, with no toast and no request.
        if (missing.isEmpty()) {
            return true;
        }

        // Unity calls in on its own thread; the toast needs the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity, explanation, Toast.LENGTH_LONG).show();
            }
        });
        // The same request code for every call; the result handler can tell requests apart only by
        // the permissions listed.
        ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        return false;
    }

    /**
     * The texts of the given Android framework string resources, joined with ", ". A name with no
     * such resource is skipped.
     */
    public static String GetTipsInfo(String[] names) {
        // System resources hold only the framework's entries, so the app's own strings are never
        // found here.
        Resources res = Resources.getSystem();
        StringBuilder tips = new StringBuilder();
        for (String name : names) {
            // getIdentifier returns 0 when no framework string has that name.
            int id = res.getIdentifier(name, "string", "android");
            if (id == 0) {
                continue;
            }
            // The separator goes only between found texts: three names with the middle one missing
            // give "A, C".
            if (tips.length() > 0) {
                tips.append(", ");
            }
            tips.append(res.getString(id));
        }
        return tips.toString();
    }
}
