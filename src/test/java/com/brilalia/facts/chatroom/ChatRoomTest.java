/*
 * Checks the chat room against the server held by StandIns: pushed evt 16 lines appear on the tab
 * for their channel T, and Send builds an evt 16 message with the channel in T, the sender in N
 * and the text in D. The private tab adds an "@name text" syntax that splits the recipient into
 * NN. Neither test changes LQ.serverType, so tearDown only stops StandIns.
 */
package com.brilalia.facts.chatroom;

import android.content.Intent;
import android.widget.TextView;

import com.brilalia.facts.Facts;
import com.standin.StandIns;
import com.zenvevan.App;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.zenvevan.LQ;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import danhbaitienlen.choibai3c.bigkool2015.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class ChatRoomTest {
	private StandIns s;

	@Before
	public void setUp() throws Exception {
		LQ.serverType = GameType.fun52;
		s = StandIns.start();
	}

	@After
	public void tearDown() {
		s.stop();
	}

	/** Chat room: incoming evt16 lines show on their channel tab (filterChatByType); Send issues evt16 T=channel. */
	@Test
	public void channelsAndSend() throws Exception {
		ChatRoom room = App.launch(ChatRoom.class, new Intent(Facts.home(), ChatRoom.class));
		// T is the channel: this line is channel 1 and the next is channel 2, and the tab shown
		// first lists both.
		s.game.pushService("{\"evt\":\"16\",\"T\":1,\"N\":\"alice#02\",\"D\":\"hello world\"}");
		s.game.pushService("{\"evt\":\"16\",\"T\":2,\"N\":\"bob#01\",\"D\":\"game talk\"}");
		TextView content = (TextView) room.findViewById(R.id.msgChatContent);
		// Waiting for the later line guarantees the earlier one has been handled too.
		App.until(() -> content.getText().toString().contains("game talk"), 3000);
		assertTrue(content.getText().toString().contains("hello world"));

		// btnFrag2 filters to channel 1, so the channel 2 line disappears while the channel 1 line
		// stays.
		room.findViewById(R.id.btnFrag2).performClick();
		assertTrue(content.getText().toString().contains("hello world"));
		assertFalse(content.getText().toString().contains("game talk"));

		room.inputField.setText("hi all");
		room.findViewById(R.id.btnSendChat).performClick();
		// Sending from the channel 1 tab puts 1 in T.
		JSONObject sent = Facts.sent(s, "16", "T", 1);
		assertEquals("hi all", sent.getString("D"));
		// N is the chat name from GameManager with "#01" appended.
		assertEquals(GameManager.getInstance().getChatName() + "#01", sent.getString("N"));
		// The input field is emptied after a successful send.
		assertEquals("", room.inputField.getText().toString());
	}

	/** Private messages: "@name text" sends T4 with NN; on the private tab a line without "@name " shows the syntax and sends nothing. */
	@Test
	public void privateSyntax() throws Exception {
		ChatRoom room = App.launch(ChatRoom.class, new Intent(Facts.home(), ChatRoom.class));
		// btnFrag3 is the private tab, where a line must start with "@name ".
		room.findViewById(R.id.btnFrag3).performClick();
		room.inputField.setText("no recipient");
		room.findViewById(R.id.btnSendChat).performClick();
		// A line without a recipient writes the syntax hint into the chat content and sends
		// nothing.
		assertTrue(((TextView) room.findViewById(R.id.msgChatContent)).getText().toString().contains("@tên_người_nhận"));
		room.inputField.setText("@bob see you");
		room.findViewById(R.id.btnSendChat).performClick();
		// "@bob see you" is split at the first space: NN gets the name without "@", D the rest.
		JSONObject sent = Facts.sent(s, "16", "T", 4);
		assertEquals("bob", sent.getString("NN"));
		assertEquals("see you", sent.getString("D"));
		// The input is refilled with "@bob " so the next private line goes to the same recipient.
		assertEquals("@bob ", room.inputField.getText().toString());
		// Exactly one evt 16 was sent, so the line without a recipient really sent nothing.
		assertEquals(1, s.game.receivedService().stream().filter(j -> "16".equals(j.optString("evt"))).count());
	}
}
