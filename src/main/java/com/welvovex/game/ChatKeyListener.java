/*
 * Sends the trimmed text of a chat EditText to the table chat on Enter, then hides the keyboard,
 * clears the field and calls setChatVisible(true).
 */
package com.welvovex.game;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zenvevan.GameManager;

final class ChatKeyListener implements View.OnKeyListener {

    private GameActivity activity;

    ChatKeyListener(GameActivity c3xocdiaLangquatActivity) {
        this.activity = c3xocdiaLangquatActivity;
    }

    @Override
    public final boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent) {
        final EditText editText = (EditText) view;
        // This passes for Enter events whose action is not ACTION_DOWN, so a normal press sends
        // once, on release. The view must be an EditText or the cast above throws.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            try {
                final String chatMessage = editText.getText().toString().trim();
                final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                GameManager.getInstance().sendTableChat(chatMessage);
                editText.setText("");
                activity.setChatVisible(true);
            } catch (NumberFormatException e) {
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still handles the key
        // itself.
        return false;
    }

}
