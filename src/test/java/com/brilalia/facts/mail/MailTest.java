/*
 * Robolectric tests of the mail screens: the player and system lists, paging after a delete,
 * composing, reading and replying, and feedback. Each test opens a screen, pushes server pages
 * through the StandIns game channel, waits with App.until, and checks the requests the app sent
 * with Facts.sent. setUp and tearDown both set LQ.serverType to fun52 because readAndReply
 * switches it to langquat, and a static field outlives a single test.
 */
package com.brilalia.facts.mail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalia.facts.Facts;
import com.brilalia.facts.bank.ReceivedBillFragment;
import com.standin.StandIns;
import com.welvovex.ui.dautruong.SpecialFragmentActivity;
import com.zenvevan.App;
import com.zenvevan.GameType;
import com.zenvevan.LQ;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import danhbaitienlen.choibai3c.bigkool2015.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class MailTest {
	/**
	 * Three placeholders fill Msg, Id and From. For example, String.format(ROW, "hi there", 5,
	 * "friend02") gives a row with Msg "hi there", Id 5 and From "friend02".
	 */
	private static final String ROW = "{\"D\":false,\"T\":11,\"Time\":1700000000000,\"AG\":0,\"S\":true,\"To\":\"tester01\","
			+ "\"Vip\":1,\"Msg\":\"%s\",\"Id\":%d,\"I\":0,\"From\":\"%s\"}";
	private StandIns s;

	@Before
	public void setUp() throws Exception {
		LQ.serverType = GameType.fun52;
		s = StandIns.start();
	}

	@After
	public void tearDown() {
		LQ.serverType = GameType.fun52;
		s.stop();
	}

	/**
	 * "data" is put as a String holding the array text, not as a nested JSON array. For example,
	 * page("21", 2, row) gives evt "21", P 2 and data "[row]".
	 */
	private static String page(String evt, int pages, String... rows) throws Exception {
		return new JSONObject().put("evt", evt).put("P", pages).put("data", "[" + String.join(",", rows) + "]").toString();
	}

	/** Mail (appcode 22): the system and player tabs ask evt15 T10/T11 P1; the evt20/evt21 pages fill their lists. */
	@Test
	public void mailLists() throws Exception {
		SpecialFragmentActivity mail = Facts.open(22);
		// Both tabs' page-1 requests come first; the pages pushed below answer them.
		Facts.sent(s, "15", "T", 10);
		Facts.sent(s, "15", "T", 11);
		// The evt21 page fills the player tab and says two pages exist; the evt20 page fills the
		// system tab with two rows.
		s.game.pushService(page("21", 2, String.format(ROW, "hi there", 5, "friend02")));
		s.game.pushService(page("20", 1, String.format(ROW, "news", 6, "admin"), String.format(ROW, "event", 7, "admin")));
		ListView players = (ListView) ((MailListFragment) mail.findFragment(MailListFragment.class)).getView().findViewById(R.id.mailList);
		ListView system = (ListView) ((ReceivedBillFragment) mail.findFragment(ReceivedBillFragment.class)).getView()
				.findViewById(R.id.mailList);
		// Waits on both adapters at once, up to 5000 ms, because the pages can land in either
		// order.
		App.until(() -> players.getAdapter() != null && players.getAdapter().getCount() == 1
				&& system.getAdapter() != null && system.getAdapter().getCount() == 2, 5000);
		assertEquals("friend02", ((com.zenvevan.ChatMessage) players.getAdapter().getItem(0)).sender);
		// Index 1 is the second row pushed to the system tab, whose message is "event".
		assertEquals("event", ((com.zenvevan.ChatMessage) system.getAdapter().getItem(1)).message);
	}

	/** Player tab: deleting every mail on page 2 of 2 asks for page 1 (evt15 T11 P1), and the label then reads page 1. */
	@Test
	public void deleteLastPage() throws Exception {
		SpecialFragmentActivity mail = Facts.open(22);
		View tab = ((MailListFragment) mail.findFragment(MailListFragment.class)).getView();
		ListView list = (ListView) tab.findViewById(R.id.mailList);
		Facts.sent(s, "15", "T", 11);
		s.game.pushService(page("21", 2, String.format(ROW, "hi there", 5, "friend02")));
		App.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 5000);
		// Moving to the next page must send a request for page 2.
		tab.findViewById(R.id.btn_next_page).performClick();
		assertEquals(2, Facts.sent(s, "15", "T", 11).getInt("P"));
		s.game.pushService(page("21", 2, String.format(ROW, "last one", 8, "friend03")));
		// Waits for a laid-out row, not only the adapter, because the checkbox click below needs
		// the row's view.
		App.until(() -> list.getChildCount() == 1
				&& "friend03".equals(((com.zenvevan.ChatMessage) list.getAdapter().getItem(0)).sender), 5000);
		list.getChildAt(0).findViewById(R.id.checkbox).performClick();
		tab.findViewById(R.id.btnDeleteMail).performClick();
		// The delete asks for confirmation, and the request is sent only after the positive button
		// is pressed.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Emptying the last page of two falls back to page 1.
		assertEquals(1, Facts.sent(s, "15", "T", 11).getInt("P"));
		s.game.pushService(page("21", 1, String.format(ROW, "hi there", 5, "friend02")));
		App.until(() -> "friend02".equals(((com.zenvevan.ChatMessage) list.getAdapter().getItem(0)).sender), 5000);
		// The label follows the new page count: the page pushed just before reports one page, so
		// it reads 1/1.
		assertEquals("trang 1/1", ((TextView) tab.findViewById(R.id.tv_page_info)).getText().toString());
	}

	/** Compose tab: a blank field shows the warning and sends nothing; filled, it sends evt15 T7 NN/D. */
	@Test
	public void compose() throws Exception {
		SpecialFragmentActivity mail = Facts.open(22);
		ComposeMailFragment compose = (ComposeMailFragment) mail.findFragment(ComposeMailFragment.class);
		compose.toAddress.setText("friend02");
		// Only the address is filled, so the warning toast shows.
		compose.getView().findViewById(R.id.btnSendEmail).performClick();
		assertEquals(mail.getString(R.string.c3_mail_warnblankfield), ShadowToast.getTextOfLatestToast());
		compose.messageContent.setText("see you at the table");
		compose.getView().findViewById(R.id.btnSendEmail).performClick();
		// With both fields filled, the send carries NN as the address and D as the text.
		JSONObject sent = Facts.sent(s, "15", "T", 7);
		assertEquals("friend02", sent.getString("NN"));
		assertEquals("see you at the table", sent.getString("D"));
	}

	/** MailBox (langquat): a row opens the reading dialog; Reply opens the compose dialog addressed to the sender, which sends evt15 T7; a mail box opened with a name opens that dialog too. */
	@Test
	public void readAndReply() throws Exception {
		Activity home = Facts.home();
		// Set only after the home screen opens and before MailBox launches.
		LQ.serverType = GameType.langquat;
		MailBox box = App.launch(MailBox.class, new Intent(home, MailBox.class));
		Facts.sent(s, "15", "T", 10);
		s.game.pushService(page("20", 1, String.format(ROW, "hello", 9, "friend02")));
		ListView list = (ListView) box.findViewById(R.id.mailList);
		// The row must exist as a child view before it can be clicked.
		App.until(() -> list.getChildCount() == 1, 5000);
		list.getChildAt(0).performClick();
		// The activity the row click started shows the mail's text.
		Activity reading = App.next(box, 3000);
		assertEquals("hello", ((TextView) reading.findViewById(R.id.tvMessageContent)).getText().toString());
		reading.findViewById(R.id.btnReplyEmail).performClick();
		DialogComposeMail compose = (DialogComposeMail) App.next(reading, 3000);
		assertEquals("friend02", compose.toAddress.getText().toString());
		((EditText) compose.findViewById(R.id.txtMessageContent)).setText("thanks");
		compose.findViewById(R.id.btnSendEmail).performClick();
		assertEquals("friend02", Facts.sent(s, "15", "T", 7).getString("NN"));
		// A successful send finishes the compose dialog.
		assertTrue(compose.isFinishing());
		// Opened with a name, the mail box hands it to that compose dialog.
		MailBox named = App.launch(MailBox.class, new Intent(home, MailBox.class).putExtra("toName", "friend03"));
		// The toName extra is enough to open the compose dialog addressed to that name.
		assertEquals("friend03", ((DialogComposeMail) App.next(named, 3000)).toAddress.getText().toString());
	}
	/** Feedback (lobby "góp ý"): the feedback dialog sends the text to the fun52 admin (evt15 T7 NN adminmain) and closes. */
	@Test
	public void feedback() throws Exception {
		Activity home = Facts.home();
		// The feedback extra sets the dialog up with no address field for the user to fill.
		DialogComposeMail feedback = App.launch(DialogComposeMail.class, new Intent(home, DialogComposeMail.class).putExtra("feedback", true));
		// Clicking with an empty message shows the warning toast.
		feedback.findViewById(R.id.btnSendEmail).performClick();
		assertEquals(feedback.getString(R.string.c3_mail_warnblankfield), ShadowToast.getTextOfLatestToast());
		feedback.messageContent.setText("more tables please");
		feedback.findViewById(R.id.btnSendEmail).performClick();
		JSONObject sent = Facts.sent(s, "15", "T", 7);
		// The address comes from the dialog itself, since the test never types one.
		assertEquals("adminmain", sent.getString("NN"));
		assertEquals("more tables please", sent.getString("D"));
		assertTrue(feedback.isFinishing());
	}
}
