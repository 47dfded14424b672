/*
 * Chip button handler: sets the bet amount to 1 and passes index 0 to goToGame.
 */
package com.brilalia.game.roulette;

import android.view.View;

final class SetBet1Listener implements View.OnClickListener {
	private GameRoulette roulette;

	SetBet1Listener(final GameRoulette roulette) {
		this.roulette = roulette;
	}

	@Override
	public final void onClick(final View arg0) {
		roulette.betAmount = 1;
		roulette.goToGame(0);
		
	}
}
