/*
 * Sends the old chat input's text when Enter is released. It reads the field, hides the keyboard,
 * hands the trimmed text to GameManager.sendTableChat and clears the field.
 */
package com.zenvevan;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class ChatInputKeyListener implements View.OnKeyListener {
    private final EditText inputField;
    private ChatBaseActivity activity;

    ChatInputKeyListener(ChatBaseActivity activity, EditText field) {

        this.activity = activity;
        this.inputField = field;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        EditText inputMsg = (EditText) view;

        // getAction() != 0 skips ACTION_DOWN and 66 is KEYCODE_ENTER, so one press sends once, on
        // the key's up event. Blank input is still sent, as an empty string.
        if ((event.getAction() != 0) && (keyCode == 66)) {
            try {
                String msg = inputMsg.getText().toString().trim();
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputMsg.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                GameManager.getInstance().sendTableChat(msg);

                inputField.setText("");
            } catch (NumberFormatException ignored) {
            }
        }
        // Returning false leaves every key, Enter included, to the default handling.
        return false;
    }
}
