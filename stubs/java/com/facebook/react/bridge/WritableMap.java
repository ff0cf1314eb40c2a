// Stands in for React Native's com.facebook.react.bridge.WritableMap (react-android cannot run off
// Android).
package com.facebook.react.bridge;

/**
 * A map that Java fills for JS. Numbers are kept as doubles, as JS has them.
 */
public interface WritableMap extends ReadableMap {

    void putInt(String key, int value);

    void putDouble(String key, double value);

    void putString(String key, String value);

    void putBoolean(String key, boolean value);

    void putNull(String key);

    void putMap(String key, ReadableMap value);

    void putArray(String key, ReadableArray value);
}
