/*
 * Orders cards of the same suit by rank difference, so ranks 4 and 9 give -5. Cards of different
 * suits are ordered by their toString text.
 */
package com.brilalia.game.binh;

import com.zenvevan.Card2;
import java.util.Comparator;

final class CardSuitOrderComparator implements Comparator
{
	CardSuitOrderComparator(BinhGame game){
		
	}
	
    
	@Override
	public final int compare(final Object o1, final Object o2)
	{
		Card2 a=(Card2) o1;
		Card2 b=(Card2)o2;
		if (a.getSuit() == b.getSuit())
		{
			return a.getRankNumber().intValue()-b.getRankNumber().intValue();
		}
		return a.toString().compareTo(b.toString());
	}
}
