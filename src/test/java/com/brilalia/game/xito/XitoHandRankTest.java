/*
 * Checks XitoHandState's hand ranking and its pair, two-pair, triple and four-of-a-kind finders on
 * hands built from deck indexes.
 */
package com.brilalia.game.xito;

import com.zenvevan.Card2;

import java.util.ArrayList;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Xì tố hand ranks: 0 high card, 1 pair ... 8 straight flush (cards by deck index: 1-13 spades A..K, +13 per suit). */
public class XitoHandRankTest {

	/**
	 * Builds raw lists of Card2, the form in which the rules methods are passed their hands.
	 */
	private static ArrayList hand(int... deckIndexes) {
		ArrayList cards = new ArrayList();
		for (int i : deckIndexes) {
			cards.add(Card2.fromDeckIndex(i));
		}
		return cards;
	}

	@Test
	public void handRanks() {
		XitoHandState rules = new XitoHandState();
		// A 2, a 5 and a 9 of mixed suits: nothing matches, so the rank is 0.
		assertEquals(0, rules.handRank(hand(2, 18, 35)));
		assertEquals(1, rules.handRank(hand(1, 14, 31)));
		// Two 7s, two 9s (35 and 48) and a K make two pairs.
		assertEquals(2, rules.handRank(hand(7, 20, 35, 48, 13)));
		assertEquals(3, rules.handRank(hand(8, 21, 34, 41, 13)));
		// 9, 10, J, Q and K of mixed suits make a straight.
		assertEquals(4, rules.handRank(hand(9, 23, 37, 51, 13)));
		// Ace is high only: 10-J-Q-K-A is a straight, A-2-3-4-5 is not.
		assertEquals(4, rules.handRank(hand(10, 24, 38, 52, 1)));
		assertEquals(0, rules.handRank(hand(1, 15, 29, 43, 5)));
		// All five cards are spades but not in a row, which makes a flush.
		assertEquals(5, rules.handRank(hand(2, 5, 7, 9, 13)));
		assertEquals(6, rules.handRank(hand(8, 21, 34, 52, 13)));
		// 47 is the fourth 8.
		assertEquals(7, rules.handRank(hand(8, 21, 34, 47, 13)));
		assertEquals(8, rules.handRank(hand(9, 10, 11, 12, 13)));
	}

	@Test
	public void finders() {
		XitoHandState rules = new XitoHandState();
		// The lowest pair is found first, and the second pair must be of another rank.
		assertEquals(7, ((Card2) rules.findPair(hand(9, 22, 7, 20, 13)).get(0)).getRankNumber().intValue());
		assertEquals(4, rules.findTwoPairs(hand(9, 22, 7, 20, 13)).size());
		// Four 8s hold no second rank, so there are no two pairs.
		assertNull(rules.findTwoPairs(hand(8, 21, 34, 47, 13)));
		assertEquals(3, rules.findTriple(hand(5, 18, 31, 2)).size());
		assertNull(rules.findTriple(hand(5, 18, 2, 3)));
		assertEquals(4, rules.findFourOfAKind(hand(5, 18, 31, 44, 2)).size());
		assertNull(rules.findFourOfAKind(hand(5, 18, 31, 2)));
		assertNull(rules.findPair(hand(5)));
	}
}
