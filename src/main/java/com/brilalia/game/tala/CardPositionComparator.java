/*
 * Orders CardViews by ascending slot, so a hand list can be re-sorted to match slot numbers after
 * a drag swap.
 */
package com.brilalia.game.tala;

import java.util.Comparator;

final class CardPositionComparator implements Comparator {

	CardPositionComparator(CardTouchListener cardTouchListener) {
	}

	@Override
	public final int compare(Object lhs, Object rhs) {
		CardView god1 = (CardView) lhs;
		CardView god2 = (CardView) rhs;

		return god1.slot > god2.slot ? 1 : -1;
	}

}
