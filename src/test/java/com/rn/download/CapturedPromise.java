/*
 * Records how the module settled a Promise in tests. Each resolve or reject stores its arguments
 * and appends its name to calls. await idles the Robolectric main looper until something arrives,
 * then asserts exactly one settlement. resolved and assertRejected then check which way it went.
 */
package com.rn.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Test helper: the JS promise, keeping each way it was settled. */
public class CapturedPromise implements Promise {

    /**
     * Names in call order; two entries mean the promise was settled twice.
     */
    public final List<String> calls = new ArrayList<>();
    public Object value;
    public String code;
    public String message;

    @Override
    public void resolve(Object value) {
        this.value = value;
        calls.add("resolve");
    }

    @Override
    public void reject(String code, String message) {
        this.code = code;
        this.message = message;
        calls.add("reject");
    }

    @Override
    public void reject(Throwable throwable) {
        // Only the message is kept; code stays null for this form.
        this.message = throwable.getMessage();
        calls.add("reject");
    }

    /** Idles the main looper until the promise is settled (5 s at most); checks it was settled once. */
    public CapturedPromise await() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        // Under Robolectric, callbacks posted to the main looper run only when it is idled; the
        // sleep gives background threads time between idles.
        while (calls.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails both when nothing settled within 5 s and when the promise settled more than once.
        assertEquals("settled once", 1, calls.size());
        return this;
    }

    /** The resolved map's contents; numbers are Doubles. */
    public Map<String, Object> resolved() {
        // The message goes into the failure text, so an unexpected rejection shows its reason.
        assertEquals("resolve " + message, "resolve", calls.get(0));
        // The cast assumes the module resolved with a ReadableMap.
        return ((ReadableMap) value).toHashMap();
    }

    public void assertRejected(String expectedCode, String expectedMessage) {
        assertEquals("reject", calls.get(0));
        assertEquals(expectedCode, code);
        assertEquals(expectedMessage, message);
    }
}
