package com.brilalia.game.tala;

import android.os.CountDownTimer;
import android.view.View;

/** Shows the get-ready countdown message. */
final class WaitCountdownTimer extends CountDownTimer {
    /** The table. */
    private PlayingTableTala table;

    /**
     * Instantiates a new wait countdown timer.
     * 
     * @param thisActivity
     *            the this activity
     * @param millisInFuture
     *            the millis in future
     * @param countDownInterval
     *            the count down interval
     */
    WaitCountdownTimer(final PlayingTableTala thisActivity,
	    final long millisInFuture, final long countDownInterval) {
	// Always 22 seconds with one-second ticks, regardless of the arguments; finishing does nothing
	// beyond the last tick message.
	super(22000, 1000);
	this.table = thisActivity;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(final long millisUntilFinished) {
	this.table.setTableInfo("Hãy sẵn sàng. Bạn còn " + millisUntilFinished
		/ 1000 + " giây.");
	this.table.tableInfoText.setVisibility(View.VISIBLE);
    }
}
