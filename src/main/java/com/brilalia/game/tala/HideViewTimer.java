package com.brilalia.game.tala;

import android.os.CountDownTimer;
import android.view.View;

final class HideViewTimer extends CountDownTimer {

	HideViewTimer(PlayerSeat host, long millisInFuture,
			long countDownInterval) {
		// Both constructor timing arguments are ignored; the timer always runs for four seconds
		// with a single interval.
		super(4000L, 4000L);
		this.host = host;
	}

	/** Ticks are ignored. */
	@Override
	public final void onTick(long millisUntilFinished) {
	}

	/** Function that is called when time is up */
	@Override
	public final void onFinish() {
		// Hides the chat bubble of the host seat once time is up.
		this.host.chatView.setVisibility(View.INVISIBLE);
	}

	private PlayerSeat host;
}
