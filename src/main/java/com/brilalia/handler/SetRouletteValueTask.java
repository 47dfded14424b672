/*
 * Prepares a roulette spin: it selects the given number, then stores the step in spinStep. The
 * current activity must be a GameRoulette or the cast throws.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.game.roulette.GameRoulette;

final class SetRouletteValueTask implements Runnable {

	@Override
	public final void run() {
		final GameRoulette roulette = (GameRoulette) BaseGameActivity
				.getInstance();

		roulette.selectNumber(selected);

		roulette.spinStep = step;

	}

	SetRouletteValueTask(final int value, final int stertp) {
		this.selected = value;
		this.step = stertp;
	}

	final int selected;
	final int step;

}
