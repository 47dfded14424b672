/*
 * Checks LiengGame's scoring and its triple, straight and three-face-card tests on three-card
 * hands, calling the static scorers and the instance checks directly.
 */
package com.brilalia.game.lieng;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Liêng hand rules. Card codes: 1-13 spades 2..K then A, +13 per suit. */
public class LiengRulesTest {

	@Test
	public void score() {
		// A counts 1, 10 and faces count 0, the rest their value; the sum is taken mod 10.
		assertEquals(6, LiengGame.getScore(new int[] { 13, 17, 37 }));
		// 8 is a 9, 20 an 8 and 29 a 4: 21 mod 10 leaves 1.
		assertEquals(1, LiengGame.getScore(new int[] { 8, 20, 29 }));
		// 10, J and K all count 0, so the sum is 0, which is a real score and not the 100 of a
		// blank hand.
		assertEquals(0, LiengGame.getScore(new int[] { 9, 23, 38 }));
		// No hand yet.
		assertEquals(100, LiengGame.getScore(new int[] { 0, 0, 0 }));
	}

	@Test
	public void specialHands() {
		LiengGame rules = new LiengGame();
		assertTrue(LiengGame.isTriple(new int[] { 6, 19, 32 }));
		assertFalse(LiengGame.isTriple(new int[] { 6, 19, 33 }));
		assertFalse(LiengGame.isTriple(new int[] { 0, 0, 0 }));

		assertTrue(rules.isStraight(new int[] { 11, 25, 39 }));
		// 1 is a 2, 15 a 3 and 39 an ace: A-2-3 is a straight, as Q-K-A is on the line above.
		assertTrue(rules.isStraight(new int[] { 1, 15, 39 }));
		assertTrue(rules.isStraight(new int[] { 3, 2, 17 }));
		assertFalse(rules.isStraight(new int[] { 10, 11, 13 }));
		assertFalse(rules.isStraight(new int[] { 0, 0, 0 }));

		// Three of J, Q, K that are neither a straight nor a triple.
		assertTrue(rules.isThreeFaceCards(new int[] { 10, 23, 37 }));
		// 10, 24 and 38 are J, Q, K, a straight, so they do not count as three face cards.
		assertFalse(rules.isThreeFaceCards(new int[] { 10, 24, 38 }));
		// Three kings make a triple, which also rules this out.
		assertFalse(rules.isThreeFaceCards(new int[] { 12, 25, 38 }));
		assertFalse(rules.isThreeFaceCards(new int[] { 10, 11, 13 }));
	}
}
