/*
 * Checks how Chắn card numbers from the server (1..100) become names, ranks, suits and a sort
 * order. Cards are built with the application context from Robolectric. Each test compares the
 * static name lookup and the Card instance against fixed card numbers.
 */
package com.brilalia.game.chan;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Chắn cards: the server's card number (1..100, four copies of each card), names and order. */
@RunWith(RobolectricTestRunner.class)
public class ChanCardTest {
	/**
	 * Card needs a Context, which the test takes from the Robolectric application.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	private Card card(int id) {
		return new Card(id, context);
	}

	@Test
	public void cardNumbersDecodeToRankAndSuit() {
		// Four copies per card: 1..4 nhị văn, then tam..cửu văn, the same run for vạn (33..) and sách (65..).
		String[][] expected = { { "1", "nhị văn" }, { "4", "nhị văn" }, { "5", "tam văn" }, { "32", "cửu văn" },
				{ "33", "nhị vạn" }, { "49", "lục vạn" }, { "64", "cửu vạn" }, { "65", "nhị sách" },
				{ "96", "cửu sách" }, { "97", "chi chi" }, { "100", "chi chi" } };
		for (String[] e : expected) {
			int id = Integer.parseInt(e[0]);
			assertEquals(e[0], e[1], Card.cardName(id));
			// The static name lookup and the instance's toString must give the same name for every
			// id.
			assertEquals(e[0], e[1], card(id).toString());
		}
		// Chi chi has rank 0, so it sorts before nhị (rank 2). The top card, cửu, has rank 9.
		assertEquals(0, card(98).rank);
		assertEquals(9, card(96).rank);
		assertEquals(Variant.sách, card(96).suit);
		// Each card shows its own face image, found by name (ven/van/sach + rank).
		assertNotEquals(null, card(33).getDrawable());
	}

	@Test
	public void compareRankOrdersByRankThenSuit() {
		assertEquals(0, card(1).compareRank(card(4)));
		// Chi chi compares lower than any ranked card, and compareRank returns exactly -1, 0 or 1.
		assertEquals(-1, card(97).compareRank(card(1)));
		assertEquals(1, card(1).compareRank(card(97)));
		assertEquals(-1, card(5).compareRank(card(32)));
		assertEquals(1, card(32).compareRank(card(5)));
		// Same rank: văn < vạn < sách.
		assertEquals(-1, card(1).compareRank(card(33)));
		assertEquals(-1, card(33).compareRank(card(65)));
		assertEquals(1, card(65).compareRank(card(1)));
		List<Card> hand = new ArrayList<Card>();
		for (int id : new int[] { 96, 65, 2, 100, 33, 5 }) {
			hand.add(card(id));
		}
		Collections.sort(hand);
		StringBuilder order = new StringBuilder();
		for (Card c : hand) {
			order.append(c.index).append(' ');
		}
		// After sorting, chi chi (100) comes first, then the three nhị in suit order văn, vạn,
		// sách (2, 33, 65). Then comes tam văn (5), and cửu sách (96) comes last.
		assertEquals("100 2 33 65 5 96 ", order.toString());
		// compareTo puts cửu sách above cửu vạn, matching the suit order compareRank uses.
		assertTrue(card(96).compareTo(card(64)) > 0);
	}
}
