/*
 * A one-shot timer that clears the table's second message line when it finishes, but only if the
 * table is still in state S0.
 */
package com.brilalia.game.chan;

import android.os.CountDownTimer;

final class AutoCloseTimer extends CountDownTimer {
	private OwnSeatController round;

	AutoCloseTimer(OwnSeatController ownseatcontroller,
			long l, long l1) {
		// The duration and the tick interval are both fixed at 3000 ms.
		super(3000L, 3000L);
		round = ownseatcontroller;
	}
	public final void onFinish() {
		if (round.table3.gameState == TableState.S0)
			round.table3.setMessage2("");
	}
	public final void onTick(long millisUntilFinished) {
	}
}
