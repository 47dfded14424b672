package com.brilalia.game.binh;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Binh table (8004) driven by server packets from the stand-in and by clicks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class BinhTableTest {
	/**
	 * The table id put in every pushed packet, which matches the Id in the ctable.
	 */
	private static final int TABLE = 77;
	private StandIns s;
	private Lobby52Fun lobby;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
		// As the login screen leaves it: no profile name yet.
		GameManager.getInstance().setChatName("");
		// Reaches the lobby for game 8004, which every test uses to open the table.
		lobby = Tables.lobby(s, 8004);
	}

	@After
	public void tearDown() {
		s.stop();
	}

	private static String player(String name, int money, int vip, int mode) {
		// AG is the player's money, VIP the level and IK the mode. The kick test varies these
		// three to trigger each refusal.
		return "{\"N\":\"" + name + "\",\"Url\":\"http://services.cardavatars.example/avatar/\",\"Av\":1,\"AG\":"
				+ money + ",\"LQ\":120,\"VIP\":" + vip + ",\"IK\":" + mode + ",\"sIP\":\"\"}";
	}

	/** The server's answer to joining: ctable with the seats; the table screen the code opens. */
	private PlayingTableBinh open(String... players) throws Exception {
		// M is the stake that the table shows, and ArrP lists the seated players in server order.
		s.game.pushGame(TABLE, "{\"evt\":\"ctable\",\"data\":{\"N\":\"Ban 7\",\"M\":1000,\"Id\":" + TABLE
				+ ",\"T\":0,\"AG\":5000,\"V\":0,\"ArrP\":[" + String.join(",", players) + "]}}");
		// The activity the lobby starts in answer to ctable is the Binh table.
		PlayingTableBinh table = (PlayingTableBinh) App.next(lobby, 5000);
		// The wait ends once the stake from M has been applied, so the table has finished reading
		// ctable before the test acts on it.
		App.until(() -> table.tableValue == 1000, 3000);
		return table;
	}

	private PlayingTableBinh openWithBob() throws Exception {
		return open(player("tester01", 250000, 1, 0), player("bob", 20000, 1, 0));
	}

	private static void later(long millis) {
		// Moves the main looper's clock forward, which runs the delayed posts and timers due in
		// that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static String seatName(PlayingTableBinh table, int seatId) {
		View seat = table.findViewById(seatId);
		// Returns null for a hidden seat, so an empty seat can be checked with assertEquals(null,
		// ...).
		return seat.getVisibility() == View.VISIBLE ? ((TextView) seat.findViewById(R.id.binh_name)).getText().toString()
				: null;
	}

	private PlayingTableBinh deal(PlayingTableBinh table) throws Exception {
		// Pushes a deal of thirteen card numbers, then waits for thirteen card views and idles 1.1
		// s so the deal's delayed steps have run.
		s.game.pushGame(TABLE, "{\"evt\":\"lc\",\"data\":[1,2,3,4,5,6,7,8,9,10,11,12,13]}");
		App.until(() -> table.handCardViews.length == 13, 3000);
		later(1100);
		return table;
	}

	@Test
	public void ctableOpensTheTableWithSeatsNamedFromArrP() throws Exception {
		PlayingTableBinh table = open(player("bob", 20000, 1, 0), player("tester01", 250000, 1, 0),
				player("carl", 30000, 1, 0));
		// My seat is at the bottom; the others follow in server order.
		assertEquals("tester01", seatName(table, R.id.binh_seat0));
		// With ArrP in the order other, me, third, seat0 is me and the seats then follow the list
		// after me, wrapping around. The third player takes seat1, the first takes seat2, and
		// seat3 stays hidden.
		assertEquals("carl", seatName(table, R.id.binh_seat1));
		assertEquals("bob", seatName(table, R.id.binh_seat2));
		assertEquals(null, seatName(table, R.id.binh_seat3));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void dealShowsThirteenCardsAndTheArrangeButtons() throws Exception {
		PlayingTableBinh table = deal(openWithBob());
		View hand = table.findViewById(R.id.binh_hand);
		assertEquals(View.VISIBLE, hand.getVisibility());
		assertEquals(13, ((android.view.ViewGroup) hand).getChildCount());
		// Each face (the spades, 2♠ among them) stands apart from the table by its edge.
		int felt = ((android.graphics.drawable.GradientDrawable) ((android.view.ViewGroup) table.findViewById(android.R.id.content))
				.getChildAt(0).getBackground()).getColor().getDefaultColor();
		for (com.brilalia.util.CardView card : table.handCardViews) {
			// The pixel at (1,1) sits on the card's edge. It must differ enough from the felt for
			// the card to stand out.
			assertTrue(Tables.coloursApart(((android.graphics.drawable.BitmapDrawable) card.getDrawable()).getBitmap().getPixel(1, 1), felt));
		}
		for (int id : new int[] { R.id.binh_btn_auto, R.id.binh_btn_arrange, R.id.binh_btn_swap }) {
			assertEquals(View.VISIBLE, table.findViewById(id).getVisibility());
		}
		// Before any submit, the arrange button shows the submit label.
		assertEquals(table.getString(R.string.c3_binh_sobai),
				((Button) table.findViewById(R.id.binh_btn_arrange)).getText().toString());
	}

	@Test
	public void submitSendsTheHandAndRearrangeUndoesIt() throws Exception {
		PlayingTableBinh table = deal(openWithBob());
		Button arrange = table.findViewById(R.id.binh_btn_arrange);
		// Clearing first means awaitGame only sees packets sent after the click.
		s.game.clearReceived();
		arrange.performClick();
		JSONObject fsc = s.game.awaitGame("fsc", 3000);
		assertNotNull(fsc);
		// The fsc request carries the whole hand as Arr.
		assertEquals(13, fsc.getJSONArray("Arr").length());

		// The server's fsc echo for my own name switches the button to its rearrange label. A
		// second click then sends ufsc to take the submission back.
		s.game.pushGame(TABLE, "{\"evt\":\"fsc\",\"Name\":\"tester01\"}");
		App.until(() -> arrange.getText().toString().equals(table.getString(R.string.c3_binh_xeplai)), 3000);
		arrange.performClick();
		assertNotNull(s.game.awaitGame("ufsc", 3000));
	}

	@Test
	public void startKickAndInviteSendTheirRequests() throws Exception {
		PlayingTableBinh table = openWithBob();
		View start = table.findViewById(R.id.binh_btn_start);
		assertEquals(View.VISIBLE, start.getVisibility());
		start.performClick();
		assertNotNull(s.game.awaitGame("sgame", 3000));

		// avatarOne is the first other player's seat, and a long press there asks to kick that
		// player after a confirm dialog.
		table.avatarOne.performLongClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		App.idle();
		assertEquals("bob", s.game.awaitGame("ktable", 3000).getString("Name"));

		table.findViewById(R.id.invitePlayer).performClick();
		JSONObject ivp = s.game.awaitService("ivp", 3000);
		assertEquals(0, ivp.getInt("T"));
		// The invite goes to the service connection and carries the stake 1000 from the ctable's
		// M.
		assertEquals(1000, ivp.getInt("AG"));
	}

	@Test
	public void kickIsRefusedByTheLevelRules() throws Exception {
		// carl plays in mode 1, dan has a higher VIP level, eve the same level and more than a fifth of my money.
		PlayingTableBinh table = open(player("tester01", 250000, 1, 0), player("carl", 1000, 0, 1),
				player("dan", 1000, 2, 0), player("eve", 60000, 1, 0));
		table.avatarOne.performLongClick();
		assertEquals("Bạn không được phép kích carl", ShadowToast.getTextOfLatestToast());
		table.avatarTwo.performLongClick();
		assertEquals("Bạn không đủ trình độ để kích dan", ShadowToast.getTextOfLatestToast());
		table.avatarThree.performLongClick();
		assertEquals("Bạn không đủ trình độ để kích eve", ShadowToast.getTextOfLatestToast());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void finishShowsTheResultAndClosingReturnsToReady() throws Exception {
		PlayingTableBinh table = deal(open(player("tester01", 250000, 1, 0), player("bob", 20000, 1, 0),
				player("carl", 30000, 1, 0)));
		// Every entry carries the player's name, win or loss M, new money AG and the arranged
		// cards.
		s.game.pushGame(TABLE, "{\"evt\":\"finish\",\"data\":["
				+ "{\"N\":\"tester01\",\"M\":6000,\"AG\":256000,\"BL\":false,\"MB\":0,\"ArrCard\":[1,2,3,4,5,6,7,8,9,10,11,12,13]},"
				+ "{\"N\":\"bob\",\"M\":-6000,\"AG\":14000,\"BL\":false,\"MB\":0,\"ArrCard\":[14,15,16,17,18,19,20,21,22,23,24,25,26]},"
				// dan played the hand and left the table before it ended.
				+ "{\"N\":\"dan\",\"M\":0,\"AG\":9000,\"BL\":false,\"MB\":0,\"ArrCard\":[27,28,29,30,31,32,33,34,35,36,37,38,39]}]}");
		App.until(() -> table.resultDialog != null && table.resultDialog.isShowing(), 20000);
		Dialog dialog = table.resultDialog;
		ListView list = dialog.findViewById(R.id.binh_result_list);
		// The result list waits for two rows: the finish names three players, but only the two
		// still seated show.
		App.until(() -> list.getChildCount() == 2, 2000);
		assertEquals("tester01", ((TextView) list.getChildAt(0).findViewById(R.id.txt_username)).getText().toString());
		// The score is shown with a thousands separator, so 6000 becomes "6,000".
		assertEquals("6,000", ((TextView) list.getChildAt(0).findViewById(R.id.txt_diem)).getText().toString());
		assertEquals("bob", ((TextView) list.getChildAt(1).findViewById(R.id.txt_username)).getText().toString());

		dialog.findViewById(R.id.binh_result_close).performClick();
		// Closing the result dialog leaves the table manager idle and shows the ready button.
		assertTrue(TableManager.getInstance().isIdle());
		View ready = table.findViewById(R.id.binh_btn_ready);
		assertEquals(View.VISIBLE, ready.getVisibility());
		s.game.clearReceived();
		ready.performClick();
		assertNotNull(s.game.awaitGame("rtable", 3000));
		// The next deal within the board's 8 s: the closed board's auto-close leaves the new hand alone.
		deal(table);
		later(8000);
		assertEquals(13, table.handCardViews.length);
		assertEquals(View.VISIBLE, table.findViewById(R.id.binh_hand).getVisibility());
		// The whole hand shows; neither the hand nor the buttons cover the other seats' money; "Xếp tự động" takes one line.
		for (View card : table.handCardViews) {
			Rect shown = new Rect();
			// Each card's visible rectangle must have the card's full height, so no card is
			// clipped.
			assertTrue(card.getGlobalVisibleRect(shown) && shown.height() == table.handCardViews[0].getHeight());
		}
		// Copies the thirteen card views into an array one slot longer, so the button bar can be
		// checked in the same loop.
		View[] over = java.util.Arrays.copyOf(table.handCardViews, 14, View[].class);
		over[13] = table.findViewById(R.id.binh_buttons);
		for (int seat : new int[] { R.id.binh_seat1, R.id.binh_seat2 }) {
			Rect money = new Rect();
			assertTrue(table.findViewById(seat).findViewById(R.id.binh_money).getGlobalVisibleRect(money));
			for (View v : over) {
				Rect r = new Rect();
				v.getGlobalVisibleRect(r);
				// No card and no button may overlap the other seats' money text.
				assertTrue(!Rect.intersects(money, r));
			}
		}
		assertEquals(1, ((Button) table.findViewById(R.id.binh_btn_auto)).getLineCount());
	}

	@Test
	public void arrangeTimeRunningOutSendsTheHandByItself() throws Exception {
		deal(openWithBob());
		s.game.clearReceived();
		// Idling 90 s with the hand unsubmitted lets the arrange timer run out, and the client
		// then sends fsc with all thirteen cards by itself.
		later(90000);
		assertEquals(13, s.game.awaitGame("fsc", 3000).getJSONArray("Arr").length());
	}

	@Test
	public void leaveAsksTheServerAndItsAnswerClosesTheTable() throws Exception {
		PlayingTableBinh table = openWithBob();
		table.findViewById(R.id.binh_btn_leave).performClick();
		// The leave button sends a packet of class D. The screen closes only after the server's
		// ltable for my name.
		assertNotNull(s.game.await(com.c.a.c.a.D.class, 3000));
		s.game.pushGame(TABLE, "{\"evt\":\"ltable\",\"Name\":\"tester01\"}");
		App.until(table::isFinishing, 3000);
	}

	@Test
	public void newStakeFromTheServerIsShownAndAnnounced() throws Exception {
		PlayingTableBinh table = openWithBob();
		// A setting packet changes the stake to 2000 while the table is open.
		s.game.pushGame(TABLE, "{\"evt\":\"setting\",\"data\":{\"M\":2000,\"AG\":10000,\"V\":0}}");
		// The new stake is both announced in a toast and written at the end of the table info
		// line.
		App.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("Mức cược mới: 2,000"), 3000);
		App.until(() -> ((TextView) table.findViewById(R.id.binh_table_info)).getText().toString().endsWith("Cược: 2,000"), 3000);
	}
}
