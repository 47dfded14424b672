/*
 * Chip button handler: sets the bet amount to 100000 and passes index 9 to goToGame.
 */
package com.brilalia.game.roulette;

import android.view.View;

final class SetBet100000Listener implements View.OnClickListener {
	private GameRoulette roulette;

	SetBet100000Listener(final GameRoulette roulette) {
		this.roulette = roulette;
	}

	@Override
	public final void onClick(final View arg0) {
		roulette.betAmount = 100000;
		roulette.goToGame(9);
	}
}
