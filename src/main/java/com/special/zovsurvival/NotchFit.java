/*
 * Gives the game activity two static entry points. applyNotch switches the window's cutout layout
 * mode on API 28 and later. fit hooks the decor view's insets listener, so every inset dispatch is
 * read into a NotchProperty and handed to the callback. readNotch does that reading and reports no
 * cutout below API 28 or when the insets carry none.
 */
package com.special.zovsurvival;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.special.zovsurvival.notchfit.args.NotchProperty;
import com.special.zovsurvival.notchfit.args.NotchScreenType;
import com.special.zovsurvival.notchfit.core.OnNotchCallBack;

/**
 * Lets the game draw into the display cutout and reports the cutout it finds.
 */
public class NotchFit {

    /**
     * On API 28 and later, true lets the window lay out into the short edges' cutout; false
     * restores the default.
     */
    public static void applyNotch(Activity activity, boolean enable) {
        // layoutInDisplayCutoutMode exists only from API 28, so older devices are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = enable
                    ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            // Changing the returned attributes does not update the window; setAttributes applies
            // them.
            activity.getWindow().setAttributes(lp);
        }
    }

    /**
     * The callback gets a NotchProperty each time the decor view receives window insets: enabled
     * when the insets carry a cutout, with the width of its largest bounding rectangle.
     */
    public static void fit(Activity activity, NotchScreenType type, final OnNotchCallBack callBack) {
        // FULL_SCREEN is the enum's only value and adds the fullscreen flag; null skips this step
        // without error.
        if (type == NotchScreenType.FULL_SCREEN) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Replaces any listener already on the decor view, so after a second call to fit only the
        // newest callback fires.
        activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                // Called on every insets dispatch, such as after rotation, so the callback can
                // fire many times and must tolerate repeats.
                callBack.onNotchReady(readNotch(insets));
                // Passing the insets to the view's own handler keeps the default inset processing
                // and returns what it produced.
                return v.onApplyWindowInsets(insets);
            }
        });
    }

    private static NotchProperty readNotch(WindowInsets insets) {
        // getDisplayCutout exists only from API 28.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return new NotchProperty(false, 0);
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        if (cutout == null) {
            return new NotchProperty(false, 0);
        }
        // Keeps the rectangle with the largest area: 100×80 (8000) beats 200×30 (6000), so the
        // width reported is 100; on a tie the earlier one stays.
        Rect largest = null;
        for (Rect rect : cutout.getBoundingRects()) {
            if (largest == null || rect.width() * rect.height() > largest.width() * largest.height()) {
                largest = rect;
            }
        }
        // A cutout with no rectangles still counts as enabled, with width 0.
        return new NotchProperty(true, largest == null ? 0 : largest.width());
    }
}
