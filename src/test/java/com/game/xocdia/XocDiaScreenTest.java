/*
 * Launches XocDiaActivity at 800×480 dp landscape and checks its layout through view bounds. It
 * expects no action bar, four side doors in one row from left to right, labelled controls, a
 * history board that can be drawn, and the chẵn door, plate and lẻ door in that order. A tap on
 * the chẵn door must add coin views to layer_img, and the last of them must land from lẻ's left
 * edge inward. StandIns is started before each test and stopped after it.
 */
package com.game.xocdia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.standin.StandIns;
import com.zenvevan.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import danhbaitienlen.choibai3c.bigkool2015.R;

/** The xóc đĩa screen, full screen: its result history board, bowl, doors and the four side doors in a row, controls with words; a tap on the chẵn door drops coins and throws some onto lẻ. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class XocDiaScreenTest {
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
	public void historyBoardAndChanDoor() throws Exception {
		XocDiaActivity screen = App.launch(XocDiaActivity.class, null);
		assertNull(screen.getActionBar());
		// Each pair is a door and its right neighbour. The door must have a background, end before
		// the next one starts and share its top, which keeps the four apart on one row.
		for (int[] ids : new int[][] { { R.id.layer_cua1, R.id.layer_cua2 }, { R.id.layer_cua2, R.id.layer_cua3 }, { R.id.layer_cua3, R.id.layer_cua4 } }) {
			View door = screen.findViewById(ids[0]), next = screen.findViewById(ids[1]);
			assertTrue(door.getBackground() != null && door.getRight() < next.getLeft() && door.getTop() == next.getTop());
		}
		for (int id : new int[] { R.id.ctrl_1, R.id.ctrl_2, R.id.ctrl_3 }) {
			assertTrue(((TextView) screen.findViewById(id)).getText().length() > 0);
		}
		View history = screen.findViewById(R.id.layer_history);
		assertTrue(history instanceof HistoryResult);
		// Drawing into a screen-sized bitmap runs HistoryResult's drawing code. The check is only
		// that this does not throw.
		Bitmap bitmap = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		history.draw(new Canvas(bitmap));
		View chan = screen.findViewById(R.id.layer_cuachan);
		View le = screen.findViewById(R.id.layer_cuale);
		View plate = screen.findViewById(R.id.layer_dianoc);
		assertNotNull(((ImageView) screen.findViewById(R.id.img_bat)).getDrawable());
		assertNotNull(chan.getBackground());
		assertNotNull(le.getBackground());
		assertTrue(chan.getRight() <= plate.getLeft() && plate.getRight() <= le.getLeft());
		RelativeLayout coins = (RelativeLayout) screen.findViewById(R.id.layer_img);
		int before = coins.getChildCount();
		chan.performClick();
		// Half a second of the screen's timed work runs before the children are counted again.
		App.later(500);
		assertTrue(coins.getChildCount() > before);
		View thrown = coins.getChildAt(coins.getChildCount() - 1);
		// The newest child is the thrown coin. Its x must lie between lẻ's left edge and the
		// layer's right edge.
		assertTrue(thrown.getX() >= le.getLeft() && thrown.getX() + thrown.getWidth() <= coins.getWidth());
	}
}
