// Stands in for React Native's com.facebook.react.bridge.Callback (react-android cannot run off
// Android).
package com.facebook.react.bridge;

/**
 * A JS function passed to a native module method.
 */
public interface Callback {

    void invoke(Object... args);
}
