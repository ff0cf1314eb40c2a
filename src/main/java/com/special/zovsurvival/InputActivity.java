/*
 * Builds its whole screen in onCreate from one EditText and asks for the keyboard at once. The
 * editor listener reacts only to the Done action: it sends the text through UnitySendMessage and
 * finishes, so each submission is sent once.
 */
package com.special.zovsurvival;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

/**
 * One line of text input for the game. Done sends the text to Unity and closes the screen; Back
 * closes it without sending anything.
 */
public class InputActivity extends Activity {
    /**
     * The text goes to the Unity GameObject with this name.
     */
    private static final String OBJ_NAME = "_PluginsMsgReceiver";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for the soft keyboard as soon as the window is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        final EditText editText = new EditText(this);
        // A single-line field turns the enter key into the IME action set below instead of a line
        // break.
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves any other action to the default handling.
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                // Sends whatever is in the field, with no check on its content or length.
                UnityPlayer.UnitySendMessage(OBJ_NAME, "callback_android_ShowInput_msg", editText.getText().toString());
                finish();
                return true;
            }
        });

        setContentView(editText);
        // Focus makes the keyboard type into this field.
        editText.requestFocus();
    }
}
