/*
 * Exposes a React Native module named NativeApi that relays messages between JavaScript and native
 * code and gives JavaScript activity and device details. Messages from JavaScript are turned into
 * JSON and passed to NativeApiJni.notifyNative. Messages from native code arrive through
 * onReceiveMessage, are parsed back into a map and emitted as NativeApiEvent device events. The
 * module registers itself as a weak handler when it is built and unregisters when the catalyst
 * instance is destroyed. Activity methods cast the current activity to ReactNativeActivity,
 * delegate to it and reply through callbacks.
 */
package org.raltalix;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.PixelUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class NativeApiModule extends ReactContextBaseJavaModule implements
    NativeApiJni.NativeMessageHandle {
  private final ReactApplicationContext reactContext;
  private final String NativeEvent = "NativeApiEvent";
  private static String SDK_VERSION = "1.0";

  /**
   * Kept so the same reference object can later be passed to removeMessageHandle; being weak, the
   * JNI handler list does not keep the module reachable.
   */
  private WeakReference<NativeApiJni.NativeMessageHandle> handle;

  public NativeApiModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
    LogUtil.i("NativeApiModule", "NativeApiModule");
    handle = new WeakReference<>(this);
    NativeApiJni.addMessageHandle(handle);
  }

  @Override
  public String getName() {
    return "NativeApi";
  }

  // Example method
  @ReactMethod
  public void sampleMethod(String stringArgument, int numberArgument, Callback callback) {
    callback.invoke("Received numberArgument: " + numberArgument + " stringArgument: " + stringArgument);
  }

  @Override
  public Map<String, Object> getConstants() {
    final Map<String, Object> constants = new HashMap<>();
    // React Native exposes this map to JavaScript as constants on the NativeApi module.
    constants.put("sdkVersion", SDK_VERSION);
    return constants;
  }

  @ReactMethod
  public void emitNative(int type, ReadableMap message) {
    // The map is flattened to a JSON string because the native side takes only a type code and a
    // string.
    String msg = ReactUtils.convertMap2JsonString(message);
    NativeApiJni.notifyNative(type, msg);
  }

  @ReactMethod
  public void emit(int type, ReadableMap message) {
    // JavaScript listeners on NativeApiEvent receive an object of the form {type, msg}; messages
    // coming from native code are emitted through this same method.
    WritableMap ret = Arguments.createMap();
    ret.putInt("type", type);
    ret.putMap("msg", message);
    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(NativeEvent, ret);
  }

  // Splits long messages into chunks that fit the logcat line limit
  private void log(String tag, String msg) {
    // Each chunk is 2001 minus the tag length characters, so a 10-character tag gives
    // 1991-character pieces; full chunks go straight to Log.i, but the remainder goes through
    // LogUtil and depends on its level.
    int segmentSize = 2001 - tag.length();
    while (msg.length() > segmentSize) {
      Log.i(tag, msg.substring(0, segmentSize));
      msg = msg.substring(segmentSize);
    }
    LogUtil.i(tag, msg);
  }

  @Override
  public void onReceiveMessage(int type, String msg) {
    // The native string is parsed as JSON into a map before it is emitted to JavaScript.
    ReadableMap message = ReactUtils.convertJsonString2Map(msg);
    emit(type, message);
  }

  @ReactMethod
  public void reloadReactNativeView(String code, String data) {
    LogUtil.i("NativeApiModule", "reloadReactNativeView");
    ReactNativeActivity activity = (ReactNativeActivity) getCurrentActivity();
    try {
      // A null activity makes this call throw; the exception is caught and only logged.
      activity.reloadReactRootView(code, data);
    } catch(Exception e) {
      LogUtil.i("NativeApiModule", e.getMessage());
    }
  }

  @ReactMethod
  public void restartRnView(String code) {
	LogUtil.i("NativeApiModule", "restartRnView");
	ReactNativeActivity activity = (ReactNativeActivity) getCurrentActivity();
    try {
      activity.restartReactRootView(code);
    } catch(Exception e) {
	  LogUtil.i("NativeApiModule", e.getMessage());
    }
  }

  @ReactMethod
  public void reloadSdkData(Callback cb) {
	ReactNativeActivity activity = (ReactNativeActivity) getCurrentActivity();
	LogUtil.i("NativeApiModule", "reloadSdkData");
	try {
	  String data = activity.getSdkCacheData();
      // When the cached data is null the callback is not invoked at all; only an exception
      // produces the empty-string reply.
      if (data != null) {
        cb.invoke(data);  
      }	
	} catch(Exception e) {
	  cb.invoke("");
	  LogUtil.e("NativeApiModule", e.getMessage());
	}
  }
  
  @ReactMethod
  public void orientationNeedChange(String change) {
	ReactNativeActivity activity = (ReactNativeActivity) getCurrentActivity();
	try {
	  activity.orientationNeedChange(change);
	} catch(Exception e) {
	  LogUtil.e("NativeApiModule", e.getMessage());
	}
  }
  
  @ReactMethod
  public void getDeviceSystemInfo(Callback callback) {
	try { 
	  ActivityManager actManager = (ActivityManager) getReactApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
	  ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
	  WritableMap params = Arguments.createMap();
	  
	  // Without an ActivityManager the reply carries resultCode -1 and no device fields; any
	  // exception below yields resultCode -2 with its message.
	  if(actManager != null){
        actManager.getMemoryInfo(memInfo);
        long memorySize = memInfo.totalMem;
        String androidVersion = android.os.Build.VERSION.RELEASE;

        params.putInt("resultCode", 200);		
        // totalMem is a long byte count, sent as a double because WritableMap has no long setter.
        params.putDouble("totalMemory", memorySize);
        params.putString("androidVersion", androidVersion);
        params.putDouble("density", ReactUtils.density());
        callback.invoke(params);
      }else{
	    params.putInt("resultCode", -1);
	    params.putString("message", "Unable to getMemoryInfo. ActivityManager was null");
	    callback.invoke(params);
	  }
	}catch(Exception e) {
      WritableMap params = Arguments.createMap();
	  params.putInt("resultCode", -2);
	  params.putString("message", e.getMessage());
	  callback.invoke(params);
	}
  }

  @ReactMethod
  public void getNavigationBarInfo(Callback cb) {
	ReactNativeActivity activity  = (ReactNativeActivity) getCurrentActivity();
	if (activity != null){
	  // The map returned by getNavigationBarHeight is reused, and resultCode 200 is added to it.
	  WritableMap size = ReactUtils.getNavigationBarHeight(activity);
	  size.putInt("resultCode", 200);
	  cb.invoke(size);
	}else{
	  WritableMap size = Arguments.createMap();
	  size.putInt("resultCode", -1);
	  size.putString("message", "activity is null");
      cb.invoke(size);
	}
  }
  
  @ReactMethod
  public void getKeyboardScreenX(Callback cb) {
	ReactNativeActivity activity = (ReactNativeActivity) getCurrentActivity();
	if (activity == null) {
	  WritableMap size = Arguments.createMap();
	  size.putInt("resultCode", -1);
	  size.putString("message", "activity is null");
	  cb.invoke(size);
	  return;
	}
	Rect r = new Rect();
	  
    // The visible frame's left edge is converted from pixels to density-independent units; unlike
    // the other replies, this success reply has no resultCode.
    activity.GetReactRootView().getWindowVisibleDisplayFrame(r);
	float x = PixelUtil.toDIPFromPixel(r.left);
	LogUtil.i("getKeyboardScreenX", r.toString());
    WritableMap size = Arguments.createMap();
    size.putDouble("screenX", x);
    cb.invoke(size);
  }

  @ReactMethod
  public void hideSplashImage() {
    ReactNativeActivity activity = (ReactNativeActivity) getCurrentActivity();
    if (activity == null) {
      return;
    }
    try {
      activity.hideSplashImage();
    }catch(Exception e){
      LogUtil.d("NativeApiModule", e.getMessage());
    }
  }

  @Override
  public void onCatalystInstanceDestroy() {
    super.onCatalystInstanceDestroy();
    LogUtil.i("NativeApiModule", "onCatalystInstanceDestroy");
    // Removal uses the WeakReference object added in the constructor, since list matching is by
    // reference identity.
    NativeApiJni.removeMessageHandle(handle);
  }
}
