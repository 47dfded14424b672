/*
 * Opens an 8014 table and checks its BetPanel, which has no raiseButton. After the deal ("lc" with
 * data [1,14]), the flip and main buttons carry the paypock turn-up and squeeze strings. Squeezing
 * hides the main button with no message checked, while turning up sends opcard. A finish then pays
 * 5300 to tester01 and 2700 to bob, and after three seconds of idle the money labels show those
 * amounts.
 */
package com.welvovex.game;

import android.os.Looper;
import android.view.View;

import com.brilalia.util.MoneyFormat;
import com.standin.StandIns;
import com.welvovex.game.betting.BetPanel;
import com.zenvevan.GameManager;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import danhbaitienlen.choibai3c.bigkool2015.R;

/** 8014: a betting panel without bet buttons; after the deal the hand is squeezed or turned up ("opcard"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class PayPockTableTest {
	private StandIns s;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
	}

	@After
	public void tearDown() {
		s.stop();
	}

	/** The deal ("data"), squeeze (local) and turn up (opcard), the result paid. */
	@Test
	public void dealTurnUpAndFinish() throws Exception {
		GameActivity table = Tables.open(s, 8014, "stable", Tables.snapshot("Pok", 100, "tester01:5000:1", "bob:3000:1"));
		BetPanel bets = table.bettingPanel.betSlider;
		// raiseButton is null rather than hidden, so any use of it in this game meets null.
		assertNull(bets.raiseButton);
		// The cards come in data, not Arr, and two card views on cardsLayer end the wait.
		Tables.push(s, new JSONObject().put("evt", "lc").put("data", "[1,14]").toString(),
				() -> table.cardsLayer.getChildCount() == 2);
		assertEquals(View.VISIBLE, bets.flipButton.getVisibility());
		assertEquals(table.getString(R.string.paypock_latbai), bets.flipButton.getText().toString());
		assertEquals(table.getString(R.string.paypock_nanbai), bets.mainButton.getText().toString());
		// The squeeze hides the main button straight away, with no looper idle before the check.
		bets.mainButton.performClick();
		assertEquals(View.INVISIBLE, bets.mainButton.getVisibility());
		bets.flipButton.performClick();
		assertEquals("opcard", s.game.awaitGame("opcard", 3000).getString("evt"));

		String results = new JSONArray()
				.put(new JSONObject().put("N", "tester01").put("AG", 5300).put("M", 300).put("ArrCard", new JSONArray("[1,14]")))
				.put(new JSONObject().put("N", "bob").put("AG", 2700).put("M", -300).put("ArrCard", new JSONArray("[5,6]")))
				.toString();
		Tables.push(s, new JSONObject().put("evt", "finish").put("data", results).toString(),
				() -> GameManager.getInstance().getCoins() == 5300);
		// Once the finish lands, the flip button is hidden.
		assertEquals(View.INVISIBLE, bets.flipButton.getVisibility());
		// GameManager already holds 5300 when the wait ends, but the labels roll toward the new
		// amounts, so they are read only after three seconds of idle.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(MoneyFormat.format(5300), table.controller.mySeat.moneyView.getText().toString());
		assertEquals(MoneyFormat.format(2700), table.controller.findSeat("bob").moneyView.getText().toString());
	}
}
