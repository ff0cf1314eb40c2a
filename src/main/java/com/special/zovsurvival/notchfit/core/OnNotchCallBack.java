/*
 * Receives NotchFit's reading from the decor view's insets listener, once per insets dispatch.
 */
package com.special.zovsurvival.notchfit.core;

import com.special.zovsurvival.notchfit.args.NotchProperty;

public interface OnNotchCallBack {
    void onNotchReady(NotchProperty notchProperty);
}
