/*
 * Sends the chat input when the send button is tapped. The text is trimmed, and more than 180
 * characters shows a maximum-length toast. In private mode (type 4) the text must contain '@' and
 * a space, with the first space not at index 1. Text starting with "@name " goes out as a private
 * message and keeps the prefix; other text goes out under the room's type and the field is
 * cleared. Unlike ChatKeyListener, the keyboard is hidden before the syntax check, and empty input
 * is not turned away first.
 */
package com.welvovex.ui.dautruong;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class SendClickListener implements View.OnClickListener {

    private ChatRoomFragment chatFragment;

    SendClickListener(ChatRoomFragment fragment) {
        this.chatFragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        try {
            String txtInput = chatFragment.chatInput.getText().toString().trim();
            if (txtInput.length() > 180) {
                chatFragment.getChatActivity().showToast(GameManager.getCurrentActivity().getString(R.string.c3_mail_maxlength));
                return;
            } else {
                InputMethodManager editM = (InputMethodManager) chatFragment.getChatActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                editM.hideSoftInputFromWindow(chatFragment.chatInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // For example, "@ hi" fails because its first space is at index 1, while "@an hi"
                // passes.
                if (chatFragment.chatType == 4 && (!txtInput.contains("@") || !txtInput.contains(" ") || txtInput.indexOf(' ') == 1)) {
                    String message = chatFragment.getString(R.string.c3_mail_pm_syntax);
                    chatFragment.getChatActivity().showToast(message);
                    return;
                }
                // "@name text" is sent as a private message and the "@name " prefix is kept for the next one
                if (txtInput.indexOf("@") == 0 && txtInput.indexOf(' ') > 1) {
                    GameManager.getInstance().sendChatCommand(txtInput, 4);
                    // "@an hello" leaves "@an " in the field for the next private message.
                    chatFragment.chatInput.setText(txtInput.substring(0, txtInput.indexOf(' ') + 1));
                } else {
                    GameManager.getInstance().sendChatCommand(txtInput, chatFragment.chatType);
                    chatFragment.chatInput.setText("");
                }
            }
        } catch (NumberFormatException ex) {
        }
    }
}
