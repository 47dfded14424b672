package com.welvovex.headchat;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Key-driven sender for the chat screen; mirrors ChatSendClickListener and shares the same
 * ListHistoryChat state.
 */
final class ChatSendKeyListener implements View.OnKeyListener {
	private ListHistoryChat mChat;
	
	ChatSendKeyListener(ListHistoryChat chat){
		this.mChat = chat;
	}
	
	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event != null) {
			// Only the key release is handled, so one press sends once rather than once for down
			// and once for up.
			if (event.getAction() == KeyEvent.ACTION_UP) {
				// if the search or enter key is pressed process the text
				if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) {
					// An empty field sends nothing; a field of only spaces passes this check and
					// sends an empty trimmed message.
					if (!mChat.messageInput.getText().toString().equals("")) {
						try {
							// we trim and append the message to the string builder
							String query = mChat.messageInput.getText().toString().trim();
							mChat.mentionBuilder.append(query);
							// The limit counts the mention prefix plus the trimmed text, before
							// the area suffix is added, so the sent string can pass 180.
							if (mChat.mentionBuilder.length() > 180) {
								GameManager.getCurrentActivity().showToast(mChat.getString(R.string.c3_mail_maxlength));
								// On overflow the builder is reset to the prefix but the typed
								// text stays in the field for editing.
								mChat.mentionBuilder = new StringBuilder(mChat.mentionPrefix);
							} else {
								
								//Bo sung them khu vuc chat
								mChat.mentionBuilder.append("#" + GameManager.getInstance().statusText);
								
								// we send the data on the chat channel

								GameManager.getInstance().sendChatCommand(mChat.mentionBuilder.toString(), 4);

								// finally we add the sent message to the list
								// and clear the put text field and reset the string builder
								mChat.adapter.add(new ChatMessage(false, query,mChat.currentUsername,GameManager.getInstance().statusText));
								// The same message goes to the on-screen adapter and to the shared
								// history, as two separate objects.
								GameManager.headChatMessages.add(new ChatMessage(false, query,mChat.currentUsername,GameManager.getInstance().statusText));
								mChat.messageInput.setText("");
								mChat.mentionBuilder = new StringBuilder(mChat.mentionPrefix);
								// Scrolls to the end so the message just sent is visible.
								mChat.chatList.setSelection(mChat.adapter.getCount());
								InputMethodManager imm = (InputMethodManager) mChat.getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(mChat.messageInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
							}
						} catch (NumberFormatException e) {
						}
					}
				}
			}
		}
		// Returning false lets the key event go on to the EditText's default handling.
		return false;
	}

}
