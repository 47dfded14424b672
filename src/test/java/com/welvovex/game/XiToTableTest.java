/*
 * Xì tố (gameId 8003) on GameActivity. Both players in the snapshot start with isStart set. After
 * lc deals two values, extendLayer offers them once 800 ms of looper time pass, and the tapped one
 * goes out as fc. The second test runs a betting round through bettingPanel, deals the round's
 * card with dc, pays at finish, and checks that the paid money carries into the next hand.
 */
package com.welvovex.game;

import android.os.Looper;
import android.view.View;

import com.brilalia.util.MoneyFormat;
import com.standin.StandIns;
import com.zenvevan.App;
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
import static org.robolectric.Shadows.shadowOf;

import danhbaitienlen.choibai3c.bigkool2015.R;

/** Xì tố (8003): the deal, the card each player turns up ("fc"), a betting round and the result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class XiToTableTest {
	private StandIns s;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
	}

	@After
	public void tearDown() {
		s.stop();
	}

	/**
	 * Same builder as in the Tiến lên tests: keys at even positions must be Strings, and nested
	 * JSON is passed as text.
	 */
	private static String msg(Object... kv) throws Exception {
		JSONObject o = new JSONObject();
		for (int i = 0; i < kv.length; i += 2) {
			o.put((String) kv[i], kv[i + 1]);
		}
		return o.toString();
	}

	/** After the deal the two first cards are offered; the tapped one goes out as "fc", the table's fc shows it. */
	@Test
	public void dealAndChooseTheCardToShow() throws Exception {
		// The third part ":1" marks each player as started.
		GameActivity table = Tables.open(s, 8003, "stable", Tables.snapshot("Xi to", 100, "tester01:5000:1", "bob:3000:1"));
		// Here lc carries the dealt values as a JSON string in data, not in Arr.
		Tables.push(s, msg("evt", "lc", "data", "[1,10]"), () -> table.cardsLayer.getChildCount() == 2);
		// No card is offered straight after the deal; the offer appears only after the 800 ms idle
		// below.
		assertEquals(0, table.extendLayer.getChildCount());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
		assertEquals(2, table.extendLayer.getChildCount());
		// The second offered card is tapped, so fc carries C 10, the second dealt value.
		table.extendLayer.getChildAt(1).performClick();
		assertEquals(10, s.game.awaitGame("fc", 3000).getInt("C"));

		// bob's chosen card turns up beside his seat; my own fc closes the choice.
		Tables.push(s, msg("evt", "fc", "N", "bob", "C", 5), () -> table.cardsLayer.getChildCount() == 3);
		Tables.push(s, msg("evt", "fc", "N", "tester01", "C", 10), () -> table.extendLayer.getChildCount() == 0);
	}

	/** A betting round on my turn (call "bt", then fold "bd") and the result paid at the end, kept in the next hand. */
	@Test
	public void bettingRoundAndFinish() throws Exception {
		GameActivity table = Tables.open(s, 8003, "stable", Tables.snapshot("Xi to 2", 100, "tester01:5000:1", "bob:3000:1"));
		Tables.push(s, msg("evt", "lc", "data", "[1,10]"), () -> table.cardsLayer.getChildCount() == 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
		// My own fc closes the offer before the betting starts.
		Tables.push(s, msg("evt", "fc", "N", "tester01", "C", 1), () -> table.extendLayer.getChildCount() == 0);
		// sbm is pushed without waiting; the wait on the bm push covers both.
		s.game.pushGame(Tables.TABLE_ID, msg("evt", "sbm", "Name", "bob"));
		// bm from bob with NN tester01 makes it my turn; the flip button must show the call text
		// followed by his M of 200.
		Tables.push(s, msg("evt", "bm", "N", "bob", "M", 200, "AGC", 2800, "NN", "tester01"),
				() -> table.bettingPanel != null && table.bettingPanel.betSlider.flipButton.getVisibility() == View.VISIBLE);
		assertEquals(table.getString(R.string.c3_game_txt_theo) + " 200", table.bettingPanel.betSlider.flipButton.getText().toString());
		table.bettingPanel.betSlider.flipButton.performClick();
		assertEquals("bt", s.game.awaitGame("bt", 3000).getString("evt"));

		// The round's card: my hand grows to three and bob's cards turn up; no card is offered again.
		String dealt = new JSONArray().put(new JSONObject().put("N", "bob").put("Arr", new JSONArray("[5,6]")).put("AGC", 2800))
				.put(new JSONObject().put("N", "tester01").put("Arr", new JSONArray("[1,10,20]")).put("AGC", 4800)).toString();
		// dc gives each player Arr and AGC; my hand grows to 3, and cardsLayer holds my 3 plus
		// bob's 2, which is 5.
		Tables.push(s, msg("evt", "dc", "data", dealt), () -> table.controller.mySeat.handCards.size() == 3);
		assertEquals(5, table.cardsLayer.getChildCount());
		// moneyView shows my AGC of 4800 from the dc.
		assertEquals(MoneyFormat.format(4800), table.controller.mySeat.moneyView.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
		assertEquals(0, table.extendLayer.getChildCount());

		String results = new JSONArray()
				.put(new JSONObject().put("N", "tester01").put("AG", 4800).put("M", -200).put("ArrCard", new JSONArray("[1,10]")))
				.put(new JSONObject().put("N", "bob").put("AG", 3200).put("M", 200).put("ArrCard", new JSONArray("[4,5,6]")))
				.toString();
		// The wait ends when GameManager's balance equals my AG of 4800.
		Tables.push(s, msg("evt", "finish", "data", results), () -> GameManager.getInstance().getCoins() == 4800);
		// bob's whole hand turns up, on the screen and clear of every seat.
		App.until(() -> table.cardsLayer.getChildCount() == 8, 3000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(MoneyFormat.format(4800), table.controller.mySeat.moneyView.getText().toString());
		assertEquals(MoneyFormat.format(3200), table.controller.findSeat("bob").moneyView.getText().toString());
		Tables.cardsShown(table);

		// The next hand: bob, who won, turns a card up and keeps his new money.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		Tables.push(s, msg("evt", "lc", "data", "[2,11]"), () -> table.controller.mySeat.handCards.size() == 2);
		// bob's fc leaves one card in his hand.
		Tables.push(s, msg("evt", "fc", "N", "bob", "C", 7), () -> table.controller.findSeat("bob").handCards.size() == 1);
		// bob's money must still read his finish AG of 3200 in the new hand.
		assertEquals(MoneyFormat.format(3200), table.controller.findSeat("bob").moneyView.getText().toString());
	}
}
