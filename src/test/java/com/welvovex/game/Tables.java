/*
 * Shared helpers for the table tests. lobby logs the fixed user ME into a game's lobby; open
 * pushes a table event and builds the GameActivity that the lobby started; push feeds later server
 * messages and waits for their effect. The remaining helpers check what is on the screen: texts
 * gathers visible text, apart, cardsShown and onScreen compare view rectangles, and coloursApart
 * compares two colours. All waits go through App.until with an 8000 ms bound, and every game
 * message goes to TABLE_ID, so a test must call open before push.
 */
package com.welvovex.game;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilalia.handler.GameClient;
import com.standin.StandIns;
import com.welvovex.ui.fun52.Lobby52Fun;
import com.zenvevan.App;
import com.zenvevan.GameManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import danhbaitienlen.choibai3c.bigkool2015.R;

/** Opens a table the way the program does: the lobby logged in to the game, then the server's table event. */
public final class Tables {
	/**
	 * Table id for every pushed game message; open and push both send with it.
	 */
	static final int TABLE_ID = 77;
	/**
	 * Username logged in by lobby; the snapshots in the tests give this name to the local player's
	 * seat.
	 */
	static final String ME = "tester01";

	private Tables() {
	}

	/** A table snapshot ("data" of ctable/stable/vtable) with these players {N, AG}. */
	static String snapshot(String name, int stake, String... players) throws Exception {
		JSONArray arr = new JSONArray();
		for (String p : players) {
			// Each player string is "name:coins" with an optional third part. Any third part sets
			// isStart to true, whatever its value: "bob:3000:1" gives N bob, AG 3000, isStart
			// true, while "bob:3000" gives isStart false.
			String[] f = p.split(":");
			arr.put(new JSONObject().put("N", f[0]).put("AG", Integer.parseInt(f[1])).put("isStart", f.length > 2));
		}
		// The table's AG is always ten times the stake, so a stake of 100 gives AG 1000; V is
		// always 1.
		return new JSONObject().put("N", name).put("M", stake).put("AG", stake * 10).put("V", 1).put("ArrP", arr).toString();
	}

