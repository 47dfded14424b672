/*
 * Orders CardView objects by card rank and then by suit, so they can be used to sort a hand.
 */
package com.brilalia.game.tala;

import com.zenvevan.Card;

import java.util.Comparator;

final class CardOrderComparator implements Comparator {

	CardOrderComparator(PlayerSeat2 playerseat2) {
	}
	
    public final int compare(Object obj, Object obj1) {
        CardView cardview = (CardView)obj;
        CardView cardview1 = (CardView)obj1;
        Card card = cardview.card;
        Card card1 = cardview1.card;
        // Rank 15 counts as 2 and rank 14 as 1, so both sort before every other rank; for example,
        // rank 15 against rank 5 compares 2 with 5 and returns -1.
        int i = card.getRank();
        if (i == 15)
            i = 2;
        else
        if (i == 14)
            i = 1;
        int j = card1.getRank();
        if (j == 15)
            j = 2;
        else
        if (j == 14)
            j = 1;
        if (i > j)
            return 1;
        if (i == j && card.getSuit() > card1.getSuit())
            return 1;
        // Only reached when i <= j, so the result is 0 for equal rank and suit and -1 otherwise.
        return i != j || card.getSuit() != card1.getSuit() ? -1 : 0;
    }
}
