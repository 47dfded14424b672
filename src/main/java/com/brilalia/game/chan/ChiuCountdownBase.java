/*
 * CountDownTimer base for chiu countdowns that passes on only the duration and the tick interval.
 */
package com.brilalia.game.chan;

import android.os.CountDownTimer;
import android.widget.Button;

abstract class ChiuCountdownBase extends CountDownTimer {

	public ChiuCountdownBase(PlayerSeat playerSeat, long millisInFuture,
			long countDownInterval, Button button) {
		super(millisInFuture, countDownInterval);

	}
}
