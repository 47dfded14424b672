/*
 * Checks the timing of the end of a Chắn round. It logs into game 8007, seats the player through a
 * stable packet and deals twenty cards. After a kg result it checks that the own cards leave the
 * table's root layout about eight seconds later. Frames are paused and stepped at 16 ms, so all
 * timing follows the test clock that App.tick and App.later move.
 */
package com.brilalia.game.chan;

import com.standin.StandIns;
import com.welvovex.ui.fun52.HomeOption52Fun;
import com.zenvevan.App;
import com.zenvevan.GameManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** Chắn (8007): after the round's result the own hand leaves the table once the result has been shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class ChanHandEndTest {
	private static final int TABLE = 67;
	private StandIns s;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
		// The game id is set directly because this test reaches the table through the login flow
		// and not through a lobby helper.
		GameManager.gameId = 8007;
		GameManager.getInstance().setUsername("tester01");
		GameManager.getInstance().setChatName("");
	}

	@After
	public void tearDown() {
		s.stop();
	}

	private static String player(String name, int money, boolean ready) {
		return "{\"N\":\"" + name + "\",\"Url\":\"\",\"Av\":1,\"AG\":" + money
				+ ",\"LQ\":100,\"VIP\":1,\"isStart\":" + ready + ",\"IK\":0,\"sIP\":\"\"}";
	}

	@Test
	public void ownCardsLeaveEightSecondsAfterTheResult() throws Exception {
		// Launches the home screen and logs in to 8007, then waits for the display name, so that
		// pushed table packets find a logged-in client.
		HomeOption52Fun home = App.launch(HomeOption52Fun.class, null);
		GameManager.getInstance().login(8007);
		App.next(home, 5000);
		App.until(() -> "tester01".equals(GameManager.getInstance().getDisplayName()), 5000);
		// The table runs endless animations, so frames are paused and produced every 16 ms of test
		// time only.
		ShadowChoreographer.setPaused(true);
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
		s.game.pushGame(TABLE, "{\"evt\":\"stable\",\"data\":{\"N\":\"Ban 7\",\"M\":100,\"Id\":" + TABLE
				+ ",\"AG\":1000,\"V\":0,\"T\":0,\"G\":0,\"F\":0,\"ArrP\":[" + player("tester01", 50000, false) + ","
				+ player("bob", 30000, true) + "]}}");
		PlayingTableChan table = App.started(PlayingTableChan.class);
		// The wait ends once my seat and its name view exist, before any deal is pushed.
		App.tick(() -> table.myPlayer != null && table.myPlayer.nameText != null);
		s.game.pushGame(TABLE, "{\"evt\":\"lc\",\"N\":\"bob\",\"C\":73,\"NN\":\"bob\",\"Arr\":"
				+ "[1,2,5,9,13,17,21,25,29,33,37,41,45,49,53,57,61,65,69,97]}");
		// After the deal arrives, 3 s lets its animation finish before checking that a card is a
		// child of the root layout.
		App.tick(() -> table.myPlayer.cards.size() == 20);
		App.later(3000);
		Card card = table.myPlayer.cards.get(0);
		assertSame(table.rootLayout, card.getParent());
		s.game.pushGame(TABLE, "{\"evt\":\"kg\",\"data\":{\"N\":\"tester01\",\"M\":4,\"C\":\"Chì\",\"CE\":\"tester01\",\"G\":0,"
				+ "\"ArrMark\":[{\"N\":\"tester01\",\"A\":50400},{\"N\":\"bob\",\"A\":29600}]}}");
		// My seat's gameId field takes the money 50400 from ArrMark once kg is handled.
		App.tick(() -> table.myPlayer.gameId == 50400);
		// At 7 s after the result the card is still attached. At 8.5 s it has been removed, which
		// places the removal between the two checks.
		App.later(7000);
		assertSame(table.rootLayout, card.getParent());
		App.later(1500);
		assertNull(card.getParent());
	}
}
