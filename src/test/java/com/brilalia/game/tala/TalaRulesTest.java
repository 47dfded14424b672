/*
 * Tests, without any screen, the Phỏm meld checks on Card and PlayingTableTala's static drag-swap
 * test. cards() turns server numbers into Cards, so each assertion reads as a plain list of
 * numbers.
 */
package com.brilalia.game.tala;

import com.zenvevan.Card;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Phỏm rules the client computes: which groups are melds, and the drag-to-swap test. */
@RunWith(RobolectricTestRunner.class)
public class TalaRulesTest {

	/** Cards by the server's number: 1..13 spades A..K, 14..26 clubs, 27..39 diamonds, 40..52 hearts. */
	private static List<Card> cards(int... ids) {
		List<Card> out = new ArrayList<Card>();
		for (int id : ids) {
			out.add(Card.fromIndexAceHigh(id));
		}
		return out;
	}

	@Test
	public void aMeldIsThreeOrMoreInSuitInARowOrFourOfAKind() {
		assertTrue(Card.isStraight(cards(3, 4, 5)));
		assertTrue(Card.isStraight(cards(5, 3, 4, 6)));
		// The ace is low: A-2-3 runs, Q-K-A does not.
		assertTrue(Card.isStraight(cards(1, 2, 3)));
		assertFalse(Card.isStraight(cards(12, 13, 1)));
		assertFalse(Card.isStraight(cards(3, 4)));
		assertFalse(Card.isStraight(cards(3, 4, 6)));
		// 18 is the 5 of clubs, so the run breaks on suit.
		assertFalse(Card.isStraight(cards(3, 4, 18)));
		assertTrue(Card.isFourOfKind(cards(5, 18, 31, 44)));
		assertFalse(Card.isFourOfKind(cards(5, 18, 31)));
		// 45 is the 6 of hearts, not a fourth 5.
		assertFalse(Card.isFourOfKind(cards(5, 18, 31, 45)));
		// Three of a kind is no four of a kind and no straight: only these two count for adding a card.
		assertFalse(Card.isStraight(cards(5, 18, 31)));
	}

	@Test
	public void aDraggedCardSwapsWhenClearlyNearerTheNeighbourSlot() {
		// isNearer(x, neighbour, own): nearer the neighbour by more than a third of the slot gap.
		assertTrue(PlayingTableTala.isNearer(95, 100, 60));
		// At 75 the card is still nearer its own slot (15 away) than the neighbour (25 away).
		assertFalse(PlayingTableTala.isNearer(75, 100, 60));
		assertFalse(PlayingTableTala.isNearer(60, 100, 60));
		// The neighbour may lie on either side: at 65 the neighbour at 60 is 5 away and the own
		// slot is 35 away.
		assertTrue(PlayingTableTala.isNearer(65, 60, 100));
	}
}
