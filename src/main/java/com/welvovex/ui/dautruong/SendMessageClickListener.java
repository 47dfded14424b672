/*
 * Sends the chat input when the send button is clicked. It applies the 180-character limit, the
 * type 4 @name check and the private/normal split also found in SendKeyListener. Here the keyboard
 * is hidden before the syntax check, and empty input is sent with the current type unless that
 * type is 4.
 */
package com.welvovex.ui.dautruong;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welvovex.headchat.ChatMessage;
import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class SendMessageClickListener implements View.OnClickListener
{
    private ChatRomDT chatRoom;

    SendMessageClickListener(ChatRomDT chatRoom) {
        this.chatRoom = chatRoom;
    }

    @Override
    public final void onClick(View v) {
        try
        {
            String message = this.chatRoom.chatInput.getText().toString().trim();
            if (message.length() > 180)
            {
                this.chatRoom.showToast(this.chatRoom.getString(R.string.c3_mail_maxlength));
            } else {
                ((InputMethodManager) this.chatRoom.getApplicationContext().getSystemService("input_method")).hideSoftInputFromWindow(this.chatRoom.chatInput.getWindowToken(), 2);
                if (this.chatRoom.currentType == 4 && (!message.contains("@") || !message.contains(" ") || message.indexOf(' ') == 1))
                {
                    String s = this.chatRoom.getString(R.string.c3_mail_pm_syntax);
                    this.chatRoom.showToast(s);
                } else if (message.indexOf("@") == 0 && message.indexOf(' ') > 1)
                {
                    GameManager.getInstance().sendChatCommand(message, 4);
                    int index = message.indexOf(' ');
                    String chatMessage = message.substring(index);
                    // The input keeps the @name prefix and its trailing space, so the next private
                    // message to the same player needs only the text.
                    String Mtil = message.substring(0, index + 1);
                    this.chatRoom.chatInput.setText(Mtil);
                    GameManager.headChatMessages.add(new ChatMessage(false, chatMessage, Mtil.substring(1).trim(), GameManager.getInstance().statusText));
                } else
                {
                    GameManager.getInstance().sendChatCommand(message, this.chatRoom.currentType);
                    this.chatRoom.chatInput.setText("");
                }
            }
        } catch (NumberFormatException ignored) {
        }
    }
}
