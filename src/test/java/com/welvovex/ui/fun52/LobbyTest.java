/*
 * Drives the fun52 home and lobby screens under Robolectric against the game server that StandIns
 * starts, checking both the packets the client sends and what it shows for the server's answers.
 * Each test gets a fresh StandIns in setUp and stops it in tearDown, so seeded data and received
 * packets never carry over between tests. Both tests reach the lobby the same way: click a game
 * icon on the home grid, take the Lobby52Fun from App.next, then wait for the selectR request that
 * shows the lobby has picked a room.
 */
package com.welvovex.ui.fun52;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.standin.StandIns;
import com.welvovex.ui.dautruong.Fun52Home;
import com.zenvevan.App;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import danhbaitienlen.choibai3c.bigkool2015.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class LobbyTest {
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
	 * A game icon asks the server for that game; its answers open the lobby with the rooms as buttons, the busiest room
	 * above 250 players entered (selectR) and its tables listed.
	 */
	@Test
	public void gameIconOpensLobbyWithRoomsAndTables() throws Exception {
		// Room 2, with CurPlay 300, is the room that selectR must name; room 1, with CurPlay 37,
		// only has to appear as a button.
		s.game.setData("rooms-8005", "[{\"Id\":1,\"Name\":\"Phòng 1\",\"MaxTable\":50,\"CurPlay\":37,\"MaxPlay\":400,\"CurTable\":12},"
				+ "{\"Id\":2,\"Name\":\"Phòng 2\",\"MaxTable\":50,\"CurPlay\":300,\"MaxPlay\":400,\"CurTable\":30}]");
		HomeOption52Fun home = Fun52Home.home();
		// Drops packets sent while the home screen was opening, so the selectG awaited next is the
		// one the click caused.
		s.game.clearReceived();

		Fun52.gameIcon(home, "Tiến lên").performClick();
		JSONObject selectG = s.game.awaitService("selectG", 5000);
		assertNotNull("selectG sent", selectG);
		assertEquals(8005, selectG.getInt("gameid"));
		// App.next waits up to ten seconds for the activity started from home; the cast fails the
		// test if any other screen opens.
		Lobby52Fun lobby = (Lobby52Fun) App.next(home, 10000);

		JSONObject selectR = s.game.awaitService("selectR", 5000);
		assertNotNull("selectR sent", selectR);
		assertEquals(2, selectR.getInt("id"));
		assertEquals(8005, selectR.getInt("gameid"));
		assertEquals("Phòng 1", ((Button) lobby.findViewById(R.id.lobby_r1)).getText().toString());
		assertEquals("Phòng 2", ((Button) lobby.findViewById(R.id.lobby_r2)).getText().toString());
		// the stand-in's tables (3011 and 3012, whose stakes the server lists) among the room's rows
		ListView tables = (ListView) lobby.findViewById(R.id.lobby_gridTable);
		// Table rows arrive asynchronously, so the list is polled until both ids appear instead of
		// being read once.
		App.until(() -> tableIds(tables).contains("3011") && tableIds(tables).contains("3012"), 5000);
	}

	/**
	 * The chat tab shows a pushed message of its channel; a typed message goes out on the channel, "@bob hi" as a
	 * private message to bob.
	 */
	@Test
	public void lobbyChatSendsAndShowsMessages() throws Exception {
		HomeOption52Fun home = Fun52Home.home();
		Fun52.gameIcon(home, "Tiến lên").performClick();
		Lobby52Fun lobby = (Lobby52Fun) App.next(home, 10000);
		// Waiting for selectR ensures the lobby has finished choosing a room before the chat tab
		// is used.
		assertNotNull(s.game.awaitService("selectR", 5000));
		Button chatTab = lobby.findViewById(R.id.lobby_r3);
		assertEquals("Chém gió", chatTab.getText().toString());
		chatTab.performClick();

		// A pushed evt 16 with T 2 is a channel message. The sender name carries a #suffix, and
		// the row is checked with contains, so the check passes whether or not the suffix is
		// shown.
		s.game.pushService("{\"evt\":\"16\",\"T\":2,\"N\":\"bob#3\",\"D\":\"chào cả nhà\"}");
		ListView list = lobby.findViewById(R.id.list_chat);
		App.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 5000);
		// Passing a null convertView makes the adapter inflate a new row, so the text comes from
		// its current data rather than from a recycled view.
		String shown = ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.msg)).getText().toString();
		assertTrue(shown, shown.contains("bob") && shown.contains("chào cả nhà"));

		EditText input = lobby.findViewById(R.id.edtChat);
		input.setText("xin chào");
		lobby.findViewById(R.id.btnSendChat).performClick();
		JSONObject sent = s.game.awaitService("16", 5000);
		assertEquals(2, sent.getInt("T"));
		assertEquals(8005, sent.getInt("G"));
		assertEquals("xin chào", sent.getString("D"));

		input.setText("@bob hi");
		lobby.findViewById(R.id.btnSendChat).performClick();
		JSONObject mine = s.game.awaitService("16", 5000);
		// A leading @name changes T from 2 to 4 and moves the name into NN. The rest of the text
		// goes into D, and startsWith allows for anything appended after it.
		assertEquals(4, mine.getInt("T"));
		assertEquals("bob", mine.getString("NN"));
		assertTrue(mine.getString("D"), mine.getString("D").startsWith("hi"));
	}

	/** The table ids of the rows of the lobby's table list. */
	private static List<String> tableIds(ListView tables) {
		List<String> ids = new ArrayList<String>();
		// The adapter is checked on every pass because it may still be null while the lobby loads,
		// in which case an empty list is returned.
		for (int i = 0; tables.getAdapter() != null && i < tables.getAdapter().getCount(); i++) {
			View row = tables.getAdapter().getView(i, null, tables);
			ids.add(((TextView) row.findViewById(R.id.txtTablePhongCho)).getText().toString());
		}
		return ids;
	}
}
