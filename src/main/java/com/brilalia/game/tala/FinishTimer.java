package com.brilalia.game.tala;

import android.os.CountDownTimer;

/** Exits the game after the finish delay. */
final class FinishTimer extends CountDownTimer {
    /** The table. */
    private PlayingTableTala table;

    /**
     * Instantiates a new finish timer.
     * 
     * @param thisActivity
     *            the this activity
     * @param millisInFuture
     *            the millis in future
     * @param countDownInterval
     *            the count down interval
     */
    FinishTimer(final PlayingTableTala thisActivity, final long millisInFuture,
	    final long countDownInterval) {
	// The timer always lasts 3 seconds whatever is passed in; the constructor arguments are
	// ignored.
	super(3000, 3000);
	this.table = thisActivity;
    }

    @Override
    public void onFinish() {
	this.table.finish();
    }

    @Override
    public void onTick(final long millisUntilFinished) {

    }
}
