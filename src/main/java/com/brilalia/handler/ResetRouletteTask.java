/*
 * Ends a roulette spin. It shows the result for the selected number and the given value,
 * re-enables the root layout and clears isSpinning. The current activity must be a GameRoulette or
 * the cast throws.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.game.roulette.GameRoulette;

final class ResetRouletteTask implements Runnable {

	@Override
	public final void run() {
		final GameRoulette roulette = (GameRoulette) BaseGameActivity
				.getInstance();
		roulette.showResult(roulette.selectedNumber, resultValue);

		roulette.rootLayout.setEnabled(true);

		roulette.isSpinning = false;
	}

	ResetRouletteTask(final int rs) {
		this.resultValue = rs;
	}

	final int resultValue;

}
