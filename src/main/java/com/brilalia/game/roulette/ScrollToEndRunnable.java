/*
 * Scrolls the history strip fully right and sets the chip value back to 2000.
 */
package com.brilalia.game.roulette;

import android.view.View;

final class ScrollToEndRunnable implements Runnable {
	private GameRoulette roulette;

	ScrollToEndRunnable(final GameRoulette roulette) {
		this.roulette = roulette;
	}

	@Override
	public final void run() {
		roulette.historyScroll.fullScroll(View.FOCUS_RIGHT);
		roulette.betAmount = 2000;
	}
}
