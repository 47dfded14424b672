package com.brilalia.game.tala;

import android.view.View;

final class InviteClickListener implements View.OnClickListener {
	/** The table. */
	PlayingTableTala	table;

	/**
	 * Instantiates a new invite click listener.
	 * 
	 * @param table
	 *            the table
	 */
	InviteClickListener(final PlayingTableTala table) {
		super();
		this.table = table;
	}

	@Override
	public void onClick(final View v) {
		// The request runs on a new thread so network sending stays off the UI thread.
		final Thread t = new Thread(new InviteRequestTask(this));
		t.start();
	}
}
