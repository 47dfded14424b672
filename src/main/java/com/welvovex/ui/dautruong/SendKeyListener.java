/*
 * Sends the chat input when the search or enter key is released. Trimmed input over 180 characters
 * is refused with a toast. In chat type 4, the text must be @name followed by a space. Text that
 * starts with @ and has a space after at least one name character goes out as type 4 and is
 * recorded in GameManager.headChatMessages; other text goes out with the room's current type.
 */
package com.welvovex.ui.dautruong;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welvovex.headchat.ChatMessage;
import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class SendKeyListener implements View.OnKeyListener
{
    private ChatRomDT chatRoom;

    SendKeyListener(ChatRomDT chatRoom) {
        this.chatRoom = chatRoom;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // only a released search or enter key sends the message
        if (event == null || event.getAction() != 1 || !((keyCode == 84) || (keyCode == 66)))
            return false;
        // Empty input skips sending and leaves the keyboard open.
        boolean equals = this.chatRoom.chatInput.getText().toString().equals("");
        try
        {
            if (!equals)
            {
                String message = this.chatRoom.chatInput.getText().toString().trim();
                if (message.length() > 180)
                {
                    this.chatRoom.showToast(this.chatRoom.getString(R.string.c3_mail_maxlength));
                    return false;
                }
                // Type 4 rejects text that has no @, has no space, or has its space right after
                // the first character, as in "@ hi".
                if (this.chatRoom.currentType == 4 && (!message.contains("@") || !message.contains(" ") || message.indexOf(' ') == 1))
                {
                    String s = this.chatRoom.getString(R.string.c3_mail_pm_syntax);
                    this.chatRoom.showToast(s);
                    return false;
                }
                // For "@An hi" the space is at 4, so the message is sent as type 4 and the input
                // is reset to "@An " for the next reply. The head chat entry gets the recipient An
                // and the text " hi".
                if (message.indexOf("@") == 0 && message.indexOf(' ') > 1)
                {
                    GameManager.getInstance().sendChatCommand(message, 4);
                    int index = message.indexOf(' ');
                    String chatMessage = message.substring(index);
                    String Mtil = message.substring(0, index + 1);
                    this.chatRoom.chatInput.setText(Mtil);
                    GameManager.headChatMessages.add(new ChatMessage(false, chatMessage, Mtil.substring(1).trim(), GameManager.getInstance().statusText));
                } else
                {
                    GameManager.getInstance().sendChatCommand(message, this.chatRoom.currentType);
                    this.chatRoom.chatInput.setText("");
                }
                ((InputMethodManager) this.chatRoom.getApplicationContext().getSystemService("input_method")).hideSoftInputFromWindow(this.chatRoom.chatInput.getWindowToken(), 2);
            }
        } catch (NumberFormatException ignored) {
        }
        // Returning false on every path leaves the key event unconsumed.
        return false;
    }
}
