/*
 * Sorts cards by ascending rank through the rank difference, so ranks 8 and 2 give 6.
 */
package com.brilalia.game.binh;

import com.zenvevan.Card2;
import java.util.Comparator;

final class CardValueComparator9 implements Comparator{
	
	@Override
	public final int compare(final Object o1, final Object o2){	
	    Card2 a=(Card2)o1;
	    Card2 b=(Card2)o2;
	    return a.getRankNumber().intValue()-b.getRankNumber().intValue();
	}
}
