/*
 * Drives the Roulette screen end to end under Robolectric. The StandIns session plays the server,
 * the home screen's tile opens the game, and the tests click chips, tap the board and push the
 * server's events. They then check what is sent and what the balance and result views show. setUp
 * queues 9006 and resets the static LQ and GameManager state before each test, because those
 * statics outlive a single test, and tearDown stops the session.
 */
package com.brilalia.game.roulette;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilalia.util.MoneyFormat;
import com.standin.StandIns;
import com.welvovex.game.Tables;
import com.welvovex.ui.fun52.HomeOption52Fun;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.App;
import com.zenvevan.GameManager;
import com.zenvevan.LQ;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import danhbaitienlen.choibai3c.bigkool2015.R;

/** Roulette (9006), opened from the fun52 home: chips on the board, the spin, the server's result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class RouletteTest {
	/**
	 * Started fresh in setUp and stopped in tearDown; every send and await of server traffic goes
	 * through s.game.
	 */
	private StandIns s;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
		LQ.pendingMessages.clear();
		LQ.pendingMessages.add(9006);
		LQ.tableList.clear();
		GameManager.nextSlot = 0;
		// The start (ZingLogin) reads the SIM operator into this; the top-up screens read it.
		GameManager.chatHeadName = "";
	}

	@After
	public void tearDown() {
		s.stop();
	}

	/** The home's game tile with this label. */
	private static View tile(View root, String label) {
		if (root instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) root;
			for (int i = 0; i < g.getChildCount(); i++) {
				View c = g.getChildAt(i);
				if (c instanceof TextView && label.equals(((TextView) c).getText().toString())) {
					// A label's tile image is its sibling in the same group: tv_1 pairs with
					// img_1, and any other label pairs with img_2.
					return g.findViewById(c.getId() == R.id.tv_1 ? R.id.img_1 : R.id.img_2);
				}
				// Depth-first search: each child's subtree is searched in order, and null comes
				// back when no TextView carries the label.
				View found = tile(c, label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static GameRoulette open(StandIns s) throws Exception {
		Tables.lobby(s, 8005);
		HomeOption52Fun home = App.launch(HomeOption52Fun.class, null);
		View roulette = tile(home.getWindow().getDecorView(), "Roulette");
		assertNotNull(roulette);
		roulette.performClick();
		// Waits up to 5 s for the activity the click starts; the cast fails the test if that
		// activity is not GameRoulette.
		GameRoulette game = (GameRoulette) App.next(home, 5000);
		// A few frames, so the sizes the screen posts after its first layout are laid out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		return game;
	}

	/** Taps the board at the middle of number 1 (bottom row, first column). */
	private static void tapNumberOne(GameRoulette game) {
		// The board is 15 columns across the width of extendView.
		int cellWidth = game.extendView.getWidth() / 15;
		int cellHeight = BaseGameActivity.scaleHeight(98) - BaseGameActivity.scaleHeight(64);
		// Columns start to the right of nameLayout plus a scaled 34 offset, and half a cell more
		// aims at the middle of the first column.
		int x = BaseGameActivity.scaleHeight(34) + cellWidth / 2 + game.nameLayout.getLeft() + game.nameLayout.getWidth();
		// Rows start at scaled 64, and 5/2 cell heights down is the middle of the third row.
		// Multiplying before dividing keeps the half cell: if cellHeight is 34, 34*5/2 is 85.
		int y = BaseGameActivity.scaleHeight(64) + cellHeight * 5 / 2;
		long t = SystemClock.uptimeMillis();
		// Only a down event is sent; the balance checks below show that each one places a chip.
		game.rootLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/** Chips, undo, the spin (rlm), the result (rl, frl) and the "+" top-up. */
	@Test
	public void betSpinAndResult() throws Exception {
		GameRoulette game = open(s);
		int coins = GameManager.getInstance().getCoins();

		// img_4 picks the chip, and the balance checks show it is worth 100.
		game.findViewById(R.id.img_4).performClick();
		tapNumberOne(game);
		tapNumberOne(game);
		assertEquals(MoneyFormat.format(coins - 200), game.balanceText.getText().toString());
		// Undo takes back only the last chip, which leaves one 100 bet on number 1.
		game.findViewById(R.id.re_undo).performClick();
		assertEquals(MoneyFormat.format(coins - 100), game.balanceText.getText().toString());

		game.findViewById(R.id.re_spin).performClick();
		JSONObject rlm = s.game.awaitService("rlm", 3000);
		// The spin sends amounts and numbers as semicolon-ended lists, one entry per bet.
		assertEquals("100;", rlm.getString("LQ"));
		assertEquals("1;", rlm.getString("Num"));

		// rl names 1 as the winning number; the screen must reach it before frl is pushed, so the
		// test waits on selectedNumber.
		s.game.pushService(new JSONObject().put("evt", "rl").put("N", 1).put("id", 3).put("LQ", coins - 100).toString());
		App.until(() -> game.selectedNumber == 1, 5000);
		s.game.pushService(new JSONObject().put("evt", "frl").put("AG", 3600).toString());
		App.until(() -> !game.isSpinning, 5000);
		assertEquals("1", ((TextView) game.findViewById(R.id.txt_result)).getText().toString());
		assertEquals(MoneyFormat.format(3600), game.winAmountText.getText().toString());
		// The 100 staked left the balance at coins - 100, and the 3600 won (36 x 100) brings it to
		// coins + 3500.
		assertEquals(MoneyFormat.format(coins + 3500), game.balanceText.getText().toString());

		game.findViewById(R.id.re_doiB).performClick();
		Activity topUp = App.next(game, 5000);
		// Screen 16 of the feature screens is the top-up.
		assertEquals(com.welvovex.ui.dautruong.SpecialFragmentActivity.class, topUp.getClass());
		assertEquals(16, topUp.getIntent().getIntExtra("appcode", 0));
	}

	/** A room with a password: the dialog sends evt 12 with T 5 and the password. */
	@Test
	public void roomPassword() throws Exception {
		String user = new String(java.nio.file.Files.readAllBytes(new java.io.File(StandIns.dataDir(), "game/user.json").toPath()), "UTF-8");
		// The user JSON is parsed twice. The second copy's profile, with Pass set to 1, replaces
		// the profile in the first, and the result becomes the server's user data before the game
		// opens.
		s.game.setData("user", new JSONObject(user).put("profile", new JSONObject(user).getJSONObject("profile").put("Pass", 1)).toString());
		GameRoulette game = open(s);
		// With Pass set, the game opens a password dialog as soon as it starts.
		assertNotNull(game.passwordDialog);
		((TextView) game.passwordDialog.findViewById(R.id.pwd)).setText("1234");
		game.passwordDialog.findViewById(R.id.sendpwd).performClick();
		JSONObject sent = s.game.awaitService("12", 3000);
		assertEquals(5, sent.getInt("T"));
		assertEquals("1234", sent.getString("P"));
	}
}
