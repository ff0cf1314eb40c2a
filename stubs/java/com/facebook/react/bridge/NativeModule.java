// Stands in for React Native's com.facebook.react.bridge.NativeModule (react-android cannot run off Android).
package com.facebook.react.bridge;

/**
 * A Java module that JS reaches under getName().
 */
public interface NativeModule {

    /**
     * React Native's interface declares more methods, such as initialize.
     */
    String getName();

    /**
     * Called once when the instance that created the module is destroyed.
     */
    void onCatalystInstanceDestroy();
}
