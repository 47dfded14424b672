/*
 * Click handler that passes every click to the extend view's undoBet, whatever the roulette state.
 */
package com.brilalia.game.roulette;

import android.view.View;

final class ControlClickListener implements View.OnClickListener {

	private GameRoulette roulette;

	ControlClickListener(final GameRoulette roulette) {
		this.roulette = roulette;
	}

	@Override
	public final void onClick(final View arg0) {
		roulette.extendView.undoBet();
	}
}
