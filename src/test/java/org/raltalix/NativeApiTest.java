/*
 * Checks NativeApiModule from both of its sides. JS calls answer through callbacks, collected with
 * ReactNativeActivityTest's answers helper. Events sent to JS show up as ReactNativeJS log lines.
 * The game's native library is reached through NativeApiJni: what it prints to System.out is
 * captured, and nativeNotifyJava delivers to registered handlers until the activity is destroyed.
 * NativeApiJni's static handler list is emptied before each test and the activity is torn down
 * after it. ReactUtils' map and JSON conversions are checked by round trips.
 */
package org.raltalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.raltalix.ReactNativeActivityTest.answers;
import static org.raltalix.ReactNativeActivityTest.logs;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The NativeApi module as JS and the game's native library reach it, and ReactUtils. */
@RunWith(RobolectricTestRunner.class)
public class NativeApiTest {

    /**
     * Set by each test. A test that destroys the activity itself sets it back to null so teardown
     * does not run twice.
     */
    private ActivityController<ReactNativeActivity> controller;

    @Before
    public void forgetHandlersOfEarlierTests() throws Exception {
        // NativeApiJni's handler list is static: modules of activities that other tests left alive
        // would also answer, so the counts below would not be this test's own.
        Field handlers = NativeApiJni.class.getDeclaredField("sHandlers");
        handlers.setAccessible(true);
        ((List<?>) handlers.get(null)).clear();
    }

    @After
    public void destroyActivity() {
        if (controller != null) {
            // Full teardown lets the module let go of its handler before the next test.
            controller.pause().stop().destroy();
        }
    }

    /** The lines that the native library stand-in printed while the call ran. */
    private static List<String> nativeOutput(Runnable call) {
        // System.out is swapped for a buffer and always restored in finally, even if the call
        // throws.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush sends every println to the buffer straight away.
        System.setOut(new PrintStream(buffer, true));
        try {
            call.run();
        } finally {
            System.setOut(out);
        }
        List<String> lines = new ArrayList<>();
        // \R splits on any line break. Only lines starting with "native-api:" are kept, so other
        // output is ignored.
        for (String line : buffer.toString().split("\\R")) {
            if (line.startsWith("native-api:")) {
                lines.add(line);
            }
        }
        return lines;
    }

    private static Map<String, Object> answerMap(List<Object> answers) {
        // Exactly one answer is expected, a ReadableMap. Its hash map holds numbers as Double,
        // hence the double literals below.
        assertEquals(1, answers.size());
        return ((ReadableMap) answers.get(0)).toHashMap();
    }

    @Test
    public void answersJsCalls() {
        ActivityManager activityManager = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Setting total memory on the shadow makes totalMemory a known 6e9.
        memory.totalMem = 6_000_000_000L;
        shadowOf(activityManager).setMemoryInfo(memory);
        controller = ChatScreen.start("c1", "d1");
        NativeApiModule nativeApi = ChatScreen.module(controller.get(), NativeApiModule.class);

        assertEquals(List.of("Received numberArgument: 1 stringArgument: a"),
                answers(cb -> nativeApi.sampleMethod("a", 1, cb)));
        assertEquals(Map.of("sdkVersion", "1.0"), nativeApi.getConstants());

        WritableMap message = Arguments.createMap();
        message.putString("k", "v");
        ShadowLog.clear();
        nativeApi.emit(3, message);
        // The event's type is logged as 3.0, since numbers travel to JS as doubles.
        assertEquals(List.of("NativeApiEvent {type=3.0, msg={k=v}}"), logs("ReactNativeJS"));

        float density = Resources.getSystem().getDisplayMetrics().density;
        Map<String, Object> system = answerMap(answers(nativeApi::getDeviceSystemInfo));
        // The result code comes back as 200.0.
        assertEquals(200.0, system.get("resultCode"));
        assertEquals(6.0e9, system.get("totalMemory"));
        assertEquals(Build.VERSION.RELEASE, system.get("androidVersion"));
        assertEquals((double) density, system.get("density"));

        Resources resources = controller.get().getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        assertTrue(id > 0);
        Map<String, Object> navigation = answerMap(answers(nativeApi::getNavigationBarInfo));
        assertEquals(200.0, navigation.get("resultCode"));
        // The height is the framework's navigation bar pixel size divided by density, that is in
        // dp.
        assertEquals((double) (resources.getDimensionPixelSize(id) / density), navigation.get("height"));

        Map<String, Object> keyboard = answerMap(answers(nativeApi::getKeyboardScreenX));
        // Only the screenX key is returned; its value is not fixed, only its type.
        assertEquals(List.of("screenX"), new ArrayList<>(keyboard.keySet()));
        assertTrue(keyboard.get("screenX") instanceof Double);
    }

