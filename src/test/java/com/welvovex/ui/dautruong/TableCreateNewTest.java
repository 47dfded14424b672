/*
 * Robolectric tests of TableCreateNew, the create-table form opened from a game lobby. The lobby's
 * create button sends "pctable", and the server's answer opens the form with stake radio buttons.
 * OK sends a d packet; its ac params are found by name and read as 4-byte big-endian ints.
 * controlsInBox checks the layout each time the form opens. Coins are set directly on GameManager
 * to force the not-enough-money refusal.
 */
package com.welvovex.ui.dautruong;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.c.a.c.a.ac;
import com.c.a.c.a.d;
import com.standin.StandIns;
import com.welvovex.game.Tables;
import com.welvovex.ui.fun52.HomeOption52Fun;
import com.welvovex.ui.fun52.Lobby52Fun;
import com.zenvevan.App;
import com.zenvevan.GameManager;

import java.nio.ByteBuffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import danhbaitienlen.choibai3c.bigkool2015.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class TableCreateNewTest {
	private StandIns s;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
	}

	@After
	public void tearDown() {
		s.stop();
	}

	/** Taps the home grid's game with this label and returns the lobby it opens. */
	static Lobby52Fun lobby(HomeOption52Fun home, String game) throws Exception {
		// Each child of listGame is a column with two slots, (img_1, tv_1) and (img_2, tv_2); the
		// label is matched and the icon beside it is clicked.
		ViewGroup columns = (ViewGroup) home.findViewById(R.id.listGame);
		for (int i = 0; i < columns.getChildCount(); i++) {
			for (int[] ids : new int[][] { { R.id.img_1, R.id.tv_1 }, { R.id.img_2, R.id.tv_2 } }) {
				View column = columns.getChildAt(i);
				if (game.equals(((TextView) column.findViewById(ids[1])).getText().toString())) {
					column.findViewById(ids[0]).performClick();
					Activity next = App.next(home, 10000);
					// Steps through any screens in between until a Lobby52Fun appears, waiting up
					// to 10000 ms at each step.
					while (!(next instanceof Lobby52Fun)) {
						next = App.next(next, 10000);
					}
					return (Lobby52Fun) next;
				}
			}
		}
		throw new AssertionError("no game " + game);
	}

	/** The create-table packet's int param of this name. */
	private static int param(d packet, String name) {
		// The first param with a matching name wins; its byte array c is read from the start with
		// ByteBuffer's default big-endian order.
		for (ac param : packet.d) {
			if (param.a.equals(name)) {
				return ByteBuffer.wrap(param.c).getInt();
			}
		}
		throw new AssertionError("no " + name);
	}

	/** The form's shown controls stand whole inside its box, clear of OK; the buttons have room for their labels' line. */
	private static void controlsInBox(TableCreateNew create) {
		Rect ok = new Rect(), shown = new Rect();
		create.findViewById(R.id.bt_ok).getGlobalVisibleRect(ok);
		for (int id : new int[] { R.id.spinner1, R.id.spinner2, R.id.spinner0, R.id.chk_ga, R.id.chk_denlang,
				R.id.chk_huongdan, R.id.rgametype1, R.id.rgametype2, R.id.cbDanhnuoc }) {
			View control = create.findViewById(id);
			// A hidden control passes. A shown one must be visible at its full height, so not
			// clipped, and its rect must not overlap OK's.
			assertTrue(!control.isShown() || control.getGlobalVisibleRect(shown) && shown.height() == control.getHeight()
					&& !Rect.intersects(shown, ok));
		}
		// The ĐỒNG Ý / HỦY row stands in the middle of the box.
		Rect box = new Rect(), row = new Rect();
		create.findViewById(R.id.root).getGlobalVisibleRect(box);
		create.findViewById(R.id.relative_buttton).getGlobalVisibleRect(row);
		// A difference of up to one pixel is allowed between the two centres, to absorb rounding.
		assertTrue(box + " " + row, Math.abs(box.centerX() - row.centerX()) <= 1);
		for (int id : new int[] { R.id.bt_ok, R.id.bt_huy }) {
			TextView button = (TextView) create.findViewById(id);
			// Height minus the top and bottom compound padding must leave room for at least one
			// line of text.
			assertTrue(button.getHeight() - button.getCompoundPaddingTop() - button.getCompoundPaddingBottom() >= button.getLineHeight());
		}
	}

	/** "Tạo bàn" asks for the stakes; the server's "pctable" in the lobby opens TableCreateNew with its stakes (default = status 2, status 0 disabled); OK creates the table with the stake; each game's form shows just its controls, inside the box (Ba cây its own options). */
	@Test
	public void createTableWithStake() throws Exception {
		HomeOption52Fun home = Fun52Home.home();
		Lobby52Fun lobby = lobby(home, "Tiến lên");
		// "Tạo bàn" asks for the stakes; the stand-in answers 100, 500 (default), 1000 and 5000 (disabled).
		lobby.findViewById(R.id.lobby_creategame).performClick();
		assertNotNull(s.game.awaitService("pctable", 3000));
		TableCreateNew create = (TableCreateNew) App.next(lobby, 5000);
		controlsInBox(create);
		RadioGroup last = (RadioGroup) create.findViewById(R.id.radioGroup3);
		// The last stake button, status 0 in the answer, must be disabled.
		assertFalse(last.getChildAt(last.getChildCount() - 1).isEnabled());
		s.game.clearReceived();
		create.findViewById(R.id.bt_ok).performClick();
		// Waits up to 3000 ms for the next packet of class d that the app sends.
		d sent = s.game.await(d.class, 3000);
		assertNotNull(sent);
		// With no choice made, the stake sent is 500, the one checked by default.
		assertEquals(500, param(sent, "Mark"));

		((RadioButton) last.getChildAt(0)).setChecked(true);
		// The first button of radioGroup3 is checked first, and the assert expects 1000 as the
		// stake sent.
		create.findViewById(R.id.bt_ok).performClick();
		assertEquals(1000, param(s.game.await(d.class, 3000), "Mark"));

		// With only 9000 coins the 1000 stake is refused: a toast shows, and no d packet arrives
		// within 300 ms.
		GameManager.getInstance().setCoins(9000);
		create.findViewById(R.id.bt_ok).performClick();
		// The refusal text is the string resource with "Gold" replaced by the brand name.
		assertEquals(create.getString(R.string.notEnoughtMoneyCreateTable).replace("Gold", com.zenvevan.LQ.getBrandName()),
				ShadowToast.getTextOfLatestToast());
		assertNull(s.game.await(d.class, 300));

		// Both screens are closed, and the balance is set back so the Ba cây table can be
		// afforded.
		create.finish();
		lobby.finish();
		GameManager.getInstance().setCoins(250000);
		lobby = lobby(home, "Ba cây");
		lobby.findViewById(R.id.lobby_creategame).performClick();
		create = (TableCreateNew) App.next(lobby, 5000);
		controlsInBox(create);
		// Choosing rgametype2 and ticking cbDanhnuoc makes the packet's Type 3.
		create.findViewById(R.id.rgametype2).performClick();
		create.findViewById(R.id.cbDanhnuoc).performClick();
		s.game.clearReceived();
		create.findViewById(R.id.bt_ok).performClick();
		assertEquals(3, param(s.game.await(d.class, 3000), "Type"));
	}

	/** Caro (8009): "Tạo bàn" opens the form with its own labels and no player-count list. */
	@Test
	public void createTableCaro() throws Exception {
		// Tables.lobby opens the lobby for game code 8009 directly, without going through the home
		// grid.
		Lobby52Fun lobby = Tables.lobby(s, 8009);
		lobby.findViewById(R.id.lobby_creategame).performClick();
		TableCreateNew create = (TableCreateNew) App.next(lobby, 5000);
		// The expected label keeps its spaces on both sides.
		assertEquals(" Bỏ lượt ", ((TextView) create.findViewById(R.id.text)).getText().toString());
		// No adapter on spinner1 means the form offers no player-count choices.
		assertNull(((Spinner) create.findViewById(R.id.spinner1)).getAdapter());
	}
}
