package com.welvovex.headchat;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Button version of the send flow in ChatSendKeyListener; keep both in step when changing the
 * message format.
 */
final class ChatSendClickListener implements View.OnClickListener {
	private ListHistoryChat mChat;
	
	ChatSendClickListener(ListHistoryChat chat){
		this.mChat = chat;
	}
	
	@Override
	public final void onClick(View v) {
		System.out.println("vao day chua");
		if (!mChat.messageInput.getText().toString().equals("")) {
			try {
				// we trim and append the message to the string builder

				String query = mChat.messageInput.getText().toString().trim();
				mChat.mentionBuilder.append(query);

				// The prefix plus the trimmed text must be at most 180 characters; the "#" and
				// status suffix is not counted.
				if (mChat.mentionBuilder.length() > 180) {
					GameManager.getCurrentActivity().showToast(GameManager.getCurrentActivity().getString(R.string.c3_mail_maxlength));
					mChat.mentionBuilder = new StringBuilder(mChat.mentionPrefix);
				} else {
					
					//Bo sung noi ban them khu vuc vao
					// we send the data on the chat channel
					mChat.mentionBuilder.append("#" + GameManager.getInstance().statusText);
					// The message is appended with "#" and the status text before sending, e.g.
					// "hello#room1".
					GameManager.getInstance().sendChatCommand(mChat.mentionBuilder.toString(), 4);
					// finally we add the sent message to the list
					// and clear the put text field and reset the string builder
					
					mChat.adapter.add(new ChatMessage(false, query,mChat.currentUsername,GameManager.getInstance().statusText));
					// The shared history gets its own ChatMessage, apart from the one held by the
					// adapter.
					GameManager.headChatMessages.add(new ChatMessage(false, query,mChat.currentUsername,GameManager.getInstance().statusText));
					mChat.messageInput.setText("");
					// The builder is reset to the mention prefix so the next message keeps the
					// same addressee.
					mChat.mentionBuilder = new StringBuilder(mChat.mentionPrefix);
					mChat.chatList.setSelection(mChat.adapter.getCount());
					InputMethodManager imm = (InputMethodManager) mChat
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(mChat.messageInput.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
			} catch (NumberFormatException e) {
			}
		}
	}

}
