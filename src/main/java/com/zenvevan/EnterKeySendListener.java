/*
 * Sends the chat line when Enter, key code 66, is released on the chat input. The trimmed text
 * goes to sendTableChat, the soft keyboard is hidden, the field is cleared and the chat panel is
 * hidden.
 */
package com.zenvevan;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class EnterKeySendListener implements View.OnKeyListener {

    private ChatBaseActivity room;
    
    EnterKeySendListener(ChatBaseActivity room)
    {
        this.room = room;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent)
    {
    	EditText chatInput = (EditText) view;

        // Action 0 is ACTION_DOWN, so the send runs on the key's release; whitespace-only input is
        // sent as an empty string.
        if ((keyEvent.getAction() != 0) && (keyCode == 66))
            try
            {
                String chatText = chatInput.getText().toString().trim();
                InputMethodManager inputMethodManager = (InputMethodManager) room.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(chatInput.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                GameManager.getInstance().sendTableChat(chatText);
                chatInput.setText("");
                room.setChatPanelHidden(true);
            }
            catch (NumberFormatException ex)
            {
            }
        // Returning false leaves the key event unconsumed.
        return false;
    }
}
