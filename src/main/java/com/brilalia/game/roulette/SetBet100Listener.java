/*
 * Chip button handler: sets the bet amount to 100 and passes index 3 to goToGame.
 */
package com.brilalia.game.roulette;

import android.view.View;

final class SetBet100Listener implements View.OnClickListener {
	private GameRoulette roulette;

	SetBet100Listener(final GameRoulette roulette) {
		this.roulette = roulette;
	}

	@Override
	public final void onClick(final View arg0) {
		roulette.betAmount = 100;
		roulette.goToGame(3);
	}
}
