// Stands in for React Native's com.facebook.react.bridge.ReadableArray (react-android cannot run
// off Android).
package com.facebook.react.bridge;

import java.util.ArrayList;

/**
 * An array passed between JS and Java.
 */
public interface ReadableArray {

    /**
     * A copy with nested maps as HashMaps, arrays as ArrayLists and numbers as Doubles.
     */
    ArrayList<Object> toArrayList();
}
