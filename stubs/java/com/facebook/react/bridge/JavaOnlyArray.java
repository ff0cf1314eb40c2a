// Stands in for React Native's com.facebook.react.bridge.JavaOnlyArray (react-android cannot run
// off Android): the one array implementation here.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * A WritableArray kept in Java.
 */
public class JavaOnlyArray implements WritableArray {

    private final List<Object> mBackingList = new ArrayList<>();

    /**
     * Turns a stored value into its plain copy: maps into HashMaps, arrays into ArrayLists.
     */
    static Object toPlainValue(Object value) {
        if (value instanceof ReadableMap) {
            return ((ReadableMap) value).toHashMap();
        }
        if (value instanceof ReadableArray) {
            return ((ReadableArray) value).toArrayList();
        }
        return value;
    }

    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> result = new ArrayList<>();
        for (Object value : mBackingList) {
            result.add(toPlainValue(value));
        }
        return result;
    }

    @Override
    public void pushDouble(double value) {
        mBackingList.add(value);
    }

    @Override
    public void pushString(String value) {
        mBackingList.add(value);
    }

    @Override
    public void pushBoolean(boolean value) {
        mBackingList.add(value);
    }

    @Override
    public void pushNull() {
        mBackingList.add(null);
    }

    @Override
    public void pushMap(ReadableMap value) {
        mBackingList.add(value);
    }

    @Override
    public void pushArray(ReadableArray value) {
        mBackingList.add(value);
    }

    @Override
    public String toString() {
        return toArrayList().toString();
    }
}
