/*
 * Checks the text input screen that Unity opens through ShowInput. setUp starts the game, calls
 * ShowInput and keeps the intent it started, and each test builds InputActivity from that intent.
 * The test then types into its EditText and fires editor actions or back. What Unity would receive
 * is read from Robolectric's log, where UnitySendMessage calls are recorded under the "Unity" tag.
 */
package com.special.zovsurvival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Text input: ShowInput opens InputActivity; done sends the line to Unity, back does not. */
@RunWith(RobolectricTestRunner.class)
public class InputActivityTest {

    private Intent inputIntent;

    /**
     * Keeps only the lines under the "Unity" tag that begin with UnitySendMessage, so other Unity
     * logging does not count as a message.
     */
    static List<String> unityMessages() {
        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            if (item.msg.startsWith("UnitySendMessage")) {
                sent.add(item.msg);
            }
        }
        return sent;
    }

    @Before
    public void showInput() {
        UnityPrivateTools game = GameActivityTest.startGame().get();
        game.ShowInput();
        // Robolectric only records started activities, so the intent is captured here and launched
        // by each test itself.
        inputIntent = shadowOf(game).getNextStartedActivity();
        assertEquals(InputActivity.class.getName(), inputIntent.getComponent().getClassName());
    }

    private static EditText editText(InputActivity input) {
        // The EditText is expected to be the first child of the content view; another layout would
        // make this cast fail.
        return (EditText) ((ViewGroup) input.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void doneSendsTypedTextToUnityAndCloses() {
        InputActivity input = Robolectric.buildActivity(InputActivity.class, inputIntent).setup().get();
        EditText editText = editText(input);
        editText.setText("hello");
        editText.onEditorAction(EditorInfo.IME_ACTION_DONE);

        // The whole line is compared: receiver object, callback method and the typed text as the
        // message.
        assertEquals(List.of("UnitySendMessage object=_PluginsMsgReceiver method=callback_android_ShowInput_msg message=hello"),
                unityMessages());
        assertTrue(input.isFinishing());
    }

    @Test
    public void otherActionsAndBackSendNothing() {
        InputActivity input = Robolectric.buildActivity(InputActivity.class, inputIntent).setup().get();
        EditText editText = editText(input);
        editText.setText("hello");
        // IME_ACTION_NEXT neither sends the text nor closes the screen.
        editText.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertFalse(input.isFinishing());

        input.onBackPressed();
        assertTrue(input.isFinishing());
        // Back closes the screen without sending what was typed.
        assertTrue(unityMessages().isEmpty());
    }
}
