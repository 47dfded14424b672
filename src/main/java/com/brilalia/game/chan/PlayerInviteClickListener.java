/*
 * Works like InviteClickListener but pairs with PlayerInviteTask: each click starts a new thread
 * that sends the invite, using this listener's table field.
 */
package com.brilalia.game.chan;

import android.view.View;

final class PlayerInviteClickListener implements android.view.View.OnClickListener {

	PlayingTableChan table;
	
	PlayerInviteClickListener(PlayingTableChan playingtable) {
		table = playingtable;
	}
	
	public final void onClick(View view) {
		(new Thread(new PlayerInviteTask(this))).start();
	}
}
