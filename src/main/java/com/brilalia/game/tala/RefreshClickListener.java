package com.brilalia.game.tala;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    /** The table. */
    private PlayingTableTala table;

    /**
     * Instantiates a new refresh click listener.
     * 
     * @param thisActivity
     *            the this activity
     */
    RefreshClickListener(final PlayingTableTala thisActivity) {
	super();
	this.table = thisActivity;
    }

    @Override
    public void onClick(final View paramView) {
	// Does nothing before the local player exists; otherwise the local player's turn is played.
	if (this.table.ownPlayer != null) {
	    this.table.ownPlayer.pingAndCancelCountdown();
	}
    }
}
