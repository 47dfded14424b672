/*
 * Toggles the scroll direction: when scrolledRight is set it calls scrollToEnd, otherwise
 * scrollToStart; ScrollCountdownTimer clears that flag when it finishes.
 */
package com.brilalia.game.roulette;

import android.view.View;

final class PlayPauseClickListener
		implements
			View.OnClickListener {
	private GameRoulette roulette;

	PlayPauseClickListener(final GameRoulette roulette) {
		this.roulette = roulette;
	}

	@Override
	public final void onClick(final View v) {
		if (roulette.scrolledRight) {
			roulette.scrollToEnd();
		} else {
			roulette.scrollToStart();
		}
	}
}
