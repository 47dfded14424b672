package com.brilalia.game.tala;

import android.view.View;

/**
 * Returns the table to idle and shows and enables the leave button, then refreshes the ready
 * state.
 */
final class ShowTableRunnable implements Runnable {
    /** The table. */
    private PlayingTableTala table;

    /**
     * Instantiates a new show table runnable.
     * 
     * @param thisActivity
     *            the this activity
     */
    ShowTableRunnable(final PlayingTableTala thisActivity) {
	super();
	this.table = thisActivity;
    }

    @Override
    public void run() {
	this.table.tableState = StepState.S0;
	this.table.leaveButton.setVisibility(View.VISIBLE);
	this.table.leaveButton.setEnabled(true);
	this.table.updateReadyState();
    }
}
