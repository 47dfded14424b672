/*
 * Checks the football betting screen (appcode 15) against the HTTP and game servers held by
 * StandIns. The top list and match list are loaded over HTTP, an odds tap opens a bet dialog that
 * sends an "fb" message, and the "fb" reply either sets the coins, toasts success and reloads the
 * user's bets over HTTP, or toasts a failure.
 */
package com.brilalia.facts.football;

import android.app.Dialog;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import danhbaitienlen.choibai3c.bigkool2015.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class FootballTest {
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
	 * Football (appcode 15): matches from LQ.getFootballUrl() and the top list's rows show; an odds tap opens BetDialog,
	 * which sends "fb"; the reply sets the coins and reloads my bets, a refusal says so.
	 */
	@Test
	public void matchesAndBet() throws Exception {
		// One top-list row; its U value is the name the row shows in uname.
		s.http.put("http://games-four.example/Football.aspx?type=3",
				"[{\"T\":\"/Date(1700000000000)/\",\"U\":\"alice\",\"A\":\"3\",\"M\":\"SLNA - Viettel\",\"AG\":50000,\"V\":2}]");
		SpecialFragmentActivity screen = Facts.open(15);
		ListView top = ((TopPlayersFragment) screen.findFragment(TopPlayersFragment.class)).listView;
		App.until(() -> top.getChildCount() == 1, 5000);
		assertEquals("alice", ((TextView) top.getChildAt(0).findViewById(R.id.uname)).getText().toString());
		FootballListFragment matches = (FootballListFragment) screen.findFragment(FootballListFragment.class);
		ListView list = matches.listView;
		// The match list reaches two children, and the match under test is at index 1.
		App.until(() -> list.getChildCount() == 2, 5000);
		assertEquals("SLNA - Viettel", ((TextView) list.getChildAt(1).findViewById(R.id.tran)).getText().toString());
		assertEquals("2.7", ((TextView) list.getChildAt(1).findViewById(R.id.r3)).getText().toString());

		// Tapping the r3 odds opens the bet dialog; the bet it sends carries Bet 3 and is found by
		// ID 6.
		list.getChildAt(1).findViewById(R.id.r3).performClick();
		Dialog bet = ShadowDialog.getLatestDialog();
		((TextView) bet.findViewById(R.id.edt)).setText("5000");
		// The amount typed into edt goes out as AG.
		bet.findViewById(R.id.positive_btn).performClick();
		JSONObject sent = Facts.sent(s, "fb", "ID", 6);
		assertEquals(5000, sent.getInt("AG"));
		assertEquals(3, sent.getInt("Bet"));

		// Recorded HTTP requests are cleared so the bet reload below is seen only if the "fb"
		// reply triggers it.
		s.http.clearRequests();
		// error 0 is success; AG is the new balance, so the coins become exactly 245000 instead of
		// being increased by it.
		s.game.pushService("{\"evt\":\"fb\",\"error\":0,\"AG\":245000}");
		App.until(() -> GameManager.getInstance().getCoins() == 245000, 3000);
		App.until(() -> screen.getString(R.string.c3_fb_ok).equals(ShadowToast.getTextOfLatestToast()), 3000);
		// The reload asks for the bets of the current user, whose id appears as uid.
		App.until(() -> s.http.requests().contains("http://games-four.example/Football.aspx?uid=1001"), 3000);

		// A nonzero error shows the failed toast.
		s.game.pushService("{\"evt\":\"fb\",\"error\":1}");
		App.until(() -> screen.getString(R.string.c3_fb_failed).equals(ShadowToast.getTextOfLatestToast()), 3000);
	}
}
