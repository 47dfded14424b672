/*
 * Reuses the platform single-text row and restyles it on every call, so recycled rows never keep
 * an earlier message's gravity or text.
 */
package com.welvovex.headchat;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Rows of a private conversation: received messages on the left with the sender's name, sent
 * messages on the right.
 */
final class ChatMessageAdapter extends ArrayAdapter<ChatMessage> {

	ChatMessageAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) super.getView(position, convertView, parent);
		ChatMessage message = getItem(position);
		// Light text on the conversation's dark background.
		row.setTextColor(Color.WHITE);
		// Both branches set gravity and text because a convertView may come from a row of the
		// other kind. An incoming message with name a and text hi shows as "a: hi".
		if (message.incoming) {
			row.setGravity(Gravity.LEFT);
			row.setText(message.name + ": " + message.text);
		} else {
			row.setGravity(Gravity.RIGHT);
			row.setText(message.text);
		}
		return row;
	}
}