    @Test
    public void talksWithNativeLibraryUntilDestroyed() {
        assertEquals(List.of("native-api: nativeInit"),
                nativeOutput(() -> controller = ChatScreen.start("c1", "d1")));
        NativeApiModule nativeApi = ChatScreen.module(controller.get(), NativeApiModule.class);

        WritableMap message = Arguments.createMap();
        message.putInt("a", 1);
        // The map is serialized to compact JSON before it is passed to the native side.
        assertEquals(List.of("native-api: notifyNative type=5 msg={\"a\":1}"),
                nativeOutput(() -> nativeApi.emitNative(5, message)));

        ShadowLog.clear();
        // A call from the native side reaches the module's handler, which emits it to JS as an
        // event.
        NativeApiJni.nativeNotifyJava(7, "{\"b\":true}");
        assertEquals(List.of("NativeApiEvent {type=7.0, msg={b=true}}"), logs("ReactNativeJS"));

        // A failing handler (registered after the module) is not thrown back to the game.
        NativeApiJni.NativeMessageHandle failing = (type, msg) -> {
            throw new IllegalStateException("handler failed");
        };
        WeakReference<NativeApiJni.NativeMessageHandle> handle = new WeakReference<>(failing);
        // The list holds a weak reference; the local variable failing keeps the handler alive
        // while it is registered.
        NativeApiJni.addMessageHandle(handle);
        try {
            ShadowLog.clear();
            NativeApiJni.nativeNotifyJava(8, "{}");
            // The event still reaches JS, which shows the handler's exception was not thrown back
            // to the caller.
            assertEquals(List.of("NativeApiEvent {type=8.0, msg={}}"), logs("ReactNativeJS"));
        } finally {
            // Removed in finally, so it does not stay in the static list if an assertion fails.
            NativeApiJni.removeMessageHandle(handle);
        }

        assertEquals(List.of("native-api: nativeRelease"),
                nativeOutput(() -> controller.pause().stop().destroy()));
        controller = null;
        ShadowLog.clear();
        NativeApiJni.nativeNotifyJava(9, "{\"c\":1}");
        assertEquals(List.of(), logs("ReactNativeJS"));
    }

    @Test
    public void reactUtilsConversionsGiveBackWhatTheyWereGiven() {
        // The JSON mixes nested objects, an array of mixed types, nulls, an empty array, a
        // negative integer, a fraction and a boolean. Text in must equal text out, so key order
        // and number formatting have to survive the round trip.
        String json = "{\"o\":{\"a\":[1,\"s\",true,null,{\"x\":2.5},[]],\"n\":null},"
                + "\"s\":\"t\",\"i\":-3,\"d\":0.25,\"b\":false}";
        assertEquals(json, ReactUtils.convertMap2JsonString(ReactUtils.convertJsonString2Map(json)));

        WritableArray array = Arguments.createArray();
        array.pushDouble(1.5);
        array.pushString("s");
        array.pushBoolean(true);
        array.pushNull();
        array.pushArray(Arguments.createArray());
        WritableMap inner = Arguments.createMap();
        inner.putArray("a", array);
        inner.putNull("n");
        WritableMap map = Arguments.createMap();
        map.putMap("o", inner);
        map.putString("s", "t");
        map.putInt("i", 7);
        map.putBoolean("b", false);
        // Here the comparison is on hash maps, not text, starting from a map built through
        // Arguments.
        assertEquals(map.toHashMap(),
                ReactUtils.convertJsonString2Map(ReactUtils.convertMap2JsonString(map)).toHashMap());

        // A JSON array at the top level is rejected with IllegalArgumentException rather than
        // converted.
        assertThrows(IllegalArgumentException.class, () -> ReactUtils.convertJsonString2Map("[1]"));
    }
}
