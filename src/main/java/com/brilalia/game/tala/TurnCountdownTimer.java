package com.brilalia.game.tala;

import android.os.CountDownTimer;
import android.view.View;

/** Shows the current player's remaining turn timer. */
final class TurnCountdownTimer extends CountDownTimer {
    /** The table. */
    private PlayingTableTala table;

    /**
     * Instantiates a new turn countdown timer.
     * 
     * @param thisActivity
     *            the this activity
     * @param millisInFuture
     *            the millis in future
     * @param countDownInterval
     *            the count down interval
     */
    TurnCountdownTimer(final PlayingTableTala thisActivity, final long millisInFuture,
	    final long countDownInterval) {
	// Always 20 seconds with one-second ticks, regardless of the arguments; when it runs out the
	// local player's turn is played automatically.
	super(20000, 1000);
	this.table = thisActivity;
    }

    @Override
    public void onFinish() {
	this.table.ownPlayer.pingAndCancelCountdown();
    }

    @Override
    public void onTick(final long millisUntilFinished) {
	// Integer division rounds down, so 19999 ms shows as 19 seconds.
	this.table.setTableInfo("Hãy bắt đầu. Bạn còn " + millisUntilFinished
		/ 1000 + " giây.");
	this.table.tableInfoText.setVisibility(View.VISIBLE);
    }
}
