/*
 * Calls goToGame(0) on click, which sets send and view channel 2 and highlights the first tab.
 */
package com.brilalia.facts.chatroom;

import android.view.View;

final class FirstTabClickListener implements View.OnClickListener {

	private ChatRoom chatRoom;

	FirstTabClickListener(ChatRoom chatRoom) {
		this.chatRoom = chatRoom;
	}
	
	@Override
	public final void onClick(View paramView) {
		chatRoom.goToGame(0);
	}
}
