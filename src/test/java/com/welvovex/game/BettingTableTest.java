/*
 * Drives Poker (8008) and Liêng (8010) tables through pushed server events and checks what the
 * betting panel shows and sends. Each step pushes a JSON event with Tables.push and waits for a
 * view condition. It then clicks or drags and reads the outgoing message from s.game.awaitGame by
 * its evt name. The steps rely on order: the deal comes before the turn (sbm), and later bm pushes
 * reuse the slider mark made visible by the first raise click.
 */
package com.welvovex.game;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.brilalia.util.MoneyFormat;
import com.standin.StandIns;
import com.welvovex.game.betting.BetPanel;
import com.welvovex.game.betting.BettingPanel;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import danhbaitienlen.choibai3c.bigkool2015.R;

/** Poker (8008) and Liêng (8010): the deal, the betting panel on my turn, the result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class BettingTableTest {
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
	 * Sends a down, a move and an up to the view at x 0, 10 ms apart, which slides the bet mark
	 * from fromY to toY. Callers pass the panel's sliderTop and sliderBottom so the positions fall
	 * on the slider.
	 */
	private static void drag(View mark, int fromY, int toY) {
		long t = SystemClock.uptimeMillis();
		mark.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, fromY, 0));
		mark.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 0, toY, 0));
		mark.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 0, toY, 0));
	}

	/** Hole cards, then on my turn check/call and raise; call sends bt, raise bm or ba, fold bd, a chip bm; the finish. */
	@Test
	public void pokerBetting() throws Exception {
		// At a stake of 100, tester01 holds 5000 and bob 3000. The sbm push below gives tester01
		// the turn.
		GameActivity table = Tables.open(s, 8008, "stable", Tables.snapshot("Poker", 100, "tester01:5000", "bob:3000"));
		BettingPanel panel = table.bettingPanel;
		BetPanel bets = panel.betSlider;
		// Two cards are dealt with bob as dealer, and the wait ends once both card views are on
		// cardsLayer.
		Tables.push(s, new JSONObject().put("evt", "lc").put("Arr", "[1,2]").put("Dealer", "bob").toString(),
				() -> table.cardsLayer.getChildCount() == 2);
		assertEquals(View.INVISIBLE, bets.mainButton.getVisibility());
		// The two seats after the dealer put in the blinds: the pot shows three stakes.
		assertEquals(MoneyFormat.format(300), ((android.widget.TextView) table.findViewById(R.id.txt_notice)).getText().toString());

		// sbm naming tester01 opens the turn. With no bet to match, the flip button carries the
		// xembai string and the main button the raise string.
		Tables.push(s, new JSONObject().put("evt", "sbm").put("Name", "tester01").toString(),
				() -> bets.flipButton.getVisibility() == View.VISIBLE);
		assertEquals(table.getString(R.string.c3_poker_txt_xembai), bets.flipButton.getText().toString());
		assertEquals(table.getString(R.string.c3_poker_txt_to), bets.mainButton.getText().toString());
		// My turn: the bet buttons, the quick chips, my seat and the table's buttons on the screen and apart; no Tiến lên buttons.
		assertEquals(View.GONE, table.findViewById(R.id.ctrl_btns).getVisibility());
		Tables.apart(bets.raiseButton, bets.flipButton, bets.mainButton, bets.chipButtons[0], bets.chipButtons[1], bets.chipButtons[2],
				bets.chipButtons[3], table.controller.mySeat.seatLayout, table.findViewById(R.id.table_buttons));
		// With nothing to match, the flip button sends bt.
		bets.flipButton.performClick();
		assertEquals("bt", s.game.awaitGame("bt", 3000).getString("evt"));

		// bob bets 200, so the flip button becomes the call text plus 200. bob's coins follow AGC:
		// 3000 − 200 = 2800.
		Tables.push(s, new JSONObject().put("evt", "bm").put("N", "bob").put("M", 200).put("AGC", 2800).put("NN", "tester01").toString(),
				() -> bets.flipButton.getVisibility() == View.VISIBLE);
		assertEquals(table.getString(R.string.c3_game_txt_theo) + " 200", bets.flipButton.getText().toString());
		assertEquals(2800, table.controller.findSeat("bob").coins);
		// The first main-button click only shows the slider mark. The drag then sets an amount,
		// and the second click sends it as bm with M.
		bets.mainButton.performClick();
		View mark = bets.betManager.betMark;
		assertEquals(View.VISIBLE, mark.getVisibility());
		drag(mark, panel.sliderTop, (panel.sliderTop + panel.sliderBottom) / 2);
		bets.mainButton.performClick();
		JSONObject raise = s.game.awaitGame("bm", 3000);
		int amount = raise.getInt("M");
		// The halfway point is only required to lie strictly between 0 and the 5000 stack.
		assertTrue("raise " + amount, amount > 0 && amount < 5000);

		Tables.push(s, new JSONObject().put("evt", "bm").put("N", "bob").put("M", 400).put("AGC", 2400).put("NN", "tester01").toString(),
				() -> bets.mainButton.getVisibility() == View.VISIBLE);
		bets.mainButton.performClick();
		// Dragging all the way to sliderBottom means the whole stack, which goes out as ba instead
		// of bm.
		drag(mark, panel.sliderTop, panel.sliderBottom);
		bets.mainButton.performClick();
		assertEquals("ba", s.game.awaitGame("ba", 3000).getString("evt"));

		Tables.push(s, new JSONObject().put("evt", "bm").put("N", "bob").put("M", 400).put("AGC", 2000).put("NN", "tester01").toString(),
				() -> bets.raiseButton.getVisibility() == View.VISIBLE);
		// raiseButton sends bd, the fold.
		bets.raiseButton.performClick();
		assertEquals("bd", s.game.awaitGame("bd", 3000).getString("evt"));

		// The ×5 chip sets the bet and the confirm sends it.
		Tables.push(s, new JSONObject().put("evt", "bm").put("N", "bob").put("M", 400).put("AGC", 1600).put("NN", "tester01").toString(),
				() -> bets.chipButtons[1].getVisibility() == View.VISIBLE);
		bets.chipButtons[1].performClick();
		bets.mainButton.performClick();
		// The chip gives 5 × the 100 stake = 500.
		assertEquals(500, s.game.awaitGame("bm", 3000).getInt("M"));

		// The finish turns bob's cards up beside his seat, on the screen and clear of every seat.
		String results = new JSONArray()
				.put(new JSONObject().put("N", "tester01").put("AG", 5400).put("M", 400).put("R", 2).put("ArrCard", new JSONArray("[1,2]")))
				.put(new JSONObject().put("N", "bob").put("AG", 1600).put("M", -400).put("R", 1).put("ArrCard", new JSONArray("[14,15]")))
				.toString();
		// Two results with two cards each bring cardsLayer to four children. A second of idle lets
		// the reveal finish before Tables.cardsShown checks where the cards are.
		Tables.push(s, new JSONObject().put("evt", "finish").put("data", results).toString(), () -> table.cardsLayer.getChildCount() == 4);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Tables.cardsShown(table);
	}

	/**
	 * Liêng deals three cards and the finish pays out, the money labels rolling to the new amounts; the next hand
	 * bets with the new money.
	 */
	@Test
	public void liengDealAndFinish() throws Exception {
		// Nine players fill the whole table, with bob first and tester01 second.
		GameActivity table = Tables.open(s, 8010, "stable", Tables.snapshot("Lieng", 100, "bob:3000", "tester01:5000", "cat:3000",
				"dan:3000", "eve:3000", "fay:3000", "gus:3000", "hal:3000", "ivy:3000"));
		Tables.push(s, new JSONObject().put("evt", "lc").put("Arr", "[1,2,3]").put("Dealer", "bob").toString(),
				() -> table.cardsLayer.getChildCount() == 3);
		// mySeat holds three dealt cards, where Poker dealt two.
		assertEquals(3, table.controller.mySeat.handCards.size());
		JSONArray results = new JSONArray()
				.put(new JSONObject().put("N", "tester01").put("AG", 5600).put("M", 600).put("ArrCard", new JSONArray("[1,2,3]")))
				.put(new JSONObject().put("N", "bob").put("AG", 2400).put("M", -600).put("ArrCard", new JSONArray("[14,15,16]")))
				.put(new JSONObject().put("N", "cat").put("AG", 3000).put("M", 0).put("ArrCard", new JSONArray("[27,28,29]")));
		// The full nine-seat table: every place around it shows its hand.
		String[] others = { "dan", "eve", "fay", "gus", "hal", "ivy" };
		// Each other player gets cards 30+3i to 32+3i, so dan has 30–32 and ivy 45–47. No two
		// hands share a card value.
		for (int i = 0; i < others.length; i++) {
			results.put(new JSONObject().put("N", others[i]).put("AG", 3000).put("M", 0)
					.put("ArrCard", new JSONArray().put(30 + 3 * i).put(31 + 3 * i).put(32 + 3 * i)));
		}
		// The wait is on GameManager's coins reaching tester01's AG of 5600. The money labels roll
		// afterwards, so three seconds of idle pass before their text is read.
		Tables.push(s, new JSONObject().put("evt", "finish").put("data", results.toString()).toString(),
				() -> GameManager.getInstance().getCoins() == 5600);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(MoneyFormat.format(5600), table.controller.mySeat.moneyView.getText().toString());
		assertEquals(MoneyFormat.format(2400), table.controller.findSeat("bob").moneyView.getText().toString());
		// A floating +600, formatted, must be among the texts. The failure message lists every
		// text in chatsLayer.
		assertTrue(Tables.texts(table.chatsLayer).toString(), floatTexts(table).contains("+" + MoneyFormat.format(600)));
		Tables.cardsShown(table);

		// The next hand: the slider's top end on my turn is all my new money.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		Tables.push(s, new JSONObject().put("evt", "lc").put("Arr", "[4,5,6]").put("Dealer", "bob").toString(),
				() -> table.controller.mySeat.handCards.size() == 3);
		BetPanel bets = table.bettingPanel.betSlider;
		Tables.push(s, new JSONObject().put("evt", "sbm").put("Name", "tester01").toString(),
				() -> bets.mainButton.getVisibility() == View.VISIBLE);
		bets.mainButton.performClick();
		drag(bets.betManager.betMark, table.bettingPanel.sliderTop, table.bettingPanel.sliderBottom);
		// Dragged to the bottom, the label reads $5,600, the money paid by the finish rather than
		// the 5000 the table opened with.
		assertEquals("$" + MoneyFormat.format(5600), bets.betManager.betLabel.getText().toString());
		// bob keeps the 2400 from the finish, so the new deal leaves his coins alone.
		assertEquals(2400, table.controller.findSeat("bob").coins);
	}

	/**
	 * Collects, in child order, the text of each FloatingTextView in chatsLayer and skips other
	 * views.
	 */
	private static java.util.List<String> floatTexts(GameActivity table) {
		java.util.List<String> out = new java.util.ArrayList<String>();
		for (int i = 0; i < table.chatsLayer.getChildCount(); i++) {
			if (table.chatsLayer.getChildAt(i) instanceof FloatingTextView) {
				out.add(((FloatingTextView) table.chatsLayer.getChildAt(i)).getText());
			}
		}
		return out;
	}
}
