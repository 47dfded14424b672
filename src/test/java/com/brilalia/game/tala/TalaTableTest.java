/*
 * Plays the Tá lả table screen against the StandIns server. Each test opens a table with a pushed
 * ctable or stable event, then pushes further events for TABLE and advances the paused frame clock
 * until the screen reflects them. It then clicks buttons or taps cards and awaits the packets the
 * screen sends. Helpers build seat JSON, find cards by server index, read the hand in display
 * order and collect the floating result texts. lastRound walks the deck down to its last card so
 * that the last-round dialog appears. Each test starts a new session and lobby in setUp.
 */
package com.brilalia.game.tala;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.standin.StandIns;
import com.welvovex.game.Tables;
import com.c.a.c.a.D;
import com.welvovex.game.FloatingTextView;
import com.welvovex.ui.fun52.Lobby52Fun;
import com.zenvevan.App;
import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Tá lả / Phỏm table (8006) driven by server packets from the stand-in and by clicks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class TalaTableTest {
	/**
	 * The table id written into every pushed event and expected back in the leave packet.
	 */
	private static final int TABLE = 66;
	private StandIns s;
	private Lobby52Fun lobby;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
		// As the login screen leaves it: no profile name yet.
		GameManager.getInstance().setChatName("");
		lobby = Tables.lobby(s, 8006);
		// The table runs endless animations (turn timers, triangles): frames come every 16 ms of the
		// test clock, which moves only as App.tick() and App.later() move it.
		ShadowChoreographer.setPaused(true);
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
	}

	@After
	public void tearDown() {
		s.stop();
	}

	private static String player(String name, int money, boolean host) {
		// The address ends with the name's length, so tester01, bob and carol get .8, .3 and .5.
		// isStart marks the host seat, and AG carries the money argument, which the kick rule and
		// the eat payments compare.
		return "{\"N\":\"" + name + "\",\"Url\":\"\",\"Av\":1,\"AG\":" + money
				+ ",\"LQ\":100,\"VIP\":1,\"isStart\":" + host + ",\"IK\":0,\"sIP\":\"10.0.0." + name.length() + "\"}";
	}

	/** The server's table event (ctable or stable) with the seats; the table screen the code opens. */
	private PlayingTableTala open(String evt, String... players) throws Exception {
		// M is the stake of 100; the eat penalty below is charged in multiples of it.
		s.game.pushGame(TABLE, "{\"evt\":\"" + evt + "\",\"data\":{\"N\":\"Ban 6\",\"M\":100,\"Id\":" + TABLE
				+ ",\"AG\":1000,\"V\":0,\"ArrP\":[" + String.join(",", players) + "]}}");
		PlayingTableTala table = App.started(PlayingTableTala.class);
		// The table is handed over from the network thread, so the test ticks frames until my seat
		// and its name view exist.
		App.tick(() -> table.ownPlayer != null && table.ownPlayer.nameView != null);
		// A few frames, so the seat is laid out whenever the network thread handed the table over.
		App.later(100);
		return table;
	}

	private PlayingTableTala openWithBob() throws Exception {
		return open("stable", player("tester01", 50000, false), player("bob", 30000, true));
	}


	private void push(String json, java.util.function.BooleanSupplier until) throws Exception {
		s.game.pushGame(TABLE, json);
		// Frames run only as App.tick moves the clock, so push advances it until the condition
		// holds; the condition is how each step knows the event was handled.
		App.tick(until);
	}



	/** A tap as the user makes it: down and up on the card. */
	private static void tap(View card) {
		long t = SystemClock.uptimeMillis();
		card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// The up event comes 50 ms after the down, at the same point (5, 5) inside the card, so it
		// reads as a tap and not as a drag.
		card.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		App.idle();
	}

	private static CardView card(PlayingTableTala table, int index) {
		for (CardView cv : table.ownPlayer.frontCards) {
			if (cv.card.toIndex() == index) {
				return cv;
			}
		}
		// Failing with the index makes a missing card plain in the test output.
		throw new AssertionError("no card " + index);
	}

	private static List<Integer> hand(PlayingTableTala table) {
		List<Integer> out = new ArrayList<Integer>();
		for (CardView cv : table.ownPlayer.frontCards) {
			out.add(cv.card.toIndex());
		}
		return out;
	}

	private void deal(PlayingTableTala table, String first, String cards) throws Exception {
		// Ten cards in my hand mark the deal as handled. The 2.5 s of test clock that follows lets
		// whatever the deal scheduled finish before any card is tapped.
		push("{\"evt\":\"lc\",\"NName\":\"" + first + "\",\"Arr\":" + cards + "}",
				() -> table.ownPlayer.frontCards != null && table.ownPlayer.frontCards.size() == 10);
		App.later(2500);
	}

	private static List<String> floating(PlayingTableTala table) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < table.chatLayer.getChildCount(); i++) {
			// Other children of chatLayer are skipped; only FloatingTextView texts are collected.
			if (table.chatLayer.getChildAt(i) instanceof FloatingTextView) {
				out.add(((FloatingTextView) table.chatLayer.getChildAt(i)).getText());
			}
		}
		return out;
	}

	@Test
	public void ctableOpensTheTableAndTheHostStartsWhenAllAreReady() throws Exception {
		PlayingTableTala table = open("ctable", player("tester01", 50000, false));
		// My seat is profileLayers[0].
		assertEquals(View.VISIBLE, table.profileLayers[0].getVisibility());
		assertTrue(table.ownPlayer.nameView.getText().length() > 0);
		// The table takes the whole screen: my name stands whole above my money.
		android.graphics.Rect name = new android.graphics.Rect(), money = new android.graphics.Rect();
		table.ownPlayer.goldView.getGlobalVisibleRect(money);
		// getGlobalVisibleRect returning true with the view's full height means no part of the
		// name is clipped.
		assertTrue(table.ownPlayer.nameView.getGlobalVisibleRect(name) && name.height() == table.ownPlayer.nameView.getHeight() && name.bottom <= money.top);
		// The network thread was released: the next events are handled.
		push("{\"evt\":\"jtable\",\"data\":" + player("bob", 30000, false) + "}", () -> table.players.size() == 2);
		assertEquals("bob", table.findPlayer("bob").nameView.getText().toString());
		// With two at the table, bob sits at profileLayers[2].
		assertEquals(View.VISIBLE, table.profileLayers[2].getVisibility());
		// cctable naming me makes me host, and the wait watches ownPlayer.enabled for that.
		push("{\"evt\":\"cctable\",\"Name\":\"tester01\"}", () -> table.ownPlayer.enabled);
		// Start stays hidden until another player is ready.
		assertEquals(View.INVISIBLE, table.findViewById(R.id.btnStartGame).getVisibility());
		push("{\"evt\":\"rtable\",\"Name\":\"bob\"}",
				() -> table.findViewById(R.id.btnStartGame).getVisibility() == View.VISIBLE);
		table.findViewById(R.id.btnStartGame).performClick();
		assertEquals("sgame", s.game.awaitGame("sgame", 3000).getString("evt"));
	}

	@Test
	public void readyAndLeaveButtons() throws Exception {
		PlayingTableTala table = openWithBob();
		View ready = table.findViewById(R.id.btnReadyGame);
		assertEquals(View.VISIBLE, ready.getVisibility());
		ready.performClick();
		assertEquals("rtable", s.game.awaitGame("rtable", 3000).getString("evt"));
		// The server's echo of my own ready hides the button.
		push("{\"evt\":\"rtable\",\"Name\":\"tester01\"}", () -> ready.getVisibility() == View.INVISIBLE);
		// The earlier packets are dropped, so the awaited one comes from the leave click and
		// carries TABLE.
		s.game.clearReceived();
		table.findViewById(R.id.btnLeaveTable).performClick();
		assertEquals(TABLE, s.game.await(D.class, 3000).a);
	}

	/** The colour in the middle of the card's face, or at its edge. */
	private static int face(PlayingTableTala table, int index, boolean edge) {
		android.graphics.Bitmap face = ((android.graphics.drawable.BitmapDrawable) card(table, index).getDrawable()).getBitmap();
		// Pixel (1, 1) samples the card's edge and the centre samples its face.
		return edge ? face.getPixel(1, 1) : face.getPixel(face.getWidth() / 2, face.getHeight() / 2);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void dealShowsTenCardsAndTheDeckCountAndXepSorts() throws Exception {
		PlayingTableTala table = openWithBob();
		deal(table, "tester01", "[1,14,2,15,3,16,4,17,5,18]");
		// A-2-3-4-5 of two suits: neighbouring ranks and the two suits' same ranks show clearly apart colours.
		for (int[] pair : new int[][] { { 1, 2 }, { 2, 3 }, { 3, 4 }, { 4, 5 }, { 14, 15 }, { 17, 18 }, { 1, 14 }, { 5, 18 } }) {
			assertTrue(Tables.coloursApart(face(table, pair[0], false), face(table, pair[1], false)));
		}
		// Each face (A♠ and 3♣ among them) stands apart from the card back, and by its edge from the table.
		int back = ((android.graphics.drawable.GradientDrawable) table.getDrawable(com.zenvevan.LQ.getCardDrawableId())).getColor().getDefaultColor();
		int felt = ((android.graphics.drawable.GradientDrawable) ((android.widget.ImageView) table.findViewById(R.id.table_background))
				.getDrawable()).getColor().getDefaultColor();
		for (int index : new int[] { 1, 14, 2, 15, 3, 16, 4, 17, 5, 18 }) {
			assertTrue(index + "", Tables.coloursApart(face(table, index, false), back) && Tables.coloursApart(face(table, index, true), felt));
		}
		// With two players the deck counter starts at 7, which lastRound relies on.
		assertEquals("7", table.deckCardText.getText().toString());
		assertEquals(View.VISIBLE, table.findViewById(R.id.btnDanhbai).getVisibility());
		assertEquals("[1, 14, 2, 15, 3, 16, 4, 17, 5, 18]", hand(table).toString());
		// Xếp sorts by index, putting the five spades and then the five clubs in order; a second
		// press restores the deal order.
		table.findViewById(R.id.btnXepbai).performClick();
		assertEquals("[1, 2, 3, 4, 5, 14, 15, 16, 17, 18]", hand(table).toString());
		table.findViewById(R.id.btnXepbai).performClick();
		assertEquals("[1, 14, 2, 15, 3, 16, 4, 17, 5, 18]", hand(table).toString());
	}

	@Test
	public void danhSendsTheSelectedCardElseAsksForOne() throws Exception {
		PlayingTableTala table = openWithBob();
		deal(table, "tester01", "[1,14,2,15,3,16,4,17,5,18]");
		s.game.clearReceived();
		View danh = table.findViewById(R.id.btnDanhbai);
		danh.performClick();
		// With no card selected, Đánh only shows a toast, and nothing is sent within 300 ms.
		assertEquals("Chọn 1 cây bài để đánh", ShadowToast.getTextOfLatestToast());
		assertNull(s.game.await(p -> p instanceof com.c.a.c.a.t, 300));
		// Outside the lay-down phase a second tap moves the selection: only the last card is played.
		tap(card(table, 3));
		tap(card(table, 16));
		danh.performClick();
		// Only 16 is sent, because the tap on 16 replaced the selection of 3.
		assertEquals(16, s.game.awaitGame("dc", 3000).getInt("C"));
		// The server's dc moves the card from the hand to my pile.
		push("{\"evt\":\"dc\",\"N\":\"tester01\",\"C\":16,\"NN\":\"bob\",\"A\":0}",
				() -> table.ownPlayer.frontCards.size() == 9);
		assertEquals(1, table.ownPlayer.playedCards.size());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void eatDrawLayDownAndSend() throws Exception {
		PlayingTableTala table = openWithBob();
		// bob plays first, so my ten cards wait for his discard; my 6, 7 and 8 of spades are set
		// up to eat his 9.
		deal(table, "bob", "[6,7,8,10,18,22,23,24,40,51]");
		PlayerSeat bob = table.findPlayer("bob");
		// bob discards the 9 of spades and I may eat it: the pile card answers a tap with ac.
		push("{\"evt\":\"dc\",\"N\":\"bob\",\"C\":9,\"NN\":\"tester01\",\"A\":1}", () -> bob.playedCards.size() == 1);
		// Half a second lets the pile card's arrival finish before it is clicked.
		App.later(500);
		s.game.clearReceived();
		bob.playedCards.get(0).performClick();
		assertEquals(9, s.game.awaitGame("ac", 3000).getInt("C"));
		// The deck click sends bc on its own; the server gives no reply to it in this test.
		table.findViewById(R.id.deckCardBg).performClick();
		assertEquals("bc", s.game.awaitGame("bc", 3000).getString("evt"));
		// The eat: the card joins my hand and bob pays the first-eat penalty, 1 x stake 100; I get 93%.
		int mine = table.ownPlayer.gameId;
		push("{\"evt\":\"ac\",\"N\":\"tester01\",\"C\":9}", () -> table.ownPlayer.frontCards.size() == 11);
		// gameId holds each seat's money here: bob's 30000 falls by 100 to 29900.
		assertEquals(29900, bob.gameId);
		assertEquals(mine + 93, table.ownPlayer.gameId);
		App.later(500);
		// Discarding 51 takes the hand from 11 back to 10.
		push("{\"evt\":\"dc\",\"N\":\"tester01\",\"C\":51,\"NN\":\"bob\",\"A\":0}",
				() -> table.ownPlayer.frontCards != null && table.ownPlayer.frontCards.size() == 10);
		// Drawing 52 from the last card takes the hand to 11 and opens the last-round choice.
		Dialog choice = lastRound(table, 52);
		s.game.clearReceived();
		// The negative answer leaves laying down to me, so Hạ bài appears.
		choice.findViewById(R.id.negative_btn).performClick();
		assertEquals(View.VISIBLE, table.findViewById(R.id.btnHabai).getVisibility());
		App.later(500);
		tap(card(table, 22));
		tap(card(table, 23));
		tap(card(table, 24));
		// Several cards are selected now: Đánh asks for one and sends nothing.
		ShadowToast.reset();
		table.findViewById(R.id.btnDanhbai).performClick();
		assertEquals("Chọn 1 cây bài để đánh", ShadowToast.getTextOfLatestToast());
		table.findViewById(R.id.btnHabai).performClick();
		// 22, 23 and 24 are the 9, 10 and J of clubs: one run, sent as one inner array.
		assertEquals("[[22,23,24]]", s.game.awaitGame("hc", 3000).getJSONArray("Arr").toString());
		// bob lays down 2-3-4 of clubs, then my meld lands; my 5 of clubs fits bob's meld: Gui sends it.
		push("{\"evt\":\"hc\",\"N\":\"bob\",\"Arr\":[15,16,17]}", () -> bob.cardHistory.size() == 1);
		// 11 cards less the three laid down leaves 8.
		push("{\"evt\":\"hc\",\"N\":\"tester01\",\"Arr\":[22,23,24]}", () -> table.ownPlayer.frontCards.size() == 8);
		App.later(500);
		assertEquals(View.VISIBLE, table.findViewById(R.id.btnGuibai).getVisibility());
		// 18 is the 5 of clubs, one above bob's 2-3-4.
		tap(card(table, 18));
		table.findViewById(R.id.btnGuibai).performClick();
		assertEquals("[18]", s.game.awaitGame("gc1", 3000).getJSONArray("Arr").toString());
	}

	@Test
	public void lastRoundAutoLayDownAndFinish() throws Exception {
		PlayingTableTala table = openWithBob();
		// The deal is the same, but bob's 9 comes with A 0, so there is nothing to eat.
		deal(table, "bob", "[6,7,8,10,18,22,23,24,40,51]");
		push("{\"evt\":\"dc\",\"N\":\"bob\",\"C\":9,\"NN\":\"tester01\",\"A\":0}",
				() -> table.findPlayer("bob").playedCards.size() == 1);
		Dialog choice = lastRound(table, 52);
		s.game.clearReceived();
		// Accepting the choice sends autod and leaves laying down to the server.
		choice.findViewById(R.id.positive_btn).performClick();
		assertEquals("autod", s.game.awaitGame("autod", 3000).getString("evt"));
		// finish reports each seat's result, and AG is the balance after it, which becomes my coin
		// count.
		push("{\"evt\":\"finish\",\"data\":[{\"N\":\"tester01\",\"M\":465,\"V\":1,\"D\":1,\"AG\":50465,\"ArrCard\":[]},"
				+ "{\"N\":\"bob\",\"M\":-500,\"V\":4,\"D\":62,\"AG\":29500,\"ArrCard\":[14,41]}]}",
				() -> floating(table).size() >= 4);
		// The wait asks for at least four floating texts before the win label, the loss label and
		// +465 are looked for.
		List<String> shown = floating(table);
		assertTrue(shown.toString(), shown.contains(table.getString(R.string.c3_tienlen_txt_win)));
		assertTrue(shown.toString(), shown.contains(table.getString(R.string.c3_tienlen_txt_thua)));
		assertTrue(shown.toString(), shown.contains("+465"));
		assertEquals(50465, GameManager.getInstance().getCoins());
	}

	/** Draws down the deck (two players: seven cards, one less per draw) until my draw opens the last-round choice. */
	private Dialog lastRound(PlayingTableTala table, int myCard) throws Exception {
		// The deck starts at 7, and five hidden draws by bob (C 0) take extraStake, which tracks
		// the deck count, from 6 down to 2.
		for (int i = 0; i < 5; i++) {
			final int left = 6 - i;
			push("{\"evt\":\"bc\",\"N\":\"bob\",\"C\":0}", () -> table.extraStake == left);
		}
		// A pause before my draw lets bob's last draw settle.
		App.later(500);
		// My draw, with its card shown, takes the deck to 1 and must open a dialog.
		push("{\"evt\":\"bc\",\"N\":\"tester01\",\"C\":" + myCard + "}",
				() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		assertEquals(1, table.extraStake);
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void hostKicksOnlyALowerOrFarPoorerPlayerWhoIsNotReady() throws Exception {
		PlayingTableTala table = open("ctable", player("tester01", 50000, false));
		push("{\"evt\":\"jtable\",\"data\":" + player("bob", 30000, false) + "}", () -> table.players.size() == 2);
		push("{\"evt\":\"jtable\",\"data\":" + player("carol", 5000, false) + "}", () -> table.players.size() == 3);
		// Not host yet: a long press offers nothing.
		Dialog before = ShadowDialog.getLatestDialog();
		table.profileLayers[table.findPlayer("bob").seatIndex].performLongClick();
		// The same latest dialog means the long press opened nothing.
		assertTrue(before == ShadowDialog.getLatestDialog());
		push("{\"evt\":\"cctable\",\"Name\":\"tester01\"}", () -> table.ownPlayer.enabled);
		s.game.clearReceived();
		// Same VIP level and less than five times bob's money: refused.
		kick(table, "bob");
		// 50000 is less than 5 x 30000 = 150000, so the kick is refused.
		assertEquals("Bạn không thể kick bob", ShadowToast.getTextOfLatestToast());
		// Ten times carol's money: the kick goes to the server.
		kick(table, "carol");
		assertEquals("carol", s.game.awaitGame("ktable", 3000).getString("Name"));
		// A player who is ready cannot be kicked.
		push("{\"evt\":\"rtable\",\"Name\":\"carol\"}", () -> table.findPlayer("carol").vip);
		// Resetting the toasts makes the next assert see only the toast from this kick.
		ShadowToast.reset();
		kick(table, "carol");
		assertEquals("Bạn không thể kick carol", ShadowToast.getTextOfLatestToast());
	}

	private static void kick(PlayingTableTala table, String name) {
		table.profileLayers[table.findPlayer(name).seatIndex].performLongClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dialog must open for the host, and its positive button confirms the kick.
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.positive_btn).performClick();
		// Idling runs what the confirm posted, so the toast or the packet exists before the caller
		// checks for it.
		App.idle();
	}
}
