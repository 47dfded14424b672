/*
 * Orders CardViews by suit first, then by rank within a suit. Rank 14 counts as 1 and rank 15
 * counts as 2, so both sort below 3.
 */
package com.brilalia.game.tala;

import com.zenvevan.Card;

import java.util.Comparator;

final class CardRankComparator implements Comparator {

	CardRankComparator(PlayerSeat2 playerSeat2) {
	}

	@Override
	public final int compare(Object lhs, Object rhs) {
		CardView god1 = (CardView) lhs;
		CardView god2 = (CardView) rhs;
		Card lhsCard = god1.card;
		Card rhsCard = god2.card;
		int rank1 = lhsCard.getRank();
		if (rank1 == 15)
			rank1 = 2;
		else if (rank1 == 14)
			rank1 = 1;
		int rank2 = rhsCard.getRank();
		if (rank2 == 15)
			rank2 = 2;
		else if (rank2 == 14)
			rank2 = 1;
		// Example: with the same suit, ranks 14 and 3 compare as 1 and 3, giving -1. A lower suit
		// gives -1 whatever the ranks are.
		if (lhsCard.getSuit() > rhsCard.getSuit())
			return 1;
		if (rank1 > rank2 && lhsCard.getSuit() == rhsCard.getSuit())
			return 1;
		if (rank1 == rank2 && lhsCard.getSuit() == rhsCard.getSuit())
			return 0;
		return -1;
	}

}
