package com.brilalia.game.tala;

import android.os.CountDownTimer;

/** Clears the table info text after three seconds while the table is idle. */
final class AutoLeaveTimer extends CountDownTimer {
    /** The owner. */
    private PlayerSeat2 owner;

    /**
     * Instantiates a new auto leave timer.
     * 
     * @param thisPlayerSeat
     *            the this player seat
     * @param millisInFuture
     *            the millis in future
     * @param countDownInterval
     *            the count down interval
     */
    AutoLeaveTimer(final PlayerSeat2 thisPlayerSeat,
	    final long millisInFuture, final long countDownInterval) {
	// The timer always lasts 3 seconds whatever is passed in; the text is cleared only if the
	// table is still idle.
	super(3000, 3000);
	this.owner = thisPlayerSeat;
    }

    @Override
    public void onFinish() {
	if (this.owner.table.tableState == StepState.S0) {
	    this.owner.table.setTableInfo("");
	}
    }

    @Override
    public void onTick(final long millisUntilFinished) {

    }
}
