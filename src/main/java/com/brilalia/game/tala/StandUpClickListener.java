package com.brilalia.game.tala;

import android.view.View;

/**
 * Starts the request task on a new thread when tapped, keeping network work off the UI thread.
 */
final class StandUpClickListener implements View.OnClickListener {
	/** The table. */
	PlayingTableTala	table;

	/**
	 * Instantiates a new stand up click listener.
	 * 
	 * @param table
	 *            the table
	 */
	StandUpClickListener(final PlayingTableTala table) {
		super();
		this.table = table;
	}

	@Override
	public void onClick(final View v) {
		final Thread t = new Thread(new StandUpRequestTask(this));
		t.start();
	}
}
