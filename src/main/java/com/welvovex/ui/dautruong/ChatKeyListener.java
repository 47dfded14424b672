/*
 * Sends the chat input when Enter or Search is released on ChatRoomFragment's text field, using
 * the same checks as SendClickListener: at most 180 characters after trimming, and the "@name
 * text" syntax when the room is in private mode (type 4). Text that starts with "@name " always
 * goes out as a private message and keeps the prefix in the field. Any other text goes out under
 * the room's current type and the field is cleared. The soft keyboard is hidden after a send.
 */
package com.welvovex.ui.dautruong;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class ChatKeyListener implements View.OnKeyListener {

    private ChatRoomFragment chatFragment;

    ChatKeyListener(ChatRoomFragment fragment) {
        this.chatFragment = fragment;
    }

    @Override
    public final boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        // Only key-up events are handled, so one press sends once. Every path returns false, so
        // the EditText still receives the key.
        if (event == null || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) {
            // An empty field is ignored and nothing is sent.
            if (chatFragment.chatInput.getText().toString().equals("")) {
                return false;
            }
            try {
                String txtInput = chatFragment.chatInput.getText().toString().trim();
                if (txtInput.length() > 180) {
                    chatFragment.getChatActivity().showToast(GameManager.getCurrentActivity().getString(R.string.c3_mail_maxlength));
                } else {
                    // In type 4, text is rejected if it lacks '@', lacks a space, or has its first
                    // space at index 1. For example, "@ hi" and "ab" fail, while "@an hi" passes.
                    if (chatFragment.chatType == 4 && (!txtInput.contains("@") || !txtInput.contains(" ") || txtInput.indexOf(' ') == 1)) {
                        String message = chatFragment.getString(R.string.c3_mail_pm_syntax);
                        chatFragment.getChatActivity().showToast(message);
                        return false;
                    }
                    // "@name text" is sent as a private message and the "@name " prefix is kept for the next one
                    if (txtInput.indexOf("@") == 0 && txtInput.indexOf(' ') > 1) {
                        GameManager.getInstance().sendChatCommand(txtInput, 4);
                        // The kept prefix runs up to and including the first space, so "@an hello"
                        // leaves "@an " ready for the next message.
                        chatFragment.chatInput.setText(txtInput.substring(0, txtInput.indexOf(' ') + 1));
                    } else {
                        GameManager.getInstance().sendChatCommand(txtInput, chatFragment.chatType);
                        chatFragment.chatInput.setText("");
                    }
                    // The keyboard is hidden only after a send; the length and syntax rejections
                    // above leave it open.
                    InputMethodManager editM = (InputMethodManager) chatFragment.getChatActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    editM.hideSoftInputFromWindow(chatFragment.chatInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } catch (NumberFormatException ex) {
            }
        }

        return false;
    }
}
