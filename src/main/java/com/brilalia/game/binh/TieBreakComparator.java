/*
 * Compares Card2 objects by rank number when their suits match; otherwise it orders them by the
 * text of toString.
 */
package com.brilalia.game.binh;

import com.zenvevan.Card2;
import java.util.Comparator;

final class TieBreakComparator implements Comparator {
	
	@Override
	public int compare(Object o1, Object o2) {
		Card2 c1 = (Card2)o1;
		Card2 c2 = (Card2)o2;
		if (c1.getSuit() == c2.getSuit()) {
			return c1.getRankNumber() - c2.getRankNumber();
		} else {
			// For different suits, rank is ignored and only the string form decides the order.
			return c1.toString().compareTo(c2.toString());
		}
	}

}
