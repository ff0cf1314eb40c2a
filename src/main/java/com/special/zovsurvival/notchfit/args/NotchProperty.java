/*
 * Immutable result built by NotchFit: whether the insets carried a cutout, and the width of its
 * largest bounding rectangle, which is 0 when there is none.
 */
package com.special.zovsurvival.notchfit.args;

/**
 * The display cutout NotchFit found: whether there is one, and its width in pixels.
 */
public class NotchProperty {
    private final boolean notchEnable;
    private final int notchWidth;

    public NotchProperty(boolean notchEnable, int notchWidth) {
        this.notchEnable = notchEnable;
        this.notchWidth = notchWidth;
    }

    public boolean isNotchEnable() {
        return notchEnable;
    }

    public int getNotchWidth() {
        return notchWidth;
    }

    @Override
    public String toString() {
        return "NotchProperty{notchEnable=" + notchEnable + ", notchWidth=" + notchWidth + "}";
    }
}
