/*
 * Orders Card2 objects by ascending rank number, returning the difference; ranks 4 and 9 give -5.
 */
package com.brilalia.game.binh;

import com.zenvevan.Card2;
import java.util.Comparator;

final class TotalComparator implements Comparator {
	@Override
	public final int compare(Object obj1, Object obj2) {
		Card2 card1 = (Card2) obj1;
		Card2 card2 = (Card2) obj2;
		return card1.getRankNumber().intValue()
				- card2.getRankNumber().intValue();
	}
}
