/*
 * Test helper that drives the app from ZingLogin through the real login to the fun52 home screen,
 * and builds altered copies of the server's user record. home() calls login() and then waits for
 * the screen that the login answer opens. App.next waits up to 10000 ms for each following screen.
 */
package com.welvovex.ui.dautruong;

import android.app.Activity;
import android.widget.TextView;

import com.welvovex.ui.fun52.HomeOption52Fun;
import com.welvovex.ui.langquat.ZingLogin;
import com.zenvevan.App;

import danhbaitienlen.choibai3c.bigkool2015.R;

/** The way in for the feature-screen tests: the start chain and the real fun52 login through the stand-ins. */
public final class Fun52Home {

	private Fun52Home() {
	}

	/** Starts the app, logs in as the stand-in's user and returns the home screen the server's answer opens. */
	public static HomeOption52Fun home() throws Exception {
		// The cast fails with ClassCastException if login leads to any screen other than
		// HomeOption52Fun.
		return (HomeOption52Fun) App.next(login(), 10000);
	}

	/** Runs the start chain to the login screen, types the stand-in's user and taps login; returns the login screen. */
	public static Activity login() throws Exception {
		App.forgetWaitingDialog();
		Activity screen = App.launch(ZingLogin.class, null);
		// The start chain can pass through more than one screen, so App.next is followed until the
		// current screen is no longer a ZingLogin.
		while (screen instanceof ZingLogin) {
			screen = App.next(screen, 10000);
		}
		((TextView) screen.findViewById(R.id.loginname)).setText("tester01");
		((TextView) screen.findViewById(R.id.loginpass)).setText("secret");
		screen.findViewById(R.id.btn_login).performClick();
		return screen;
	}

	/** The stand-in's user record with these "key": value pairs of its profile replaced (values as JSON text). */
	public static String user(String... keyValues) throws Exception {
		// The path is relative, so the record is found only when tests run with the project root
		// as working directory.
		org.json.JSONObject user = new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(
				java.nio.file.Paths.get("stubs/data/game/user.json")), "UTF-8"));
		// Arguments come in key, value pairs; an odd count throws on the missing value.
		// JSONTokener.nextValue parses each value as JSON, so user("vip", "3") puts the number 3
		// and "\"x\"" the string x.
		for (int i = 0; i < keyValues.length; i += 2) {
			user.getJSONObject("profile").put(keyValues[i], new org.json.JSONTokener(keyValues[i + 1]).nextValue());
		}
		return user.toString();
	}
}
