package com.brilalia.game.chan;

import android.view.View;

/**
 * Sorts the own player's hand.
 */
final class ArrangeClickListener implements android.view.View.OnClickListener {
	private OwnSeatController round;

	ArrangeClickListener(OwnSeatController ownseatcontroller) {
		round = ownseatcontroller;
	}
	public final void onClick(View view) {
		OwnSeatController.arrangeCards(round);
	}
}
