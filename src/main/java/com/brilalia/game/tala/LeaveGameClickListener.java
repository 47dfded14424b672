package com.brilalia.game.tala;

import android.view.View;

final class LeaveGameClickListener implements View.OnClickListener {
	/** The table. */
	private PlayingTableTala	table;

	/**
	 * Instantiates a new leave game click listener.
	 * 
	 * @param thisActivity
	 *            the this activity
	 */
	LeaveGameClickListener(final PlayingTableTala thisActivity) {
		super();
		this.table = thisActivity;
	}

	@Override
	public void onClick(final View paramView) {
		// Throws a NullPointerException if the local player has not been created yet.
		final PlayerSeat2 player = this.table.ownPlayer;
		player.requestTableInfo();
	}
}
