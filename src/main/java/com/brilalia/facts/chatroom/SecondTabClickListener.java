/*
 * Calls goToGame(1) on click, which sets send and view channel 1 and highlights the second tab.
 */
package com.brilalia.facts.chatroom;

import android.view.View;

final class SecondTabClickListener implements View.OnClickListener {

	private ChatRoom chatRoom;

	SecondTabClickListener(ChatRoom chatRoom) {
		this.chatRoom = chatRoom;
	}
	
	@Override
	public final void onClick(View paramView) {
		chatRoom.goToGame(1);
	}
}
