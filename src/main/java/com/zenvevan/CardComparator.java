/*
 * Orders Card objects ascending by rank, then by suit, with the ace as 1 and the two as 2. This is
 * the low order that isStraight relies on.
 */
package com.zenvevan;

import java.util.Comparator;

public final class CardComparator implements Comparator<Card> {
    @Override
    public final int compare(Card c1, Card c2) {
	int s1 = c1.getSuit();
	int r1 = c1.getRank() == 15 ? 2 : c1.getRank() == 14 ? 1 : c1.getRank();
	int s2 = c2.getSuit();
	int r2 = c2.getRank() == 15 ? 2 : c2.getRank() == 14 ? 1 : c2.getRank();
	// Cards equal in both rank and suit fall through to -1.
	if (r1 > r2) {
	    return 1;
	} else if (r1 == r2 && s1 > s2) {
	    return 1;
	}
	return -1;
    }
}
