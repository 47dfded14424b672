/*
 * Drives the table settings flow under Robolectric. It opens a Tiến lên table from the lobby
 * through Tables.open, opens the settings screen from the table, and checks what the settings
 * dialog sends to the message queue read through s.game. The dialog is run twice, once untouched
 * and once with a changed pick. A dealt hand then moves the table to PLAYING so the reconnect
 * warning can be checked, and a pushed setting event ends the flow. Each test gets a new StandIns
 * from setUp, which is stopped in tearDown, so every test starts from its own lobby login.
 */
package com.welvovex.game;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.standin.StandIns;
import com.welvovex.ui.langquat.YanivPreferencesScreen;
import com.zenvevan.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import danhbaitienlen.choibai3c.bigkool2015.R;

/** The settings screen opened from the shared table talks back to the table through its handler. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class TableSettingsTest {
	/**
	 * Created by setUp and stopped by tearDown around every test.
	 */
	private StandIns s;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
	}

	@After
	public void tearDown() {
		s.stop();
	}

	/**
	 * The owner of a waiting table opens Cài đặt; its table button (700) opens the table settings with the server's
	 * stakes and the table's own checked, and Đồng ý sends it, or the chosen one. Mid-round, the
	 * settings' reconnect button warns on the table (code 405); Hủy closes the warning.
	 */
	@Test
	public void settingsFromTheTable() throws Exception {
		GameActivity table = Tables.open(s, 8005, "ctable", Tables.snapshot("Ban", 100, "tester01:5000", "bob:3000"));
		for (int pick : new int[] { 100, 500 }) {
			// Clearing the field lets the wait below tell the newly opened dialog apart from the
			// one left by the previous pass of the loop.
			table.dialog = null;
			table.findViewById(R.id.btn_settings).performClick();
			((YanivPreferencesScreen) App.next(table, 3000)).findViewById(R.id.settingTable).performClick();
			// Waiting for radioGroup3 to hold two children, and not merely for a dialog, ensures
			// the dialog's content is built before any button in it is read.
			App.until(() -> table.dialog != null && ((RadioGroup) table.dialog.findViewById(R.id.radioGroup3)).getChildCount() == 2, 3000);
			assertTrue(table.dialog.isShowing());
			// the table's stake (100) shows checked; Đồng ý untouched sends it, a picked stake is sent as picked
			RadioButton stake = (RadioButton) ((RadioGroup) table.dialog.findViewById(R.id.radioGroup1)).getChildAt(0);
			assertTrue(stake.isChecked());
			// On the 500 pass the first button of radioGroup2 is checked, and the assertion below
			// then expects the stake button in radioGroup1 to be unchecked, so the two groups act
			// as a single choice.
			if (pick == 500)
				((RadioButton) ((RadioGroup) table.dialog.findViewById(R.id.radioGroup2)).getChildAt(0)).setChecked(true);
			assertEquals(pick == 100, stake.isChecked());
			table.dialog.findViewById(R.id.bt_ok).performClick();
			// awaitGame waits up to 3000 ms for the next "setting" message, and its M field must
			// equal the pick: 100 when untouched, 500 after the change.
			assertEquals(pick, s.game.awaitGame("setting", 3000).getInt("M"));
		}
		// Dealing thirteen values to bob puts the table mid-round, which is the state in which the
		// reconnect button is expected to warn.
		Tables.push(s, "{\"evt\":\"lc\",\"NName\":\"bob\",\"Arr\":[1,2,3,4,5,6,7,8,9,10,11,12,13]}",
				() -> table.controller.getState() == TableState.PLAYING);
		table.findViewById(R.id.btn_settings).performClick();
		YanivPreferencesScreen settings = (YanivPreferencesScreen) App.next(table, 3000);
		settings.findViewById(R.id.btnReconnect).performClick();
		// The warning is read from ShadowDialog's most recently created dialog, and the wait ends
		// only once that dialog is showing.
		App.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000);
		Dialog warning = ShadowDialog.getLatestDialog();
		assertEquals(table.getString(R.string.c3_exitWarningPromt),
				((TextView) warning.findViewById(R.id.content)).getText().toString());
		// The negative button must close the warning while the table stays open, because the
		// setting event below is pushed to that same table.
		warning.findViewById(R.id.negative_btn).performClick();
		assertFalse(warning.isShowing());
		// The owner's new stake comes back as the server's setting and shows as a notice.
		TextView notice = (TextView) table.findViewById(R.id.txt_notice);
		// The data field is a JSON string nested inside the JSON message, which is why the quotes
		// are escaped twice; the wait ends when controller.bet reads the new M of 500.
		Tables.push(s, "{\"evt\":\"setting\",\"data\":\"{\\\"M\\\":500,\\\"AG\\\":5000}\"}", () -> table.controller.bet == 500);
		assertEquals("Mức cược mới: 500", notice.getText().toString());
	}
}
