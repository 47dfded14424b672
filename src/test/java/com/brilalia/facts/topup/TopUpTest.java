/*
 * Exercises the card, SMS, ATM and IAP tabs of the top-up screen against StandIns. HTTP answers
 * are set through s.http, the URLs the app fetched are read back from s.http.requests(), and
 * game-server messages are read from s.game. Each test opens the screen through the home button
 * with topUp and picks its tab's fragment with findFragment. Tests that call allTabs do so before
 * topUp, so the changed config answer and SIM operator are in place when the screen opens.
 */
package com.brilalia.facts.topup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalia.facts.Facts;
import com.standin.HttpStandIn;
import com.standin.StandIns;
import com.welvovex.iap.IapFragment;
import com.welvovex.ui.dautruong.SpecialFragmentActivity;
import com.zenvevan.App;
import com.zenvevan.GameType;
import com.zenvevan.LQ;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import danhbaitienlen.choibai3c.bigkool2015.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class TopUpTest {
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

	/** The top-up screen the home "nạp" button opens (appcode 16). */
	private SpecialFragmentActivity topUp() throws Exception {
		return (SpecialFragmentActivity) Facts.click(R.id.home_napBi);
	}

	/** The shipped config with the SMS, ATM and IAP tabs switched on and their package lists. */
	private void allTabs() throws Exception {
		// Starts from the config file under StandIns.dataDir() and only adds keys to it, so every
		// key not set here keeps its value from that file.
		JSONObject config = new JSONObject(new String(Files.readAllBytes(new File(StandIns.dataDir(),
				"http/mservices.gamesite-c.example/52funconfig.json").toPath()), StandardCharsets.UTF_8));
		// The sms_45204 suffix matches the operator code set by setSimOperator below. The second
		// entry (add 8795) is the one the sms test taps, and its content's %user% must come out as
		// tester01.
		config.put("sms", true).put("atm", true).put("iap", true)
				.put("sms_45204", new JSONArray("[{\"bcoin\":10000,\"vnd\":10000,\"content\":\"NAP %user%\",\"add\":\"8785\"},"
						+ "{\"bcoin\":30000,\"vnd\":15000,\"content\":\"NAP %user%\",\"add\":\"8795\"}]"))
				.put("atm_item", new JSONArray("[{\"bcoin\":120000,\"vnd\":100000},{\"bcoin\":600000,\"vnd\":500000}]"));
		// The links URL answers one IAP item, gold_pack_1, so iapUnpaid expects exactly one row in
		// its list.
		s.http.put(LQ.getConfigUrl(), config.toString());
		s.http.put(LQ.getConfigLinksUrl(), "{\"iap_item\":[\"gold_pack_1\"]}");
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
				.setSimOperator("45204");
	}

	/**
	 * Opens the Viettel card dialog, fills in serial and PIN, and presses OK. The dialog is taken
	 * as ShadowDialog's latest, so it must be the one this click opened.
	 */
	private static void enterCard(CardChargeFragment card, String serial, String pin) {
		card.getView().findViewById(R.id.btn_cardviettel).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edt_serial)).setText(serial);
		((EditText) dialog.findViewById(R.id.edt_pin)).setText(pin);
		dialog.findViewById(R.id.bt_ok).performClick();
	}

	/** A finger's tap at the middle of the view, through its window as a touch goes. */
	private static void tap(View view) {
		// The touch point is the view's centre in window coordinates. For example, a view at (100,
		// 40) sized 80×30 gives x 140 and y 55. Both events go to the root view, so the touch
		// takes the normal dispatch path and lands on whatever view lies at that point. App.idle
		// then runs the work the tap posted.
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		App.idle();
	}

	/**
	 * Card: the tab labels fit their row; each operator tile tapped opens its dialog; GET of the card URL with
	 * name/pin/serial/type; the default "-1" reply shows the failure, "00" the success.
	 */
	@Test
	public void card() throws Exception {
		SpecialFragmentActivity screen = topUp();
		ViewGroup tabs = (ViewGroup) screen.findViewById(R.id.layout_button);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			// Every tab button's bottom must lie within the height of the tab row's parent, so no
			// label is cut off below.
			assertTrue(tabs.getChildAt(i).getBottom() <= ((View) tabs.getParent()).getHeight());
		}
		CardChargeFragment card = (CardChargeFragment) screen.findFragment(CardChargeFragment.class);
		// The tile is tapped through touch dispatch, so a tile covered by another view at its
		// centre would not open its own dialog.
		tap(card.getView().findViewById(R.id.btn_cardmobi));
		assertEquals("Thẻ MOBIFONE", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
		// Dismissed so each tap opens its dialog with no earlier one still showing.
		ShadowDialog.getLatestDialog().dismiss();
		tap(card.getView().findViewById(R.id.btn_cardvina));
		assertEquals("Thẻ VINAPHONE", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
		ShadowDialog.getLatestDialog().dismiss();
		enterCard(card, "SER12345", "PIN67890");
		// Polls up to 3000 ms for the card request, then requires the exact query: name from the
		// logged-in user tester01, PIN and serial as typed, and type VIETTEL from the tile
		// enterCard clicks.
		App.until(() -> s.http.requests().stream().anyMatch(u -> u.startsWith(HttpStandIn.CARD_TOPUP_URL)), 3000);
		String url = s.http.requests().stream().filter(u -> u.startsWith(HttpStandIn.CARD_TOPUP_URL)).findFirst().get();
		assertEquals(HttpStandIn.CARD_TOPUP_URL + "?name=tester01&pin=PIN67890&serial=SER12345&type=VIETTEL", url);
		// The first attempt must end in the failure toast before setCardTopUpReply changes the
		// reply for the second attempt.
		App.until(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("Thẻ không hợp lệ"), 3000);

		s.http.setCardTopUpReply("00");
		enterCard(card, "SER12345", "PIN67891");
		App.until(() -> ShadowToast.getTextOfLatestToast().contains("Nạp thẻ thành công"), 3000);
		// A uag message must have been sent after the successful top-up; no field of it is
		// checked.
		Facts.sent(s, "uag", null, null);
	}

	/** Card rules: a serial or PIN under 5 characters shows the error and fetches nothing. */
	@Test
	public void cardChecks() throws Exception {
		CardChargeFragment card = (CardChargeFragment) topUp().findFragment(CardChargeFragment.class);
		// Each attempt breaks one rule while the other field is valid: SER and PIN are 3
		// characters, under the 5 minimum.
		enterCard(card, "SER", "PIN67890");
		assertEquals(card.getString(R.string.c3_napthe_error2), ShadowToast.getTextOfLatestToast());
		// Reset so the second check cannot pass on the toast left by the first attempt.
		ShadowToast.reset();
		enterCard(card, "SER12345", "PIN");
		assertEquals(card.getString(R.string.c3_napthe_error2), ShadowToast.getTextOfLatestToast());
		// Waits 300 ms so that a request made in the background would have time to appear before
		// asserting that none went out.
		Thread.sleep(300);
		assertTrue(s.http.requests().stream().noneMatch(u -> u.startsWith(HttpStandIn.CARD_TOPUP_URL)));
	}

	/** SMS (not logged in to KM): the config's list for the SIM operator shows; a tap fires the SMS intent with number and body. */
	@Test
	public void sms() throws Exception {
		allTabs();
		SmsCardFragment sms = (SmsCardFragment) topUp().findFragment(SmsCardFragment.class);
		LinearLayout rows = (LinearLayout) sms.getView().findViewById(R.id.list);
		LinearLayout row = (LinearLayout) rows.getChildAt(0);
		assertEquals(2, row.getChildCount());
		// Child 1 is the second sms_45204 entry (30000 bcoin for 15000 vnd, add 8795). Its content
		// NAP %user% becomes NAP tester01.
		row.getChildAt(1).performClick();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("8795", intent.getStringExtra("address"));
		assertEquals("NAP tester01", intent.getStringExtra("sms_body"));
	}

	/** ATM: the config's packages show; a tap opens the browser on the payment URL with amount and name. */
	@Test
	public void atm() throws Exception {
		allTabs();
		CardGridFragment atm = (CardGridFragment) topUp().findFragment(CardGridFragment.class);
		LinearLayout row = (LinearLayout) ((LinearLayout) atm.getView().findViewById(R.id.list)).getChildAt(0);
		assertEquals(2, row.getChildCount());
		// Child 1 is the second atm_item, so the URL carries its vnd value of 500000 as amount,
		// not its bcoin value of 600000.
		row.getChildAt(1).performClick();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://payment.gamesite-c.example/bank.php?amount=500000&username=tester01", intent.getDataString());
	}

	/** IAP: the configured item is listed; buying it through the billing stand-in answers unpaid, and nothing goes to the server. */
	@Test
	public void iapUnpaid() throws Exception {
		allTabs();
		IapFragment iap = (IapFragment) topUp().findFragment(IapFragment.class);
		ListView list = (ListView) iap.getView().findViewById(R.id.list_iap);
		assertEquals(1, list.getAdapter().getCount());
		// performItemClick with a null view at position 0 runs the list's item-click listener for
		// gold_pack_1.
		list.performItemClick(null, 0, 0);
		assertEquals(iap.getString(R.string.iap_failed), ShadowToast.getTextOfLatestToast());
		Thread.sleep(300);
		// After 300 ms, no service message with evt iap may have reached s.game.
		assertTrue(s.game.receivedService().stream().noneMatch(j -> "iap".equals(j.optString("evt"))));
	}
}
