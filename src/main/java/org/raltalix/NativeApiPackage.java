/*
 * Registers the bridge with React Native: one NativeApiModule per application context and no view
 * managers.
 */
package org.raltalix;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NativeApiPackage implements ReactPackage {

	@Override
	public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
	  // Each call builds a new module, which registers another handler with NativeApiJni.
	  return Arrays.asList(new NativeModule[]{new NativeApiModule(reactContext)});
	}

	@Override
	public List<ViewManager> createViewManagers(
	  ReactApplicationContext reactContext) {
	  return Collections.emptyList();
	}

}
