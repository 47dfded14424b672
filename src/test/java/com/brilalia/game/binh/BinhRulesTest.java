/*
 * Checks the Binh scoring and arranging rules with no table or network involved. A helper turns
 * short card strings like "Ts" into Card2 objects. Each test then feeds those hands to the static
 * evaluators on BinhGame and BinhHand, or to a BinhGame built once as a field. The tests cover how
 * hands fall into bands and how chi are compared. They also cover how arrangeHand lays out
 * thirteen cards, which codes scoreSpecialHand returns, and how swapMiddleAndBackHands reorders
 * the list.
 */
package com.brilalia.game.binh;

import com.zenvevan.Card2;

import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Binh's client-side rules: hand bands, chi comparisons, auto-arrange, special hands, the chi swap. */
@RunWith(RobolectricTestRunner.class)
public class BinhRulesTest {
	/**
	 * One shared instance is enough because every test only calls query methods on it and never
	 * depends on changes to its state.
	 */
	private final BinhGame game = new BinhGame(-1, "tester01", 1000, 0, 1, true, 0, "", "");

	/** Cards written as rank then suit: "Ts" ten of spades, "Ah" ace of hearts (suits s c d h). */
	private static ArrayList<Card2> hand(String cards) {
		ArrayList<Card2> list = new ArrayList<Card2>();
		for (String c : cards.split(" ")) {
			// indexOf gives a 0-based position, so the +1 makes ace 1 through king 13: "T" is at
			// position 9 and becomes rank 10, and "A" becomes 1.
			int rank = "A23456789TJQK".indexOf(c.charAt(0)) + 1;
			// The suit order is s, c, d, h, so spades is 0 and hearts is 3. Cards must use exactly
			// these letters and be separated by single spaces.
			int suit = "scdh".indexOf(c.charAt(1));
			// The deck index is suit times 13 plus rank. "Ts" gives 0*13+10 = 10, "Ah" gives
			// 3*13+1 = 40 and "Kh" gives 3*13+13 = 52.
			list.add(Card2.fromDeckIndex(suit * 13 + rank));
		}
		return list;
	}

	private static int band(String cards) {
		int mark = BinhGame.evaluateHand(hand(cards));
		// The same cards are scored by both evaluators, and the test fails unless they return the
		// same mark, so the two cannot drift apart.
		assertEquals(mark, BinhHand.scoreHand(hand(cards)));
		return mark;
	}

	@Test
	public void evaluateHandGivesEachKindOfHandItsBand() {
		// The top straight flush and four eights have exact marks. The other made hands are
		// checked only against the range of their band further down.
		assertEquals(490, band("Ts Js Qs Ks As"));
		assertEquals(416, band("8s 8c 8d 8h 2s"));
		int fullHouse = band("Ks Kc Kd 2h 2s");
		int flush = band("2h 5h 7h 9h Jh");
		int straight = band("5s 6c 7d 8h 9s");
		int trips = band("7s 7c 7d 2h 9s");
		int twoPair = band("9s 9c 4d 4h Ks");
		// A pair of jacks with small kickers gets 11, which falls in the lowest band (below 68)
		// together with plain high cards.
		assertEquals(11, band("Js Jc 2d 5h 8s"));
		assertEquals(0, band("2s 5c 8d Jh Ks"));
		// The asserted bands are 68 wide: two pair lies in 68..136, trips in 136..204, straight in
		// 204..272, flush in 272..340 and full house in 340..408. The bounds are exclusive, so an
		// exact multiple of 68 would fail.
		assertTrue(fullHouse > 340 && fullHouse < 408);
		assertTrue(flush > 272 && flush < 340);
		assertTrue(straight > 204 && straight < 272);
		assertTrue(trips > 136 && trips < 204);
		assertTrue(twoPair > 68 && twoPair < 136);
	}

	@Test
	public void chiComparisonsDecideWinsAndMisplacedHands() {
		// A back chi must beat (or tie) the middle one.
		assertTrue(game.beats(hand("Ks Kc Kd 2h 2s"), hand("2h 5h 7h 9h Jh")));
		assertFalse(game.beats(hand("2h 5h 7h 9h Jh"), hand("Ks Kc Kd 2h 2s")));
		// Both hands hold a pair of nines and the next kicker decides it: 5 beats 4, so the first
		// hand wins.
		assertTrue(game.beats(hand("9s 9c 5d 3h 2s"), hand("9d 9h 4s 3c 2c")));
		// The middle chi must beat (or tie) the three-card front.
		assertFalse(game.isFrontBeatsBack(hand("Js Jc 2d 5h 8s"), hand("7s 7c 7d")));
		assertTrue(game.isFrontBeatsBack(hand("7s 7c 7d 2h 9s"), hand("Js Jc 2d")));
		// With no pair on either side, an ace-high middle beats a king-high front. When the front
		// holds the ace (next line), the result flips to false.
		assertTrue(game.isFrontBeatsBack(hand("2s 5c 8d Jh As"), hand("3s 6c Kd")));
		assertFalse(game.isFrontBeatsBack(hand("2s 5c 8d Jh Ks"), hand("3s 6c Ad")));

		// An empty card array is enough here because the record is only used for its compareHands
		// and compareBinhHands methods.
		BinhHand record = new BinhHand("tester01", 0, 0, false, 0, new Card2[0], 0);
		// The results are the client's Vietnamese labels for win, loss and tie. Queens beat jacks,
		// king-high loses to ace-high, and identical ranks in other suits tie.
		assertEquals("Thắng", record.compareHands(hand("Qs Qc 2d"), hand("Js Jc Ad")));
		assertEquals("Thua", record.compareHands(hand("2s 5c Kd"), hand("3s 6c Ad")));
		assertEquals("Hòa", record.compareHands(hand("2s 5c Kd"), hand("2c 5d Kh")));
		assertEquals("Thắng", record.compareBinhHands(hand("5s 6c 7d 8h 9s"), hand("9s 9c 4d 4h Ks")));
		assertEquals("Thua", record.compareBinhHands(hand("2h 5h 7h 9h Jh"), hand("Ks Kc Kd 2h 2s")));
	}

