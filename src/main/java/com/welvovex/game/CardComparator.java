/*
 * Orders Card objects by ascending rank; for example, ranks 3 and 7 compare as -4, so the rank-3
 * card sorts first.
 */
package com.welvovex.game;

import com.zenvevan.Card;

import java.util.Comparator;

final class CardComparator implements Comparator {
	@Override
	public final int compare(final Object o1, final Object o2) {
		final Card c1 = (Card) o1;
		final Card c2 = (Card) o2;
		return c1.rank - c2.rank;
	}
}
