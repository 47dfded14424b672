/*
 * A 22-second countdown that ticks once a second. Each tick writes the remaining whole seconds
 * into the table's second message and makes the table info text visible. Finishing does nothing.
 */
package com.brilalia.game.chan;

import android.os.CountDownTimer;

final class ReadyCountdownTimer extends CountDownTimer {
	private PlayingTableChan table;

	ReadyCountdownTimer(PlayingTableChan playingtable, long l, long l1) {
		super(22000L, 1000L);
		table = playingtable;
	}
	public final void onFinish() {
	}
	public final void onTick(long millisUntilFinished) {
		table.setMessage2("Hãy sẵn sàng. Bạn còn "
				+ millisUntilFinished / 1000L + " giây.");
		table.tableInfoText.setVisibility(0);
	}

}
