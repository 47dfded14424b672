/*
 * Runs the launcher against the HTTP and game servers from StandIns and checks what it fetches,
 * what it shows and which screen it opens next. setUp loads the stock config file so a test can
 * serve an edited copy. It also empties GameParams.paramsByGame, a static map that would otherwise
 * still hold games parsed by an earlier test and hide whether this run filled it.
 */
package com.welvovex.ui.langquat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.brilalia.ui.dialogs.MessageDialog;
import com.standin.StandIns;
import com.welvovex.ui.fun52.Login52Fun;
import com.zenvevan.App;
import com.zenvevan.GameParams;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import danhbaitienlen.choibai3c.bigkool2015.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's start chain: config links, config (with its update prompt), pre-tables, credentials, login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class StartChainTest {
	private static final String HOST = "http://mservices.gamesite-c.example/";
	private StandIns s;
	private String config;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
		config = new String(Files.readAllBytes(Paths.get("stubs/data/http/mservices.gamesite-c.example/52funconfig.json")),
				"UTF-8");
		GameParams.paramsByGame.clear();
	}

	@After
	public void tearDown() {
		s.stop();
	}

	@Test
	public void startDownloadsConfigAndCredentialsThenOpensLogin() throws Exception {
		// Serves a name;password pair whose two parts must end up in the login fields.
		s.http.put(HOST + "credentials.txt", "player7;pw7");
		Activity screen = App.launch(ZingLogin.class, null);
		while (screen instanceof ZingLogin) {
			screen = App.next(screen, 10000);
		}

		assertTrue(screen instanceof Login52Fun);
		List<String> requests = s.http.requests();
		assertTrue(requests.toString(), requests.contains(HOST + "config_links.json")
				&& requests.contains(HOST + "52funconfig.json") && requests.contains(HOST + "credentials.txt")
				&& requests.contains(HOST + "pretables.json"));
		// Twelve entries are expected from the served config; the clear in setUp makes this count
		// reflect this run's parsing alone.
		assertEquals(12, GameParams.paramsByGame.size());
		assertEquals("player7", ((TextView) screen.findViewById(R.id.loginname)).getText().toString());
		assertEquals("pw7", ((TextView) screen.findViewById(R.id.loginpass)).getText().toString());
	}

	@Test
	public void updatePromptLaterGoesOnAndOkOpensTheUpdateTarget() throws Exception {
		// Each replace depends on the stock file's exact spacing. Setting updatemode to 1 with a
		// message and a target makes the launcher prompt before it goes on.
		s.http.put(HOST + "52funconfig.json", config.replace("\"updatemode\": 0", "\"updatemode\": 1")
				.replace("\"updatemsg\": \"\"", "\"updatemsg\": \"New version\"")
				.replace("\"updatetarget\": \"\"", "\"updatetarget\": \"http://market.example/app\""));
		ZingLogin start = App.launch(ZingLogin.class, null);
		assertEquals("New version", ((TextView) prompt().findViewById(R.id.content)).getText().toString());
		prompt().findViewById(R.id.negative_btn).performClick();
		assertTrue(App.next(start, 10000) instanceof Login52Fun);

		// The second launch gets the same edited config. This time the positive button opens the
		// target in an ACTION_VIEW intent and finishes the start screen.
		start = App.launch(ZingLogin.class, null);
		prompt().findViewById(R.id.positive_btn).performClick();
		Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://market.example/app", view.getDataString());
		assertTrue(start.isFinishing());
	}

	@Test
	public void unreachableServerShowsFailureAndOkCloses() throws Exception {
		// With the HTTP server stopped, every fetch fails, so the first screen shows c3_failure
		// and its OK button only closes it.
		s.http.stop();
		ZingLogin start = App.launch(ZingLogin.class, null);
		assertEquals(start.getString(R.string.c3_failure),
				((TextView) prompt().findViewById(R.id.content)).getText().toString());
		prompt().findViewById(R.id.positive_btn).performClick();
		App.idle();
		assertTrue(start.isFinishing());
	}

	/** The message dialog showing now (waits for it). */
	private static Dialog prompt() throws InterruptedException {
		// Polls because the dialogs only appear after network answers; the MessageDialog check
		// skips any other dialog that is still the latest.
		App.until(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog
				&& ShadowDialog.getLatestDialog().isShowing(), 10000);
		return ShadowDialog.getLatestDialog();
	}
}
