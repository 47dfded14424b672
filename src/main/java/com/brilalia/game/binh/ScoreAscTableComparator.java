/*
 * Ascending comparator on Card2 rank numbers; 10 against 4 gives 6, so 4 sorts first.
 */
package com.brilalia.game.binh;

import com.zenvevan.Card2;
import java.util.Comparator;

final class ScoreAscTableComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		Card2 c1 = (Card2)o1;
		Card2 c2 = (Card2)o2;
		int r1 = c1.getRankNumber();
		int r2 = c2.getRankNumber();
		return r1 - r2;
	}

}
