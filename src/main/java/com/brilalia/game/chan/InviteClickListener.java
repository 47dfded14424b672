/*
 * Each click starts a new thread running an InviteTask, which reads this listener's table field to
 * build its request.
 */
package com.brilalia.game.chan;

import android.view.View;

final class InviteClickListener implements android.view.View.OnClickListener {

	PlayingTableChan table;
	
	InviteClickListener(PlayingTableChan playingtable) {
		table = playingtable;
	}
	
	public final void onClick(View view) {
		(new Thread(new InviteTask(this))).start();
	}
}
