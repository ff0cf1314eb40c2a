// Stands in for React Native's com.facebook.react.bridge.WritableArray (react-android cannot run
// off Android).
package com.facebook.react.bridge;

/**
 * An array that Java fills for JS. Numbers are kept as doubles, as JS has them.
 */
public interface WritableArray extends ReadableArray {

    void pushDouble(double value);

    void pushString(String value);

    void pushBoolean(boolean value);

    void pushNull();

    void pushMap(ReadableMap value);

    void pushArray(ReadableArray value);
}
