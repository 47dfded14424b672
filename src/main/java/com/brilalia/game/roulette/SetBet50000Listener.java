/*
 * Chip button handler: sets the bet amount to 50000 and passes index 8 to goToGame.
 */
package com.brilalia.game.roulette;

import android.view.View;

final class SetBet50000Listener implements View.OnClickListener {
	private GameRoulette roulette;

	SetBet50000Listener(final GameRoulette roulette) {
		this.roulette = roulette;
	}

	@Override
	public final void onClick(final View arg0) {
		roulette.betAmount = 50000;
		roulette.goToGame(8);
	}
}
