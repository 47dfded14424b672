package com.brilalia.game.tala;

import android.view.View;

/** Shows the leave button when the table is idle or done. */
final class ShowCheckVisibilityRunnable implements Runnable {
    /** The table. */
    private PlayingTableTala table;

    /**
     * Instantiates a new show check visibility runnable.
     * 
     * @param thisActivity
     *            the this activity
     */
    ShowCheckVisibilityRunnable(final PlayingTableTala thisActivity) {
	super();
	this.table = thisActivity;
    }

    @Override
    public void run() {
	// The leave button is shown only when idle or done; in any other state its visibility is left
	// unchanged.
	if (this.table.tableState == StepState.S0) {
	    this.table.leaveButton.setVisibility(View.VISIBLE);
	} else if (this.table.tableState == StepState.S3) {
	    this.table.leaveButton.setVisibility(View.VISIBLE);
	}
    }
}
