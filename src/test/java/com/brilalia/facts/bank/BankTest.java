/*
 * Drives the bank screens end to end: each test opens a screen, checks the requests it sends on
 * s.game or s.http, pushes server replies, and asserts on the views, toasts and GameManager state.
 * StandIns is started before each test and stopped after it. LQ.serverType is static and shared by
 * all tests, so both setUp and tearDown put it back to fun52. The claim, delete and reload tests
 * rely on the order the screen sends its events, which Facts.sent looks up by evt plus one key and
 * value.
 */
package com.brilalia.facts.bank;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import danhbaitienlen.choibai3c.bigkool2015.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class BankTest {
	/**
	 * Format arguments go in the order AG (%d), Msg (%s), Id (%d); String.format(ROW, 5000,
	 * "gift", 71) gives a read row with AG 5000, Msg "gift" and Id 71. S is true here, and
	 * deleteMails swaps it to false to get an unread row.
	 */
	private static final String ROW = "{\"D\":false,\"T\":12,\"Time\":1700000000000,\"AG\":%d,\"S\":true,\"To\":\"tester01\","
			+ "\"Vip\":1,\"Msg\":\"%s\",\"Id\":%d,\"I\":0,\"From\":\"bank\"}";
	private StandIns s;

	@Before
	public void setUp() throws Exception {
		// The server type must be set before StandIns starts and any screen opens, because a
		// previous test may have left it changed.
		LQ.serverType = GameType.fun52;
		s = StandIns.start();
	}

	@After
	public void tearDown() {
		// coinBoxOpensTopUp switches to c3, and without this reset later tests in the same run
		// would inflate the c3 layouts.
		LQ.serverType = GameType.fun52;
		s.stop();
	}

	/** Bank (appcode 11) tab 0: evt15 T12 P1; the evt22 page fills the rows; claim sends evt15 T2 Arr; "31" tells the amount and reloads. */
	@Test
	public void receivedGold() throws Exception {
		SpecialFragmentActivity bank = Facts.open(11);
		// Opening the bank sends the first list request, evt 15 with T 12, for page 1.
		assertEquals(1, Facts.sent(s, "15", "T", 12).getInt("P"));
		// P 3 in the reply is the page count, so page 1 of 3 makes the page label end in "1/3";
		// data is the rows as a JSON string.
		s.game.pushService(new JSONObject().put("evt", "22").put("P", 3)
				.put("data", "[" + String.format(ROW, 5000, "gift", 71) + "," + String.format(ROW, 0, "hello", 72) + "]").toString());
		ReceivedBillFragment page = (ReceivedBillFragment) bank.findFragment(ReceivedBillFragment.class);
		ListView list = (ListView) page.getView().findViewById(R.id.mailList);
		// App.until keeps polling the condition for up to 5000 ms, so the rows have time to be
		// laid out.
		App.until(() -> list.getChildCount() == 2, 5000);
		assertTrue(((TextView) page.getView().findViewById(R.id.tv_page_info)).getText().toString().endsWith("1/3"));
		assertEquals("gift", ((TextView) list.getChildAt(0).findViewById(R.id.email_content)).getText().toString());

		// Checking the row with AG 5000 makes btnGetAG VISIBLE (0).
		list.getChildAt(0).findViewById(R.id.checkbox).performClick();
		assertEquals(0, page.getView().findViewById(R.id.btnGetAG).getVisibility());
		page.getView().findViewById(R.id.btnGetAG).performClick();
		// Arr carries the Id of each checked row, here only 71.
		assertEquals("[71]", Facts.sent(s, "15", "T", 2).getJSONArray("Arr").toString());
		// A claim is followed by a page reload, another T 12 request.
		Facts.sent(s, "15", "T", 12);

		// The balance is read before the evt 31 push, so the assertion below measures only the
		// 5000 credited by it.
		long coins = GameManager.getInstance().getCoins();
		// Earlier T 12 requests are dropped, so the final T 12 check can only be met by the reload
		// that evt 31 causes.
		s.game.clearReceived();
		s.game.pushService("{\"evt\":\"31\",\"AG\":5000}");
		// The toast formats AG with a thousands separator, so 5000 shows as 5,000.
		App.until(() -> "Bạn nhận được 5,000".equals(ShadowToast.getTextOfLatestToast()), 3000);
		assertEquals(coins + 5000, GameManager.getInstance().getCoins());
		Facts.sent(s, "15", "T", 12);
	}

	/** Delete: an unread checked mail is marked read (evt15 T1 ID), then the checked ids go out as evt15 T3 Arr and the page reloads. */
	@Test
	public void deleteMails() throws Exception {
		SpecialFragmentActivity bank = Facts.open(11);
		Facts.sent(s, "15", "T", 12);
		s.game.pushService(new JSONObject().put("evt", "22").put("P", 1).put("data", "[" + String.format(ROW, 0, "old", 81) + ","
				+ String.format(ROW, 0, "new", 82).replace("\"S\":true", "\"S\":false") + "]").toString());
		ReceivedBillFragment page = (ReceivedBillFragment) bank.findFragment(ReceivedBillFragment.class);
		ListView list = (ListView) page.getView().findViewById(R.id.mailList);
		App.until(() -> list.getChildCount() == 2, 5000);
		// Only the AG 0 row (Id 82) is checked, so the claim button stays GONE (8).
		list.getChildAt(1).findViewById(R.id.checkbox).performClick();
		assertEquals(8, page.getView().findViewById(R.id.btnGetAG).getVisibility());
		page.getView().findViewById(R.id.btnDeleteMail).performClick();
		((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
				.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		// After the dialog's positive button, the read-mark for unread 82 (T 1) goes out before
		// the delete (T 3) with Arr [82], then the page reloads with T 12.
		assertEquals(82, Facts.sent(s, "15", "T", 1).getInt("ID"));
		assertEquals("[82]", Facts.sent(s, "15", "T", 3).getJSONArray("Arr").toString());
		Facts.sent(s, "15", "T", 12);
	}

	/** Bank tab 1: the fee list from LQ.getBankListUrl() shows the amounts and the VIP fee; OK sends evt10 AG+Name. */
	@Test
	public void transfer() throws Exception {
		// The transfer tab lives in the same appcode 11 screen as the received list.
		BankTransferFragment form = (BankTransferFragment) Facts.open(11).findFragment(BankTransferFragment.class);
		// The third amount button being shown means the fee list from LQ.getBankListUrl() has
		// loaded and been applied.
		App.until(() -> form.amountButtons[2].isShown(), 5000);
		// Amounts are formatted with thousands separators, so 50000 shows as 50,000 and is sent
		// back as the plain number.
		assertEquals("50,000", form.amountButtons[1].getText().toString());
		assertTrue(form.feeText.getText().toString().endsWith(": 5 %"));
		form.amountButtons[1].performClick();
		// amountInput receives the recipient name here; its text is what goes out as Name.
		form.amountInput.setText("friend02");
		form.getView().findViewById(R.id.btn_ok).performClick();
		JSONObject sent = Facts.sent(s, "10", "Name", "friend02");
		assertEquals(50000, sent.getInt("AG"));
	}

	/** Transfer rules: short name, amount above the balance, an outstanding loan refuse with a toast; VIP below vipmin hides the form. */
	@Test
	public void transferChecks() throws Exception {
		// No loan (AGVay 0) and a balance of 100000, so only the checks below can refuse the
		// transfer.
		Facts.user(s, "AGVay", 0, "AG", 100000);
		BankTransferFragment form = (BankTransferFragment) Facts.open(11).findFragment(BankTransferFragment.class);
		App.until(() -> form.amountButtons[2].isShown(), 5000);
		// A one-character name is refused with err4 before any amount check.
		form.amountInput.setText("f");
		form.getView().findViewById(R.id.btn_ok).performClick();
		assertEquals(form.getString(R.string.c3_bank_err4), ShadowToast.getTextOfLatestToast());
		form.amountInput.setText("friend02");
		// The amount on button 2 is refused with err2, the case the test's doc calls an amount
		// above the balance.
		form.amountButtons[2].performClick();
		form.getView().findViewById(R.id.btn_ok).performClick();
		assertEquals(form.getString(R.string.c3_bank_err2), ShadowToast.getTextOfLatestToast());
		// A nonzero level stands for an outstanding loan (loanAndRepay sees it drop to 0 after
		// repaying), so even button 0 is refused with a toast starting with err1.
		GameManager.getInstance().setLevel(20000);
		form.amountButtons[0].performClick();
		form.getView().findViewById(R.id.btn_ok).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(form.getString(R.string.c3_bank_err1)));
		// None of the three refused attempts may have sent an evt 10.
		assertTrue(s.game.receivedService().stream().noneMatch(j -> "10".equals(j.optString("evt"))));

		// vipmin 6 is above this user's VIP, so a form built from this fee list shows the notice
		// instead of the transfer form.
		s.http.put(LQ.getBankListUrl(), "{\"vipmin\":6,\"value\":[10000],\"fee\":[1,1]}");
		// A fresh activity is launched so the new form loads the replaced fee list.
		form.getActivity().finish();
		BankTransferFragment low = (BankTransferFragment) ((SpecialFragmentActivity) App.launch(SpecialFragmentActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SpecialFragmentActivity.class).putExtra("appcode", 11)))
				.findFragment(BankTransferFragment.class);
		App.until(() -> low.noticeText.isShown(), 5000);
		assertTrue(low.noticeText.getText().toString().contains("VIP 6"));
		// rootView is GONE (8) when the VIP level is below vipmin.
		assertEquals(8, low.rootView.getVisibility());
	}

	/** Loan and repay (Banking): VIP 5 unlocks 20000; OK sends evt14 T1 AG; the reply shows the debt; repay sends evt14 T2 and clears it. */
	@Test
	public void loanAndRepay() throws Exception {
		// VIP 5 with no loan, the case the test's doc ties to a 20000 loan.
		Facts.user(s, "VIP", 5, "AGVay", 0);
		Banking bank = App.launch(Banking.class, new Intent(Facts.home(), Banking.class));
		// Banking exposes its LoanFragment through the refreshRequest field.
		LoanFragment loan = bank.refreshRequest;
		loan.getView().findViewById(R.id.btn_ok).performClick();
		assertEquals(20000, Facts.sent(s, "14", "T", 1).getInt("AG"));
		long coins = GameManager.getInstance().getCoins();
		// The loan reply carries T as the string "1" and the loan amount as data; it credits the
		// coins and shows the debt.
		s.game.pushService("{\"evt\":\"14\",\"T\":\"1\",\"data\":20000}");
		TextView debt = (TextView) loan.getView().findViewById(R.id.txt_sono);
		App.until(() -> debt.isShown() && debt.getText().toString().contains("20000"), 3000);
		assertEquals(coins + 20000, GameManager.getInstance().getCoins());

		loan.getView().findViewById(R.id.btn_trano).performClick();
		Facts.sent(s, "14", "T", 2);
		s.game.pushService("{\"evt\":\"14\",\"T\":\"2\"}");
		// After the repay reply the debt view hides, the level goes back to 0 and the coins return
		// to their value before the loan.
		App.until(() -> !debt.isShown(), 3000);
		assertEquals(0, GameManager.getInstance().getLevel());
		assertEquals(coins, GameManager.getInstance().getCoins());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bạn đã trả"));
	}

	/** Banking's coin box (c3 layout) opens the top-up screen, appcode 16. */
	@Test
	public void coinBoxOpensTopUp() throws Exception {
		// A home activity must exist first; the server type is switched only after it, so Banking
		// is inflated with the c3 layout that has layout_coin.
		Facts.home();
		LQ.serverType = GameType.c3;
		Banking bank = App.launch(Banking.class, null);
		bank.findViewById(R.id.layout_coin).performClick();
		// The click starts an activity instead of showing one here, so the started intent is read
		// from the application's shadow.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SpecialFragmentActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(16, next.getIntExtra("appcode", 0));
	}
}
