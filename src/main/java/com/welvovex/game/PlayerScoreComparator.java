/*
 * Orders Card2 objects by ascending rank number, so lower ranks sort first; the seat given to the
 * constructor is unused.
 */
package com.welvovex.game;

import com.zenvevan.Card2;

import java.util.Comparator;

final class PlayerScoreComparator implements Comparator {

	PlayerScoreComparator(Seat table) {
	}

	@Override
	public final int compare(Object o1, Object o2) {
		int i1 = ((Card2) o1).getRankNumber().intValue();
		int i2 = ((Card2) o2).getRankNumber().intValue();
		return i1 - i2;		
	}
}
