/*
 * Tiến lên (gameId 8005) on GameActivity. Each test opens a table with Tables.open, pushes server
 * events through Tables.push, and reads the controller's seats, the hand cards and the view
 * layers. Clicks on the table's controls are checked against the messages awaited from s.game. msg
 * builds flat JSON messages, and floating collects the texts of visible FloatingTextView children
 * of chatsLayer, where the finish results appear.
 */
package com.welvovex.game;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brilalia.util.MoneyFormat;

import com.standin.StandIns;
import com.zenvevan.App;
import com.zenvevan.Card;
import com.zenvevan.GameManager;

import java.time.Duration;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import danhbaitienlen.choibai3c.bigkool2015.R;

/** Tiến lên (8005) on the shared table screen, from the lobby and the server's table events. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class TienLenTableTest {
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
	 * Arguments alternate key and value, and each key must be a String; an odd count throws
	 * ArrayIndexOutOfBoundsException. A nested msg result is put as a string, so data arrives as
	 * JSON text inside the message.
	 */
	private static String msg(Object... kv) throws Exception {
		JSONObject o = new JSONObject();
		for (int i = 0; i < kv.length; i += 2) {
			o.put((String) kv[i], kv[i + 1]);
		}
		return o.toString();
	}

	/**
	 * Only FloatingTextView children that are VISIBLE count, so texts already hidden are left out.
	 */
	private static List<String> floating(GameActivity table) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < table.chatsLayer.getChildCount(); i++) {
			View v = table.chatsLayer.getChildAt(i);
			if (v instanceof FloatingTextView && v.getVisibility() == View.VISIBLE) {
				out.add(((FloatingTextView) v).getText());
			}
		}
		return out;
	}

	/** The ctable opens the screen with a seat per player; joins, ready marks, owner and leaves. */
	@Test
	public void openTableAndSeats() throws Exception {
		GameActivity table = Tables.open(s, 8005, "ctable", Tables.snapshot("Ban 1", 100, "tester01:5000", "bob:3000"));
		assertEquals(2, table.controller.seats.size());
		// Player names are drawn inside chatsLayer, so the seats' texts are read from there.
		assertTrue(Tables.texts(table.chatsLayer).contains("bob"));
		// The table info reads the table name, " - Mức cược: " and the stake from the snapshot.
		assertEquals("Ban 1 - Mức cược: 100", Tables.texts(table.findViewById(R.id.txt_table_info)).get(0));
		View ready = table.findViewById(R.id.btn_ready);
		assertEquals(View.VISIBLE, ready.getVisibility());
		ready.performClick();
		// Clicking ready must send an rtable message.
		assertEquals("rtable", s.game.awaitGame("rtable", 3000).getString("evt"));

		// jtable adds carol, and the wait ends once a third seat exists.
		Tables.push(s, msg("evt", "jtable", "data", msg("N", "carol", "AG", 4000)), () -> table.controller.seats.size() == 3);
		assertTrue(Tables.texts(table.chatsLayer).contains("carol"));
		// The newly added seat must stay clear of the table buttons and the ready button.
		Tables.apart(table.findViewById(R.id.table_buttons), table.controller.findSeat("carol").seatLayout, ready);
		Seat bob = table.controller.findSeat("bob");
		Tables.push(s, msg("evt", "rtable", "Name", "bob"), () -> bob.avatarView.getVisibility() == View.VISIBLE);
		Tables.push(s, msg("evt", "rtable", "Name", "carol"), () -> table.controller.findSeat("carol").visible);
		// Once tester01 is marked ready the ready button turns INVISIBLE, not GONE, so its space
		// in the layout stays.
		Tables.push(s, msg("evt", "rtable", "Name", "tester01"), () -> table.controller.mySeat.visible);
		assertEquals(View.INVISIBLE, ready.getVisibility());
		// cctable naming tester01 shows the start button, and the test then expects a click on it
		// to send sgame.
		Tables.push(s, msg("evt", "cctable", "Name", "tester01"),
				() -> table.findViewById(R.id.btn_start).getVisibility() == View.VISIBLE);
		table.findViewById(R.id.btn_start).performClick();
		assertEquals("sgame", s.game.awaitGame("sgame", 3000).getString("evt"));

		// ltable removes carol's seat and her name from chatsLayer.
		Tables.push(s, msg("evt", "ltable", "Name", "carol"), () -> table.controller.seats.size() == 2);
		assertNull(table.controller.findSeat("carol"));
		assertFalse(Tables.texts(table.chatsLayer).contains("carol"));
	}

	/** The deal, two cards tapped and played, the server's dc and cc. */
	@Test
	public void dealAndPlay() throws Exception {
		GameActivity table = Tables.open(s, 8005, "stable", Tables.snapshot("Ban 2", 100, "tester01:5000", "bob:3000"));
		JSONArray hand = new JSONArray();
		for (int i = 1; i <= 13; i++) {
			hand.put(i);
		}
		// lc naming tester01 deals thirteen values, and the wait ends when thirteen card views lie
		// on cardsLayer.
		Tables.push(s, msg("evt", "lc", "NName", "tester01", "Arr", hand), () -> table.cardsLayer.getChildCount() == 13);
		XocDiaTable me = table.controller.mySeat;
		View play = table.findViewById(R.id.ctrl_3);
		assertEquals(View.VISIBLE, play.getVisibility());
		((Card) me.handCards.get(0)).game.performClick();
		((Card) me.handCards.get(1)).game.performClick();
		assertEquals(View.VISIBLE, table.findViewById(R.id.ctrl_2).getVisibility());
		// Card 6 sits mid-hand, so it checks that the fanned hand stays clear of the controls and
		// bob's seat.
		Tables.apart(table.findViewById(R.id.ctrl_btns), ((Card) me.handCards.get(6)).game, table.controller.findSeat("bob").seatLayout);
		play.performClick();
		JSONObject dc = s.game.awaitGame("dc", 3000);
		// The play sends the two tapped values in hand order.
		assertEquals("[1,2]", dc.getJSONArray("Arr").toString());

		// A malformed play (no Arr) is dropped; the next event still applies.
		s.game.pushGame(Tables.TABLE_ID, msg("evt", "dc", "N", "tester01", "NN", "bob"));
		Tables.push(s, msg("evt", "dc", "N", "tester01", "Arr", new JSONArray("[1,2]"), "NN", "bob"),
				() -> table.controller.mySeat.handCards.size() == 11);
		// After my play the hand holds 11 cards and chatList holds the 2 played, while cardsLayer
		// still has 13 views: 11 + 2 = 13.
		assertEquals(2, table.controller.chatList.size());
		assertEquals(13, table.cardsLayer.getChildCount());
		Seat bob = table.controller.findSeat("bob");
		// cc from bob shows his status text with the pass string.
		Tables.push(s, msg("evt", "cc", "N", "bob", "NN", "tester01"), () -> bob.statusText.getVisibility() == View.VISIBLE);
		assertEquals(table.getString(R.string.c3_tienlen_txt_boluot), bob.statusText.getText());
		// With two seats one pass ends the round: the table is cleared for a free play.
		assertTrue(table.controller.chatList.isEmpty());
		// The wait ends when bob's coins reach 3200.
		Tables.push(s, msg("evt", "dc", "N", "bob", "Arr", new JSONArray("[14,15]"), "C", 2, "NN", "tester01"),
				() -> bob.coins == 3200);
		// Three seconds of main-looper time pass before moneyView is read, so any delayed update
		// of it has run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(MoneyFormat.format(3200), bob.moneyView.getText().toString());
	}

	/** A hand card dragged a few pixels sideways follows the finger and keeps its place. */
	@Test
	public void dragCardKeepsPlace() throws Exception {
		GameActivity table = Tables.open(s, 8005, "stable", Tables.snapshot("Ban 4", 100, "tester01:5000", "bob:3000"));
		JSONArray hand = new JSONArray("[1,2,3,4,5,6,7,8,9,10,11,12,13]");
		Tables.push(s, msg("evt", "lc", "NName", "tester01", "Arr", hand), () -> table.cardsLayer.getChildCount() == 13);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Card first = (Card) table.controller.mySeat.handCards.get(0);
		float x0 = first.game.getX();
		// The press lands one eighth of a card width from the left at mid-height, inside the left
		// quarter that cardsShown keeps visible.
		float x = x0 + first.game.getWidth() / 8f;
		float y = first.game.getY() + first.game.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// Events go to cardsLayer, so the layer's touch handling decides which card is pressed;
		// the first move stays in place and the second moves 8 px right.
		table.cardsLayer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		table.cardsLayer.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
		table.cardsLayer.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + 8, y, 0));
		assertEquals(first, table.controller.mySeat.handCards.get(0));
		// The card must stay first in the hand and its x must grow by 8 px, within 1 px.
		assertEquals(x0 + 8, first.game.getX(), 1);
	}

	/** The finish shows each seat's result, its leftover cards and its new money; my balance follows. */
	@Test
	public void finishShowsResults() throws Exception {
		GameActivity table = Tables.open(s, 8005, "stable", Tables.snapshot("Ban 3", 100, "tester01:5000", "bob:3000", "carl:4000"));
		Tables.push(s, msg("evt", "lc", "NName", "bob", "Arr", new JSONArray("[1,2,3,4,5,6,7,8,9,10,11,12,13]")),
				() -> table.cardsLayer.getChildCount() == 13);
		// Each result carries ArrCard; bob and carl have two each, which adds 4 card views to the
		// 13 already dealt.
		String results = "[{\"N\":\"tester01\",\"V\":1,\"AG\":5200,\"M\":200,\"R\":1,\"ArrCard\":[]},"
				+ "{\"N\":\"bob\",\"V\":2,\"AG\":2800,\"M\":-200,\"R\":2,\"ArrCard\":[14,15]},"
				+ "{\"N\":\"carl\",\"V\":2,\"AG\":3900,\"M\":-100,\"R\":3,\"ArrCard\":[16,17]}]";
		// The wait ends when my seat's coins read my AG of 5200.
		Tables.push(s, msg("evt", "finish", "data", results), () -> table.controller.mySeat.coins == 5200);
		assertEquals(2800, table.controller.findSeat("bob").coins);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(MoneyFormat.format(5200), table.controller.mySeat.moneyView.getText().toString());
		assertEquals(MoneyFormat.format(2800), table.controller.findSeat("bob").moneyView.getText().toString());
		// GameManager's balance must follow my result.
		assertEquals(5200, GameManager.getInstance().getCoins());
		List<String> shown = floating(table);
		assertTrue(shown.toString(), shown.contains(table.getString(R.string.c3_tienlen_txt_win)));
		assertTrue(shown.toString(), shown.contains(table.getString(R.string.c3_tienlen_txt_thua)));
		// My M of 200 shows as "+200" next to the win and lose texts.
		assertTrue(shown.toString(), shown.contains("+200"));
		// each leftover card of the other hands lies whole beside its seat
		assertEquals(13 + 4, table.cardsLayer.getChildCount());
		Tables.cardsShown(table);
	}
}
