/*
 * Keeps at most one raised card in the controller's selectedCard. Raising a card subtracts
 * raiseOffset from handCardY, and cards are matched by their index. Tapping a different card first
 * puts the old one back at handCardY, so only the new card stays lifted.
 */
package com.brilalia.game.chan;

import android.view.View;

final class CardSelectionClickListener implements android.view.View.OnClickListener {
	private OwnSeatController round;

	CardSelectionClickListener(OwnSeatController ownseatcontroller) {
		round = ownseatcontroller;
	}

	// raises the tapped card, lowers it again on a second tap
	public final void onClick(View view) {
		if (round.selectedCard == null) {
			round.selectedCard = (Card) view;
			com.nineoldandroids.view.ViewHelper.setY(round.selectedCard,
					round.table3.layoutSizes.handCardY
							- round.table3.layoutSizes.raiseOffset);
		} else if (round.selectedCard.index == ((Card) view).index) {
			com.nineoldandroids.view.ViewHelper.setY((Card) view,
					round.table3.layoutSizes.handCardY);
			round.selectedCard = null;
		} else {
			// The old card has to be lowered before selectedCard is reassigned, or it would stay
			// raised with nothing referring to it.
			com.nineoldandroids.view.ViewHelper.setY(round.selectedCard,
					round.table3.layoutSizes.handCardY);
			round.selectedCard = (Card) view;
			com.nineoldandroids.view.ViewHelper.setY(round.selectedCard,
					round.table3.layoutSizes.handCardY
							- round.table3.layoutSizes.raiseOffset);
		}
	}
}
