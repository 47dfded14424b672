/*
 * Drives TableSettingsDialog against StandIns. The game service first pushes a pctable list of
 * four stakes. Each dialog is then opened for a game id and a stake, a choice is made and OK is
 * pressed, and the "setting" event the client sends is read back. GameManager.gameId is static and
 * the test changes it, so setUp saves it and tearDown puts it back before stopping the servers.
 */
package com.zenvevan;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.standin.StandIns;
import com.welvovex.ui.dautruong.Fun52Home;
import com.welvovex.ui.fun52.HomeOption52Fun;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class TableSettingsDialogTest {
	/**
	 * Started fresh for each test and stopped in tearDown.
	 */
	private StandIns s;
	private int gameId;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
		gameId = GameManager.gameId;
	}

	@After
	public void tearDown() {
		GameManager.gameId = gameId;
		s.stop();
	}

	/**
	 * The table's settings dialog (as a fun52 table opens it with its stake): the stakes of the server's "pctable", the
	 * table's own preselected; OK sends evt "setting" with the picked stake (M) and ten times it (AG); the Chắn table adds its options.
	 */
	@Test
	public void settingsSendStake() throws Exception {
		HomeOption52Fun table = Fun52Home.home();
		s.game.pushService("{\"evt\":\"pctable\",\"data\":\"[{\\\"M\\\":100,\\\"D\\\":1},{\\\"M\\\":500,\\\"D\\\":1},"
				+ "{\\\"M\\\":1000,\\\"D\\\":1},{\\\"M\\\":50000,\\\"D\\\":0}]\"}");
		// Drains the looper until the pushed list has reached GameManager.pendingTables as four
		// entries, or fails after 3 s.
		App.until(() -> GameManager.pendingTables.size() == 4, 3000);

		// Set before the dialog is built, since the two game ids are expected to give different
		// dialogs and flags.
		GameManager.gameId = 8005;
		TableSettingsDialog dialog = new TableSettingsDialog(table, table, 500);
		dialog.show();
		// Showing the dialog must ask the game service for pctable again within 3 s.
		assertNotNull(s.game.awaitService("pctable", 3000));
		RadioGroup second = (RadioGroup) dialog.findViewById(R.id.radioGroup2);
		// The first button of radioGroup2 is expected checked, for the stake 500 passed in.
		assertTrue(((RadioButton) second.getChildAt(0)).isChecked());
		RadioGroup third = (RadioGroup) dialog.findViewById(R.id.radioGroup3);
		assertFalse(third.getChildAt(1).isEnabled());
		((RadioButton) third.getChildAt(0)).setChecked(true);
		// A RadioGroup keeps only its own buttons exclusive. Checking a button in radioGroup3 must
		// still clear radioGroup2's, so the dialog itself keeps one choice across groups.
		assertFalse(((RadioButton) second.getChildAt(0)).isChecked());
		dialog.findViewById(R.id.bt_ok).performClick();
		JSONObject sent = s.game.awaitGame("setting", 3000);
		// The button picked sends M 1000, and AG is ten times the stake: 1000 × 10 = 10000.
		assertEquals(1000, sent.getInt("M"));
		assertEquals(10000, sent.getInt("AG"));
		assertEquals(0, sent.getInt("T"));
		// Pressing OK also dismisses the dialog.
		assertFalse(dialog.isShowing());

		GameManager.gameId = 8007;
		dialog = new TableSettingsDialog(table, table, 100);
		dialog.show();
		// With game id 8007 the chan_option block is shown, and its flags go out as T, F and G.
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.chan_option).getVisibility());
		((CheckBox) dialog.findViewById(R.id.chk_ga)).setChecked(true);
		dialog.findViewById(R.id.bt_ok).performClick();
		sent = s.game.awaitGame("setting", 3000);
		assertEquals(100, sent.getInt("M"));
		// T is 1 for this game, against 0 for 8005.
		assertEquals(1, sent.getInt("T"));
		assertEquals(0, sent.getInt("F"));
		assertEquals(0, sent.getInt("G"));
	}
}