	@Test
	public void arrangeHandLaysOutAValidHand() {
		ArrayList<Card2> dealt = hand("2s 9h Kd 4c 9s 7h Kc 4d 9d Ac 3h Jh 5s");
		// arrangeHand gets a copy, so the set check two lines down compares against the dealt
		// cards whatever arrangeHand does with its argument.
		ArrayList<Card2> arranged = new ArrayList<Card2>(game.arrangeHand(new ArrayList<Card2>(dealt)));
		assertEquals(13, arranged.size());
		// Comparing the two lists as sets shows the arrangement only reorders the dealt cards,
		// with none lost or duplicated.
		assertEquals(new HashSet<Card2>(dealt), new HashSet<Card2>(arranged));
		// The returned order is front (indexes 0..2), then middle (3..7), then back (8..12).
		ArrayList<Card2> front = new ArrayList<Card2>(arranged.subList(0, 3));
		ArrayList<Card2> middle = new ArrayList<Card2>(arranged.subList(3, 8));
		ArrayList<Card2> back = new ArrayList<Card2>(arranged.subList(8, 13));
		assertTrue(game.beats(back, new ArrayList<Card2>(middle)));
		assertTrue(game.isFrontBeatsBack(middle, front));
	}

	@Test
	public void arrangeHandBacksWithTripsWhenOnlyTripsFit() {
		// A straight or a pair at the back leaves a stronger straight (9 to K) in the middle.
		ArrayList<Card2> arranged = new ArrayList<Card2>(game.arrangeHand(hand("2h 3s 5h 6d 7h 8d 9s 9h 9c Tc Jd Qs Kc")));
		int back = BinhGame.evaluateHand(new ArrayList<Card2>(arranged.subList(8, 13)));
		// A back mark in the trips band (136..204) shows the trip nines went to the back.
		assertTrue("back " + back, back > 136 && back < 204);
	}

	@Test
	public void arrangeHandFindsAFiveCardStraightAmongThirteen() {
		// 7 to J is the only back that beats what is left.
		ArrayList<Card2> arranged = new ArrayList<Card2>(game.arrangeHand(hand("3c 3d 4s 5d 7d 7s 8c 8h 9s Ts Jc Kc Kh")));
		int back = BinhGame.evaluateHand(new ArrayList<Card2>(arranged.subList(8, 13)));
		// The back must lie in the straight band (204..272).
		assertTrue("back " + back, back > 204 && back < 272);
	}

	@Test
	public void scoreSpecialHandRecognisesTheWholeHandSpecials() {
		// The ordinary dealt hand from the arrange test has no special layout, so the result is 0.
		assertEquals(0, game.scoreSpecialHand(hand("2s 9h Kd 4c 9s 7h Kc 4d 9d Ac 3h Jh 5s")));
		// three straights: 2-4, 5-9, 6-10
		assertEquals(10, game.scoreSpecialHand(hand("2s 3h 4d 5c 6s 7h 8d 9c 6c 7d 8s 9h Tc")));
		// three flushes: a suited front and flush middle and back
		assertEquals(11, game.scoreSpecialHand(hand("2h 7h 9h 3s 5s 8s Ts Qs 4d 6d 8d Jd Kd")));
		// Six pairs plus a king returns 12.
		assertEquals(12, game.scoreSpecialHand(hand("2s 2h 3d 3c 4s 4h 5d 5c 6s 6h 7d 7c Kh")));
		// all black
		assertEquals(13, game.scoreSpecialHand(hand("2s 2c 3s 5c 6s 8c 9s Tc Js Kc Ks Ac As")));
		assertEquals(14, game.scoreSpecialHand(hand("2s 3h 4d 5c 6s 7h 8d 9c Ts Jh Qd Kc As")));
		assertEquals(15, game.scoreSpecialHand(hand("2s 3c 4s 5c 6s 7c 8s 9c Ts Jc Qs Kc As")));
	}

	@Test
	public void swapMiddleAndBackExchangesTheTwoFiveCardChi() {
		ArrayList<Card2> cards = hand("2s 3s 4s 5h 6h 7h 8h 9h Tc Jc Qc Kc Ac");
		ArrayList<Card2> swapped = new ArrayList<Card2>(BinhGame.swapMiddleAndBackHands(cards));
		// The three front cards stay in place, and the middle and back five-card slices trade
		// places in the list.
		assertEquals(hand("2s 3s 4s Tc Jc Qc Kc Ac 5h 6h 7h 8h 9h"), swapped);
	}
}
