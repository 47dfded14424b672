/*
 * Cards of the same suit are ordered by rank difference; cards of different suits are ordered by
 * comparing their toString text lexicographically.
 */
package com.brilalia.game.binh;

import com.zenvevan.Card2;
import java.util.Comparator;

final class HandTypeComparator implements Comparator {
	@Override
	public final int compare(Object obj1, Object obj2) {
		Card2 card1 = (Card2) obj1;
		Card2 card2 = (Card2) obj2;
		if (card1.getSuit() == card2.getSuit()) {
			return card1.getRankNumber().intValue()
					- card2.getRankNumber().intValue();
		}
		return card1.toString().compareTo(card2.toString());
	}
}
