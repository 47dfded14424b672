/*
 * Drives the mailbox list and its mail dialog through the game server's service channel, where
 * every mail action is an evt 15 request whose T says what to do. openMailbox launches the list
 * for mail type 11, answers its first-page request with the two mails in MAILS, and waits until
 * both rows exist; the tests then tick, open, compose, claim or reply. MAILS holds one mail
 * without gold and one with AG 5000, and that difference decides between the reply path and the
 * claim path of the reading dialog.
 */
package com.welvovex.ui.threeC;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.standin.StandIns;
import com.welvovex.ui.dautruong.Fun52Home;
import com.zenvevan.App;

import org.json.JSONObject;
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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class MailboxTest {
	/**
	 * Row 0 is id 5 from friend1 with no gold, and row 1 is id 6 from friend2 with gold; the tests
	 * rely on this order.
	 */
	private static final String MAILS = "[{\"D\":false,\"T\":11,\"Time\":1700000000000,\"AG\":0,\"S\":true,\"To\":\"tester01\","
			+ "\"Vip\":0,\"Msg\":\"hello there\",\"Id\":5,\"I\":0,\"From\":\"friend1\"},"
			+ "{\"D\":false,\"T\":11,\"Time\":1700000000000,\"AG\":5000,\"S\":true,\"To\":\"tester01\","
			+ "\"Vip\":0,\"Msg\":\"a gift\",\"Id\":6,\"I\":0,\"From\":\"friend2\"}]";
	private StandIns s;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
	}

	@After
	public void tearDown() {
		s.stop();
	}

	private Mailbox3C openMailbox() throws Exception {
		Activity home = Fun52Home.home();
		// Cleared so the awaited request is the mailbox's own first fetch, not an earlier evt 15.
		s.game.clearReceived();
		Mailbox3C box = App.launch(Mailbox3C.class, new Intent(home, Mailbox3C.class).putExtra("mailType", 11));
		JSONObject request = s.game.awaitService("15", 3000);
		assertEquals(11, request.getInt("T"));
		assertEquals(1, request.getInt("P"));
		// Evt 21 carries the page. data is put as a String, so the mail array travels as JSON text
		// inside the packet.
		s.game.pushService(new JSONObject().put("evt", "21").put("P", 1).put("data", MAILS).toString());
		ListView list = (ListView) box.findViewById(R.id.listMail);
		// Counting laid-out children rather than adapter items ensures both rows can be read with
		// getChildAt.
		App.until(() -> list.getChildCount() == 2, 3000);
		return box;
	}

	/** Mailbox3C: the page fills the list; tick a mail and delete → evt 15 T=3 [id]; compose → evt 15 T=7 NN D. */
	@Test
	public void listTickDeleteAndCompose() throws Exception {
		Mailbox3C box = openMailbox();
		ListView list = (ListView) box.findViewById(R.id.listMail);
		assertEquals("friend1", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
		assertEquals("hello there", ((TextView) list.getChildAt(0).findViewById(R.id.content)).getText().toString());

		// Ticking a mail turns bt_soanthu into the delete button.
		list.getChildAt(0).findViewById(R.id.checkbox).performClick();
		Button action = (Button) box.findViewById(R.id.bt_soanthu);
		assertEquals(box.getString(R.string.mail_xoa), action.getText().toString());
		action.performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		((Button) confirm.findViewById(R.id.negative_btn)).performClick();
		JSONObject delete = s.game.awaitService("15", 3000);
		assertEquals(3, delete.getInt("T"));
		assertEquals("[5]", delete.getJSONArray("Arr").toString());
		// After the delete, the box asks for type 11 again. The test answers with the same page,
		// and the button then returns to its compose label.
		assertEquals(11, s.game.awaitService("15", 3000).getInt("T"));

		s.game.pushService(new JSONObject().put("evt", "21").put("P", 1).put("data", MAILS).toString());
		App.until(() -> box.getString(R.string.c3_mail_txt_soanthu).equals(action.getText().toString()), 3000);
		action.performClick();
		// Compose opens the same DialogReadingMail3C activity, with the recipient typed into add.
		DialogReadingMail3C compose = (DialogReadingMail3C) App.next(box, 3000);
		((TextView) compose.findViewById(R.id.add)).setText("friend1");
		((TextView) compose.findViewById(R.id.content)).setText("see you");
		compose.findViewById(R.id.bt_ok).performClick();
		JSONObject mail = s.game.awaitService("15", 3000);
		assertEquals(7, mail.getInt("T"));
		assertEquals("friend1", mail.getString("NN"));
		assertEquals("see you", mail.getString("D"));
	}

	/** DialogReadingMail3C: a mail with gold attached opens a floating dialog over the mailbox; the buttons have room for their labels; OK claims it → evt 15 T=2 [id] and the dialog closes. */
	@Test
	public void claimGiftFromMail() throws Exception {
		Mailbox3C box = openMailbox();
		ListView list = (ListView) box.findViewById(R.id.listMail);
		list.getChildAt(1).performClick();
		DialogReadingMail3C reading = (DialogReadingMail3C) App.next(box, 3000);
		assertEquals("friend2", ((TextView) reading.findViewById(R.id.add)).getText().toString());
		assertTrue(reading.getWindow().isFloating());
		for (int id : new int[] {R.id.bt_ok, R.id.bt_huy}) {
			TextView button = (TextView) reading.findViewById(id);
			// Each button's height, minus its top and bottom compound padding, must be at least
			// the text size, so the label is not clipped.
			assertTrue(button.getHeight() - button.getCompoundPaddingTop() - button.getCompoundPaddingBottom() >= button.getTextSize());
		}
		reading.findViewById(R.id.bt_ok).performClick();
		JSONObject claim = s.game.awaitService("15", 3000);
		assertNotNull(claim);
		assertEquals(2, claim.getInt("T"));
		assertEquals("[6]", claim.getJSONArray("Arr").toString());
		assertEquals(true, reading.isFinishing());
	}

	/** Reading a mail without gold: OK turns into reply (body cleared); an empty body is refused; the reply goes to the sender (evt 15 T=7). */
	@Test
	public void replyToMail() throws Exception {
		Mailbox3C box = openMailbox();
		ListView list = (ListView) box.findViewById(R.id.listMail);
		list.getChildAt(0).performClick();
		DialogReadingMail3C reading = (DialogReadingMail3C) App.next(box, 3000);
		TextView body = (TextView) reading.findViewById(R.id.content);
		assertEquals("hello there", body.getText().toString());
		// The first OK on a mail without gold sends nothing. Instead it relabels the button to
		// c3_btn_send and empties the body for the reply.
		reading.findViewById(R.id.bt_ok).performClick();
		assertEquals(reading.getString(R.string.c3_btn_send), ((Button) reading.findViewById(R.id.bt_ok)).getText().toString());
		assertEquals("", body.getText().toString());
		// Cleared so the reply awaited below cannot match any earlier request.
		s.game.clearReceived();
		reading.findViewById(R.id.bt_ok).performClick();
		// The empty body is rejected with a toast, and the dialog stays open.
		assertEquals(reading.getString(R.string.c3_reg_error1), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertEquals(false, reading.isFinishing());
		body.setText("thanks");
		reading.findViewById(R.id.bt_ok).performClick();
		JSONObject reply = s.game.awaitService("15", 3000);
		assertEquals(7, reply.getInt("T"));
		// The recipient comes from the mail's sender rather than being typed.
		assertEquals("friend1", reply.getString("NN"));
		assertEquals("thanks", reply.getString("D"));
	}
}
