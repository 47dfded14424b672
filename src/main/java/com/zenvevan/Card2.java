/*
 * Represents a card as a suit letter (s, c, d, h) and a rank letter from '1' to 'k'. It decodes
 * deck indexes from 52-card, 36-card and 32-card numberings, and gives rank values for display,
 * scoring and sorting. handPoints scores a hand through the 36-card decoding, and the sortKey
 * methods rebuild indexes in the 52-card and 32-card schemes. The rank methods differ:
 * getRankNumber treats the ace as 14, while getRankValue treats it as 1.
 */
package com.zenvevan;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.io.Serializable;
import java.lang.reflect.Field;

public final class Card2 implements Serializable, Comparable {
	private static char[] SUITS = new char[] { 's', 'c', 'd', 'h' };
	private static char[] RANKS = new char[] { '1', '2', '3', '4', '5', '6',
			'7', '8', '9', 't', 'j', 'q', 'k' };

	private char suitChar;
	private char rankChar;

	private Card2(char suitChar, char rankChar) {
		this.suitChar = suitChar;
		this.rankChar = rankChar;
	}

	/**
	 * Ace-first order: index 1 gives the ace of spades, and index 14 gives the ace of clubs.
	 */
	public static Card2 fromDeckIndex(int index) {
		int suitIndex = (index - 1) / 13;
		int rankIndex = (index - 1) % 13;
		return new Card2(SUITS[suitIndex], RANKS[rankIndex]);
	}

	public final char getSuit() {
		return suitChar;
	}

	public final String getSuitName() {
		String value = suitChar == 's' ? "bich"
				: suitChar == 'c' ? "tep" : suitChar == 'd' ? "ro"
						: suitChar == 'h' ? "co" : "-1";
		return value;
	}

	public final int getSuitId() {
		int value = suitChar == 's' ? 1 : suitChar == 'c' ? 2
				: suitChar == 'd' ? 3 : suitChar == 'h' ? 4 : 0;
		return value;
	}

	public final Integer getRankNumber() {
		// The switch overrides getNumericValue for letters, which would otherwise give large
		// letter-based values such as 29 for 't'.
		Integer number = Character.getNumericValue(rankChar);

		switch (this.rankChar) {
		case 'o':
			number = null;
			break;
		case 'f':
			number = 14;
			break;
		// The ace counts high here, as 14.
		case '1':
			number = 14;
			break;
		case 't':
			number = 10;
			break;
		case 'j':
			number = 11;
			break;
		case 'q':
			number = 12;
			break;
		case 'k':
			number = 13;
			break;
		}
		return number;
	}

	public final int getRankValue() {
		// Digits keep their face value, so the ace stays 1.
		int number = Character.getNumericValue(rankChar);

		switch (this.rankChar) {
		case 'o':
			number = 0;
			break;
		case 't':
			number = 10;
			break;
		case 'j':
			number = 11;
			break;
		case 'q':
			number = 12;
			break;
		case 'k':
			number = 13;
			break;
		}
		return number;
	}

	/**
	 * Uses nine ranks per suit, with the third and fourth suit blocks swapped, so the blocks run
	 * s, c, h, d. Positions 1 to 8 are '2' to '9', and position 9 is the ace. For example, index
	 * 19 gives the two of hearts.
	 */
	public static Card2 fromIndexNineDeck(int index) {
		int rankIndex = (index - 1) % 9;
		int suitIndex = ((index - 1) / 9);
		if (suitIndex == 3) {
			suitIndex = 2;
		} else if (suitIndex == 2) {
			suitIndex = 3;
		}
		rankIndex = rankIndex + 1;
		if (rankIndex == 9) {
			rankIndex = 0;
		}
		return new Card2(SUITS[suitIndex], RANKS[rankIndex]);
	}

	/**
	 * Positions 1 to 12 map to '2' through 'k', and position 13 wraps to the ace. sortKeyAceHigh
	 * inverts this; for example, index 13 is the ace of spades, whose key is 13.
	 */
	public static Card2 fromIndexPlain(int index) {
		int suitIndex = (index - 1) / 13;
		int rankIndex = (index - 1) % 13;

		rankIndex = rankIndex + 1;
		if (rankIndex == 13) {
			rankIndex = 0;
		}

		return new Card2(SUITS[suitIndex], RANKS[rankIndex]);
	}

