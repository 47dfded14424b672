/*
 * Finishes the given ChatRoom activity from handleClick, the method this listener overrides from
 * BaseClickListener.
 */
package com.brilalia.facts.chatroom;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class CloseButtonListener extends BaseClickListener{

	private ChatRoom chatRoom;

	CloseButtonListener(ChatRoom chatRoom) {
		this.chatRoom = chatRoom;
	}
	@Override
	public final void handleClick(View paramView) {
		chatRoom.finish();
	}

}
