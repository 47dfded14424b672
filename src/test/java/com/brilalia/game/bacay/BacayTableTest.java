package com.brilalia.game.bacay;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.standin.StandIns;
import com.welvovex.game.Tables;
import com.welvovex.ui.fun52.Lobby52Fun;
import com.zenvevan.App;
import com.zenvevan.Card2;
import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Ba Cây table (8002) driven by server packets from the stand-in and by clicks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class BacayTableTest {
	private static final int TABLE = 55;
	private StandIns s;
	private Lobby52Fun lobby;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
		// As the login screen leaves it: no profile name yet.
		GameManager.getInstance().setChatName("");
		lobby = Tables.lobby(s, 8002);
	}

	@After
	public void tearDown() {
		s.stop();
	}

	private static String player(String name, int money) {
		return "{\"N\":\"" + name + "\",\"Url\":\"http://services.cardavatars.example/avatar/\",\"Av\":1,\"AG\":" + money
				+ ",\"LQ\":120,\"VIP\":1,\"isStart\":false,\"IK\":0}";
	}

	/** ctable for a "chơi chương" table (T 2) with stake 1000; the table screen the code opens. */
	private PlayingTableBacay open(String... players) throws Exception {
		s.game.pushGame(TABLE, "{\"evt\":\"ctable\",\"data\":{\"N\":\"Ban 5\",\"M\":1000,\"Id\":" + TABLE
				+ ",\"T\":2,\"AG\":10,\"V\":0,\"ArrP\":[" + String.join(",", players) + "]}}");
		PlayingTableBacay table = (PlayingTableBacay) App.next(lobby, 5000);
		App.until(() -> table.stake == 1000, 3000);
		return table;
	}

	private void push(String json) {
		s.game.pushGame(TABLE, json);
	}

	private static String text(TextView view) {
		return view.getText().toString();
	}

	@Test
	public void roundShowsPointsThenMoney() throws Exception {
		PlayingTableBacay table = open(player("tester01", 250000), player("bob", 20000));
		push("{\"evt\":\"lc\",\"data\":[2,3,4]}");
		App.until(() -> table.findViewById(R.id.btnLatBai).isEnabled(), 3000);
		// "Lật bài" turns my cards face up: 3, 4 and 5 of spades.
		table.findViewById(R.id.btnLatBai).performClick();
		assertEquals(Card2.fromIndexNineDeck(2).getImageId(), shadowOf(table.cardViews[0][0].getDrawable()).getCreatedFromResId());
		assertEquals(Card2.fromIndexNineDeck(4).getImageId(), shadowOf(table.cardViews[0][2].getDrawable()).getCreatedFromResId());
		// bob shows his hand: 2, 3 and 4 make 9 points.
		push("{\"evt\":\"lb\",\"data\":{\"N\":\"bob\",\"Arr\":[10,11,12]}}");
		App.until(() -> table.revealed[1], 3000);
		assertEquals("9 điểm", text(table.resultMarkViews[1]));

		push("{\"evt\":\"finish\",\"data\":[{\"N\":\"tester01\",\"M\":2000,\"AG\":252000,\"ArrCard\":[2,3,4]},"
				+ "{\"N\":\"bob\",\"M\":-2000,\"AG\":18000,\"ArrCard\":[10,11,12]}]}");
		App.until(() -> text(table.gameStateView).equals("Kết thúc ván"), 3000);
		// 3 + 4 + 5 = 12: 2 points.
		assertEquals("2 điểm", text(table.resultMarkViews[0]));
		assertEquals("9 điểm", text(table.resultMarkViews[1]));

		// Money after 4 s, grouped as the app's locale (vi) groups it.
		s.game.clearReceived();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
		assertEquals("+2.000", text(table.resultMarkViews[0]));
		assertEquals("-2.000", text(table.resultMarkViews[1]));
		// The loaded table asks to be ready again once for the round, not once per hand.
		assertNotNull(s.game.awaitGame("rtable", 3000));
		assertNull(s.game.awaitGame("rtable", 300));
	}

	@Test
	public void resultRowsLandOnTheirPlayersSeats() throws Exception {
		// Seen from my seat: carl sits next, bob last.
		PlayingTableBacay table = open(player("bob", 20000), player("tester01", 250000), player("carl", 90000));
		// The seats drawn on opening send rtable; someone not at this table leaving redraws them and sends it again.
		assertNotNull(s.game.awaitGame("rtable", 3000));
		push("{\"evt\":\"ltable\",\"Name\":\"dave\"}");
		// The result lists only me and bob.
		push("{\"evt\":\"finish\",\"data\":[{\"N\":\"tester01\",\"M\":2000,\"AG\":252000,\"ArrCard\":[2,3,4]},"
				+ "{\"N\":\"bob\",\"M\":-2000,\"AG\":18000,\"ArrCard\":[10,11,12]}]}");
		App.until(() -> text(table.gameStateView).equals("Kết thúc ván"), 3000);
		assertNotNull(s.game.awaitGame("rtable", 3000));
		assertEquals("2 điểm", text(table.resultMarkViews[0]));
		assertEquals("9 điểm", text(table.resultMarkViews[2]));
		assertEquals(Card2.fromIndexNineDeck(10).getImageId(), shadowOf(table.cardViews[2][0].getDrawable()).getCreatedFromResId());
	}

	@Test
	public void betBorderAndSideBetButtonsSendTheirEvents() throws Exception {
		PlayingTableBacay table = open(player("tester01", 250000), player("bob", 20000), player("carl", 90000));
		// carl holds the bank for this round.
		push("{\"evt\":\"cn\",\"data\":\"carl\"}");
		App.until(() -> table.findViewById(R.id.btnDatCuoc).isEnabled(), 3000);

		table.findViewById(R.id.btnDatCuoc).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.quick1).performClick();
		JSONObject bet = s.game.awaitGame("0", 3000);
		assertEquals(1000, bet.getInt("M"));

		// bob's seat: biên giới first.
		table.findViewById(R.id.playerUser2).performClick();
		Dialog menu = table.pauseDialog;
		menu.findViewById(R.id.num_quick_1).performClick();
		JSONObject border = s.game.awaitGame("1", 3000);
		assertEquals("bob", border.getString("NN"));
		assertEquals(1000, border.getInt("M"));

		// then ké cửa on the same seat.
		table.findViewById(R.id.playerUser2).performClick();
		table.pauseDialog.findViewById(R.id.btnkecua).performClick();
		table.pauseDialog.findViewById(R.id.num_quick_2).performClick();
		JSONObject side = s.game.awaitGame("2", 3000);
		assertEquals("bob", side.getString("NN"));
		assertEquals(2000, side.getInt("M"));

		// bob proposes biên giới; accepting it sends the transfer.
		push("{\"evt\":\"pb\",\"data\":{\"NN\":\"tester01\",\"N\":\"bob\",\"M\":1000}}");
		App.until(() -> table.alertDialog != null && table.alertDialog.isShowing(), 3000);
		table.alertDialog.findViewById(R.id.positive_btn).performClick();
		JSONObject transfer = s.game.awaitGame("3", 3000);
		assertEquals("bob", transfer.getString("N"));
		assertEquals("tester01", transfer.getString("NN"));
		assertEquals(1000, transfer.getInt("M"));
	}

	/** Nine players, the layout sized and placed by the table's own code: nothing the player reads lies under another. */
	@Test
	public void nineSeatsStandApart() throws Exception {
		String[] names = {"tester01", "bob", "carl", "dave", "erin", "fay", "gus", "hal", "ivy"};
		String[] players = new String[names.length];
		for (int i = 0; i < names.length; i++) {
			players[i] = player(names[i], 20000);
		}
		PlayingTableBacay table = open(players);
		push("{\"evt\":\"cn\",\"data\":\"carl\"}");
		push("{\"evt\":\"lc\",\"data\":[9,17,26]}");
		App.tick(() -> table.cardBackViews[8].isShown() && table.cardViews[0][2].isShown());
		App.later(3000);
		// After the deal: every seat, every other hand's stack, my cards, the buttons and the icons, each whole on the screen
		// and clear of the others.
		List<View> dealt = new ArrayList<View>(Arrays.asList(table.playerSlots));
		dealt.addAll(Arrays.asList(table.cardBackViews).subList(1, 9));
		for (int id : new int[] {R.id.playersCards1, R.id.btnDatCuoc, R.id.btnNanBai, R.id.btnLatBai, R.id.btnSetting, R.id.invitePlayer}) {
			dealt.add(table.findViewById(id));
		}
		Tables.apart(dealt.toArray(new View[0]));

		StringBuilder hands = new StringBuilder();
		for (int i = 0; i < names.length; i++) {
			hands.append(i == 0 ? "" : ",").append("{\"N\":\"" + names[i] + "\",\"M\":0,\"AG\":20000,\"ArrCard\":[" + (3 * i) + ","
					+ (3 * i + 1) + "," + (3 * i + 2) + "]}");
		}
		push("{\"evt\":\"finish\",\"data\":[" + hands + "]}");
		App.until(() -> table.resultMarkViews[8].isShown(), 3000);
		App.later(500);
		// At the finish: every hand and its points, clear of each other, the buttons and "Kết thúc ván".
		List<View> shown = new ArrayList<View>(Arrays.asList(table.resultMarkViews));
		for (int i = 0; i < names.length; i++) {
			shown.add((View) table.cardViews[i][0].getParent());
		}
		for (int id : new int[] {R.id.btnDatCuoc, R.id.btnNanBai, R.id.btnLatBai, R.id.gameState}) {
			shown.add(table.findViewById(id));
		}
		Tables.apart(shown.toArray(new View[0]));
	}
}
