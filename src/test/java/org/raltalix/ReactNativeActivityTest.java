/*
 * Runs ReactNativeActivity under Robolectric and checks what the chat screen does through the
 * NativeApi module that JS calls: the JS app it starts, the splash over the root view, reloads,
 * orientation changes and the answers that callbacks get. No JS engine runs, but the root view
 * writes each start and unmount of the JS app to the "ReactNative" log, so the tests read those
 * lines back, and answers are caught by a collecting callback. Each test starts one activity
 * through ChatScreen and keeps its controller for the @After method to tear down. Calls that
 * change views are checked only after the main looper is idled.
 */
package org.raltalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.rn.download.RNDownloadModule;
import com.rn.update.RNUpdateModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The chat screen and the NativeApi calls that act on it. */
@RunWith(RobolectricTestRunner.class)
public class ReactNativeActivityTest {

    /**
     * Set by start and set back to null by a test that destroys its own activity, so
     * destroyActivity tears each activity down only once.
     */
    private ActivityController<ReactNativeActivity> controller;

    @After
    public void destroyActivity() {
        // A null controller means no activity was started or the test already destroyed it.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Starts the chat activity with this launch code and data and keeps the controller for
     * teardown.
     */
    private ReactNativeActivity start(String code, String data) {
        controller = ChatScreen.start(code, data);
        return controller.get();
    }

    /** Everything JS handed to the callback; each call here expects exactly one invocation. */
    static List<Object> answers(Consumer<Callback> call) {
        List<Object> got = new ArrayList<>();
        // Only answers given before accept returns are collected, so an empty list means the
        // method never called the callback; more than one argument in a call fails the test at
        // once.
        call.accept(args -> {
            assertEquals(1, args.length);
            got.add(args[0]);
        });
        return got;
    }

    /**
     * The messages logged under the tag, in logging order. Clear ShadowLog before a step to see
     * only that step's lines.
     */
    static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /**
     * The line is "startReactApplication <module> <properties>", and the properties Bundle prints
     * its entries as key=value, so the check matches the launch code and data in either order; the
     * module is always "chat".
     */
    private static void assertStarted(String line, String code, String data) {
        assertTrue(line, line.startsWith("startReactApplication chat "));
        assertTrue(line, line.contains("code=" + code) && line.contains("data=" + data));
    }

    /**
     * The content view holds one layout whose children are the root view and then the splash
     * image. Being added later, the image is drawn over the root view until it is hidden.
     */
    private static View splash(ReactNativeActivity activity) {
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, layout.getChildCount());
        assertSame(activity.GetReactRootView(), layout.getChildAt(0));
        assertTrue(layout.getChildAt(1) instanceof ImageView);
        return layout.getChildAt(1);
    }

    @Test
    public void startsChatAppWithProjectModulesUnderSplashThatJsHides() {
        // Cleared so that only the lines from this start are counted.
        ShadowLog.clear();
        ReactNativeActivity activity = start("c1", "d1");

        List<String> started = new ArrayList<>();
        for (String line : logs("ReactNative")) {
            if (line.startsWith("startReactApplication")) {
                started.add(line);
            }
        }
        // The JS app is started exactly once, with the launch values "c1" and "d1".
        assertEquals(1, started.size());
        assertStarted(started.get(0), "c1", "d1");
        // The activity's packages must create the download and update modules next to NativeApi.
        assertNotNull(ChatScreen.module(activity, RNDownloadModule.class));
        assertNotNull(ChatScreen.module(activity, RNUpdateModule.class));
        NativeApiModule nativeApi = ChatScreen.module(activity, NativeApiModule.class);
        assertEquals("NativeApi", nativeApi.getName());

        View splash = splash(activity);
        assertEquals(View.VISIBLE, splash.getVisibility());
        // Hiding the splash takes effect only when the main looper runs its pending work, so the
        // looper is idled before the check.
        nativeApi.hideSplashImage();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void reloadAndRestartRestartTheRootViewAndKeepTheData() {
        ReactNativeActivity activity = start("c1", "d1");
        NativeApiModule nativeApi = ChatScreen.module(activity, NativeApiModule.class);
        // reloadSdkData answers with the launch data, here "d1".
        assertEquals(List.of("d1"), answers(nativeApi::reloadSdkData));

        ShadowLog.clear();
        // Takes a new code and new data: the root view unmounts the JS app, then starts it with
        // "c2" and "d2", and later calls to reloadSdkData answer "d2".
        nativeApi.reloadReactNativeView("c2", "d2");
        shadowOf(Looper.getMainLooper()).idle();
        List<String> lines = logs("ReactNative");
        assertEquals(2, lines.size());
        assertTrue(lines.get(0), lines.get(0).startsWith("unmountReactApplication chat "));
        assertStarted(lines.get(1), "c2", "d2");
        assertEquals(List.of("d2"), answers(nativeApi::reloadSdkData));

        ShadowLog.clear();
        // Takes only a code: the JS app restarts with "c3" and the data kept from the last reload,
        // "d2", so the data survives the restart.
        nativeApi.restartRnView("c3");
        shadowOf(Looper.getMainLooper()).idle();
        lines = logs("ReactNative");
        assertEquals(2, lines.size());
        assertTrue(lines.get(0), lines.get(0).startsWith("unmountReactApplication chat "));
        assertStarted(lines.get(1), "c3", "d2");
        assertEquals(List.of("d2"), answers(nativeApi::reloadSdkData));
    }

    @Test
    public void orientationFollowsLandscapeAndPortraitOnly() {
        ReactNativeActivity activity = start("c1", "d1");
        NativeApiModule nativeApi = ChatScreen.module(activity, NativeApiModule.class);

        nativeApi.orientationNeedChange("landscape");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // An unknown value such as "sideways" leaves the requested orientation as it was, still
        // landscape.
        nativeApi.orientationNeedChange("sideways");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        nativeApi.orientationNeedChange("portrait");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void withoutCurrentActivityOrDataCallsAnswerQuietly() {
        // Launched with null data.
        ReactNativeActivity activity = start("c1", null);
        NativeApiModule nativeApi = ChatScreen.module(activity, NativeApiModule.class);
        // No launch data: the callback is not called.
        assertEquals(List.of(), answers(nativeApi::reloadSdkData));

        // Destroyed here and the field cleared, so the module has no current activity and
        // destroyActivity does not destroy the activity again.
        controller.pause().stop().destroy();
        controller = null;
        List<Object> navigation = answers(nativeApi::getNavigationBarInfo);
        assertEquals(1, navigation.size());
        ReadableMap map = (ReadableMap) navigation.get(0);
        // putInt stores numbers as doubles, so the result code -1 reads back as -1.0.
        assertEquals(-1.0, map.toHashMap().get("resultCode"));
        assertEquals("activity is null", map.getString("message"));
        List<Object> keyboard = answers(nativeApi::getKeyboardScreenX);
        // The two answers are separate map objects, so they are compared by their text; a map
        // prints its keys in insertion order, so equal text means the same keys and values.
        assertEquals(navigation.get(0).toString(), keyboard.get(0).toString());
        // A failure answers an empty string.
        assertEquals(List.of(""), answers(nativeApi::reloadSdkData));

        // The splash is looked up on the destroyed activity. Even after the looper runs, none of
        // the following calls changes its visibility when there is no current activity.
        View splash = splash(activity);
        nativeApi.hideSplashImage();
        nativeApi.orientationNeedChange("landscape");
        nativeApi.restartRnView("c2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, splash.getVisibility());
    }
}
