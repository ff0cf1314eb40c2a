/*
 * Window modes NotchFit.fit accepts; FULL_SCREEN makes it set the fullscreen flag.
 */
package com.special.zovsurvival.notchfit.args;

public enum NotchScreenType {
    FULL_SCREEN
}
