/*
 * Calls goToGame(2) on click, which sets send and view channel 4, the private channel, and
 * highlights the third tab.
 */
package com.brilalia.facts.chatroom;

import android.view.View;

final class ThirdTabClickListener implements View.OnClickListener {
	
	private ChatRoom chatRoom;

	ThirdTabClickListener(ChatRoom chatRoom) {
		this.chatRoom = chatRoom;
	}

	@Override
	public final void onClick(View paramView) {
		chatRoom.goToGame(2);
	}
}
