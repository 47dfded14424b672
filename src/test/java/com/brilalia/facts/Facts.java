/*
 * Test helpers that drive the real activities through App: launch ZingLogin, step past it, fill in
 * and submit the login form, then open a screen from the home screen. sent() polls what s.game has
 * received until a JSON payload with the wanted evt and field shows up. user() edits the profile
 * data that s.game hands out at login. App, StandIns and the home screen's openAppScreen do the
 * work; these methods only put the calls in order.
 */
package com.brilalia.facts;

import android.app.Activity;
import android.widget.TextView;

import com.c.a.c.a.al;
import com.standin.StandIns;
import com.welvovex.ui.dautruong.SpecialFragmentActivity;
import com.welvovex.ui.fun52.HomeOption52Fun;
import com.welvovex.ui.langquat.ZingLogin;
import com.zenvevan.App;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import danhbaitienlen.choibai3c.bigkool2015.R;

/** The way in for the feature tests: the real start and login, then the feature screen the program opens. */
public final class Facts {

	private Facts() {
	}

	/** Starts the app and logs in; returns the home screen. */
	public static HomeOption52Fun home() throws Exception {
		return home(() -> "tester01");
	}

	/** Starts the app and logs in with this user name (the start chain sets LQ.sessionToken, the guest name). */
	public static HomeOption52Fun home(java.util.function.Supplier<String> user) throws Exception {
		App.forgetWaitingDialog();
		Activity screen = App.launch(ZingLogin.class, null);
		// The start may pass through several ZingLogin instances, so App.next is called with a
		// limit of 10000 each time until the screen is something else, which is taken to be the
		// login form.
		while (screen instanceof ZingLogin) {
			screen = App.next(screen, 10000);
		}
		((TextView) screen.findViewById(R.id.loginname)).setText(user.get());
		((TextView) screen.findViewById(R.id.loginpass)).setText("secret");
		// The password is always secret and only the user name varies; the click goes through the
		// listener that Login52Fun.onCreate set on btn_login.
		screen.findViewById(R.id.btn_login).performClick();
		// The next screen is cast to HomeOption52Fun, so any other screen after login fails here
		// with a ClassCastException.
		return (HomeOption52Fun) App.next(screen, 10000);
	}

	/** The text of the message dialog shown last (BaseGameActivity.createDialog, MessageDialog). */
	public static String dialogText() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString();
	}

	/** Logs in to the home screen and opens the feature screen with this appcode as the home/lobby buttons do. */
	public static SpecialFragmentActivity open(int appcode) throws Exception {
		HomeOption52Fun home = home();
		// Passes 1 as the second argument, then waits with a limit of 5000 for the screen it
		// starts.
		home.openAppScreen(appcode, 1);
		return (SpecialFragmentActivity) App.next(home, 5000);
	}

	/** Logs in, clicks the home view with this id and returns the screen it opens. */
	public static Activity click(int viewId) throws Exception {
		HomeOption52Fun home = home();
		home.findViewById(viewId).performClick();
		return App.next(home, 5000);
	}

	/** Waits for a service request with this evt whose field key has this value (requests go out on their own threads, in any order). */
	public static JSONObject sent(StandIns s, String evt, String key, Object value) throws Exception {
		// Polls until a 5000 ms deadline. Each round lets the app run through App.idle, then asks
		// s.game.await for a matching al with the argument 20. Requests arrive from their own
		// threads, so their order doesn't matter.
		al p = null;
		long end = System.currentTimeMillis() + 5000;
		while (p == null && System.currentTimeMillis() < end) {
			App.idle();
			p = (al) s.game.await(d -> d instanceof al && matches(((al) d).e, evt, key, value), 20);
		}
		if (p == null) {
			// The failure message lists everything s.game received, to show what was sent instead.
			throw new AssertionError("no evt " + evt + " with " + key + "=" + value + " in " + s.game.receivedService());
		}
		// Returns the matching e bytes decoded as UTF-8 JSON.
		return new JSONObject(new String(p.e, StandardCharsets.UTF_8));
	}

	private static boolean matches(byte[] bytes, String evt, String key, Object value) {
		try {
			JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
			// A null key matches on evt alone. Otherwise the value is compared as text, so 5 and
			// "5" both match a field that reads as 5.
			return evt.equals(json.optString("evt")) && (key == null || String.valueOf(value).equals(json.optString(key)));
		} catch (Exception e) {
			// Payloads that aren't JSON simply don't match.
			return false;
		}
	}

	/** Sets fields of the profile (evt "0") the stand-in sends at login, e.g. user(s, "VIP", 5, "AGVay", 0). */
	public static void user(StandIns s, Object... fields) throws Exception {
		// Starts from game/user.json under StandIns.dataDir() on each call, so every call begins
		// from the file's profile.
		JSONObject user = new JSONObject(new String(Files.readAllBytes(new File(StandIns.dataDir(), "game/user.json").toPath()),
				StandardCharsets.UTF_8));
		// Fields come as a name at each even index followed by its value. An odd count throws
		// ArrayIndexOutOfBoundsException when the loop reads the value after the last name.
		for (int i = 0; i < fields.length; i += 2) {
			user.getJSONObject("profile").put((String) fields[i], fields[i + 1]);
		}
		// The whole edited user JSON is stored under the key user.
		s.game.setData("user", user.toString());
	}
}
