/*
 * Opens a shared table screen (8005 or 8008) for tester01 and bob and checks three features
 * against pushed and sent JSON. Chat: a pushed chattable fills bob's bubble and the chat history,
 * and a preset message goes out as chattable and closes the panel. Invite: the button sends ivp on
 * the service channel, and a pushed ivp list opens InviteDialog. Toggles: auto-exit and auto-fold
 * send their events and follow the server's answers.
 */
package com.welvovex.game;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import com.standin.StandIns;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import danhbaitienlen.choibai3c.bigkool2015.R;

/** Table chat, invitations and the auto-exit toggle on the shared table screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class TableFeaturesTest {
	private StandIns s;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
	}

	@After
	public void tearDown() {
		s.stop();
	}

	/** A pushed chattable shows as the seat's bubble; a preset message is sent as table chat. */
	@Test
	public void tableChat() throws Exception {
		GameActivity table = Tables.open(s, 8005, "stable", Tables.snapshot("Ban", 100, "tester01:5000", "bob:3000"));
		Seat bob = table.controller.findSeat("bob");
		// The push goes to Tables.TABLE_ID, the table opened above. App.until waits up to 8 s for
		// bob's bubble text.
		s.game.pushGame(Tables.TABLE_ID, new JSONObject().put("evt", "chattable").put("Name", "bob").put("Data", "chao ca nha").toString());
		com.zenvevan.App.until(() -> "chao ca nha".equals(bob.bubbleView.getText().toString()), 8000);
		// 300 ms of idle lets the bubble finish showing before its visibility is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(View.VISIBLE, bob.bubbleView.getVisibility());
		// The history line is "[bob]: " followed by the message.
		assertTrue(table.chatHistory.getText().toString().contains("[bob]: chao ca nha"));

		table.findViewById(R.id.btn_chat).performClick();
		assertEquals(View.VISIBLE, table.findViewById(R.id.chat_panel).getVisibility());
		// The first preset goes out unchanged, so Data must equal table_chat_msg1, and sending
		// hides the panel.
		table.chatMessageViews[0].performClick();
		JSONObject sent = s.game.awaitGame("chattable", 3000);
		assertEquals(table.getString(R.string.table_chat_msg1), sent.getString("Data"));
		assertEquals(View.INVISIBLE, table.findViewById(R.id.chat_panel).getVisibility());
	}

	/** The invite button asks the server for players; the pushed list opens the invite dialog. */
	@Test
	public void invitePlayers() throws Exception {
		GameActivity table = Tables.open(s, 8005, "stable", Tables.snapshot("Ban", 100, "tester01:5000", "bob:3000"));
		table.findViewById(R.id.btn_invite).performClick();
		// The request goes to the service channel, not the game one, with T 0 and AG equal to the
		// table's 100 stake.
		JSONObject ivp = s.game.awaitService("ivp", 3000);
		assertEquals(0, ivp.getInt("T"));
		assertEquals(100, ivp.getInt("AG"));
		// One pushed player, dave, is enough to open the dialog, and his name must be among the
		// dialog's texts.
		JSONArray players = new JSONArray().put(new JSONObject().put("N", "dave").put("AG", 9000).put("V", 2));
		s.game.pushService(new JSONObject().put("evt", "ivp").put("data", players.toString()).toString());
		com.zenvevan.App.until(() -> ShadowDialog.getLatestDialog() instanceof InviteDialog, 8000);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(Tables.texts(dialog.getWindow().getDecorView()).contains("dave"));
	}

	/** The leave toggle registers an auto-exit (8008), the auto-fold toggle an auto-fold; the server's answers set their state. */
	@Test
	public void autoExit() throws Exception {
		GameActivity table = Tables.open(s, 8008, "stable", Tables.snapshot("Poker", 100, "tester01:5000", "bob:3000"));
		ToggleButton toggle = (ToggleButton) table.findViewById(R.id.btn_auto_exit);
		toggle.performClick();
		assertEquals("autoExit", s.game.awaitGame("autoExit", 3000).getString("evt"));
		// T 1 must leave the toggle checked, and T 0 unchecked.
		Tables.push(s, "{\"evt\":\"autoExit\",\"T\":1}", () -> toggle.isChecked());
		Tables.push(s, "{\"evt\":\"autoExit\",\"T\":0}", () -> !toggle.isChecked());

		// The auto-fold toggle: the server's answer to autoFold lights it, so the next click sends un_autoFold.
		View found = null;
		// The auto-fold button is found by its text, not an id. Because found is reassigned on
		// every match, the last Button in controllersLayer with the c3_poker_txt_tuup text wins.
		for (int i = 0; i < table.controllersLayer.getChildCount(); i++) {
			View v = table.controllersLayer.getChildAt(i);
			found = v instanceof Button && ((Button) v).getText().toString().equals(table.getString(R.string.c3_poker_txt_tuup)) ? v : found;
		}
		View fold = found;
		// The background's ConstantState before the click stands for the unlit look. The server's
		// autoFold answer must swap in a different drawable.
		android.graphics.drawable.Drawable.ConstantState unlit = fold.getBackground().getConstantState();
		fold.performClick();
		assertEquals("autoFold", s.game.awaitGame("autoFold", 3000).getString("evt"));
		Tables.push(s, "{\"evt\":\"autoFold\"}", () -> fold.getBackground().getConstantState() != unlit);
		// Once lit, a second click sends un_autoFold instead of autoFold.
		fold.performClick();
		assertEquals("un_autoFold", s.game.awaitGame("un_autoFold", 3000).getString("evt"));
	}
}
