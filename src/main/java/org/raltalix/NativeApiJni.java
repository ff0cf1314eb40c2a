/*
 * Bridges Java and the native-api library: native code calls nativeNotifyJava to pass a message to
 * every registered handler, while notifyNative, nativeInit and nativeRelease call into native
 * code.
 */
package org.raltalix;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class NativeApiJni {
  public static final String TAG = "NativeApi";
  private static List<WeakReference<NativeMessageHandle>> sHandlers;

  public interface NativeMessageHandle {
    void onReceiveMessage(int type, String msg);
  }

  static {
    System.loadLibrary("native-api");
    sHandlers = new ArrayList<>();
  }

  public static synchronized void addMessageHandle(WeakReference<NativeMessageHandle> handle) {
    // WeakReference does not override equals, so contains only rejects the exact same reference
    // object passed again.
    if (!sHandlers.contains(handle)) {
      sHandlers.add(handle);
    }
  }

  public static synchronized void removeMessageHandle(WeakReference<NativeMessageHandle> handle) {
    sHandlers.remove(handle);
  }

  public static synchronized void nativeNotifyJava(int type, String msg) {
    try {
      for (int i = 0; i < sHandlers.size(); i++) {
        sHandlers.get(i).get().onReceiveMessage(type, msg);
      }
    } catch (Exception e) {
      LogUtil.e(TAG, e.toString());
    }
  }

  public static native void notifyNative(int type, String msg);

  public static native void nativeInit();

  public static native void nativeRelease();

}
