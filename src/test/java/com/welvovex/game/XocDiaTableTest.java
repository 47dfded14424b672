/*
 * Xóc đĩa (gameId 8013) at five seats on GameActivity. The bowl view, presenter, advances only
 * when it is drawn, so the test draws it into a bitmap canvas inside App.until until table.busy
 * turns true and bets can be placed. Bets are checked twice: as the outgoing bet messages awaited
 * from s.game, and as seat coins and the total once the server's echoes are pushed. tap sends a
 * touch at screen coordinates, and total reads the first door's total.
 */
package com.welvovex.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brilalia.util.MoneyFormat;
import com.standin.StandIns;
import com.zenvevan.App;
import com.zenvevan.GameManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Xóc đĩa (8013) at five players: "LÀM CÁI" asks to deal; the bowl is shaken, bets open, bets on area 1 (x2, cancel),
 * the bowl opens onto the history board and the round pays; the door names stay and "Đặt lại" places the last round's
 * bets again; then the local player deals and sells a door.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class XocDiaTableTest {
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
	 * Down and up share one time, and the main looper is then idled so that click work posted by
	 * the touch runs before the caller checks.
	 */
	private static void tap(View root, int x, int y) {
		long now = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Only the first door's total is read, because area 1 is where the counted bets go.
	 */
	private static String total(GameActivity table) {
		return table.totalBetViews[0].getText().toString();
	}

	/** Two rounds of xóc đĩa: the controls stand apart, "LÀM CÁI", bets, x2 and cancel, the result on the board, and "Đặt lại" in round 2. */
	@Test
	public void roundOfBets() throws Exception {
		GameActivity table = Tables.open(s, 8013, "stable", Tables.snapshot("Xoc dia", 100, "tester01:5000", "bob:3000", "carl:9000", "dan:4000", "eve:6000"));
		// A bet before any round has started must raise the c3_xocdia_error1 toast.
		table.betAreas[0].performClick();
		assertEquals(table.getString(R.string.c3_xocdia_error1), ShadowToast.getTextOfLatestToast());
		// Every control on the screen and apart: the chip row, the bet bar, the doors, the bowl, the seats.
		Rect screen = Tables.onScreen(table.getWindow().getDecorView());
		assertTrue(screen.contains(Tables.onScreen(table.controller.mySeat.moneyView)));
		assertFalse(Rect.intersects(Tables.onScreen(table.findViewById(R.id.layout1)), Tables.onScreen(table.findViewById(R.id.ctrl_btns_xocdia))));
		Rect bowl = Tables.onScreen(table.presenter);
		// The bowl is narrowed by a quarter of its width on each side, so a 200 px bowl becomes
		// its middle 100 px, and doors may reach into its outer quarters.
		bowl.inset(bowl.width() / 4, 0);
		for (View door : table.betAreas) {
			assertFalse(Rect.intersects(Tables.onScreen(door), bowl));
			for (Object seat : table.controller.seats) {
				assertFalse(Rect.intersects(Tables.onScreen(door), Tables.onScreen(((Seat) seat).seatLayout)));
			}
		}

		// "LÀM CÁI" lies clear of the top-right seat: a tap at its centre asks to deal.
		Rect lamCai = Tables.onScreen(table.findViewById(R.id.bt_lamcai));
		// Tapping through the decor view rather than calling performClick sends the touch to
		// whatever view lies at that point, which checks that no seat covers the button.
		tap(table.getWindow().getDecorView(), lamCai.centerX(), lamCai.centerY());
		assertNotNull(s.game.awaitGame("dealer", 3000));

		Tables.push(s, "{\"evt\":\"startgame\"}", () -> table.controller.getState() == TableState.PLAYING);
		// The bowl shakes, settles, and then bets open with the countdown (the view's own drawing drives it).
		Bitmap bitmap = Bitmap.createBitmap(table.presenter.getLayoutParams().width, table.presenter.getLayoutParams().height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		App.until(() -> {
			table.presenter.draw(canvas);
			return table.busy;
		}, 10000);
		table.betAreas[0].performClick();
		JSONObject bet = s.game.awaitGame("bet", 3000);
		// N is the door number as a string and M is the chip value.
		assertEquals("1", bet.getString("N"));
		assertEquals("100", bet.getString("M"));
		// The server's echo of my bet counts once; bob's bet adds its chips.
		Tables.push(s, "{\"evt\":\"bet\",\"N\":\"tester01\",\"T\":1,\"M\":100}", () -> table.controller.mySeat.coins == 4900);
		Tables.push(s, "{\"evt\":\"bet\",\"N\":\"bob\",\"T\":1,\"M\":500}", () -> table.controller.findSeat("bob").coins == 2500);
		assertEquals(MoneyFormat.format(600), total(table));
		// x2 places the recorded bet again; re-bet has no last round to repeat; cancel asks the server for the bets back.
		table.findViewById(R.id.ctrl_3_xocdia).performClick();
		// x2 sends "1;" and raises the total to 700 before any echo.
		assertEquals("1;", s.game.awaitGame("bet", 3000).getString("N"));
		assertEquals(MoneyFormat.format(700), total(table));
		table.findViewById(R.id.ctrl_2_xocdia).performClick();
		// Re-bet has no earlier round to repeat in round 1, so the c3_rl_error2 toast shows.
		assertEquals(table.getString(R.string.c3_rl_error2), ShadowToast.getTextOfLatestToast());
		// The echo of the x2 bet takes my coins from 4900 to 4800.
		Tables.push(s, "{\"evt\":\"bet\",\"N\":\"tester01\",\"T\":1,\"M\":100}", () -> table.controller.mySeat.coins == 4800);
		table.findViewById(R.id.ctrl_1_xocdia).performClick();
		assertNotNull(s.game.awaitGame("unbet", 3000));
		// unbet with M 200 returns my coins to 4800 + 200 = 5000 and leaves a total of 700 - 200 =
		// 500.
		Tables.push(s, "{\"evt\":\"unbet\",\"N\":\"tester01\",\"M\":200}", () -> table.controller.mySeat.coins == 5000);
		assertEquals(MoneyFormat.format(500), total(table));
		for (int door = 2; door <= 3; door++) {
			table.betAreas[door - 1].performClick();
			assertEquals(String.valueOf(door), s.game.awaitGame("bet", 3000).getString("N"));
			// The echo is only fed in; its wait is always true.
			Tables.push(s, "{\"evt\":\"bet\",\"N\":\"tester01\",\"T\":" + door + ",\"M\":100}", () -> true);
		}

		// The bowl opens on 3 red pieces: a lẻ on the history board.
		Tables.push(s, "{\"evt\":\"opencard\",\"R\":3}", () -> !table.busy);
		Canvas board = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));
		table.findViewById(R.id.xocdia_history).draw(board);
		// The shadow canvas records what was drawn, and its description must name the le_xocdia
		// image.
		assertTrue(shadowOf(board).getDescription().contains("le_xocdia"));
		String results = new JSONArray().put(new JSONObject().put("N", "tester01").put("AG", 5100).put("M", 100))
				.put(new JSONObject().put("N", "bob").put("AG", 2000).put("M", -500)).toString();
		Tables.push(s, new JSONObject().put("evt", "finish").put("R", 3).put("data", results).toString(),
				() -> GameManager.getInstance().getCoins() == 5100);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(MoneyFormat.format(5100), table.controller.mySeat.moneyView.getText().toString());
		assertEquals(5100, table.controller.mySeat.coins);
		// Five seconds after the finish the image layer must be empty.
		assertEquals(0, table.imageLayer.getChildCount());

		// Round 2: the doors keep their names; "Đặt lại" places round 1's two bets again.
		assertTrue(Tables.texts(table.findViewById(R.id.bet_areas)).containsAll(Arrays.asList(table.getString(R.string.table_xocdia_chan),
				table.getString(R.string.table_xocdia_le), "4 đỏ", "3 đỏ", "3 trắng", "4 trắng")));
		Tables.push(s, "{\"evt\":\"startgame\"}", () -> true);
		App.until(() -> {
			table.presenter.draw(canvas);
			return table.busy;
		}, 10000);
		// Re-bet repeats round 1's bets on doors 2 and 3 but not door 1, whose bets were
		// cancelled; the two messages may arrive in either order, so they are compared as a set.
		table.findViewById(R.id.ctrl_2_xocdia).performClick();
		JSONObject first = s.game.awaitGame("bet", 3000);
		JSONObject second = s.game.awaitGame("bet", 3000);
		assertEquals(new HashSet<String>(Arrays.asList("2:100", "3:100")), new HashSet<String>(Arrays.asList(
				first.getString("N") + ":" + first.getString("M"), second.getString("N") + ":" + second.getString("M"))));

		// The local player deals: at startsell "Bán cửa" shows and sells; a round without its bets keeps the bowl.
		Tables.push(s, "{\"evt\":\"dealer\",\"N\":\"tester01\"}", () -> table.controller.mySeat.lamCaiActive);
		Tables.push(s, "{\"evt\":\"startgame\"}", () -> true);
		Tables.push(s, "{\"evt\":\"startsell\"}", () -> table.controller.mySeat.muaCuaActive);
		// The view that was re-bet now carries "Bán cửa" once my seat is dealing.
		TextView sell = (TextView) table.findViewById(R.id.ctrl_2_xocdia);
		assertEquals(View.VISIBLE, sell.getVisibility());
		sell.performClick();
		assertNotNull(s.game.awaitGame("sellbet", 3000));
		// The finish lists only bob, taking his coins to 2600.
		results = new JSONArray().put(new JSONObject().put("N", "bob").put("AG", 2600).put("M", 600)).toString();
		Tables.push(s, new JSONObject().put("evt", "finish").put("R", 2).put("data", results).toString(),
				() -> table.controller.findSeat("bob").coins == 2600);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// After a round that holds none of my bets the bowl view must stay shown.
		assertTrue(table.presenter.isShown());
	}
}
