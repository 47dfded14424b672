/*
 * Checks the settings toggles and the profile form against the game server. The three
 * BaseGameActivity statics are shared by the whole process, so setUp and tearDown force them to
 * true, keeping flags switched off in one test from reaching the next.
 */
package com.welvovex.ui.langquat;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import danhbaitienlen.choibai3c.bigkool2015.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class SettingsTest {
	private StandIns s;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
		BaseGameActivity.soundOn = true;
		BaseGameActivity.acceptInvites = true;
		BaseGameActivity.vibrateEnabled = true;
	}

	@After
	public void tearDown() {
		BaseGameActivity.soundOn = true;
		BaseGameActivity.acceptInvites = true;
		BaseGameActivity.vibrateEnabled = true;
		s.stop();
	}

	/** Settings (home settings button): the sound / invite / vibrate toggles write their prefs, and the next start reads them back. */
	@Test
	public void togglesWritePrefsReadAtStart() throws Exception {
		Activity home = Fun52Home.home();
		home.findViewById(R.id.home_layout_caidat).performClick();
		YanivPreferencesScreen settings = (YanivPreferencesScreen) App.next(home, 3000);
		CheckBox sound = (CheckBox) settings.findViewById(R.id.chk1);
		CheckBox invite = (CheckBox) settings.findViewById(R.id.chk2);
		CheckBox vibrate = (CheckBox) settings.findViewById(R.id.chk3);
		assertTrue(sound.isChecked() && invite.isChecked() && vibrate.isChecked());
		// Each click turns one checkbox from on to off, and both the prefs and the statics must
		// follow at once, before any restart.
		sound.performClick();
		invite.performClick();
		vibrate.performClick();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
		assertFalse(prefs.getBoolean("refSoundOn", true));
		assertFalse(prefs.getBoolean("nhanloimoi", true));
		assertFalse(prefs.getBoolean("vibrate", true));
		assertFalse(BaseGameActivity.soundOn || BaseGameActivity.acceptInvites || BaseGameActivity.vibrateEnabled);

		// Resetting the statics to true before relaunching ZingLogin proves that the false values
		// seen afterwards are read from the saved prefs, not left over from the clicks.
		BaseGameActivity.soundOn = true;
		BaseGameActivity.acceptInvites = true;
		BaseGameActivity.vibrateEnabled = true;
		App.launch(ZingLogin.class, null);
		assertFalse(BaseGameActivity.soundOn || BaseGameActivity.acceptInvites || BaseGameActivity.vibrateEnabled);
	}

	/** UpdateInfoUser: the picked birth date goes into "pf" as D (yyyy/MM/dd); without a gender nothing is sent. */
	@Test
	public void profileDateIntoPf() throws Exception {
		Activity home = Fun52Home.home();
		// The form is launched directly over home rather than through a button.
		UpdateInfoUser form = App.launch(UpdateInfoUser.class, new Intent(home, UpdateInfoUser.class));
		form.findViewById(R.id.edtDate).performClick();
		App.idle();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// updateDate takes a zero-based month, so month 2 appears as 3 in the field and as 03 in
		// D.
		picker.updateDate(1990, 2, 7);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		App.idle();
		assertEquals("7/3/1990", ((TextView) form.findViewById(R.id.edtDate)).getText().toString());
		((TextView) form.findViewById(R.id.edtp1)).setText("Tester One");
		// Clears earlier packets so the short await below can only see a pf caused by this submit.
		s.game.clearReceived();
		form.findViewById(R.id.btnxacnhan).performClick();
		assertEquals("Bạn phải chọn giới tính", ShadowToast.getTextOfLatestToast());
		// A short wait suffices here because the refusal toast is already shown by the time the
		// click returns.
		assertNull(s.game.awaitService("pf", 300));
		((android.widget.RadioButton) form.findViewById(R.id.rbnu)).setChecked(true);
		form.findViewById(R.id.btnxacnhan).performClick();
		JSONObject sent = s.game.awaitService("pf", 3000);
		assertEquals("1990/03/07", sent.getString("D"));
		// With rbnu checked, G is sent as 0.
		assertEquals(0, sent.getInt("G"));
		assertEquals("Tester One", sent.getString("N"));
	}
}
