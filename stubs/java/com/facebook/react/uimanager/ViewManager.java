// Stands in for React Native's com.facebook.react.uimanager.ViewManager (react-android cannot run
// off Android). The project's packages register none.
package com.facebook.react.uimanager;

/**
 * Makes and updates one kind of native view for JS.
 */
public abstract class ViewManager {
}
