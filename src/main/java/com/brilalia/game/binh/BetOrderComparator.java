/*
 * Orders Card2 objects by ascending rank number by subtracting them; ranks 10 and 4 give 6, so 10
 * sorts after 4.
 */
package com.brilalia.game.binh;

import com.zenvevan.Card2;
import java.util.Comparator;

final class BetOrderComparator implements Comparator {

	BetOrderComparator(BinhHand binhhand) {
	}

	@Override
	public final int compare(Object obj1, Object obj2) {
		Card2 card1 = (Card2) obj1;
		Card2 card2 = (Card2) obj2;
		return card1.getRankNumber().intValue()
				- card2.getRankNumber().intValue();
	}
}
