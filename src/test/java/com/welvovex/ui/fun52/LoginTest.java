/*
 * Exercises each login path on the fun52 login screen: a typed name and password, guest, Facebook
 * with and without a token, and refusals from the server. Every test walks the start chain with
 * loginScreen, acts on the screen, reads the single login packet with loginSent, and then checks
 * where the client goes next, either the home screen or a message dialog. setUp and tearDown both
 * clear the current Facebook token, so a token set in one test can never send another test down
 * the Facebook path.
 */
package com.welvovex.ui.fun52;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.brilalia.ui.dialogs.MessageDialog;
import com.c.a.c.a.L;
import com.facebook.AccessToken;
import com.standin.StandIns;
import com.welvovex.ui.langquat.ZingLogin;
import com.zenvevan.App;
import com.zenvevan.LQ;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import danhbaitienlen.choibai3c.bigkool2015.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ways to log in from the fun52 login screen, against the stand-in game server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class LoginTest {
	private StandIns s;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
		AccessToken.setCurrentAccessToken(null);
	}

	@After
	public void tearDown() {
		AccessToken.setCurrentAccessToken(null);
		s.stop();
	}

	/** The start chain up to the login screen. */
	private static Login52Fun loginScreen() throws Exception {
		Activity screen = App.launch(ZingLogin.class, null);
		// ZingLogin can hand over to further ZingLogin screens before the login screen appears, so
		// App.next is followed until a different activity shows up. The cast then fails if that
		// activity is not Login52Fun.
		while (screen instanceof ZingLogin) {
			screen = App.next(screen, 10000);
		}
		return (Login52Fun) screen;
	}

	/** The login packet the client sent: its JSON payload, with the key under "key". */
	private JSONObject loginSent() throws Exception {
		L login = s.game.await(L.class, 10000);
		assertNotNull("no login packet", login);
		// The packet's a field holds the JSON payload and its b field holds the key. Folding b in
		// as "key" lets each test check the whole login through one object.
		return new JSONObject(login.a).put("key", login.b);
	}

	@Test
	public void userAndPasswordLoginOpensHomeAndKeepsCredentials() throws Exception {
		Login52Fun login = loginScreen();
		((TextView) login.findViewById(R.id.loginname)).setText("tester01");
		((TextView) login.findViewById(R.id.loginpass)).setText("secret");
		login.findViewById(R.id.btn_login).performClick();

		JSONObject sent = loginSent();
		assertEquals("tester01", sent.getString("Username"));
		// For a typed login, the password itself travels as the key.
		assertEquals("secret", sent.getString("key"));
		assertTrue(App.next(login, 10000) instanceof HomeOption52Fun);
		// Once home has opened, the typed name and password must be stored in the default
		// preferences under these keys.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(login);
		assertEquals("tester01", prefs.getString("username", null));
		assertEquals("secret", prefs.getString("password", null));
	}

	@Test
	public void guestLoginUsesTheSessionToken() throws Exception {
		Login52Fun login = loginScreen();
		login.findViewById(R.id.btn_guest).performClick();

		JSONObject sent = loginSent();
		// Guest login is marked by Username 3 and sends LQ.sessionToken as its key. The length
		// check makes the test fail if no token was ever set.
		assertEquals("3", sent.getString("Username"));
		assertEquals(LQ.sessionToken, sent.getString("key"));
		assertTrue(LQ.sessionToken.length() > 0);
		assertTrue(App.next(login, 10000) instanceof HomeOption52Fun);
	}

	@Test
	public void refusedLoginShowsTheRefusal() throws Exception {
		// Status -1 with an empty message, so the dialog must show the client's own login_error1
		// text.
		s.game.setData("user", "{\"pid\": 0, \"status\": -1, \"message\": \"\", \"profile\": {}}");
		Login52Fun login = loginScreen();
		((TextView) login.findViewById(R.id.loginname)).setText("tester01");
		((TextView) login.findViewById(R.id.loginpass)).setText("wrong");
		// Seeded with 8005 so the test can see that a refused login rewrites the stored gameid to
		// 8011.
		PreferenceManager.getDefaultSharedPreferences(login).edit().putInt("gameid", 8005).commit(); // last game played
		login.findViewById(R.id.btn_login).performClick();

		loginSent();
		App.until(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog
				&& ShadowDialog.getLatestDialog().isShowing(), 10000);
		TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.content);
		assertEquals(login.getString(R.string.login_error1), message.getText().toString());
		assertEquals(8011, PreferenceManager.getDefaultSharedPreferences(login).getInt("gameid", 0));

		// Dismissing first means the next wait can only be met by a new dialog carrying the status
		// -3 text, shown exactly as the server sent it.
		ShadowDialog.getLatestDialog().dismiss();
		s.game.setData("user", "{\"pid\": 0, \"status\": -3, \"message\": \"Tài khoản bị khóa\", \"profile\": {}}");
		login.findViewById(R.id.btn_login).performClick();
		loginSent();
		App.until(() -> ShadowDialog.getLatestDialog().isShowing()
				&& "Tài khoản bị khóa".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content))
						.getText().toString()), 10000);
		assertNull("a refused login opens no screen", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void facebookLoginCancelsWithoutTokenAndLogsInWithOne() throws Exception {
		Login52Fun login = loginScreen();
		login.findViewById(R.id.btn_facebook).performClick();
		// Without a current AccessToken, the click ends in the cancel toast.
		assertEquals("FB cancel login", ShadowToast.getTextOfLatestToast());

		AccessToken.setCurrentAccessToken(new AccessToken("fb-test-token", Collections.singletonList("public_profile")));
		login.findViewById(R.id.btn_facebook).performClick();
		JSONObject sent = loginSent();
		// Facebook login uses Username 1 and sends the token string as the key.
		assertEquals("1", sent.getString("Username"));
		assertEquals("fb-test-token", sent.getString("key"));
		assertTrue(App.next(login, 10000) instanceof HomeOption52Fun);
	}
}
