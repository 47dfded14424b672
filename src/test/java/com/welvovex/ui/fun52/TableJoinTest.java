/*
 * Covers joining a table by id from a game lobby: the join dialog, the table-enter packet, and the
 * screen the server's answer opens, plus the refusal and low-balance paths. CTABLE is the snapshot
 * pushed for table 3011, built with player so both seat entries share one field layout. Each test
 * reaches a lobby through the lobby helper and types an id with enterTableId.
 */
package com.welvovex.ui.fun52;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.brilalia.game.bacay.PlayingTableBacay;
import com.brilalia.game.binh.PlayingTableBinh;
import com.brilalia.ui.dialogs.MessageDialog;
import com.c.a.c.a.z;
import com.standin.StandIns;
import com.welvovex.game.GameActivity;
import com.welvovex.ui.dautruong.Fun52Home;
import com.zenvevan.App;

import java.nio.file.Files;
import java.nio.file.Paths;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class TableJoinTest {
	/** The server's snapshot of table 3011 (ctable "data"): me and bob seated. */
	private static final String CTABLE = "{\"evt\":\"ctable\",\"data\":{\"N\":\"Bàn 3011\",\"M\":100,\"Id\":3011,\"T\":0,"
			+ "\"AG\":1000,\"V\":0,\"ArrP\":[" + player("tester01", 250000) + "," + player("bob", 20000) + "]}}";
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
	 * Builds one ArrP entry; only the name and AG vary, and every other field is the same for each
	 * player.
	 */
	private static String player(String name, int money) {
		return "{\"N\":\"" + name + "\",\"Url\":\"http://services.cardavatars.example/avatar/\",\"Av\":1,\"AG\":" + money
				+ ",\"LQ\":120,\"VIP\":1,\"IK\":0,\"sIP\":\"\",\"isStart\":false}";
	}

	/**
	 * In the lobby of Ba cây, Binh and Tiến lên: the table id typed in the join dialog asks to enter that table; the
	 * server's answer (A, then the table snapshot) opens the game's table screen.
	 */
	@Test
	public void tableIdJoinOpensTheGamesTableScreen() throws Exception {
		HomeOption52Fun home = Fun52Home.home();
		Object[][] games = { { "Ba cây", PlayingTableBacay.class }, { "Binh", PlayingTableBinh.class },
				{ "Tiến lên", GameActivity.class } };
		// One home screen serves all three games. After each game, the table and lobby are
		// finished and the looper is idled, so the next icon click starts from home again.
		for (Object[] game : games) {
			Lobby52Fun lobby = lobby(home, (String) game[0]);
			enterTableId(lobby, "3011");
			// The received z packet's a field must carry the typed id as a number.
			z enter = s.game.await(z.class, 5000);
			assertNotNull("table-enter sent for " + game[0], enter);
			assertEquals(3011, enter.a);

			// Pushing the snapshot on game channel 3011 is what opens the table screen; which
			// activity opens depends on the lobby's game.
			s.game.pushGame(3011, CTABLE);
			Activity table = App.next(lobby, 10000);
			assertTrue(game[0] + " opened " + table.getClass().getName(), ((Class<?>) game[1]).isInstance(table));
			table.finish();
			lobby.finish();
			App.idle();
		}
	}

	/** A full table (the server refuses the join) shows the reason and opens no table screen. */
	@Test
	public void refusedJoinShowsTheReason() throws Exception {
		Lobby52Fun lobby = lobby(Fun52Home.home(), "Binh");
		// The server answers an enter for 3013 with a refusal, and the dialog must show the
		// client's join_error1 text.
		enterTableId(lobby, "3013");
		assertNotNull(s.game.await(z.class, 5000));
		App.until(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog
				&& ShadowDialog.getLatestDialog().isShowing(), 5000);
		TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.content);
		assertEquals(lobby.getString(R.string.join_error1), message.getText().toString());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/** With less money than ten times the lowest stake, the join button asks for a deposit instead of a table id. */
	@Test
	public void lowBalanceAsksForDepositInsteadOfJoining() throws Exception {
		// Lowers only the user's AG, from 250000 to 900. The replace depends on the file's exact
		// spacing; if it no longer matches, the balance stays high and the test fails.
		String user = new String(Files.readAllBytes(Paths.get("stubs/data/game/user.json")), "UTF-8");
		s.game.setData("user", user.replace("\"AG\": 250000", "\"AG\": 900"));
		Lobby52Fun lobby = lobby(Fun52Home.home(), "Binh");
		// No id is typed; the balance check happens on the button click itself.
		lobby.findViewById(R.id.lobby_joingame).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof MessageDialog);
		assertEquals(lobby.getString(R.string.c3_lobby_checkAG),
				((TextView) dialog.findViewById(R.id.content)).getText().toString());
	}

	/** Opens the lobby of the game with this label from the home grid. */
	private Lobby52Fun lobby(HomeOption52Fun home, String game) throws Exception {
		Fun52.gameIcon(home, game).performClick();
		Lobby52Fun lobby = (Lobby52Fun) App.next(home, 10000);
		// Awaiting selectR ensures the lobby has finished picking a room before the caller uses
		// its buttons.
		assertNotNull(s.game.awaitService("selectR", 5000));
		return lobby;
	}

	/** The lobby's join button, then the table id and Enter in its dialog. */
	private static void enterTableId(Lobby52Fun lobby, String id) {
		lobby.findViewById(R.id.lobby_joingame).performClick();
		EditText tableId = ShadowDialog.getLatestDialog().findViewById(R.id.table_id);
		tableId.setText(id);
		// The id is submitted by an Enter key release on the field, with no button press.
		tableId.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
	}
}
