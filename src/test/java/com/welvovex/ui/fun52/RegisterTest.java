/*
 * Walks the registration form from the login screen through its local checks to the login packet
 * it finally sends. Each rejected submit is read through shownMessage, which dismisses the dialog
 * so the next check has to see a new one. The accepted submit must send a login with Reg 1 and
 * then open home.
 */
package com.welvovex.ui.fun52;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.c.a.c.a.L;
import com.standin.StandIns;
import com.welvovex.ui.langquat.ZingLogin;
import com.zenvevan.App;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import danhbaitienlen.choibai3c.bigkool2015.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Registration from the login screen: the form's checks, then a login that asks the server to register. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class RegisterTest {
	private StandIns s;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
	}

	@After
	public void tearDown() {
		s.stop();
	}

	@Test
	public void registerChecksFieldsThenLogsInWithReg() throws Exception {
		Activity screen = App.launch(ZingLogin.class, null);
		while (screen instanceof ZingLogin) {
			screen = App.next(screen, 10000);
		}
		screen.findViewById(R.id.btn_register).performClick();
		RegisterActivity register = (RegisterActivity) App.next(screen, 10000);

		// Submitting with every field empty trips the completeness check first.
		register.findViewById(R.id.bt_dki).performClick();
		assertEquals("Bạn cần nhập đầy đủ thông tin.", shownMessage());
		((TextView) register.findViewById(R.id.et_taikhoan)).setText("newbie");
		((TextView) register.findViewById(R.id.et_matkhau)).setText("pass1");
		((TextView) register.findViewById(R.id.et_matkhau2)).setText("pass2");
		// All fields are filled but the two passwords differ, so the mismatch message appears
		// instead.
		register.findViewById(R.id.bt_dki).performClick();
		assertEquals("Mật khẩu chưa khớp!", shownMessage());

		((TextView) register.findViewById(R.id.et_matkhau2)).setText("pass1");
		// A name typed and cleared again is as empty as one never typed.
		((TextView) register.findViewById(R.id.et_taikhoan)).setText("");
		register.findViewById(R.id.bt_dki).performClick();
		assertEquals("Bạn cần nhập đầy đủ thông tin.", shownMessage());

		((TextView) register.findViewById(R.id.et_taikhoan)).setText("newbie");
		register.findViewById(R.id.bt_dki).performClick();
		L login = s.game.await(L.class, 10000);
		assertNotNull("no login packet", login);
		JSONObject sent = new JSONObject(login.a);
		assertEquals("newbie", sent.getString("Username"));
		// Reg 1 marks this login as a registration; the password is sent as the key in b, not
		// inside the JSON.
		assertEquals(1, sent.getInt("Reg"));
		assertEquals("pass1", login.b);
		assertTrue(App.next(register, 10000) instanceof HomeOption52Fun);
	}

	private static String shownMessage() {
		// App.idle lets the click's dialog be shown before it is read. Dismissing it afterwards
		// means a later submit that shows nothing fails the isShowing check instead of re-reading
		// the old text.
		App.idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		String text = ((TextView) dialog.findViewById(R.id.content)).getText().toString();
		dialog.dismiss();
		return text;
	}
}
