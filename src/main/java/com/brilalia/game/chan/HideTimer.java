package com.brilalia.game.chan;

import android.os.CountDownTimer;
import android.view.View;

/**
 * One-shot timer that hides the seat's chat text.
 */
final class HideTimer extends CountDownTimer {

	private PlayerSeat table;

	/**
	 * The duration and interval arguments are ignored; the timer always
	 * fires once after 4000 ms.
	 */
	HideTimer(PlayerSeat table, long duration, long refreshInterval) {
		// Setting the interval equal to the duration makes onFinish the only meaningful callback.
		super(4000, 4000);
		this.table = table;
	}

	@Override
	public final void onFinish() {
		table.chatText.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onTick(long millisUnFinished) {
	}
}
