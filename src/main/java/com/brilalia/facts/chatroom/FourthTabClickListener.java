/*
 * Calls goToGame(3) on click, which sets the view filter to 0, keeps the last send channel and
 * highlights the fourth tab.
 */
package com.brilalia.facts.chatroom;

import android.view.View;

final class FourthTabClickListener implements View.OnClickListener {

	private ChatRoom chatRoom;

	FourthTabClickListener(ChatRoom chatRoom) {
		this.chatRoom = chatRoom;
	}
	
	@Override
	public final void onClick(View paramView) {
		chatRoom.goToGame(3);
	}
}
