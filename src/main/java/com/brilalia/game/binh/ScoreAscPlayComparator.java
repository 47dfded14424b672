/*
 * Sorts Card2 objects from low to high rank number by subtracting the ranks.
 */
package com.brilalia.game.binh;

import com.zenvevan.Card2;
import java.util.Comparator;

final class ScoreAscPlayComparator implements Comparator {
	
	@Override
	public int compare(Object o1, Object o2) {
	    return  ((Card2) o1).getRankNumber() - ((Card2) o2).getRankNumber();
	}

}
