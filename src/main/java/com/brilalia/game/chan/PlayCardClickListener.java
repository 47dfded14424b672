package com.brilalia.game.chan;

import android.view.View;

/**
 * Eats the raised card (ăn, sends "ac"), or asks the player to pick one.
 */
final class PlayCardClickListener implements android.view.View.OnClickListener {
	private OwnSeatController round;

	PlayCardClickListener(OwnSeatController ownseatcontroller) {
		round = ownseatcontroller;
	}

	public final void onClick(View view) {
		if (round.selectedCard != null) {
			OwnSeatController.eatCard(round, round.selectedCard.index);
		} else {
			round.table3.showMessage("H\u00e3y ch\u1ecdn m\u1ed9t c\u00e2y b\u00e0i tr\u00ean b\u1ed9 b\u00e0i c\u1ee7a b\u1ea1n.");
		}
	}
}
