/*
 * Represents a playing card as a numeric suit (1 to 4) and a rank where the ace is 14 and the two
 * is 15. It converts between that form and 1-based deck indexes in several numbering schemes, and
 * builds cards from Card2. It also checks same-suit straights and four of a kind, and resolves a
 * card's drawable by name through reflection. Selection state is kept per card, and toggling it
 * updates the CardView and the seat button it is attached to.
 */
package com.zenvevan;

import danhbaitienlen.choibai3c.bigkool2015.R;
import com.welvovex.game.CardView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Card {
    private static final char[] suits = new char[] { 's', 'c', 'd', 'h' };
    private static final char[] ranks = new char[] { '3', '4', '5', '6', '7',
	    '8', '9', 't', 'j', 'q', 'k', '1', '2' };

    /**
     * suit = Spade (Bich), Club (Tep), Diamond(ro), Heart (co) 1: Bich, 2:
     * Tep, 3: Ro, 4: Co
     */
    public int suit;

    /**
     * rank = 3,4,5,6,7,8,9,T,J,Q,K,A,2, with A = 14, 2 = 15, 3 = 3, .. 10 =
     * 10, J = 11, Q=12, K=13
     */
    public int rank;

    private boolean selected;

    public CardView game;

    public Card() {
    }

    /**
     * Card2 reports the ace as 14 but the two as 2, so only the two needs remapping to 15.
     */
    public Card(Card2 card) {
	this.suit = card.getSuitId();
	this.rank = card.getRankNumber();
	if (this.rank == 2) {
	    this.rank = 15;
	}
    }

    private Card(int suit, int rank) {
	this.suit = suit;
	this.rank = rank;
    }

    /**
     * Keeps raw ranks 1 to 13 with no remapping. For example, index 14 gives suit 2, rank 1.
     */
    public static Card fromIndexPlain(int index) {
	int suit = (index - 1) / 13 + 1;
	int rank = (index - 1) % 13 + 1;
	return new Card(suit, rank);
    }

    /**
     * Index 15 gives suit 2 with raw rank 2, which becomes 15. Index 1 gives the ace as 14.
     */
    public static Card fromIndexAceHigh(int index) {
	int suit = (index - 1) / 13 + 1;
	int rank = (index - 1) % 13 + 1;
	if (rank == 1) {
	    rank = 14;
	} else if (rank == 2) {
	    rank = 15;
	}
	return new Card(suit, rank);
    }

    /**
     * Each suit block starts at the two. Index 1 gives rank 2, remapped to 15; index 13 gives 14,
     * the ace.
     */
    public static Card fromIndexTwoHigh(int index) {
	int suit = (index - 1) / 13 + 1;
	int rank = (index - 1) % 13 + 2;
	if (rank == 2) {
	    rank = 15;
	}
	return new Card(suit, rank);
    }

    /**
     * Each block starts at the three. Index 13 gives 15, the two.
     */
    public static Card fromIndexThreeBased(int index) {
	int suit = (index - 1) / 13 + 1;
	int rank = (index - 1) % 13 + 3;
	return new Card(suit, rank);
    }

    public static boolean isStraight(List<Card> cards) {
	List<Card> arr = new ArrayList<Card>();
	for (Card card : cards) {
	    arr.add(card);
	}
	// The list is sorted on a copy so the caller's order is untouched. CardComparator puts the ace
	// before the two, so A-2-3 of one suit counts as a straight while Q-K-A does not.
	Collections.sort(arr, new CardComparator());

	if (arr.size() < 3) {
	    return false;
	}

	int tempSuit = arr.get(0).suit;
	int tempRank = arr.get(0).orderValue();

	for (int i = 1; i < arr.size(); i++) {
	    Card card = arr.get(i);
	    if (card.suit != tempSuit) {
		return false;
	    } else {
		// Compares against the previous value plus one, so any gap or repeated rank fails. For
		// example, 5, 6, 8 fails at the 8.
		if (card.orderValue() != ++tempRank) {
		    return false;
		}
	    }
	    tempSuit = card.suit;
	    tempRank = card.orderValue();
	}
	return true;
    }

    public static boolean isFourOfKind(List<Card> cards) {
	// Requires exactly four cards, all of the first card's rank.
	if (cards.size() != 4) {
	    return false;
	} else {
	    return cards.get(0).rank == cards.get(1).rank
		    && cards.get(0).rank == cards.get(2).rank
		    && cards.get(0).rank == cards.get(3).rank;
	}
    }

    /**
     * Gives the low sequence position: ace 1, two 2, and every other rank its own value.
     */
    private int orderValue() {
	if (this.rank == 14) {
	    return 1;
	}
	if (this.rank == 15) {
	    return 2;
	}
	return this.rank;
    }

    /**
     * 3 = 1, 4 = 2, ... 2 = 13
     */
    public final int toIndexOffsetTwo() {
	// For example, the three of suit 2 gives 3 + 13 - 2 = 14.
	int index = this.rank + (this.suit - 1) * 13 - 2;
	return index;
    }

    /**
     * 2 = 1, 3 = 2, ... A = 13
     */
    public final int toIndexOffsetOne() {
	// For example, the ace of suit 1 gives 14 - 1 = 13, and the two gives 2 - 1 = 1.
	int index = this.rank != 15 ? this.rank : 2;
	return index + (this.suit - 1) * 13 - 1;
    }

    /**
     * Inverse of fromIndexAceHigh: the ace of suit 2 gives 1 + 13 = 14.
     */
    public final int toIndex() {
	int rank = this.rank;
	if (rank == 15) {
	    rank = 2;
	} else if (rank == 14) {
	    rank = 1;
	}
	int index = rank + (this.suit - 1) * 13;
	return index;
    }

    public final int getSuit() {
	return this.suit;
    }

    public final int getRank() {
	return this.rank;
    }

    public final boolean isSelected() {
	return this.selected;
    }

    public final void setSelected(boolean selected) {
	this.selected = selected;
    }

    /**
     * The game field must be set before this is called, because the card view and the seat button
     * are updated straight away.
     */
    public final void toggleSelected() {
	this.selected = !this.selected;
	this.game.getGameActivity().moveCardToBottom(this.game);
	this.game.getGameActivity().getTable().mySeat.updateSecondButton();
    }

    /**
     * Returns -1 when no drawable field matches getImageName().
     */
    public final int getDrawableId() {
	int value = -1;
	try {
	    Field f = R.drawable.class.getDeclaredField(getImageName());
	    value = f.getInt(null);
	} catch (SecurityException e) {
	    e.printStackTrace();
	} catch (NoSuchFieldException e) {
	    e.printStackTrace();
	} catch (IllegalArgumentException e) {
	    e.printStackTrace();
	} catch (IllegalAccessException e) {
	    e.printStackTrace();
	}
	return value;
    }

    public final String getImageName() {
	// Rank 0, the default for a card built with no arguments, maps to the card back. For example,
	// the ace of suit 3 gives "a_1ro".
	int value = this.rank == 15 ? 2 : this.rank == 14 ? 1 : this.rank;
	if (value == 0) {
	    return "card_back";
	}
	return "a_" + String.valueOf(value)
		+ (this.suit == 1 ? "bich" : this.suit == 2 ? "tep"
			: this.suit == 3 ? "ro" : this.suit == 4 ? "co" : "-1");
    }
}
