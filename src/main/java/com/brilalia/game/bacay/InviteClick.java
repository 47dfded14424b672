/*
 * Each click starts a new thread to send an invite, so the send does not run on the click's
 * thread.
 */
package com.brilalia.game.bacay;

import android.view.View;

final class InviteClick implements View.OnClickListener {
	PlayingTableBacay table;

	InviteClick(PlayingTableBacay table) {
		this.table = table;
	}

	@Override
	public void onClick(View v) {
		new Thread(new InviteSender(this)).start();
	}
}
