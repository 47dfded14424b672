package com.brilalia.game.chan;

import android.view.View;

/**
 * Resets the own player's hand.
 */
final class ResetClickListener implements android.view.View.OnClickListener {
	private OwnSeatController round;

	ResetClickListener(OwnSeatController ownseatcontroller) {
		round = ownseatcontroller;
	}
	public final void onClick(View view) {
		OwnSeatController.resetCards(round);
	}
}
