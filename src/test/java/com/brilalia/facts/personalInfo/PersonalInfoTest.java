/*
 * Checks the personal info screens: PersonalInfo with its password-lock and profile-form pages,
 * and the appcode 12 screen with the avatar picker and account tab. Each test fills the form
 * fields, presses the button, and checks either the message sent to the game server with its keys,
 * or that a local check refused the input with a status text, toast or dialog and sent nothing.
 * Server replies are pushed to confirm that success updates GameManager state, such as the chat
 * name or the stored password.
 */
package com.brilalia.facts.personalInfo;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.brilalia.facts.Facts;
import com.standin.StandIns;
import com.welvovex.ui.dautruong.SpecialFragmentActivity;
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
import org.robolectric.shadows.ShadowToast;

import danhbaitienlen.choibai3c.bigkool2015.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class PersonalInfoTest {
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

	/**
	 * Launches PersonalInfo on top of the home activity that Facts.home() provides.
	 */
	private PersonalInfo personalInfo() throws Exception {
		return App.launch(PersonalInfo.class, new Intent(Facts.home(), PersonalInfo.class));
	}

	/** Profile form: Confirm sends "pf" with the fields; rename sends NRULQ U and the reply sets the chat name. */
	@Test
	public void profileAndRename() throws Exception {
		PersonalInfo info = personalInfo();
		// Page 3 holds the profile form; App.idle lets the pager create it before fragments.get(3)
		// is read.
		info.viewPager.setCurrentItem(3);
		App.idle();
		ProfileFormFragment form = (ProfileFormFragment) info.fragments.get(3);
		form.fullNameInput.setText("Nguyen Van A");
		form.phoneInput.setText("0912345678");
		// Checking maleRadio sends G as 1.
		form.maleRadio.setChecked(true);
		form.getView().findViewById(R.id.btnxacnhan).performClick();
		// Null key and value match the "pf" message by evt alone.
		JSONObject pf = Facts.sent(s, "pf", null, null);
		assertEquals("Nguyen Van A", pf.getString("N"));
		assertEquals("0912345678", pf.getString("M"));
		assertEquals(1, pf.getInt("G"));

		form.nameInput.setText("newname01");
		form.getView().findViewById(R.id.btnRename).performClick();
		assertEquals("newname01", Facts.sent(s, "NRULQ", null, null).getString("U"));
		// data 1 marks success, and the reply sets the chat name to the requested one.
		s.game.pushService("{\"evt\":\"NRULQ\",\"data\":1}");
		App.until(() -> "newname01".equals(GameManager.getInstance().getChatName()), 3000);
		assertEquals("Đổi tên thành công", ShadowToast.getTextOfLatestToast());
	}

	/** Rename and profile rules: a bad name is refused with its reason and nothing is sent; no gender, no "pf". */
	@Test
	public void profileChecks() throws Exception {
		PersonalInfo info = personalInfo();
		info.viewPager.setCurrentItem(3);
		App.idle();
		ProfileFormFragment form = (ProfileFormFragment) info.fragments.get(3);
		TextView status = (TextView) form.getView().findViewById(R.id.txtStatus);
		// The rename checks run in turn: under 6 characters, a double underscore, and a first
		// character that is not a letter or digit, each reported in txtStatus.
		form.nameInput.setText("abc");
		form.getView().findViewById(R.id.btnRename).performClick();
		assertEquals("Tên ngắn hơn 6 ký tự", status.getText().toString());
		form.nameInput.setText("bad__name");
		form.getView().findViewById(R.id.btnRename).performClick();
		assertTrue(status.getText().toString().contains("__"));
		form.nameInput.setText("_name01");
		form.getView().findViewById(R.id.btnRename).performClick();
		assertEquals("Ký tự đầu tiên phải là chữ cái hoặc số", status.getText().toString());
		// Confirm with no gender selected is refused with a toast and no "pf".
		form.getView().findViewById(R.id.btnxacnhan).performClick();
		assertEquals("Bạn phải chọn giới tính", ShadowToast.getTextOfLatestToast());
		// The pause gives any send time to reach the server before the test checks that none was
		// sent.
		Thread.sleep(300);
		assertTrue(s.game.receivedService().stream().noneMatch(j -> j.optString("evt").matches("NRULQ|pf")));
	}

	/** Password lock (PersonalInfo tab 0): no lock yet → evt12 T1 P; the reply shows its text; with a lock → evt12 T4 P NP. */
	@Test
	public void passwordLock() throws Exception {
		// Pass 0 means no lock is set yet, so the form sends T 1 with only the new lock P.
		Facts.user(s, "Pass", 0);
		PersonalInfo info = personalInfo();
		PasswordLockFragment lock = (PasswordLockFragment) info.fragments.get(0);
		// A repeat that differs from the new lock is refused locally with a toast.
		lock.lockInput2.setText("123456");
		lock.lockInput3.setText("123455");
		lock.getView().findViewById(R.id.btndatkhoa).performClick();
		assertEquals("Khóa lặp lại không đúng", ShadowToast.getTextOfLatestToast());
		lock.lockInput3.setText("123456");
		lock.getView().findViewById(R.id.btndatkhoa).performClick();
		assertEquals("123456", Facts.sent(s, "12", "T", 1).getString("P"));
		s.game.pushService("{\"evt\":\"12\",\"T\":\"1\",\"data\":\"Đặt khóa thành công\"}");
		App.until(() -> "Đặt khóa thành công".equals(ShadowToast.getTextOfLatestToast()), 3000);
		assertEquals(-1, GameManager.nextSlot);

		// The relaunch after the success reply finds a lock set, so it sends T 4 with the old lock
		// in P and the new one in NP.
		PersonalInfo again = App.launch(PersonalInfo.class, null);
		PasswordLockFragment change = (PasswordLockFragment) again.fragments.get(0);
		change.lockInput1.setText("123456");
		change.lockInput2.setText("654321");
		change.lockInput3.setText("654321");
		change.getView().findViewById(R.id.btndatkhoa).performClick();
		JSONObject sent = Facts.sent(s, "12", "T", 4);
		assertEquals("123456", sent.getString("P"));
		assertEquals("654321", sent.getString("NP"));
	}

	/** Avatar (appcode 12 from the home avatar): the pictures stand apart; tapping the third sends "changea" A=3. */
	@Test
	public void avatar() throws Exception {
		// Tapping the home avatar opens the appcode 12 screen with the picker and account tabs.
		SpecialFragmentActivity screen = (SpecialFragmentActivity) Facts.click(R.id.home_avatar);
		AvatarPickerFragment picker = (AvatarPickerFragment) screen.findFragment(AvatarPickerFragment.class);
		GridView grid = (GridView) picker.getView().findViewById(R.id.grid_view);
		App.until(() -> grid.getChildCount() > 2, 3000);
		// The second picture starts at or right of the first one's right edge, so the grid items
		// do not overlap.
		assertTrue(grid.getChildAt(1).getLeft() >= grid.getChildAt(0).getRight());
		// Position 2 is the third picture and is sent as A 3, one-based.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		assertEquals(3, Facts.sent(s, "changea", null, null).getInt("A"));
		assertEquals(3, GameManager.roundLimit);
	}

	/** Account tab: old/new/repeat → "changepass" OP/NP; the success reply stores the new password and clears the form. */
	@Test
	public void changePassword() throws Exception {
		SpecialFragmentActivity screen = (SpecialFragmentActivity) Facts.click(R.id.home_avatar);
		AccountInfoFragment account = (AccountInfoFragment) screen.findFragment(AccountInfoFragment.class);
		// passField holds the old password, repassField the new one and repass2Field the repeat;
		// the cases below treat "secret" as the current password.
		account.passField.setText("secret");
		account.repassField.setText("newpass1");
		account.repass2Field.setText("newpass1");
		account.getView().findViewById(R.id.bt_ok).performClick();
		JSONObject sent = Facts.sent(s, "changepass", null, null);
		assertEquals("secret", sent.getString("OP"));
		assertEquals("newpass1", sent.getString("NP"));
		// In this reply error 1 is success: the new password is stored in GameManager.serverKey
		// and the form is cleared.
		s.game.pushService("{\"evt\":\"changepass\",\"error\":1}");
		App.until(() -> "newpass1".equals(GameManager.serverKey), 3000);
		assertEquals(screen.getString(R.string.c3_pass_ok), Facts.dialogText());
		assertEquals("", account.passField.getText().toString());
	}

	/** Change-password rules: short, wrong old, same as old, repeat mismatch each show their message and send nothing. */
	@Test
	public void changePasswordChecks() throws Exception {
		SpecialFragmentActivity screen = (SpecialFragmentActivity) Facts.click(R.id.home_avatar);
		AccountInfoFragment account = (AccountInfoFragment) screen.findFragment(AccountInfoFragment.class);
		// Each row is old, new, repeat and the expected string name: too short a new password,
		// wrong old password, new equal to old, and mismatched repeat.
		String[][] cases = { { "secret", "new", "new", "c3_reg_error4" }, { "wrong1", "newpass1", "newpass1", "c3_acc_err1" },
				{ "secret", "secret", "secret", "c3_acc_err2" }, { "secret", "newpass1", "newpass2", "c3_acc_err3" } };
		for (String[] c : cases) {
			account.passField.setText(c[0]);
			account.repassField.setText(c[1]);
			account.repass2Field.setText(c[2]);
			account.getView().findViewById(R.id.bt_ok).performClick();
			// The expected text is looked up by resource name so the table can hold names, and the
			// name labels the assertion when it fails.
			int id = screen.getResources().getIdentifier(c[3], "string", screen.getPackageName());
			assertEquals(c[3], screen.getString(id), Facts.dialogText());
		}
		// The pause gives any send time to arrive before the test checks that no "changepass" went
		// out.
		Thread.sleep(300);
		assertTrue(s.game.receivedService().stream().noneMatch(j -> "changepass".equals(j.optString("evt"))));
	}

	/** Guest account (user = LQ.sessionToken): name + password → HTTP RegisterCheckValid, a free name sends "rename" N/P. */
	@Test
	public void guestRegister() throws Exception {
		// The name check answers "1", which lets the rename go ahead.
		s.http.put("http://services.gameserver.example/ServiceGame/RegisterCheckValid.aspx", "1");
		// The supplier makes the user equal to LQ.sessionToken, the guest case, and
		// openAppScreen(12, 1) opens the account tab directly.
		Facts.home(() -> LQ.sessionToken).openAppScreen(12, 1);
		SpecialFragmentActivity screen = (SpecialFragmentActivity) App.next(GameManager.getCurrentActivity(), 5000);
		AccountInfoFragment account = (AccountInfoFragment) screen.findFragment(AccountInfoFragment.class);
		account.nameField.setText("player77");
		account.passField.setText("pass777");
		account.repassField.setText("pass777");
		account.getView().findViewById(R.id.bt_ok).performClick();
		JSONObject sent = Facts.sent(s, "rename", null, null);
		assertEquals("player77", sent.getString("N"));
		assertEquals("pass777", sent.getString("P"));
		// The name is checked over HTTP first, with the name passed as u in the query.
		assertTrue(s.http.requests().stream().anyMatch(u -> u.contains("RegisterCheckValid.aspx?u=player77")));
		s.game.pushService("{\"evt\":\"rename\",\"error\":1}");
		App.until(() -> ShadowDialogText.is("Thiết lập tài khoản thành công!"), 3000);
	}

	/**
	 * Wraps Facts.dialogText so App.until can poll while no dialog exists yet; any
	 * RuntimeException counts as not yet matching instead of failing the test.
	 */
	private static final class ShadowDialogText {
		static boolean is(String text) {
			try {
				return text.equals(Facts.dialogText());
			} catch (RuntimeException e) {
				return false;
			}
		}
	}
}
