/*
 * Chip button handler: sets the bet amount to 5 and passes index 1 to goToGame.
 */
package com.brilalia.game.roulette;

import android.view.View;

final class SetBet5Listener implements View.OnClickListener {
	private GameRoulette roulette;

	SetBet5Listener(final GameRoulette roulette) {
		this.roulette = roulette;
	}

	@Override
	public final void onClick(final View arg0) {
		roulette.betAmount = 5;
		roulette.goToGame(1);
	}
}
