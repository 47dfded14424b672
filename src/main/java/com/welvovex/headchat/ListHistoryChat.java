/*
 * Fills the adapter from the shared GameManager list for the player named in the intent, on
 * onCreate and again on onNewIntent, so a reused activity switches conversation. The static
 * instance and isForeground are public so other classes can find the open screen and whether it is
 * resumed. routeMessage either appends a message here or hands it to ChatHeadService.
 * mentionPrefix and mentionBuilder are rebuilt for each conversation for the send listeners.
 */
package com.welvovex.headchat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Private conversation with one player (extra "username"): the history kept in
 * GameManager.headChatMessages, new messages routed here while it is in front, and a field that
 * sends "@name text" as a type-4 chat.
 */
public class ListHistoryChat extends Activity {
	public static boolean isForeground = false;
	public static ListHistoryChat instance;

	String currentUsername;
	String mentionPrefix;
	StringBuilder mentionBuilder;
	EditText messageInput;
	ListView chatList;
	ChatMessageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history_chatroom_dautruong);
		instance = this;
		messageInput = (EditText) findViewById(R.id.inputmsg);
		chatList = (ListView) findViewById(R.id.list_chat);
		adapter = new ChatMessageAdapter(this);
		chatList.setAdapter(adapter);
		messageInput.setOnKeyListener(new ChatSendKeyListener(this));
		((Button) findViewById(R.id.btn_send_gui)).setOnClickListener(new ChatSendClickListener(this));
		openConversation(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent pointing at the latest conversation rather than at the one
		// that first created the activity.
		setIntent(intent);
		openConversation(intent);
	}

	/**
	 * Shows the stored messages exchanged with the player named in the intent.
	 */
	private void openConversation(Intent intent) {
		currentUsername = intent.getStringExtra("username");
		mentionPrefix = "@" + currentUsername + " ";
		mentionBuilder = new StringBuilder(mentionPrefix);
		((TextView) findViewById(R.id.title)).setText(currentUsername);
		adapter.clear();
		for (Object item : GameManager.headChatMessages) {
			ChatMessage message = (ChatMessage) item;
			// Matching ignores case and skips stored messages that have no name; rows keep the
			// shared list's order.
			if (message.name != null && message.name.equalsIgnoreCase(currentUsername)) {
				adapter.add(message);
			}
		}
		// Selecting the position equal to the count, one past the last row, scrolls the list to
		// its end.
		chatList.setSelection(adapter.getCount());
	}

	/**
	 * A message of the open conversation is shown at once; one from another player goes to a chat
	 * head.
	 */
	public final void routeMessage(ChatMessage message) {
		// Comparing ignores case, just as openConversation does, so the loaded history and live
		// messages pick the same player.
		if (message.name.equalsIgnoreCase(currentUsername)) {
			adapter.add(message);
			chatList.setSelection(adapter.getCount());
		} else {
			Intent chatHead = new Intent(this, ChatHeadService.class);
			chatHead.putExtra(ExtraKeys.EXTRA_MSG, message.text);
			chatHead.putExtra(ExtraKeys.EXTRA_NAME, message.name);
			chatHead.putExtra(ExtraKeys.EXTRA_URL, message.avatarUrl);
			startService(chatHead);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		isForeground = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		isForeground = false;
	}
}
