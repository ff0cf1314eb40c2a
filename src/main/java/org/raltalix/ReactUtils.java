/*
 * Converts both ways between React Native maps and JSON. A ReadableMap goes to text through its
 * HashMap and a JSONObject. Text is parsed by JSONObject and rebuilt recursively into WritableMap
 * and WritableArray, each JSON value mapped to the matching bridge type. It also gives JS the
 * screen density and the navigation bar height.
 */
package org.raltalix;

import android.app.Activity;
import android.content.res.Resources;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.PixelUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Conversions between React Native maps and JSON text, and display sizes for the JS side.
 */
public class ReactUtils {

    /**
     * Numbers print as whole numbers when they have no fraction: {"a":1} stays {"a":1}.
     */
    public static String convertMap2JsonString(ReadableMap map) {
        // JSONObject wraps the nested maps and lists in the HashMap as it builds, so nested data
        // is serialized too.
        return new JSONObject(map.toHashMap()).toString();
    }

    /**
     * Parses a JSON object; text that is not one throws an IllegalArgumentException.
     */
    public static WritableMap convertJsonString2Map(String json) {
        try {
            // The outer value must be an object: "[1]" throws, and the JSONException is wrapped so
            // callers need not catch a checked exception.
            return toWritableMap(new JSONObject(json));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Walks the object's keys, recursing into nested objects and arrays, so each nesting level
     * costs one stack frame.
     */
    private static WritableMap toWritableMap(JSONObject object) throws JSONException {
        WritableMap map = Arguments.createMap();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // get returns JSONObject.NULL for a JSON null, which matches no branch below and
            // becomes putNull.
            Object value = object.get(key);
            if (value instanceof JSONObject) {
                map.putMap(key, toWritableMap((JSONObject) value));
            } else if (value instanceof JSONArray) {
                map.putArray(key, toWritableArray((JSONArray) value));
            } else if (value instanceof String) {
                map.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                map.putBoolean(key, (Boolean) value);
            } else if (value instanceof Number) {
                // Every number becomes a double: 3 comes out as 3.0, and a long above 2^53 loses
                // precision.
                map.putDouble(key, ((Number) value).doubleValue());
            } else {
                map.putNull(key);
            }
        }
        return map;
    }

    private static WritableArray toWritableArray(JSONArray array) throws JSONException {
        WritableArray result = Arguments.createArray();
        // Same mapping as toWritableMap, in index order.
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONObject) {
                result.pushMap(toWritableMap((JSONObject) value));
            } else if (value instanceof JSONArray) {
                result.pushArray(toWritableArray((JSONArray) value));
            } else if (value instanceof String) {
                result.pushString((String) value);
            } else if (value instanceof Boolean) {
                result.pushBoolean((Boolean) value);
            } else if (value instanceof Number) {
                result.pushDouble(((Number) value).doubleValue());
            } else {
                result.pushNull();
            }
        }
        return result;
    }

    public static float density() {
        // Read from the system resources, so no activity or context is needed.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * {"height": the navigation bar's height in dp}, 0 when the system defines none.
     */
    public static WritableMap getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // The framework dimen is looked up by name; a device without it gives 0 px, which reports
        // 0.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
        WritableMap map = Arguments.createMap();
        // Converts pixels to dp by screen density: 126 px at density 3.0 gives 42.0.
        map.putDouble("height", PixelUtil.toDIPFromPixel(height));
        return map;
    }
}
