/*
 * Robolectric tests of the head-chat path: a private chat event pushed through s.game is stored in
 * GameManager.headChatMessages, and it either starts ChatHeadService or, when ListHistoryChat has
 * that conversation open, is shown there instead. Each test logs in through Fun52Home first. It
 * then drains the services already started, so only new starts are checked. It waits on the shared
 * message list, because the event is handled off the test thread. setUp clears the static
 * GameManager lists and the ListHistoryChat foreground flag, since they are static and would carry
 * messages and state from one test into the next.
 */
package com.welvovex.headchat;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.standin.StandIns;
import com.welvovex.ui.dautruong.Fun52Home;
import com.zenvevan.App;
import com.zenvevan.GameManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import danhbaitienlen.choibai3c.bigkool2015.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class HeadChatTest {
	/**
	 * Started fresh for each test and stopped in tearDown; s.game pushes server events to the app
	 * and hands back the packets the app sends.
	 */
	private StandIns s;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
		GameManager.headChatMessages.clear();
		GameManager.recentChats.clear();
		// Left true, this flag would let a conversation counted as open by an earlier test change
		// how incoming private chats are handled.
		ListHistoryChat.isForeground = false;
	}

	@After
	public void tearDown() {
		s.stop();
	}

	/**
	 * A private (type 4) chat from another player starts ChatHeadService with the sender, text and avatar, and keeps the
	 * sender in the saved history; one from the user's own name starts nothing.
	 */
	@Test
	public void privateChatStartsChatHead() throws Exception {
		Activity home = Fun52Home.home();
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// The empty loop pops every service started during login, so the next
		// getNextStartedService returns only what the chat event starts.
		while (app.getNextStartedService() != null) {
		}
		// The asserts below expect "N" cut at '#' to the bare name "pal", and "D" split at '#'
		// into the text and the avatar URL.
		s.game.pushService("{\"evt\":\"16\",\"T\":4,\"N\":\"pal#02\",\"D\":\"hi there#http://media.example/pal.png\"}");
		// Waiting on the message list proves the event was handled before the service queue is
		// read; it gives up after 3000 ms.
		App.until(() -> GameManager.headChatMessages.size() == 1, 3000);
		Intent service = app.getNextStartedService();
		assertNotNull(service);
		assertEquals(ChatHeadService.class.getName(), service.getComponent().getClassName());
		assertEquals("pal", service.getStringExtra(ExtraKeys.EXTRA_NAME));
		assertEquals("hi there", service.getStringExtra(ExtraKeys.EXTRA_MSG));
		assertEquals("http://media.example/pal.png", service.getStringExtra(ExtraKeys.EXTRA_URL));
		// The stored "history" preference is a JSON array of sender names, here holding just the
		// one sender.
		assertEquals("[\"pal\"]", PreferenceManager.getDefaultSharedPreferences(home).getString("history", null));

		// A message under the user's own alias is still stored, so the count reaches 2, but no
		// service may start for it.
		s.game.pushService("{\"evt\":\"16\",\"T\":4,\"N\":\"" + GameManager.getInstance().getAlias() + "\",\"D\":\"echo\"}");
		App.until(() -> GameManager.headChatMessages.size() == 2, 3000);
		assertNull(app.getNextStartedService());
	}

	/** ListHistoryChat shows the stored messages with that player, sends "@name text" as a private chat (evt 16 T=4 NN) and shows his answer. */
	@Test
	public void historyShowsAndSends() throws Exception {
		Activity home = Fun52Home.home();
		GameManager.headChatMessages.add(new ChatMessage(true, "hello", "pal", ""));
		GameManager.headChatMessages.add(new ChatMessage(true, "other", "someone", ""));
		// The "username" extra picks the conversation: of the two seeded messages only pal's is
		// listed, so the count is 1.
		ListHistoryChat chat = App.launch(ListHistoryChat.class, new Intent(home, ListHistoryChat.class).putExtra("username", "pal"));
		ListView list = (ListView) chat.findViewById(R.id.list_chat);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("pal: hello", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());

		((TextView) chat.findViewById(R.id.inputmsg)).setText("see you");
		chat.findViewById(R.id.btn_send_gui).performClick();
		// Waits up to 3000 ms for the next "16" packet sent. D is checked only for its start, so
		// text appended after "see you" still passes.
		JSONObject sent = s.game.awaitService("16", 3000);
		assertEquals(4, sent.getInt("T"));
		assertEquals("pal", sent.getString("NN"));
		assertTrue(sent.getString("D"), sent.getString("D").startsWith("see you"));
		// The sent line is added to the list at once, giving two rows before any answer arrives.
		assertEquals(2, list.getAdapter().getCount());
		// pal answers while the conversation is open: his message joins it, in light text, and no chat head starts.
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// Drained again, so the null check at the end sees only what pal's answer starts.
		while (app.getNextStartedService() != null) {
		}
		s.game.pushService("{\"evt\":\"16\",\"T\":4,\"N\":\"pal#02\",\"D\":\"ok bye\"}");
		// The answer arrives on another thread, so the test polls for the third row instead of
		// reading it straight away.
		App.until(() -> list.getAdapter().getCount() == 3, 3000);
		TextView row = (TextView) list.getAdapter().getView(2, null, list);
		assertEquals("pal: ok bye", row.getText().toString());
		assertEquals(android.graphics.Color.WHITE, row.getCurrentTextColor());
		assertNull(app.getNextStartedService());
	}
}
