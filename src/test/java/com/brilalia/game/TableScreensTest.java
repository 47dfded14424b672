/*
 * Checks that the Xì tố and Liêng table activities open straight from an Intent once the home
 * screen is up, and that their settings button sends an rtable game event. opens holds the shared
 * steps; each test only names the activity and a view that must show on it.
 */
package com.brilalia.game;

import android.app.Activity;
import android.content.Intent;

import com.brilalia.facts.Facts;
import com.brilalia.game.lieng.PlayTableLieng;
import com.brilalia.game.xito.PlayingTableXito;
import com.standin.StandIns;
import com.zenvevan.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import danhbaitienlen.choibai3c.bigkool2015.R;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The Xì tố and Liêng tables the manifest lets the system start: opened with a plain Intent after login, they show their table. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class TableScreensTest {
	private StandIns s;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
	}

	@After
	public void tearDown() {
		s.stop();
	}

	/** Opens the table, checks the table and the given view show, and that the table's button sends "rtable". */
	private void opens(Class<? extends Activity> type, int shown) throws Exception {
		Activity home = Facts.home();
		Activity table = App.launch(type, new Intent(home, type));
		// bg_table must be shown and also laid out with a height above zero, so a table that is
		// attached but collapsed fails.
		assertTrue(table.findViewById(R.id.bg_table).isShown() && table.findViewById(R.id.bg_table).getHeight() > 0);
		assertTrue(table.findViewById(shown).isShown());
		table.findViewById(R.id.btnSetting).performClick();
		// The rtable event must reach s.game within 3000 ms of the btnSetting click.
		assertNotNull(s.game.awaitGame("rtable", 3000));
	}

	@Test
	public void xito() throws Exception {
		opens(PlayingTableXito.class, R.id.deck_card);
	}

	@Test
	public void lieng() throws Exception {
		opens(PlayTableLieng.class, R.id.glogo);
	}
}
