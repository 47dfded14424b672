/*
 * Click handler that opens the settings through GameRoulette's static openSettings, passing the
 * roulette activity itself.
 */
package com.brilalia.game.roulette;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
	private GameRoulette roulette;

	ReloadClickListener(final GameRoulette roulette) {
		this.roulette = roulette;
	}

	@Override
	public final void onClick(final View arg0) {
		GameRoulette.openSettings(roulette);
	}
}