	/**
	 * Eight ranks per suit: position p maps to RANKS[p+5], giving '7' through 'k'. Position 8 (13
	 * % 8 == 5) wraps to the ace. For example, index 9 gives the seven of clubs.
	 */
	public static Card2 fromIndexEight(int index) {
		int suitIndex = (index - 1) / 8;
		int rankIndex = (index - 1) % 8;
		rankIndex = (rankIndex + 1) + 5;
		if (rankIndex % 8 == 5) {
			rankIndex = 0;
		}
		return new Card2(SUITS[suitIndex], RANKS[rankIndex]);
	}

	/**
	 * Same mapping as fromIndexPlain.
	 */
	public static Card2 fromIndexSkipTwo(int index) {
		int suitIndex = (index - 1) / 13;
		int rankIndex = (index - 1) % 13;
		rankIndex = rankIndex + 1;
		if (rankIndex == 13) {
			rankIndex = 0;
		}
		return new Card2(SUITS[suitIndex], RANKS[rankIndex]);
	}

	/**
	 * Sums face values with the ace as 1 and keeps the last digit, with 0 reported as 10. For
	 * example, indexes 1 and 9 (a two and an ace) give 3. An empty array gives 10.
	 */
	public static int handPoints(int[] cards) {
		int num = 0;
		for (int i = 0; i < cards.length; i++) {
			Card2 card = Card2.fromIndexNineDeck(cards[i]);
			int r = card.getRankValue();
			num += r;
		}
		num = num % 10;
		return num == 0 ? 10 : num;
	}

	/**
	 * Inverse of fromIndexPlain: the two of spades gives 1, the ace of spades 13, and the two of
	 * clubs 14. An unknown suit gives -1.
	 */
	public static int sortKeyAceHigh(Card2 card2) {
		int value = -1;
		if (card2.suitChar == 's') {
			value = 0 + card2.getRankNumber() - 1;
		} else if (card2.suitChar == 'c') {
			value = 13 + card2.getRankNumber() - 1;
		} else if (card2.suitChar == 'd') {
			value = 26 + card2.getRankNumber() - 1;
		} else if (card2.suitChar == 'h') {
			value = 39 + card2.getRankNumber() - 1;
		}
		return value;
	}

	/**
	 * Inverse of fromIndexEight: the seven of spades gives 1, and the ace of clubs gives 8 + 14 -
	 * 6 = 16.
	 */
	public static int sortKeyAlt(Card2 card2) {
		int value = -1;
		if (card2.suitChar == 's') {
			value = 0 + card2.getRankNumber() - 1 - 5;
		} else if (card2.suitChar == 'c') {
			value = 8 + card2.getRankNumber() - 1 - 5;
		} else if (card2.suitChar == 'd') {
			value = 16 + card2.getRankNumber() - 1 - 5;
		} else if (card2.suitChar == 'h') {
			value = 24 + card2.getRankNumber() - 1 - 5;
		}
		return value;
	}

	@Override
	public final String toString() {
		// For example, the ace of spades prints as "s14".
		return String.valueOf(suitChar) + getRankNumber().toString();
	}

	@Override
	public final boolean equals(Object object) {
		boolean value = true;
		if (!(this instanceof Card2) || this == null
				|| !(object instanceof Card2) || object == null) {
			value = false;
		} else {
			boolean suits = this.suitChar == ((Card2) object).suitChar;
			boolean rank = this.getRankNumber() == ((Card2) object)
					.getRankNumber();
			value = suits != false && rank != false;
		}
		return value;
	}

	public final int getImageId() {
		int Id = -1;
		String imageName = "a_" + String.valueOf(this.getRankValue())
				+ this.getSuitName();
		try {
			Field f = R.drawable.class.getDeclaredField(imageName);
			Id = f.getInt(null);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return Id;
	}

	@Override
	public final int compareTo(Object another) {
		Card2 card2 = (Card2) another;
		// Subtracts this card's rank from the other's, so sorting is descending by rank. A null
		// argument counts as -1, and a null rank counts as 0.
		int rank1 = card2 == null ? -1
				: card2.getRankNumber() == null ? 0 : card2.getRankNumber()
						.intValue();
		int rank2 = this.getRankNumber() != null ? this.getRankNumber()
				.intValue() : 0;
		return (rank1 - rank2);
	}
}
