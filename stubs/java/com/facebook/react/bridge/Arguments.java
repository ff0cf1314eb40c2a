// Stands in for React Native's com.facebook.react.bridge.Arguments (react-android cannot run off
// Android).
package com.facebook.react.bridge;

/**
 * Makes the maps and arrays that Java hands to JS.
 */
public class Arguments {

    /**
     * React Native returns a WritableNativeMap here; this stub returns a JavaOnlyMap.
     */
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    public static WritableArray createArray() {
        return new JavaOnlyArray();
    }
}
