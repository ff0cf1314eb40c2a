// Stands in for React Native's com.facebook.react.bridge.JavaOnlyMap (react-android cannot run off
// Android): the one map implementation here.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A WritableMap kept in Java; keys keep their insertion order.
 */
public class JavaOnlyMap implements WritableMap {

    private final Map<String, Object> mBackingMap = new LinkedHashMap<>();

    @Override
    public boolean hasKey(String name) {
        return mBackingMap.containsKey(name);
    }

    @Override
    public String getString(String name) {
        return (String) mBackingMap.get(name);
    }

    @Override
    public boolean getBoolean(String name) {
        return (Boolean) mBackingMap.get(name);
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        // A LinkedHashMap, so the copy keeps the key order too.
        HashMap<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : mBackingMap.entrySet()) {
            result.put(entry.getKey(), JavaOnlyArray.toPlainValue(entry.getValue()));
        }
        return result;
    }

    @Override
    public void putInt(String key, int value) {
        mBackingMap.put(key, (double) value);
    }

    @Override
    public void putDouble(String key, double value) {
        mBackingMap.put(key, value);
    }

    @Override
    public void putString(String key, String value) {
        mBackingMap.put(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        mBackingMap.put(key, value);
    }

    @Override
    public void putNull(String key) {
        mBackingMap.put(key, null);
    }

    @Override
    public void putMap(String key, ReadableMap value) {
        mBackingMap.put(key, value);
    }

    @Override
    public void putArray(String key, ReadableArray value) {
        mBackingMap.put(key, value);
    }

    @Override
    public String toString() {
        return toHashMap().toString();
    }
}
