// Stands in for React Native's com.facebook.react.uimanager.PixelUtil (react-android cannot run off
// Android).
package com.facebook.react.uimanager;

import android.content.res.Resources;

/**
 * Converts between pixels and density-independent pixels (dp).
 */
public class PixelUtil {

    public static float toDIPFromPixel(float value) {
        return value / Resources.getSystem().getDisplayMetrics().density;
    }
}
