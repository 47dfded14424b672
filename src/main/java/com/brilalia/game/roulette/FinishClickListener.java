/*
 * Click handler that closes the roulette activity by calling finish on every click.
 */
package com.brilalia.game.roulette;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	private GameRoulette roulette;

	FinishClickListener(final GameRoulette roulette) {
		this.roulette = roulette;
	}

	@Override
	public final void onClick(final View v) {
		roulette.finish();
	}
}
