/*
 * Scrolls the view over one second in 20 ms ticks, moving it to x = 1000 minus the remaining time,
 * then jumps fully right, shows the left arrow and clears scrolledRight.
 */
package com.brilalia.game.roulette;

import android.os.CountDownTimer;
import android.view.View;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class ScrollCountdownTimer extends CountDownTimer {
	private GameRoulette roulette;

	ScrollCountdownTimer(final GameRoulette roulette, final long millisInFuture,
			final long countDownInterval)
			 {
		super(1000, 20);
		this.roulette = roulette;
	}

	@Override
	public final void onFinish() {
		roulette.scrollView.fullScroll(View.FOCUS_RIGHT);
		roulette.leftArrow.setImageResource(R.drawable.view_left);
		roulette.scrolledRight = false;
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		int i = (int) (1000 - millisUntilFinished);
		roulette.scrollView.scrollTo(i, 0);
	}
}
