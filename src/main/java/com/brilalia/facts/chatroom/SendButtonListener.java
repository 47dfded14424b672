/*
 * Sends the chat input when the send button is clicked, routing it the same way as the Enter-key
 * listener. It checks the length, hides the keyboard and checks the private-channel syntax. It
 * then calls GameManager.sendChatCommand, on channel 4 for @name messages and on the room's send
 * channel otherwise.
 */
package com.brilalia.facts.chatroom;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class SendButtonListener implements View.OnClickListener {
	private ChatRoom chatRoom;
	
	SendButtonListener(ChatRoom chatRoom) {
		this.chatRoom = chatRoom;
	}
	
	@Override
	public final void onClick(View paramView) {
		try {
			String str = chatRoom.inputField.getText().toString().trim();
			// More than 180 characters after trimming shows a toast and returns, leaving the typed
			// text in place for editing.
			if (str.length() > 180) {
				chatRoom.showToast(chatRoom.getString(R.string.c3_mail_maxlength));
				return;
			}			
			InputMethodManager imm = (InputMethodManager) chatRoom
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(chatRoom.inputField.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				
				// On channel 4, text without an '@' and a space, or with its first space at index
				// 1, shows a usage hint through appendMessage and is not sent.
				if (chatRoom.chatChannel == 4) {
					if (!str.contains("@") || !str.contains(" ")
							|| str.indexOf(' ') == 1) {
						chatRoom.appendMessage("<br><font color='#d25b5b'>cú pháp chat riêng: </font>"
								+ "<font color='#ffcb00'>@tên_người_nhận  <khoảng cách>  nội_dung</font>");
						return;
					}
				}
				// a message starting with "@name " goes private and keeps the recipient prefix
				if (str.indexOf('@') == 0 && str.indexOf(' ') > 1) {
					
					GameManager.getInstance().sendChatCommand(str, 4);
					// Keeps the "@name " prefix; for example, "@an hello" leaves "@an " in the
					// field, so follow-up messages reach the same recipient.
					String str2 = str.substring(0,str.indexOf(' ') + 1);
					chatRoom.inputField.setText(str2);
						} else {
					GameManager.getInstance().sendChatCommand(str, chatRoom.chatChannel);
					chatRoom.inputField.setText("");
						}
				
			} catch (NumberFormatException localNumberFormatException) {
			}

	}
}
