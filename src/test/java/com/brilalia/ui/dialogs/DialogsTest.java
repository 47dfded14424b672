/*
 * Opens the app's small dialog activities on top of a home screen against the StandIns server and
 * checks what each sends and how it handles the reply. The dialogs covered are the daily bonus
 * claim, renaming at login, the advance password, a private chat and the Facebook invite list.
 * setUp marks the game as disconnected and clears the Facebook token, and tearDown clears the
 * token again, because both are shared state.
 */
package com.brilalia.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.standin.StandIns;
import com.welvovex.ui.dautruong.Fun52Home;
import com.zenvevan.App;
import com.zenvevan.GameManager;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import danhbaitienlen.choibai3c.bigkool2015.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class DialogsTest {
	/**
	 * A new session per test; s.game both feeds server data and records what the dialogs send.
	 */
	private StandIns s;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
		GameManager.connected = false;
		AccessToken.setCurrentAccessToken(null);
	}

	@After
	public void tearDown() {
		AccessToken.setCurrentAccessToken(null);
		s.stop();
	}

	/**
	 * Sets an edit field's text directly; the tests fill every field this way.
	 */
	private static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	/** DailyBonus: claim sends "dp" with the login's day counter; the server's "dp" adds the gold and closes the screen. */
	@Test
	public void dailyBonusClaim() throws Exception {
		s.game.setData("user", Fun52Home.user("PD", "1", "OD", "2"));
		Activity home = Fun52Home.home();
		int coins = GameManager.getInstance().getCoins();
		// Launched on an Intent from the home screen, as the app would start it.
		DailyBonus bonus = App.launch(DailyBonus.class, new Intent(home, DailyBonus.class));
		bonus.findViewById(R.id.nhanqua).performClick();
		// The claim sends day 2, taken from the login data set above.
		assertEquals(2, s.game.awaitService("dp", 3000).getInt("day"));
		s.game.pushService("{\"evt\":\"dp\",\"AG\":700}");
		// The server's dp finishes the screen, and the wait ends once it is finishing.
		App.until(bonus::isFinishing, 3000);
		// AG 700 is added on top of the coins read before the claim.
		assertEquals(coins + 700, GameManager.getInstance().getCoins());
	}

	/** RenameDialog: the login's R=true opens it; bad names show the rule and send nothing; a good one → "NRULQ", the reply sets the chat name. */
	@Test
	public void renameOnLogin() throws Exception {
		s.game.setData("user", Fun52Home.user("R", "true"));
		Fun52Home.login();
		final Intent[] rename = new Intent[1];
		// Each poll drains every queued started intent and keeps a RenameDialog one, so the dialog
		// is found whatever else the login started.
		App.until(() -> {
			Intent i;
			while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
				if (i.getComponent().getClassName().equals(RenameDialog.class.getName())) {
					rename[0] = i;
				}
			}
			return rename[0] != null;
		}, 10000);
		// Starting the dialog from the captured intent keeps whatever the login put on it.
		RenameDialog dialog = App.launch(RenameDialog.class, rename[0]);
		TextView status = (TextView) dialog.findViewById(R.id.txtStatus);
		s.game.clearReceived();
		// Each bad name must leave its rule in txtStatus: too short, a wrong first character, a
		// "__" run, a space.
		for (String[] bad : new String[][] { { "abc", "Tên ngắn hơn 6 ký tự" }, { "_abcdef", "Ký tự đầu tiên phải là chữ cái hoặc số" },
				{ "abc__def", "Tên chứa chuỗi \"__\" hoặc \"_.\"" }, { "abc def", "Tên chứa ký tự không hợp lệ" } }) {
			type(dialog, R.id.name, bad[0]);
			dialog.findViewById(R.id.btnRename).performClick();
			// The assert message names the input that failed.
			assertEquals(bad[0], bad[1], status.getText().toString());
		}
		// Letters, a dot, an underscore and a digit, 10 characters in all, pass every rule.
		type(dialog, R.id.name, "New.Name_1");
		dialog.findViewById(R.id.btnRename).performClick();
		JSONObject sent = s.game.awaitService("NRULQ", 3000);
		assertEquals("New.Name_1", sent.getString("U"));
		// No second NRULQ follows within 200 ms, so one click sends one request.
		assertNull(s.game.awaitService("NRULQ", 200));
		// A data of 0 finishes the dialog and gives the chat name the new value.
		s.game.pushService("{\"evt\":\"NRULQ\",\"data\":0}");
		App.until(dialog::isFinishing, 3000);
		assertEquals("New.Name_1", GameManager.getInstance().getChatName());
	}

	/** DialogAdvancePassword: set (evt 12 T=1) when the login has none, change (T=4) and remove (T=7) when it has one; bad input sends nothing. */
	@Test
	public void advancePassword() throws Exception {
		Activity home = Fun52Home.home();
		// nextSlot 0 sets the dialog up for a first password, so the old-password row p1 is
		// hidden.
		assertEquals(0, GameManager.nextSlot);
		DialogAdvancePassword set = App.launch(DialogAdvancePassword.class, new Intent(home, DialogAdvancePassword.class));
		assertEquals(View.GONE, set.findViewById(R.id.p1).getVisibility());
		type(set, R.id.edtp2, "123456");
		type(set, R.id.edtp3, "654321");
		set.findViewById(R.id.btndatkhoa).performClick();
		// Mismatched new and repeat fields stop the send.
		assertEquals("Khóa lặp lại không đúng", ShadowToast.getTextOfLatestToast());
		type(set, R.id.edtp3, "123456");
		set.findViewById(R.id.btndatkhoa).performClick();
		JSONObject sent = s.game.awaitService("12", 3000);
		assertEquals(1, sent.getInt("T"));
		assertEquals("123456", sent.getString("P"));

		GameManager.nextSlot = -1; // as a login with "Pass": -1 (a second password is set) leaves it
		DialogAdvancePassword change = App.launch(DialogAdvancePassword.class, new Intent(home, DialogAdvancePassword.class));
		assertEquals(View.VISIBLE, change.findViewById(R.id.p1).getVisibility());
		type(change, R.id.edtp1, "12345");
		// Unlocking checks the old key first, and five digits fail.
		change.findViewById(R.id.btnhuykhoa).performClick();
		assertEquals("Khóa phải có 6 số", ShadowToast.getTextOfLatestToast());
		type(change, R.id.edtp1, "123456");
		type(change, R.id.edtp2, "111111");
		type(change, R.id.edtp3, "111111");
		// A change sends the new key as NP.
		change.findViewById(R.id.btndatkhoa).performClick();
		sent = s.game.awaitService("12", 3000);
		assertEquals(4, sent.getInt("T"));
		assertEquals("111111", sent.getString("NP"));
		// Removing the key sends the old key, 123456, as P.
		change.findViewById(R.id.btnhuykhoa).performClick();
		sent = s.game.awaitService("12", 3000);
		assertEquals(7, sent.getInt("T"));
		assertEquals("123456", sent.getString("P"));
	}

	/** DialogChat: the private message goes to the named player (evt 16 NN, T=3) and the dialog closes. */
	@Test
	public void privateMessage() throws Exception {
		Activity home = Fun52Home.home();
		DialogChat chat = App.launch(DialogChat.class, new Intent(home, DialogChat.class).putExtra("username", "pal"));
		type(chat, R.id.txtChatContent, "hi pal");
		chat.findViewById(R.id.btnSendChat).performClick();
		JSONObject sent = s.game.awaitService("16", 3000);
		// The recipient's name comes from the username extra.
		assertEquals("pal", sent.getString("NN"));
		assertEquals(3, sent.getInt("T"));
		assertEquals("hi pal", sent.getString("D"));
		// Sending closes the dialog straight away.
		assertTrue(chat.isFinishing());
	}

	/** InviteFBDialog with a sign-in token: the invitable friends are listed; the search matches without diacritics. */
	@Test
	public void facebookInviteListsFriends() throws Exception {
		Activity home = Fun52Home.home();
		// A token with user_friends lets the dialog make its graph request, and setTestResponse
		// supplies the two friends.
		AccessToken.setCurrentAccessToken(new AccessToken("test-token", Arrays.asList("user_friends")));
		GraphRequest.setTestResponse("{\"data\":[{\"id\":\"11\",\"name\":\"Đức Anh\",\"picture\":{\"data\":{\"url\":\"http://media.example/a.png\"}}},"
				+ "{\"id\":\"12\",\"name\":\"Lan\",\"picture\":{\"data\":{\"url\":\"http://media.example/b.png\"}}}]}");
		InviteFBDialog invite = App.launch(InviteFBDialog.class, new Intent(home, InviteFBDialog.class));
		ListView list = (ListView) invite.findViewById(R.id.list);
		// The list fills asynchronously, so the test waits for two rows.
		App.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 3000);
		type(invite, R.id.edtsearch, "duc");
		// "duc" matches Đức once the diacritics are ignored, and Lan drops out.
		App.until(() -> list.getAdapter().getCount() == 1, 3000);
		// getView builds row 0 so that its name can be read.
		assertEquals("Đức Anh", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.name)).getText().toString());
	}
}
