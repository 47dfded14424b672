/*
 * Sorts cards by ascending rank: compare returns the rank difference, so ranks 12 and 9 give 3.
 * Objects that are not Card2 fail the cast.
 */
package com.brilalia.game.binh;

import com.zenvevan.Card2;
import java.util.Comparator;

final class CardValueComparator6 implements Comparator{
		
		CardValueComparator6(BinhGame game){
			
		}
		@Override
		public final int compare(final Object o1, final Object o2){	
		    Card2 a=(Card2)o1;
		    Card2 b=(Card2)o2;
		    return a.getRankNumber().intValue()-b.getRankNumber().intValue();
		}
	}
