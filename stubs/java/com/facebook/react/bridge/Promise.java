// Stands in for React Native's com.facebook.react.bridge.Promise (react-android cannot run off
// Android).
package com.facebook.react.bridge;

/**
 * The JS promise that a native module method settles.
 */
public interface Promise {

    void resolve(Object value);

    void reject(String code, String message);

    void reject(Throwable throwable);
}
