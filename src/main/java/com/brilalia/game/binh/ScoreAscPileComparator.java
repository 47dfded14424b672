/*
 * Ascending comparator on Card2 rank number; suits do not affect the result.
 */
package com.brilalia.game.binh;

import com.zenvevan.Card2;
import java.util.Comparator;

final class ScoreAscPileComparator implements Comparator {
	
	@Override
	public int compare(Object o1, Object o2) {
		Card2 c1 = (Card2)o1;
		Card2 c2 = (Card2)o2;
		
		return c1.getRankNumber() - c2.getRankNumber();
	}

}
