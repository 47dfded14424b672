/*
 * Robolectric tests of SpecialFragmentActivity, whose pages are chosen by an "appcode" intent
 * extra: exchange, news, help, mail, friends and in-app top-up. Each test registers HTTP answers
 * with s.http before logging in, then reaches the screen from a home button or launches it with
 * the code directly. It talks with the game server through pushService and awaitService. Pages are
 * reached by index in screen.fragments, and the children of the layout_button tab row are clicked
 * by that same index.
 */
package com.welvovex.ui.dautruong;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Button;
import android.widget.GridView;

import com.standin.StandIns;
import com.welvovex.ui.fun52.HomeOption52Fun;
import com.welvovex.ui.threeC.ExchangeFragment;
import com.welvovex.headchat.ListHistoryChat;
import com.welvovex.iap.util.BillingHelper;
import com.zenvevan.App;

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

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class SpecialFragmentActivityTest {
	/**
	 * Started fresh for each test and stopped in tearDown.
	 */
	private StandIns s;

	@Before
	public void setUp() throws Exception {
		s = StandIns.start();
	}

	@After
	public void tearDown() {
		s.stop();
	}

	/** Exchange (appcode 21): the card items come over HTTP; tap, confirm → "cashout" {M,T}; the reply shows pin and serial. */
	@Test
	public void exchangeCashOut() throws Exception {
		// A single card item; the asserts expect its "name", 100000, and not its cost 110000, as M
		// in the cashout packet.
		s.http.put("http://mservices.gamesite-c.example/thecao52fun.json",
				"[{\"cost\":110000,\"type\":\"VIETTEL\",\"name\":\"100000\"}]");
		s.http.put("http://mservices.gamesite-c.example/doithuong52fun.json", "[]");
		HomeOption52Fun home = Fun52Home.home();
		home.findViewById(R.id.home_doithuong).performClick();
		SpecialFragmentActivity screen = (SpecialFragmentActivity) App.next(home, 5000);
		ExchangeFragment cards = (ExchangeFragment) screen.fragments[0];
		GridView grid = (GridView) cards.getView().findViewById(R.id.gridView);
		// Clicking a grid child needs it laid out, so the test waits until the HTTP list has
		// produced the one card.
		App.until(() -> grid.getChildCount() == 1, 5000);
		grid.getChildAt(0).performClick();
		// The tap only opens a confirm dialog; the cashout packet is sent by that dialog's
		// positive button.
		Dialog confirm = ShadowDialog.getLatestDialog();
		((Button) confirm.findViewById(R.id.positive_btn)).performClick();
		JSONObject sent = s.game.awaitService("cashout", 3000);
		assertNotNull(sent);
		assertEquals(100000, sent.getInt("M"));
		assertEquals("VIETTEL", sent.getString("T"));
		// The reply's card code C and serial S must both appear in the same toast.
		s.game.pushService("{\"evt\":\"cashout\",\"C\":\"PIN123\",\"S\":\"SER456\"}");
		App.until(() -> ShadowToast.getTextOfLatestToast() != null
				&& ShadowToast.getTextOfLatestToast().contains("PIN123"), 3000);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("SER456"));
	}

	/** Exchange bills tab: a bill above the user's VIP or one that leaves less than its minimum balance is refused with its text; else its message shows. */
	@Test
	public void exchangeBillChecks() throws Exception {
		s.http.put("http://mservices.gamesite-c.example/thecao52fun.json", "[]");
		// A shared prefix for three bills, each then completed with cost, name and minvip.
		// "false2" is the refusal text for too low a VIP. "false" is the one for too low a
		// balance, with %minag% and %GOLD% filled in.
		String bill = "{\"type\":\"http://media.example/bill.png\",\"false\":\"Keep %minag% %GOLD%\",\"false2\":\"Need VIP \",\"minag\":50000,";
		s.http.put("http://mservices.gamesite-c.example/doithuong52fun.json", "[" + bill + "\"cost\":100000,\"name\":\"Phone\",\"minvip\":3},"
				+ bill + "\"cost\":220000,\"name\":\"Bike\",\"minvip\":0}," + bill + "\"cost\":100000,\"name\":\"Cup\",\"minvip\":1}]");
		HomeOption52Fun home = Fun52Home.home();
		home.findViewById(R.id.home_doithuong).performClick();
		SpecialFragmentActivity screen = (SpecialFragmentActivity) App.next(home, 5000);
		((ViewGroup) screen.findViewById(R.id.layout_button)).getChildAt(1).performClick();
		// The tab clicked above is child 1 of the row, the bills page held in fragments[1].
		GridView grid = (GridView) screen.fragments[1].getView().findViewById(R.id.gridView);
		App.until(() -> grid.getChildCount() == 3, 5000);
		assertEquals("Phone", ((TextView) grid.getChildAt(0).findViewById(R.id.name)).getText().toString());
		grid.getChildAt(0).performClick();
		// Phone needs VIP 3, which the user's VIP does not reach, so "false2" is shown with the
		// required level appended.
		assertEquals("Need VIP 3", ShadowToast.getTextOfLatestToast());
		grid.getChildAt(1).performClick();
		// Bike: 250000 - 220000 leaves 30000, below minag 50000. The asserts expect %minag% shown
		// with a thousands comma and %GOLD% as the brand name.
		assertEquals("Keep 50,000 " + com.zenvevan.LQ.getBrandName(), ShadowToast.getTextOfLatestToast());
		grid.getChildAt(2).performClick();
		// Cup needs only VIP 1, and 250000 - 100000 leaves 150000, above 50000, so no toast
		// appears and a dialog opens instead.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("ok", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
	}

	/** News (appcode 18, home help button): the news JSON fills the list; a tap opens the item in the WebView. */
	@Test
	public void newsListOpensWebView() throws Exception {
		s.http.put("http://news.gamesite-c.example/",
				"[{\"title\":\"Big event\",\"link\":\"news.gamesite-c.example/event1\",\"time\":\"2024-05-01 10:00:00.000\"}]");
		HomeOption52Fun home = Fun52Home.home();
		home.findViewById(R.id.home_layout_hoidap).performClick();
		SpecialFragmentActivity screen = (SpecialFragmentActivity) App.next(home, 5000);
		NotificationFragment news = (NotificationFragment) screen.fragments[0];
		ListView list = news.listView;
		// Rows are read as laid-out children, so the test waits for the HTTP answer to produce the
		// one row.
		App.until(() -> list.getChildCount() == 1, 5000);
		assertEquals("Big event", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
		assertEquals("01/05/2024", ((TextView) list.getChildAt(0).findViewById(R.id.time)).getText().toString());
		// performItemClick calls the list's item listener just as a tap on row 0 would.
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals(View.VISIBLE, news.webPanel.getVisibility());
		assertEquals("http://news.gamesite-c.example/event1", shadowOf(news.webView).getLastLoadedUrl());
	}

	/** Help (appcode 14, settings → Trợ giúp): Rules, Terms and Fanpage tabs; a game's button opens its rules page. */
	@Test
	public void helpRulesOpen() throws Exception {
		HomeOption52Fun home = Fun52Home.home();
		// Help takes two steps: the settings screen opens from home, and its help button opens the
		// feature screen.
		home.findViewById(R.id.home_layout_caidat).performClick();
		android.app.Activity settings = App.next(home, 3000);
		settings.findViewById(R.id.help).performClick();
		SpecialFragmentActivity screen = (SpecialFragmentActivity) App.next(settings, 3000);
		// One tab each for Rules, Terms and Fanpage.
		assertEquals(3, ((ViewGroup) screen.findViewById(R.id.layout_button)).getChildCount());
		View rules = screen.fragments[0].getView();
		// bt4 picks one game's rules; the result is read as the last URL loaded into the rules
		// page's WebView.
		rules.findViewById(R.id.bt4).performClick();
		assertEquals("http://help-b.example/luatchoi/xito.html",
				shadowOf((WebView) rules.findViewById(R.id.helpWebview)).getLastLoadedUrl());
	}

	/** Mail (appcode 22): the system and player tabs ask for their pages (evt 15 T=10 / T=11); a reply fills the player tab. */
	@Test
	public void mailTabsRequestAndFill() throws Exception {
		HomeOption52Fun home = Fun52Home.home();
		// Emptied after login, so the two "15" packets awaited next are the mail pages' own
		// requests.
		s.game.clearReceived();
		SpecialFragmentActivity screen = App.launch(SpecialFragmentActivity.class,
				new Intent(home, SpecialFragmentActivity.class).putExtra("appcode", 22));
		// The two requests may come in either order; a sum of 21 with the first being 10 or 11
		// means one of each.
		int t1 = s.game.awaitService("15", 3000).getInt("T");
		int t2 = s.game.awaitService("15", 3000).getInt("T");
		assertEquals(21, t1 + t2);
		assertTrue(t1 == 10 || t1 == 11);
		// The mail list is a JSON string in "data"; with T 11 it belongs on the player tab,
		// fragments[2], which is the list watched below.
		s.game.pushService(new JSONObject().put("evt", "21").put("P", 1).put("data",
				"[{\"D\":false,\"T\":11,\"Time\":1700000000000,\"AG\":0,\"S\":true,\"To\":\"tester01\",\"Vip\":0,"
						+ "\"Msg\":\"hi\",\"Id\":9,\"I\":0,\"From\":\"friend9\"}]").toString());
		ListView players = (ListView) screen.fragments[2].getView().findViewById(R.id.mailList);
		// Waits for the adapter to exist and hold the one mail pushed.
		App.until(() -> players.getAdapter() != null && players.getAdapter().getCount() == 1, 3000);
	}

	/** Friends (appcode 25): the lFriends / lrFriends replies fill the two lists; Chat on an online friend opens the private chat. */
	@Test
	public void friendsListsFillAndChat() throws Exception {
		HomeOption52Fun home = Fun52Home.home();
		s.game.clearReceived();
		SpecialFragmentActivity screen = App.launch(SpecialFragmentActivity.class,
				new Intent(home, SpecialFragmentActivity.class).putExtra("appcode", 25));
		// Both lists are requested as soon as the screen opens, before any reply is pushed.
		assertNotNull(s.game.awaitService("lFriends", 3000));
		assertNotNull(s.game.awaitService("lrFriends", 3000));
		// The asserts below expect this friend's P to appear in the online label as "Online game
		// 8005".
		s.game.pushService(new JSONObject().put("evt", "lFriends").put("data",
				"[{\"Id\":7,\"N\":\"pal\",\"V\":1,\"P\":\"8005\",\"A\":3,\"F\":1}]").toString());
		s.game.pushService(new JSONObject().put("evt", "lrFriends").put("data",
				"[{\"Id\":8,\"N\":\"asker\",\"V\":0,\"P\":\"\",\"A\":2,\"F\":0}]").toString());
		ListView friends = (ListView) screen.fragments[0].getView().findViewById(R.id.listView);
		ListView requests = (ListView) screen.fragments[1].getView().findViewById(R.id.listView);
		// The friends list is read by laid-out children and the requests list by its adapter
		// count, so both replies must have been handled.
		App.until(() -> friends.getChildCount() == 1 && requests.getAdapter() != null
				&& requests.getAdapter().getCount() == 1, 3000);
		View row = friends.getChildAt(0);
		assertEquals("pal", ((TextView) row.findViewById(R.id.name)).getText().toString());
		assertEquals("Online game 8005", ((TextView) row.findViewById(R.id.online)).getText().toString());
		// bt2 is the row's Chat button; it starts ListHistoryChat with the friend's name as the
		// "username" extra.
		row.findViewById(R.id.bt2).performClick();
		Intent chat = shadowOf(screen).getNextStartedActivity();
		assertEquals(ListHistoryChat.class.getName(), chat.getComponent().getClassName());
		assertEquals("pal", chat.getStringExtra("username"));
	}

	/** Top-up (appcode 16, home deposit button) with the config's IAP on: the store item's tap ends "payment failed" (unpaid). */
	@Test
	public void iapTabPurchaseUnpaid() throws Exception {
		// Reads the config file that s.http serves by default and flips only its iap flag. The
		// replace matches exact text, so different spacing in the file would leave IAP off.
		String config = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
				"stubs/data/http/mservices.gamesite-c.example/52funconfig.json")), "UTF-8");
		s.http.put("http://mservices.gamesite-c.example/52funconfig.json", config.replace("\"iap\": false", "\"iap\": true"));
		// The iap_item list names the store items on offer; the last assert checks that
		// BillingHelper loaded it.
		s.http.put("http://mservices.gamesite-c.example/config_links.json", "{\"iap_item\": [\"gold_pack_1\"]}");
		HomeOption52Fun home = Fun52Home.home();
		home.findViewById(R.id.home_napBi).performClick();
		SpecialFragmentActivity screen = (SpecialFragmentActivity) App.next(home, 5000);
		com.welvovex.iap.IapFragment iap = (com.welvovex.iap.IapFragment) screen.findFragment(com.welvovex.iap.IapFragment.class);
		assertNotNull(iap);
		// The tab to click is found from the IAP fragment's index in fragments instead of a fixed
		// position.
		int tab = java.util.Arrays.asList(screen.fragments).indexOf(iap);
		((ViewGroup) screen.findViewById(R.id.layout_button)).getChildAt(tab).performClick();
		// Runs the queued main-thread work from the tab switch before the list is read.
		App.idle();
		ListView items = (ListView) iap.getView().findViewById(R.id.list_iap);
		App.until(() -> items.getChildCount() == 1, 3000);
		items.performItemClick(items.getChildAt(0), 0, 0);
		// Nothing pays for the item here, so the tap ends with the iap_failed toast.
		assertEquals(screen.getString(R.string.iap_failed), ShadowToast.getTextOfLatestToast());
		assertTrue(BillingHelper.iapItems.contains("gold_pack_1"));
	}
}
