/*
 * Covers the results and bet tabs of the lottery screen, plus the langquat XoSoGame bet screen.
 * Results come from the Xoso.aspx answer, and the date is shown day-first. Bets go out as xs
 * service events, and a pushed xs reply sets the coins, shows a dialog and reloads the bet
 * history. tearDown puts LQ.serverType back to fun52, because betLangquat switches that shared
 * static to langquat.
 */
package com.brilalia.facts.xoso;

import android.widget.RadioButton;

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

import danhbaitienlen.choibai3c.bigkool2015.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class LotteryTest {
	private StandIns s;

	@Before
	public void setUp() throws Exception {
		LQ.serverType = GameType.fun52;
		s = StandIns.start();
	}

	@After
	public void tearDown() {
		LQ.serverType = GameType.fun52;
		s.stop();
	}

	/** Lottery (appcode 13) results tab: the Xoso.aspx answer fills the date and the 27 prize numbers. */
	@Test
	public void results() throws Exception {
		LotteryResultFragment results = (LotteryResultFragment) Facts.open(13).findFragment(LotteryResultFragment.class);
		App.until(() -> results.dateView.getText().toString().endsWith("13/12/2026"), 5000);
		// numberViews holds the 27 prize slots; indexes 0 and 26 are the first and the last.
		assertEquals("10000", results.numberViews[0].getText().toString());
		assertEquals("10962", results.numberViews[26].getText().toString());
	}

	/** A partial draw: a KQ with fewer than 27 numbers fills the prize numbers it has. */
	@Test
	public void partialResults() throws Exception {
		// KQ lists the numbers separated by ';'. Here there are only two, so only slots 0 and 1
		// are checked.
		s.http.put("http://services.delta-games.example/Xoso.aspx", "{\"D\": \"12/14/2026\", \"KQ\": \"10000;10037\"}");
		LotteryResultFragment results = (LotteryResultFragment) Facts.open(13).findFragment(LotteryResultFragment.class);
		// D arrives month-first as 12/14/2026, and the date view must end day-first as 14/12/2026,
		// so this wait also checks the reordering.
		App.until(() -> results.dateView.getText().toString().endsWith("14/12/2026"), 5000);
		assertEquals("10000", results.numberViews[0].getText().toString());
		assertEquals("10037", results.numberViews[1].getText().toString());
	}

	/** Bet tab: type 35, number, amount → evt xs; the reply (what 678) shows the confirmation, sets the coins and reloads my bets. */
	@Test
	public void bet() throws Exception {
		SpecialFragmentActivity screen = Facts.open(13);
		XosoBetFragment bet = (XosoBetFragment) screen.findFragment(XosoBetFragment.class);
		// numbers35 fills from data loaded when the tab opens; it must hold one entry, 07, before
		// the bet is placed.
		App.until(() -> bet.numbers35.size() == 1, 5000);
		assertEquals("07", bet.numbers35.get(0));
		((RadioButton) bet.getView().findViewById(R.id.checkbox1)).setChecked(true);
		bet.numberInput.setText("76");
		bet.amountInput.setText("20000");
		// Requests are cleared so that the XosoHistory request matched below can only come from
		// the reload after this bet.
		s.http.clearRequests();
		bet.getView().findViewById(R.id.xoso_datcuoc).performClick();
		// Facts.sent gives the xs message with T 35. In it, N carries the number as a string and
		// AG carries the amount exactly as typed.
		JSONObject sent = Facts.sent(s, "xs", "T", 35);
		assertEquals("76", sent.getString("N"));
		assertEquals(20000, sent.getInt("AG"));
		// The reply's AG of 230000 becomes the player's coins. The confirmation shows the 20000
		// stake as 20,000, followed by the brand name.
		s.game.pushService("{\"evt\":\"xs\",\"AG\":230000}");
		App.until(() -> GameManager.getInstance().getCoins() == 230000, 3000);
		assertEquals("Đặt cược thành công: loại 35, số 76, tiền cược 20,000 " + LQ.getBrandName() + ".", Facts.dialogText());
		// The reload asks XosoHistory.aspx for uid 1001, and the number field is emptied after the
		// bet succeeds.
		App.until(() -> s.http.requests().stream().anyMatch(u -> u.endsWith("XosoHistory.aspx?uid=1001")), 3000);
		assertEquals("", bet.numberInput.getText().toString());
	}

	/** Bet rules: no type, a one-digit number, an amount over the type-35 maximum each show their dialog and send nothing. */
	@Test
	public void betChecks() throws Exception {
		XosoBetFragment bet = (XosoBetFragment) Facts.open(13).findFragment(XosoBetFragment.class);
		bet.numberInput.setText("76");
		bet.amountInput.setText("1000");
		bet.getView().findViewById(R.id.xoso_datcuoc).performClick();
		// No type is chosen yet, so the first click fails on the type check (c3_reg_error1) even
		// though number and amount are filled.
		assertEquals(bet.getString(R.string.c3_reg_error1), Facts.dialogText());
		((RadioButton) bet.getView().findViewById(R.id.checkbox1)).setChecked(true);
		// A single digit fails require2digits, while 07 below keeps its leading zero and passes
		// that check.
		bet.numberInput.setText("7");
		bet.getView().findViewById(R.id.xoso_datcuoc).performClick();
		assertEquals(bet.getString(R.string.ingame_xoso_require2digits), Facts.dialogText());
		bet.numberInput.setText("07");
		// 25000001 is one over the type-35 maximum, and the dialog names that maximum as
		// 25,000,000.
		bet.amountInput.setText("25000001");
		bet.getView().findViewById(R.id.xoso_datcuoc).performClick();
		assertTrue(Facts.dialogText().contains("25,000,000"));
		Thread.sleep(300);
		// After 300 ms, none of the three failed attempts may have sent an xs message.
		assertTrue(s.game.receivedService().stream().noneMatch(j -> "xs".equals(j.optString("evt"))));
	}
	/** XoSoGame (langquat): the amount is typed in thousands (AG = typed × 1000); the reply shows the X35 confirmation and sets the coins. */
	@Test
	public void betLangquat() throws Exception {
		android.app.Activity home = Facts.home();
		LQ.serverType = GameType.langquat;
		XoSoGame game = App.launch(XoSoGame.class, new android.content.Intent(home, XoSoGame.class));
		XosoBetFragment bet = game.pagerAdapter;
		((RadioButton) bet.getView().findViewById(R.id.checkbox1)).setChecked(true);
		bet.numberInput.setText("45");
		// Typed as 20, the amount goes out as AG 20000. The langquat confirmation reads X35
		// instead of loại 35 and carries no brand name.
		bet.amountInput.setText("20");
		bet.getView().findViewById(R.id.xoso_datcuoc).performClick();
		assertEquals(20000, Facts.sent(s, "xs", "T", 35).getInt("AG"));
		s.game.pushService("{\"evt\":\"xs\",\"AG\":180000}");
		App.until(() -> GameManager.getInstance().getCoins() == 180000, 3000);
		assertEquals("Đặt cược thành công: X35 số 45, tiền cược 20,000", Facts.dialogText());
	}
}