	/**
	 * The lobby of gameId, logged in through the stand-in: login, selectG, the user record (which reopens the lobby,
	 * as it does after any login from a lobby) and the room lists.
	 */
	public static Lobby52Fun lobby(StandIns s, int gameId) throws Exception {
		// GameManager is reached statically and as a singleton, so the id, names and players left
		// by an earlier test are reset here before the lobby launches.
		App.forgetWaitingDialog();
		GameManager.gameId = gameId;
		GameManager.getInstance().setDisplayName(null);
		GameManager.getInstance().setUsername(ME);
		// Nulling players lets the wait below see the list only once this login has filled it
		// again.
		GameManager.getInstance().players = null;
		Lobby52Fun first = App.launch(Lobby52Fun.class, null);
		GameManager.getInstance().login(gameId);
		// Logging in opens the lobby again, so the lobby to return is the next started activity
		// and not first.
		Lobby52Fun lobby = (Lobby52Fun) App.next(first, 8000);
		App.until(() -> GameManager.getInstance().players != null && ME.equals(GameManager.getInstance().getDisplayName()), 8000);
		// Drains every activity start queued so far, so that open's getNextStartedActivity sees
		// only the table screen; the body is empty because each call in the condition removes one
		// entry.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
			// screens the lobby's own refresh asked for
		}
		return lobby;
	}

	/** From the lobby: the server pushes evt (ctable, stable, vtable) with this snapshot; the table screen opens. */
	static GameActivity open(StandIns s, int gameId, String evt, String snapshot) throws Exception {
		lobby(s, gameId);
		s.game.pushGame(TABLE_ID, new JSONObject().put("evt", evt).put("data", snapshot).toString());
		final Intent[] started = new Intent[1];
		// The one-element array lets the lambda keep the intent it took off the queue; the
		// assignment and the null test happen in one expression.
		App.until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 8000);
		// Any other activity means the event did not open a table; the assertion message names the
		// component that was started.
		if (!started[0].getComponent().getClassName().equals(GameActivity.class.getName())) {
			throw new AssertionError("opened " + started[0].getComponent());
		}
		// The activity is built from the captured intent, so it starts with exactly the intent the
		// program produced.
		GameActivity table = Robolectric.buildActivity(GameActivity.class, started[0]).setup().get();
		// Seats may fill after setup, so open returns only once at least one seat exists.
		App.until(() -> !table.controller.seats.isEmpty(), 8000);
		return table;
	}

	/** Pushes a game message and idles until the condition holds. */
	static void push(StandIns s, String json, java.util.function.BooleanSupplier until) throws Exception {
		s.game.pushGame(TABLE_ID, json);
		// Returns only once the condition holds, checked while App.until waits for up to 8000 ms.
		App.until(until, 8000);
	}

	/** The visible texts under a view. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		collect(view, out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		// A view that is not VISIBLE is skipped together with all its children, so text inside a
		// hidden group is never collected.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are left out, so views with no text add nothing to the list.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** Each view lies inside the screen and no two of them overlap. */
	public static void apart(View... views) {
		android.graphics.Rect screen = new android.graphics.Rect();
		// The screen is the root view's drawing rect; with no views given, views[0] throws
		// ArrayIndexOutOfBoundsException.
		views[0].getRootView().getDrawingRect(screen);
		android.graphics.Rect[] r = new android.graphics.Rect[views.length];
		for (int i = 0; i < views.length; i++) {
			int[] at = new int[2];
			views[i].getLocationOnScreen(at);
			// A view of fixed size keeps it: the layout squeezing it at an edge does not count as inside.
			ViewGroup.LayoutParams lp = views[i].getLayoutParams();
			// MATCH_PARENT and WRAP_CONTENT are negative, so for them the measured size wins; a
			// fixed width of 120 laid out at 90 counts as 120, and a squeezed view at an edge then
			// falls outside the screen.
			r[i] = new android.graphics.Rect(at[0], at[1], at[0] + Math.max(views[i].getWidth(), lp.width),
					at[1] + Math.max(views[i].getHeight(), lp.height));
			org.junit.Assert.assertTrue(i + ": " + r[i], views[i].isShown() && screen.contains(r[i]));
			// Each rectangle is compared only with the ones before it, so every pair is checked
			// once.
			for (int j = 0; j < i; j++) {
				org.junit.Assert.assertFalse(j + ", " + i + ": " + r[j] + " " + r[i], android.graphics.Rect.intersects(r[i], r[j]));
			}
		}
	}

	/** Every card on the table lies inside the screen; no seat, notice or other player's card lies over it or my hand. */
	static void cardsShown(GameActivity table) {
		// The views of my own hand cards; they may overlap each other but no other card may
		// overlap them.
		java.util.Set<View> mine = new java.util.HashSet<View>();
		for (Object card : table.controller.mySeat.handCards) {
			mine.add(((com.zenvevan.Card) card).game);
		}
		// Bounds come from the activity's screenWidth and screenHeight, not from the root view as
		// in apart.
		android.graphics.Rect screen = new android.graphics.Rect(0, 0, table.screenWidth, table.screenHeight);
		View notice = table.findViewById(R.id.txt_notice);
		android.graphics.Rect buttons = onScreen(table.findViewById(R.id.table_buttons));
		for (int i = 0; i < table.cardsLayer.getChildCount(); i++) {
			View card = table.cardsLayer.getChildAt(i);
			android.graphics.Rect r = onScreen(card);
			org.junit.Assert.assertTrue(i + ": " + r, screen.contains(r));
			// The notice counts only while it is shown.
			org.junit.Assert.assertFalse(r + " notice", notice.isShown() && android.graphics.Rect.intersects(r, onScreen(notice)));
			org.junit.Assert.assertFalse(r + " buttons", android.graphics.Rect.intersects(r, buttons));
			// A fanned card shows at least its left quarter: no card drawn later lies over that, unless the card is laid
			// again in its place (a hand turned up again at the finish).
			android.graphics.Rect face = new android.graphics.Rect(r.left, r.top, r.left + r.width() / 4, r.bottom);
			boolean covered = false;
			boolean laidAgain = false;
			// Only children drawn after this one can lie over it, so the search starts at i + 1.
			for (int j = i + 1; j < table.cardsLayer.getChildCount(); j++) {
				android.graphics.Rect above = onScreen(table.cardsLayer.getChildAt(j));
				covered |= android.graphics.Rect.intersects(face, above);
				// A later card with exactly the same rectangle counts as the same card laid again,
				// and it excuses any covering.
				laidAgain |= above.equals(r);
			}
			org.junit.Assert.assertFalse(r + " under another card", covered && !laidAgain);
			for (Object seat : table.controller.seats) {
				org.junit.Assert.assertFalse(r + " seat", android.graphics.Rect.intersects(r, onScreen(((Seat) seat).seatLayout)));
			}
			for (View own : mine) {
				// The first operand is true for my own cards, so the assertion never fails for
				// them.
				org.junit.Assert.assertFalse(r + " card", !mine.contains(card) && android.graphics.Rect.intersects(r, onScreen(own)));
			}
		}
	}

	/** The view's place on the screen. */
	static android.graphics.Rect onScreen(View view) {
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		// Uses the current laid-out width and height, unlike apart, which also counts the layout
		// params.
		return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
	}

	/** The two colours are clearly apart: their red, green and blue differ by 60 or more in all. */
	public static boolean coloursApart(int a, int b) {
		// Sums the absolute red, green and blue differences and ignores alpha: red 255 against 200
		// with green and blue equal sums to 55, which is not apart.
		return Math.abs(android.graphics.Color.red(a) - android.graphics.Color.red(b))
				+ Math.abs(android.graphics.Color.green(a) - android.graphics.Color.green(b))
				+ Math.abs(android.graphics.Color.blue(a) - android.graphics.Color.blue(b)) >= 60;
	}

	static boolean connected() {
		return GameClient.getInstance().isConnected();
	}
}
