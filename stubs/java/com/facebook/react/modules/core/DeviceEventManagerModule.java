// Stands in for React Native's com.facebook.react.modules.core.DeviceEventManagerModule
// (react-android cannot run off Android): only its event emitter interface.
package com.facebook.react.modules.core;

/**
 * Holds the JS module through which Java sends events to JS listeners.
 */
public class DeviceEventManagerModule {

    /**
     * Handed out by ReactContext.getJSModule.
     */
    public interface RCTDeviceEventEmitter {

        void emit(String eventName, Object data);
    }
}
