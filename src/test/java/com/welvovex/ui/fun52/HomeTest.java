/*
 * Robolectric tests of the fun52 home screen after login. They check the profile line, the game
 * grid with the config's disabled games filtered out, and the shortcuts that open
 * SpecialFragmentActivity with an appcode. The config is served by s.http and altered before
 * logging in, so the home screen gets the altered copy.
 */
package com.welvovex.ui.fun52;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilalia.util.MoneyFormat;
import com.standin.StandIns;
import com.welvovex.ui.dautruong.Fun52Home;
import com.welvovex.ui.dautruong.SpecialFragmentActivity;
import com.zenvevan.App;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import danhbaitienlen.choibai3c.bigkool2015.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class HomeTest {
	private StandIns s;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
	}

	@After
	public void tearDown() {
		s.stop();
	}

	/** After login the home shows the user's name and balance and the game grid without the config's disabled games. */
	@Test
	public void homeShowsProfileAndAllowedGames() throws Exception {
		String config = new String(Files.readAllBytes(Paths.get(
				"stubs/data/http/mservices.gamesite-c.example/52funconfig.json")), "UTF-8");
		// The replace matches exact text; if the file's spacing differed, nothing would change and
		// the check that the two games are absent would fail.
		s.http.put("http://mservices.gamesite-c.example/52funconfig.json",
				config.replace("\"disablegames\": \"\"", "\"disablegames\": \"8006;8013\""));
		HomeOption52Fun home = Fun52Home.home();

		assertEquals("tester01", ((TextView) home.findViewById(R.id.home_username)).getText().toString());
		// 250000 is the user record's balance; it is passed through MoneyFormat so the expected
		// text matches whatever format the screen uses.
		assertEquals(MoneyFormat.format(250000), ((TextView) home.findViewById(R.id.home_userag)).getText().toString());
		List<String> games = labels(home.findViewById(R.id.listGame));
		assertTrue(games.toString(), games.contains("Tiến lên") && games.contains("Binh") && games.contains("Ba cây"));
		// These two must be missing because of the disablegames list set above, while the three
		// games above stay listed.
		assertFalse(games.toString(), games.contains("Phỏm") || games.contains("Xóc đĩa"));
	}

	/** The avatar, deposit and help shortcuts open the feature screen on the profile (12), top-up (16) and help (18) page. */
	@Test
	public void shortcutsOpenFeatureScreens() throws Exception {
		HomeOption52Fun home = Fun52Home.home();
		int[][] shortcuts = { { R.id.home_avatar, 12 }, { R.id.home_napBi, 16 }, { R.id.home_layout_hoidap, 18 } };
		for (int[] shortcut : shortcuts) {
			home.findViewById(shortcut[0]).performClick();
			// Waits for the screen the shortcut starts; finish closes it so that home is current
			// again for the next shortcut.
			Activity screen = App.next(home, 5000);
			assertTrue(screen.getClass().getName(), screen instanceof SpecialFragmentActivity);
			// The default of 0 stands for a missing extra and can never equal 12, 16 or 18.
			assertEquals(shortcut[1], screen.getIntent().getIntExtra("appcode", 0));
			screen.finish();
		}
	}

	/** Texts of the visible game labels with an icon beside them. */
	private static List<String> labels(View grid) {
		List<String> out = new ArrayList<String>();
		ViewGroup columns = (ViewGroup) grid;
		for (int i = 0; i < columns.getChildCount(); i++) {
			View column = columns.getChildAt(i);
			for (int[] ids : new int[][] { { R.id.img_1, R.id.tv_1 }, { R.id.img_2, R.id.tv_2 } }) {
				View icon = column.findViewById(ids[0]);
				TextView label = (TextView) column.findViewById(ids[1]);
				if (icon.getVisibility() == View.VISIBLE && label.getVisibility() == View.VISIBLE
						&& ((ImageView) icon).getDrawable() != null) {
					out.add(label.getText().toString());
				}
			}
		}
		return out;
	}
}
