/*
 * Opens a Sâm (8012) table and follows one hand. It covers a ten-card deal, the two-choice sâm
 * prompt in extendLayer, and the asam message the first choice sends. It then covers the pushed
 * asam echo shown in tester01's bubble and a finish paying 600. The floating helper gathers the
 * result words from chatsLayer.
 */
package com.welvovex.game;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.standin.StandIns;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sâm (8012): plays as Tiến lên; its own parts are the ten-card deal, the sâm call and the sâm result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class SamTableTest {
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
	 * Returns, in child order, the texts of the FloatingTextView children of chatsLayer and skips
	 * other views.
	 */
	private static List<String> floating(GameActivity table) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < table.chatsLayer.getChildCount(); i++) {
			if (table.chatsLayer.getChildAt(i) instanceof FloatingTextView) {
				out.add(((FloatingTextView) table.chatsLayer.getChildAt(i)).getText());
			}
		}
		return out;
	}

	/** Ten cards dealt, the sâm question, "Xin Sâm" sends asam 2, the call shown, and the win paid as "ăn sâm". */
	@Test
	public void dealCallSamAndWin() throws Exception {
		GameActivity table = Tables.open(s, 8012, "stable", Tables.snapshot("Sam", 100, "tester01:5000:1", "bob:3000:1"));
		Tables.push(s, new JSONObject().put("evt", "lc").put("Arr", new JSONArray("[1,2,3,4,5,6,7,8,9,10]")).toString(),
				() -> table.cardsLayer.getChildCount() == 10);
		// A second of idle lets the prompt appear after the deal. extendLayer then holds two
		// choices, the first labelled Xin Sâm.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(2, table.extendLayer.getChildCount());
		assertEquals("Xin Sâm", ((TextView) table.extendLayer.getChildAt(0)).getText().toString());
		// The first choice sends asam with sam 2.
		table.extendLayer.getChildAt(0).performClick();
		assertEquals(2, s.game.awaitGame("asam", 3000).getInt("sam"));

		Seat me = table.controller.mySeat;
		// The echo clears the prompt. The 200 ms of idle then lets the bubble show the call text.
		Tables.push(s, new JSONObject().put("evt", "asam").put("N", "tester01").put("sam", 2).toString(),
				() -> table.extendLayer.getChildCount() == 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(View.VISIBLE, me.bubbleView.getVisibility());
		assertEquals("Xin Sâm", me.bubbleView.getText().toString());

		String results = new JSONArray()
				.put(new JSONObject().put("N", "tester01").put("V", 1).put("AG", 5600).put("M", 600).put("R", 1).put("ArrCard", new JSONArray()))
				.put(new JSONObject().put("N", "bob").put("V", 2).put("AG", 2400).put("M", -600).put("R", 2).put("ArrCard", new JSONArray("[11]")))
				.toString();
		// tester01 wins 600 (5000 → 5600) with no cards left, and bob loses 600 holding one card.
		// The wait is on mySeat's coins, and GameManager's total must match.
		Tables.push(s, new JSONObject().put("evt", "finish").put("data", results).toString(), () -> me.coins == 5600);
		assertEquals(5600, GameManager.getInstance().getCoins());
		List<String> shown = floating(table);
		// The win line is the escaped literal ăn sâm and the loss line Thua. Both are compared as
		// fixed literals, not as string resources.
		assertTrue(shown.toString(), shown.contains("\u0103n s\u00e2m"));
		assertTrue(shown.toString(), shown.contains("Thua"));
	}
}
