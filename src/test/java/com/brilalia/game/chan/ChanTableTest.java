package com.brilalia.game.chan;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.standin.StandIns;
import com.welvovex.game.Tables;
import com.welvovex.ui.fun52.Lobby52Fun;
import com.zenvevan.App;
import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Chắn table (8007) driven by server packets from the stand-in and by clicks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class ChanTableTest {
	/**
	 * The table id put in every pushed packet, which matches the Id in the opening packet.
	 */
	private static final int TABLE = 67;
	/**
	 * The default dealt hand: 1 and 2 are a pair of nhị văn, 5 is one tam văn and 97 is a chi chi.
	 * The helper inHand looks cards up by these numbers.
	 */
	private static final String HAND = "[1,2,5,9,13,17,21,25,29,33,37,41,45,49,53,57,61,65,69,97]";
	private StandIns s;
	private Lobby52Fun lobby;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
		// As the login screen leaves it: no profile name yet.
		GameManager.getInstance().setChatName("");
		lobby = Tables.lobby(s, 8007);
		// The table runs endless animations (turn timers, triangles): frames come every 16 ms of the
		// test clock, which moves only as App.tick() and App.later() move it.
		ShadowChoreographer.setPaused(true);
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
	}

	@After
	public void tearDown() {
		s.stop();
	}

	private static String player(String name, int money, boolean ready) {
		return "{\"N\":\"" + name + "\",\"Url\":\"\",\"Av\":1,\"AG\":" + money
				+ ",\"LQ\":100,\"VIP\":1,\"isStart\":" + ready + ",\"IK\":0,\"sIP\":\"\"}";
	}

	/**
	 * evt is either ctable, which opens the table as its creator, or stable, which opens it as a
	 * seated player. ArrP gives the seated players.
	 */
	private PlayingTableChan open(String evt, String... players) throws Exception {
		s.game.pushGame(TABLE, "{\"evt\":\"" + evt + "\",\"data\":{\"N\":\"Ban 7\",\"M\":100,\"Id\":" + TABLE
				+ ",\"AG\":1000,\"V\":0,\"T\":0,\"G\":0,\"F\":0,\"ArrP\":[" + String.join(",", players) + "]}}");
		PlayingTableChan table = App.started(PlayingTableChan.class);
		App.tick(() -> table.myPlayer != null && table.myPlayer.nameText != null);
		// A few frames, so the seat is laid out whenever the network thread handed the table over.
		App.later(100);
		return table;
	}

	private PlayingTableChan openWithBob() throws Exception {
		return open("stable", player("tester01", 50000, false), player("bob", 30000, true));
	}


	/**
	 * Pushes a packet and then steps frames until the condition holds. Conditions should test the
	 * state the packet changes, so the wait cannot end early.
	 */
	private void push(String json, java.util.function.BooleanSupplier until) throws Exception {
		s.game.pushGame(TABLE, json);
		App.tick(until);
	}



	/**
	 * Finds a card by its server number in my hand and fails the test at once if that card is not
	 * there.
	 */
	private static Card inHand(PlayingTableChan table, int index) {
		for (Card c : table.myPlayer.cards) {
			if (c.index == index) {
				return c;
			}
		}
		throw new AssertionError("no card " + index);
	}

	/** The deal: bob deals, the turned card is 73 and `first` plays first; the animation runs to its end. */
	private void deal(PlayingTableChan table, String first) throws Exception {
		deal(table, first, HAND);
	}

	private void deal(PlayingTableChan table, String first, String hand) throws Exception {
		// The wait for state S1 shows the deal was accepted. The loop then allows up to 40 * 250
		// ms = 10 s for all twenty cards, and 2 s more lets the deal animation end.
		push("{\"evt\":\"lc\",\"N\":\"bob\",\"C\":73,\"NN\":\"" + first + "\",\"Arr\":" + hand + "}",
				() -> table.gameState == TableState.S1);
		for (int i = 0; i < 40 && table.myPlayer.cards.size() != 20; i++) {
			App.later(250);
		}
		assertEquals(20, table.myPlayer.cards.size());
		App.later(2000);
	}

	@Test
	public void ctableOpensTheTableAndTheHostStarts() throws Exception {
		PlayingTableChan table = open("ctable", player("tester01", 50000, false));
		// playerViews[0] is my own seat.
		assertEquals(View.VISIBLE, table.playerViews[0].getVisibility());
		// The table takes the whole screen: my name stands whole above my money.
		android.graphics.Rect name = new android.graphics.Rect(), money = new android.graphics.Rect();
		table.myPlayer.moneyText.getGlobalVisibleRect(money);
		// My name must be fully visible, with its shown height equal to its view height, and must
		// sit no lower than the top of my money.
		assertTrue(table.myPlayer.nameText.getGlobalVisibleRect(name) && name.height() == table.myPlayer.nameText.getHeight() && name.bottom <= money.top);
		// Creating a table makes me host and tells the server I am ready.
		assertEquals("rtable", s.game.awaitGame("rtable", 3000).getString("evt"));
		push("{\"evt\":\"jtable\",\"data\":" + player("bob", 30000, false) + "}", () -> table.seats.size() == 2);
		assertEquals("bob", table.findPlayer("bob").nameText.getText().toString());
		push("{\"evt\":\"rtable\",\"Name\":\"tester01\"}", () -> table.myPlayer.vip);
		assertEquals(View.INVISIBLE, table.startButton.getVisibility());
		push("{\"evt\":\"rtable\",\"Name\":\"bob\"}", () -> table.startButton.getVisibility() == View.VISIBLE);
		table.startButton.performClick();
		assertEquals("sgame", s.game.awaitGame("sgame", 3000).getString("evt"));
	}

	@Test
	public void hostKicksALowerVipPlayerButNotALockedOne() throws Exception {
		PlayingTableChan table = open("ctable", player("tester01", 50000, false));
		// bob (VIP 0) is locked (IK 1); carol (VIP 0) is not, with more than a fifth of my money.
		push("{\"evt\":\"jtable\",\"data\":" + player("bob", 30000, false).replace("\"VIP\":1,", "\"VIP\":0,")
				.replace("\"IK\":0", "\"IK\":1") + "}", () -> table.seats.size() == 2);
		push("{\"evt\":\"jtable\",\"data\":" + player("carol", 30000, false).replace("\"VIP\":1,", "\"VIP\":0,") + "}",
				() -> table.seats.size() == 3);
		s.game.clearReceived();
		for (String name : new String[] { "bob", "carol" }) {
			table.playerViews[table.findPlayer(name).seatIndex].performLongClick();
			// Each long press opens a confirm dialog, and its positive button is clicked for both
			// players in turn.
			ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn).performClick();
			App.later(100);
		}
		// The locked player's kick ends in a toast, and only the second player's ktable reaches
		// the server.
		assertEquals("Bạn không thể kick bob", ShadowToast.getTextOfLatestToast());
		assertEquals("carol", s.game.awaitGame("ktable", 3000).getString("Name"));
	}

	@Test
	public void readyButtonSendsRtable() throws Exception {
		PlayingTableChan table = openWithBob();
		assertEquals(View.VISIBLE, table.readyButton.getVisibility());
		table.readyButton.performClick();
		assertEquals("rtable", s.game.awaitGame("rtable", 3000).getString("evt"));
		// A gift for a player who is not seated is skipped; the next one, for bob, still arrives.
		s.game.pushGame(TABLE, "{\"evt\":\"am\",\"N\":\"zed\",\"M\":1000}");
		// The gift for an unseated name comes first. The wait for the other player's gameId to
		// reach 30000 + 1000 = 31000 shows the packet after it is still handled.
		push("{\"evt\":\"am\",\"N\":\"bob\",\"M\":1000}", () -> table.findPlayer("bob").gameId == 31000);
	}

	@Test
	public void anotherPlayersWinLaysALoneLeftoverInTheSecondRow() throws Exception {
		PlayingTableChan table = openWithBob();
		PlayerSeat bob = table.findPlayer("bob");
		deal(table, "bob");
		// bob wins on 3: 9 and 13 go to the third row, the chắn 1-2 to the first, and the lone 5 to the second.
		push("{\"evt\":\"finish\",\"data\":{\"N\":\"bob\",\"TC\":0,\"C\":0,\"I\":3,\"Arr\":[1,2,5,9,13]}}",
				() -> table.myPlayer.cards.size() == 5 && inHand(table, 13).getY() == bob.getChipY(3));
		assertEquals(bob.getChipY(2), (int) inHand(table, 5).getY());
	}

	@Test
	public void dealGivesTheHandAndTheTurnFlowsThroughTheButtons() throws Exception {
		PlayingTableChan table = openWithBob();
		OwnSeatController me = table.myPlayer;
		PlayerSeat bob = table.findPlayer("bob");
		deal(table, "tester01");
		// First to play: only Đánh.
		assertEquals(View.VISIBLE, me.playButton.getVisibility());
		assertEquals(View.GONE, me.drawButton.getVisibility());
		s.game.clearReceived();
		me.playButton.performClick();
		// Clicking Đánh with no card selected sends no play packet within 300 ms. Once card 41 is
		// selected, the same click sends dc with C 41.
		assertNull(s.game.await(p -> p instanceof com.c.a.c.a.t, 300));
		inHand(table, 41).performClick();
		me.playButton.performClick();
		assertEquals(41, s.game.awaitGame("dc", 3000).getInt("C"));
		// My dc: the card leaves the hand for the row in front of bob, who is next to draw (state 1).
		push("{\"evt\":\"dc\",\"N\":\"tester01\",\"T\":0,\"C\":41,\"CA\":0,\"NN\":\"bob\",\"ND\":\"bob\"}",
				() -> me.cards.size() == 19);
		// The played 41 becomes the first chip in front of the next player.
		assertEquals(41, bob.chips.get(0).index);
		assertEquals(View.GONE, me.playButton.getVisibility());
		// bob draws (bc: he may eat or pass, state 3) and passes (np): my turn to eat or draw (state 1).
		push("{\"evt\":\"bc\",\"N\":\"bob\",\"C\":50,\"CA\":0}", () -> bob.chips.size() == 2);
		push("{\"evt\":\"np\",\"N\":\"bob\",\"NN\":\"tester01\",\"CA\":0}", () -> me.drawButton.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, me.hideButton.getVisibility());
		s.game.clearReceived();
		me.hideButton.performClick();
		// Hiding with no card selected only shows a toast. After 49 is selected, the click sends
		// ac with C 49.
		assertEquals("Hãy chọn một cây bài trên bộ bài của bạn.", ShadowToast.getTextOfLatestToast());
		inHand(table, 49).performClick();
		me.hideButton.performClick();
		assertEquals(49, s.game.awaitGame("ac", 3000).getInt("C"));
		me.drawButton.performClick();
		assertEquals("bc", s.game.awaitGame("bc", 3000).getString("evt"));
		// My draw: eat or pass (state 3).
		push("{\"evt\":\"bc\",\"N\":\"tester01\",\"C\":52,\"CA\":0}", () -> me.chaseButton.getVisibility() == View.VISIBLE);
		me.chaseButton.performClick();
		// The chase button answers my draw by sending np.
		assertEquals("np", s.game.awaitGame("np", 3000).getString("evt"));
		// I eat the drawn 52 with my 49 (same kind): the pair goes to my eaten row and I play next (state 2).
		push("{\"evt\":\"ac\",\"N\":\"tester01\",\"Arr\":[52,49]}", () -> me.playButton.getVisibility() == View.VISIBLE);
		// After the ac for 52 and 49, both cards are in selected and the hand drops from 19 to 18.
		assertEquals(2, me.selected.size());
		assertEquals(18, me.cards.size());
	}

	@Test
	public void chiuOfferShowsTheChiuButton() throws Exception {
		PlayingTableChan table = openWithBob();
		deal(table, "bob");
		// bob plays 45 and the server offers me the chíu: only Chíu shows, and it answers with the offer.
		push("{\"evt\":\"cc\",\"CI\":46,\"T\":0,\"N\":\"bob\",\"NN\":\"tester01\"}",
				() -> table.myPlayer.foldButton.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, table.myPlayer.playButton.getVisibility());
		s.game.clearReceived();
		table.myPlayer.foldButton.performClick();
		JSONObject cc = s.game.awaitGame("cc", 3000);
		// The chíu answer sends cc back with the offered card number 46 unchanged.
		assertEquals(46, cc.getInt("CI"));
	}

	@Test
	public void kcLaysTheWholeKindOfFourAsTwoPairs() throws Exception {
		PlayingTableChan table = openWithBob();
		deal(table, "bob");
		PlayerSeat bob = table.findPlayer("bob");
		push("{\"evt\":\"dc\",\"N\":\"bob\",\"T\":0,\"C\":50,\"CA\":0,\"NN\":\"tester01\",\"ND\":\"tester01\"}",
				() -> table.myPlayer.drawButton.getVisibility() == View.VISIBLE);
		// bob lays down the four tam văn (5..8) he holds: two pairs in his eaten row, and he plays next.
		push("{\"evt\":\"kc\",\"CI\":6,\"T\":0,\"N\":\"bob\",\"NN\":\"bob\"}", () -> bob.selected.size() == 4);
		StringBuilder ids = new StringBuilder();
		for (Card c : bob.selected) {
			ids.append(c.index).append(' ');
		}
		assertEquals("5 6 7 8 ", ids.toString());
	}

	@Test
	public void finishOpensTheDeclarePanelAndKgShowsTheResult() throws Exception {
		PlayingTableChan table = openWithBob();
		// A winning hand: six chắn (two of one card) and four cạ (one rank, two suits).
		deal(table, "bob", "[1,2,5,6,9,10,13,14,17,18,21,22,25,57,29,61,33,65,37,69]");
		push("{\"evt\":\"dc\",\"N\":\"bob\",\"T\":0,\"C\":50,\"CA\":0,\"NN\":\"tester01\",\"ND\":\"tester01\"}",
				() -> table.myPlayer.drawButton.getVisibility() == View.VISIBLE);
		// I win on 3 (nhị văn) with my 1: the waiting dialog names the card, then the declare panel opens.
		push("{\"evt\":\"finish\",\"data\":{\"N\":\"tester01\",\"TC\":0,\"C\":0,\"I\":3,\"Arr\":[1,3]}}",
				() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString()
				.endsWith("nhị văn"));
		App.tick(() -> table.bettingPanel.getVisibility() == View.VISIBLE);
		s.game.clearReceived();
		table.findViewById(R.id.btn_xuong).performClick();
		// Declaring with nothing picked sends S [1]. After the list item at position 2 ("Chì") is
		// picked, it sends S [3].
		assertEquals("[1]", s.game.awaitGame("fg", 3000).getJSONArray("S").toString());
		ListView names = (ListView) table.findViewById(R.id.listCuocU);
		names.performItemClick(null, 2, 2);
		assertEquals("Chì ", ((TextView) table.findViewById(R.id.tv_cuocu)).getText().toString());
		s.game.clearReceived();
		table.findViewById(R.id.btn_xuong).performClick();
		assertEquals("[3]", s.game.awaitGame("fg", 3000).getJSONArray("S").toString());
		// The server's result: every listed seat gets its new money, mine also in my account.
		push("{\"evt\":\"kg\",\"data\":{\"N\":\"tester01\",\"M\":4,\"C\":\"Chì\",\"CE\":\"tester01\",\"G\":0,"
				+ "\"ArrMark\":[{\"N\":\"tester01\",\"A\":50400},{\"N\":\"bob\",\"A\":29600}]}}",
				() -> table.myPlayer.gameId == 50400);
		assertEquals(29600, table.findPlayer("bob").gameId);
		assertEquals(50400, GameManager.getInstance().getCoins());
		// The result line starts with the points from M and the name from C.
		assertTrue(((TextView) table.findViewById(R.id.tv_cuocu)).getText().toString().startsWith("4 điểm: Chì"));
	}
}
