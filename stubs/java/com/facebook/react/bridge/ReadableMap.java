// Stands in for React Native's com.facebook.react.bridge.ReadableMap (react-android cannot run off
// Android).
package com.facebook.react.bridge;

import java.util.HashMap;

/**
 * A map passed between JS and Java.
 */
public interface ReadableMap {

    boolean hasKey(String name);

    /**
     * The string under the key, or null when the key is missing or holds null.
     */
    String getString(String name);

    boolean getBoolean(String name);

    /**
     * A copy with nested maps as HashMaps, arrays as ArrayLists and numbers as Doubles.
     */
    HashMap<String, Object> toHashMap();
}
