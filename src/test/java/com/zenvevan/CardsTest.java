/*
 * Pins down the card models against the server's numbering. It checks which suit and rank an index
 * gives in each deck layout, and that each Card index factory and its matching to-index method
 * undo each other. It also checks Ba Cây's hand score, card images, and the straight and
 * four-of-a-kind tests.
 */
package com.zenvevan;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The card models: the index mappings of each deck, Ba Cây's score, card images. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

	/**
	 * Joins suit name and rank value, e.g. suit bich with rank value 1 gives "bich1", so each
	 * assertion reads as one card.
	 */
	private static String name(Card2 card) {
		return card.getSuitName() + card.getRankValue();
	}

	@Test
	public void card2IndexMappingsOfEachDeck() {
		// 52 cards A..K per suit (spades, clubs, diamonds, hearts).
		assertEquals("bich1", name(Card2.fromDeckIndex(1)));
		// 26 is the last of the second block of 13 (26 - 13 = 13), so the clubs (tep) king.
		assertEquals("tep13", name(Card2.fromDeckIndex(26)));
		// 52 cards 2..A per suit (Binh); the id goes back to the server unchanged.
		assertEquals("bich2", name(Card2.fromIndexSkipTwo(1)));
		// 13 closes the spade block, and in 2..A order the 13th card is the ace, named with rank
		// value 1.
		assertEquals("bich1", name(Card2.fromIndexSkipTwo(13)));
		assertEquals("co1", name(Card2.fromIndexPlain(52)));
		for (int i = 1; i <= 52; i++) {
			// The ace-high sort key equals the skip-two index for every card, so that index order
			// already ranks 2 low and ace high.
			assertEquals(i, Card2.sortKeyAceHigh(Card2.fromIndexSkipTwo(i)));
			assertNotEquals(-1, Card2.fromIndexSkipTwo(i).getImageId());
		}
		// 36 cards 2..9, A per suit with the diamond and heart blocks swapped (Ba Cây).
		assertEquals("bich2", name(Card2.fromIndexNineDeck(1)));
		// Blocks of 9 per suit: the ninth spade, after 2..9, is the ace.
		assertEquals("bich1", name(Card2.fromIndexNineDeck(9)));
		assertEquals("tep2", name(Card2.fromIndexNineDeck(10)));
		// 19 = 2 × 9 + 1 opens the third block. Because of the swap that block is hearts (co), and
		// diamonds (ro) come last, so 36 is the diamond ace.
		assertEquals("co2", name(Card2.fromIndexNineDeck(19)));
		assertEquals("ro1", name(Card2.fromIndexNineDeck(36)));
		// 32 cards 7..K, A per suit.
		assertEquals("bich7", name(Card2.fromIndexEight(1)));
		// Blocks of 8: 7..K is seven cards and the ace is the eighth, so 9 opens clubs with its 7.
		assertEquals("bich1", name(Card2.fromIndexEight(8)));
		assertEquals("tep7", name(Card2.fromIndexEight(9)));
		// The spade ace has rank number 14 and suit id 1, while its name carries rank value 1.
		assertEquals(Integer.valueOf(14), Card2.fromDeckIndex(1).getRankNumber());
		assertEquals(1, Card2.fromDeckIndex(1).getSuitId());
	}

	/**
	 * Hand indices follow the nine-deck mapping. In {8, 17, 9}, 8 is the spade 9, 17 is the eighth
	 * club (17 - 9), also a 9, and 9 is the spade ace counting 1. The score is the sum's last
	 * digit, and a last digit of 0 scores 10.
	 */
	@Test
	public void baCayScoreIsTheSumModTenWithTenForZero() {
		// 2 + 3 + 5 = 10: ten points, not zero.
		assertEquals(10, Card2.handPoints(new int[] { 1, 2, 4 }));
		// 2 + 3 + 4 = 9
		assertEquals(9, Card2.handPoints(new int[] { 1, 2, 3 }));
		// 9 + 9 + A = 19: 9 points
		assertEquals(9, Card2.handPoints(new int[] { 8, 17, 9 }));
		// 5 + 8 + A = 14: 4 points
		assertEquals(4, Card2.handPoints(new int[] { 4, 7, 18 }));
	}

	@Test
	public void cardIndexMappingsRoundTripAndRankTwoHigh() {
		for (int i = 1; i <= 52; i++) {
			// Each factory is paired with its own inverse: fromIndexThreeBased with
			// toIndexOffsetTwo and fromIndexTwoHigh with toIndexOffsetOne. All 52 indices must
			// come back unchanged.
			assertEquals(i, Card.fromIndexPlain(i).toIndex());
			assertEquals(i, Card.fromIndexAceHigh(i).toIndex());
			assertEquals(i, Card.fromIndexThreeBased(i).toIndexOffsetTwo());
			assertEquals(i, Card.fromIndexTwoHigh(i).toIndexOffsetOne());
			assertNotEquals(-1, Card.fromIndexAceHigh(i).getDrawableId());
		}
		// Index 2 is the spade two, which ranks 15, above the ace at 14.
		assertEquals(15, Card.fromIndexAceHigh(2).getRank());
		assertEquals(14, Card.fromIndexAceHigh(1).getRank());
		// 40 = 3 × 13 + 1, the first card of the fourth block: the hearts ace.
		assertEquals("a_1co", Card.fromIndexAceHigh(40).getImageName());
		// A card made with no index shows the back image.
		assertEquals("card_back", new Card().getImageName());
		// Skip-two index 14 opens the clubs block with its 2. Turned into a Card it keeps the
		// two-high rank 15 and takes suit 2.
		Card two = new Card(Card2.fromIndexSkipTwo(14));
		assertEquals(15, two.getRank());
		assertEquals(2, two.getSuit());

		// A run of one suit, counting A and 2 low: A-2-3 of spades, not 2-3-4 mixed.
		assertTrue(Card.isStraight(Arrays.asList(Card.fromIndexAceHigh(1), Card.fromIndexAceHigh(2), Card.fromIndexAceHigh(3))));
		// 16 - 13 = 3 makes index 16 the clubs 3, so this 2, 3, 4 mixes suits and is no straight.
		assertFalse(Card.isStraight(Arrays.asList(Card.fromIndexAceHigh(2), Card.fromIndexAceHigh(16), Card.fromIndexAceHigh(4))));
		// 5, 18, 31 and 44 step by 13: the same rank in all four suits.
		assertTrue(Card.isFourOfKind(Arrays.asList(Card.fromIndexAceHigh(5), Card.fromIndexAceHigh(18), Card.fromIndexAceHigh(31),
				Card.fromIndexAceHigh(44))));
		// Three of the same rank are not enough.
		assertFalse(Card.isFourOfKind(Arrays.asList(Card.fromIndexAceHigh(5), Card.fromIndexAceHigh(18), Card.fromIndexAceHigh(31))));
	}
}
