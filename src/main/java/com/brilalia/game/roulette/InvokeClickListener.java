/*
 * Click handler that forwards every click to the roulette's invoke method and ignores the clicked
 * view.
 */
package com.brilalia.game.roulette;

import android.view.View;

final class InvokeClickListener implements View.OnClickListener {
	private GameRoulette roulette;

	InvokeClickListener(final GameRoulette roulette) {
		this.roulette = roulette;
	}

	@Override
	public final void onClick(final View v) {
		roulette.invoke();
	}
}
