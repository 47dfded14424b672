/*
 * Chip button handler: sets the bet amount to 20000 and passes index 7 to goToGame.
 */
package com.brilalia.game.roulette;

import android.view.View;

final class SetBet20000Listener implements View.OnClickListener {
	private GameRoulette roulette;

	SetBet20000Listener(final GameRoulette roulette) {
		this.roulette = roulette;
	}

	@Override
	public final void onClick(final View arg0) {
		roulette.betAmount = 20000;
		roulette.goToGame(7);
	}
}
