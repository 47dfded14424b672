package com.welvovex.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.brilalia.util.MoneyFormat;
import com.standin.StandIns;
import com.zenvevan.App;
import com.zenvevan.GameManager;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import danhbaitienlen.choibai3c.bigkool2015.R;

/** Xóc đĩa (8013): the bowl is shaken, bets open, a bet on area 1, the bowl opens and the round pays. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class XocDiaTableTest {
	private StandIns s;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
	}

	@After
	public void tearDown() {
		s.stop();
	}

	/** Job 8. */
	@Test
	public void roundOfBets() throws Exception {
		GameActivity table = Tables.open(s, 8013, "stable", Tables.snapshot("Xoc dia", 100, "tester01:5000", "bob:3000"));
		table.betAreas[0].performClick();
		assertEquals(table.getString(R.string.c3_xocdia_error1), ShadowToast.getTextOfLatestToast());

		Tables.push(s, "{\"evt\":\"startgame\"}", () -> table.controller.getState() == TableState.PLAYING);
		// The bowl shakes, settles, and then bets open with the countdown (the view's own drawing drives it).
		Bitmap bitmap = Bitmap.createBitmap(table.presenter.getLayoutParams().width, table.presenter.getLayoutParams().height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		App.until(() -> {
			table.presenter.draw(canvas);
			return table.busy;
		}, 10000);
		table.betAreas[0].performClick();
		JSONObject bet = s.game.awaitGame("bet", 3000);
		assertEquals("1", bet.getString("N"));
		assertEquals("100", bet.getString("M"));
		assertEquals(MoneyFormat.format(100), table.totalBetViews[0].getText().toString());

		Tables.push(s, "{\"evt\":\"opencard\",\"R\":3}", () -> !table.busy);
		String results = new JSONArray().put(new JSONObject().put("N", "tester01").put("AG", 5100).put("M", 100)).toString();
		Tables.push(s, new JSONObject().put("evt", "finish").put("R", 3).put("data", results).toString(),
				() -> GameManager.getInstance().getCoins() == 5100);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(MoneyFormat.format(5100), table.controller.mySeat.moneyView.getText().toString());
	}
}
