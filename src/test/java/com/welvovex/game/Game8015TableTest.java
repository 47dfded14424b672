/*
 * Opens an 8015 table and deals thirteen cards using the NName and Arr fields. It then pushes a
 * finish whose data is a raw JSON string and whose Arr and W fields describe card groups. It
 * checks the money paid to both seats and the board rebuilt in cardContainer. It also checks that
 * the floating texts carry the money change but neither the win nor the lose string.
 */
package com.welvovex.game;

import com.standin.StandIns;
import com.zenvevan.GameManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import danhbaitienlen.choibai3c.bigkool2015.R;

/** 8015: starts as Tiến lên (NName, Arr); its finish carries the results as text and shows money only, no label. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class Game8015TableTest {
	private StandIns s;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
	}

	@After
	public void tearDown() {
		s.stop();
	}

	/** The deal, the finish paid without a win/lose label, and the finish's board of card groups. */
	@Test
	public void dealAndFinishWithoutLabels() throws Exception {
		GameActivity table = Tables.open(s, 8015, "stable", Tables.snapshot("Ban 8015", 100, "tester01:5000:1", "bob:3000:1"));
		// The wait ends when all thirteen card views are on cardsLayer, and mySeat must hold the
		// same thirteen.
		Tables.push(s, new JSONObject().put("evt", "lc").put("NName", "tester01")
				.put("Arr", new JSONArray("[1,2,3,4,5,6,7,8,9,10,11,12,13]")).toString(),
				() -> table.cardsLayer.getChildCount() == 13);
		assertEquals(13, table.controller.mySeat.handCards.size());

		// tester01's +200 and bob's −200 balance. Each AG matches that seat's coins checked below.
		String results = "[{\"N\":\"tester01\",\"V\":1,\"AG\":5200,\"M\":200,\"R\":1,\"ArrCard\":[]},"
				+ "{\"N\":\"bob\",\"V\":2,\"AG\":2800,\"M\":-200,\"R\":2,\"ArrCard\":[14,15]}]";
		// The finish also redraws the board: two groups of cards ("14;15;#16;#") with their weights.
		Tables.push(s, new JSONObject().put("evt", "finish").put("data", results).put("Arr", "14;15;#16;#").put("W", "2#1").toString(),
				() -> table.controller.mySeat.coins == 5200);
		// Arr "14;15;#16;#" makes two groups, [14,15] and [16], and W "2#1" gives their weights.
		// The result is three cards plus two weight labels, five children in all, and Tables.texts
		// reads back only the weights.
		assertEquals(5, table.cardContainer.getChildCount());
		assertEquals("[2, 1]", Tables.texts(table.cardContainer).toString());
		assertEquals(5200, GameManager.getInstance().getCoins());
		assertEquals(2800, table.controller.findSeat("bob").coins);
		List<String> shown = new ArrayList<String>();
		// Only FloatingTextView children are collected. Bubbles and other views in chatsLayer are
		// skipped.
		for (int i = 0; i < table.chatsLayer.getChildCount(); i++) {
			if (table.chatsLayer.getChildAt(i) instanceof FloatingTextView) {
				shown.add(((FloatingTextView) table.chatsLayer.getChildAt(i)).getText());
			}
		}
		assertTrue(shown.toString(), shown.contains("+200"));
		assertFalse(shown.toString(), shown.contains(table.getString(R.string.c3_tienlen_txt_win)));
		assertFalse(shown.toString(), shown.contains(table.getString(R.string.c3_tienlen_txt_thua)));
	}
}
