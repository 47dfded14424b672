/*
 * On each click starts a new thread running IvpEventSender, which reads this listener's table
 * field to get the bet.
 */
package com.brilalia.game.xito;

import android.view.View;

final class SendEventClickListener implements View.OnClickListener {
	
	PlayingTableXito table;

	SendEventClickListener(PlayingTableXito table) {
		this.table = table;
	}

	@Override
	public void onClick(View v) {
		Thread t = new Thread(new IvpEventSender(this));
		t.start();
	}
}
