/*
 * Robolectric test of the ChatRomDT chat room under the dautruong server type. It seeds
 * GameManager.chatMessages with server chat events on three channels. It then checks the tab
 * filtering, the tap-to-reply shortcut and the private packet that sending produces. tearDown sets
 * LQ.serverType back to fun52, because the field is static and outlives the test.
 */
package com.welvovex.ui.dautruong;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.standin.StandIns;
import com.zenvevan.App;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.zenvevan.LQ;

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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class ChatRomDTTest {
	private StandIns s;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
		// Cleared so that the three pushed messages are the only ones and the wait for exactly 3
		// can be met.
		GameManager.chatMessages.clear();
	}

	@After
	public void tearDown() {
		LQ.serverType = GameType.fun52;
		s.stop();
	}

	/**
	 * Builds a fresh view per adapter position instead of reading the ListView's laid-out
	 * children, so rows that are not on screen still count; each text is trimmed before comparing.
	 */
	private static List<String> rows(ListView list) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.msg)).getText().toString().trim());
		}
		return out;
	}

	/**
	 * ChatRomDT (dautruong brand): the "all" tab lists each message of every channel once (filterChatByType(0)); the world
	 * tab only the world line; tapping a line puts "@name " in the input and selects the private tab; "@name text" → evt 16 T=4 NN.
	 */
	@Test
	public void allTabAndPrivateReply() throws Exception {
		android.app.Activity home = Fun52Home.home();
		// T picks the channel (2, 1 and 4 here, one row each below); the asserts expect the "#03"
		// on this name to show as the "V3-" prefix.
		s.game.pushService("{\"evt\":\"16\",\"T\":2,\"N\":\"gamer#03\",\"D\":\"gg\"}");
		s.game.pushService("{\"evt\":\"16\",\"T\":1,\"N\":\"world1\",\"D\":\"hello world\"}");
		s.game.pushService("{\"evt\":\"16\",\"T\":4,\"N\":\"pal\",\"D\":\"psst\"}");
		// All three must be stored before the room opens, or the "all" tab would list fewer rows.
		App.until(() -> GameManager.chatMessages.size() == 3, 3000);

		// Switched only after the messages arrived and just before ChatRomDT is launched.
		LQ.serverType = GameType.dautruong;
		ChatRomDT room = App.launch(ChatRomDT.class, new Intent(home, ChatRomDT.class));
		ListView list = (ListView) room.findViewById(R.id.list_chat);
		List<String> all = rows(list);
		assertEquals(all.toString(), 3, all.size());
		assertEquals("V3-[gamer] :gg", all.get(0));
		assertEquals("[world1]: hello world", all.get(1));
		assertEquals("[pal]: psst", all.get(2));

		((android.view.ViewGroup) room.findViewById(R.id.layout_button)).getChildAt(2).performClick();
		// Clicking child 2 of the tab row, the world tab, leaves only the channel 1 line.
		assertEquals("[[world1]: hello world]", rows(list).toString());

		// Tapping the world line fills the input with "@world1 " and also moves to the private
		// tab, so the list now shows only pal's channel 4 message.
		list.getAdapter().getView(0, null, list).performClick();
		TextView input = (TextView) room.findViewById(R.id.edtChat);
		assertEquals("@world1 ", input.getText().toString());
		assertEquals(room.getString(R.string.chatroom_private), ((TextView) room.findViewById(R.id.tvchattype)).getText().toString());
		assertEquals("[[pal]: psst]", rows(list).toString());
		android.view.View privateTab = ((android.view.ViewGroup) room.findViewById(R.id.layout_button)).getChildAt(3);
		// Tabs are told apart by the drawable resource their background was created from: the
		// selected style on private, the plain style on world.
		assertEquals(R.drawable.tab_selected_dautruong, org.robolectric.Shadows.shadowOf(privateTab.getBackground()).getCreatedFromResId());
		android.view.View worldTab = ((android.view.ViewGroup) room.findViewById(R.id.layout_button)).getChildAt(2);
		assertEquals(R.drawable.tab_dautruong, org.robolectric.Shadows.shadowOf(worldTab.getBackground()).getCreatedFromResId());

		// Empties the record of sent packets, so awaitService returns the packet of this send and
		// not one sent during login.
		s.game.clearReceived();
		input.setText("@world1 hi there");
		room.findViewById(R.id.btnSendChat).performClick();
		// The "@world1 " prefix is split off: NN gets the name and D gets only "hi there".
		JSONObject sent = s.game.awaitService("16", 3000);
		assertEquals(4, sent.getInt("T"));
		assertEquals("world1", sent.getString("NN"));
		assertEquals("hi there", sent.getString("D"));
	}
}
