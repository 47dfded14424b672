/*
 * Sends the chat EditText's text when Enter is released, after hiding the soft keyboard, and
 * routes it through GameManager.sendChatCommand. When the send channel is 4, the text must first
 * match the @recipient form; otherwise an error line is shown instead of sending. A message that
 * starts with an @name goes to channel 4 whatever tab is active.
 */
package com.brilalia.facts.chatroom;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zenvevan.GameManager;

final class ChatInputKeyListener implements View.OnKeyListener {
	
	private ChatRoom chatRoom;

	ChatInputKeyListener(ChatRoom chatRoom) {
		this.chatRoom = chatRoom;
	}

	@Override
	public boolean onKey(View paramView, int keyCode, KeyEvent event) {
		
			EditText localEditText = (EditText) paramView;
			int action = event.getAction();
			try {
				// ACTION_DOWN is 0 and keycode 66 is Enter, so a message is sent once per press,
				// on the key release, and not also on the key down.
				if (action != 0) {

	                    if ((keyCode == 66)){
	                    	String str = localEditText.getText().toString().trim();
	    					InputMethodManager imm = (InputMethodManager) chatRoom
	    							.getSystemService(Context.INPUT_METHOD_SERVICE);
	    					imm.hideSoftInputFromWindow(localEditText.getWindowToken(),
	    									InputMethodManager.HIDE_NOT_ALWAYS);
	    						if (chatRoom.chatChannel == 4) {
	    							// The private form needs an '@' and a space, and the first
	    							// space must not be at index 1, so "@ hi" is rejected.
	    							if (!str.contains("@") || !str.contains(" ")
	    									|| str.indexOf(' ') == 1) {
	    								chatRoom.appendMessage("<br><font color='#d25b5b'>cú pháp chat riêng: </font>"
			    								+ "<font color='#00192c'>@tên_người_nhận nội_dung</font>");
	    								return false;
	    							}
	    						}
	    							// a message starting with "@name " goes private and keeps the recipient prefix
	    							if (str.indexOf("@") == 0
	    									&& str.indexOf(' ') > 1) {
	    								GameManager.getInstance().sendChatCommand(str, 4);
	    								// For "@bob hi" the first space is at 4, so the field
	    								// keeps "@bob " ready for the next message to the same
	    								// recipient.
	    								String str2 = str.substring(0,
	    										str.indexOf(' ') + 1);
	    								chatRoom.inputField.setText(str2);
	    							} else {
	    								GameManager.getInstance().sendChatCommand(str,
	    										chatRoom.chatChannel);
	    								chatRoom.inputField.setText("");
	    							}
	                    
	                 }
				}
			} catch (NumberFormatException localNumberFormatException) {
			}
			// Returning false leaves every key event unconsumed, so the EditText still handles it
			// normally.
			return false;
	}
}
