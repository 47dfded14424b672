/*
 * Finishes the ChatRoom activity passed in whenever the view it is attached to is clicked.
 */
package com.brilalia.facts.chatroom;

import android.view.View;

final class BackButtonListener implements View.OnClickListener {

	private ChatRoom chatRoom;

	BackButtonListener(ChatRoom chatRoom) {
		this.chatRoom = chatRoom;
	}
	@Override
	public final void onClick(View paramView) {
			chatRoom.finish();
	}
}
