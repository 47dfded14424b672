/*
 * Click handler that asks the extend view to confirm the current bets, and does nothing while the
 * roulette reports a spin in progress.
 */
package com.brilalia.game.roulette;

import android.view.View;

/**
 * bat dau chon ca cuoc
 */
final class ActionClickListener implements View.OnClickListener {
	private GameRoulette roulette;

	ActionClickListener(final GameRoulette roulette) {
		this.roulette = roulette;
	}

	@Override
	public final void onClick(final View v) {
		if (!roulette.isSpinning) {
			roulette.extendView.confirmBets();
		}
	}
}
