/*
 * Robolectric tests that every rankings tab fills its own list from the HTTP reply registered for
 * its URL. answer registers a one-row reply; texts flattens a row's text views so an assertion can
 * find a name anywhere in the row, and firstRow applies it to the first child. LQ.serverType is
 * reset to fun52 in setUp and tearDown because topLQTabs switches it.
 */
package com.brilalia.facts.topLQ;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalia.facts.Facts;
import com.standin.StandIns;
import com.welvovex.ui.dautruong.SpecialFragmentActivity;
import com.zenvevan.App;
import com.zenvevan.BaseFragment;
import com.zenvevan.GameType;
import com.zenvevan.LQ;

import java.util.ArrayList;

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
public class RankingsTest {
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

	private void answer(String url, String name) {
		// One row whose N is the given name and whose M is 12, so each tab's first row can be
		// matched by name.
		s.http.put(url, "[{\"N\":\"" + name + "\",\"A\":150000,\"M\":12,\"V\":3,\"Url\":\"a.png\"}]");
	}

	/**
	 * Depth-first walk: a TextView gives its text followed by "|", a ViewGroup gives its
	 * children's results joined in order, and any other view gives "". A row with TextViews "a"
	 * and "b" gives "a|b|".
	 */
	private static String texts(View v) {
		if (v instanceof TextView) {
			return ((TextView) v).getText() + "|";
		}
		StringBuilder all = new StringBuilder();
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				all.append(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return all.toString();
	}

	private static String firstRow(ListView list) {
		// An empty list gives "", so a contains check stays false until a row is laid out.
		return list.getChildCount() == 0 ? "" : texts(list.getChildAt(0));
	}

	/** Rankings (appcode 20): each of the five tabs fills its list from its own URL; a row without a mark hides it. */
	@Test
	public void rankingTabs() throws Exception {
		// The array order is the tab order: index i goes to goToGame(i) and ends up at
		// lists.get(i).
		String[] pages = { "CTTrongNgay", "CTTuan", "CTThang", "Cthomqua", "CTDisplay" };
		for (String page : pages) {
			answer("http://stats-four.example/" + page + ".aspx", "top_" + page);
		}
		// Only the week's second row carries a mark ("M"): each row shows its own.
		s.http.put("http://stats-four.example/CTTuan.aspx", "[{\"N\":\"top_CTTuan\",\"A\":150000,\"V\":3},"
				+ "{\"N\":\"second\",\"A\":90000,\"M\":12,\"V\":3}]");
		SpecialFragmentActivity screen = Facts.open(20);
		ArrayList<ListView> lists = new ArrayList<ListView>();
		for (int i = 0; i < pages.length; i++) {
			screen.goToGame(i);
			// Running the main looper lets the tab's fragment and view be created before the pager
			// adapter is asked for it.
			App.idle();
			lists.add((ListView) ((BaseFragment) ((android.support.v4.view.ViewPager) screen.findViewById(R.id.viewpager))
					.getAdapter().instantiateItem((ViewGroup) screen.findViewById(R.id.viewpager), i)).getView().findViewById(R.id.list_dt));
		}
		// One wait covers all five tabs, since each fills from its own reply.
		App.until(() -> lists.stream().allMatch(l -> firstRow(l).contains("top_")), 5000);
		for (int i = 0; i < pages.length; i++) {
			assertTrue(pages[i], firstRow(lists.get(i)).contains("top_" + pages[i]));
		}
		// Index 1 is CTTuan, whose reply is the two-row body.
		ListView week = lists.get(1);
		App.until(() -> week.getChildCount() == 2, 5000);
		// The first row's reply has no M, so its mark view is INVISIBLE.
		assertEquals(View.INVISIBLE, week.getChildAt(0).findViewById(R.id.mark).getVisibility());
		// The second row shows its own M value, 12.
		assertEquals("12", ((TextView) week.getChildAt(1).findViewById(R.id.mark)).getText().toString());
	}

	/** TopLQ (langquat): the six tabs (prize, day, week, month, yesterday, rich list) fill from their URLs. */
	@Test
	public void topLQTabs() throws Exception {
		answer("http://data.example/ServiceGame/CTDisplay.aspx", "prize1");
		answer("http://data.example/ServiceGame/CTTrongNgay.aspx", "day1");
		answer("http://services.alpha-games.example/ServiceGame/CTTuan.aspx", "week1");
		answer("http://services.alpha-games.example/ServiceGame/CTThang.aspx", "month1");
		answer("http://data.example/ServiceGame/Cthomqua.aspx", "yesterday1");
		answer("http://data.example/ServiceGame/DaigiaNgay.aspx", "rich1");
		android.app.Activity home = Facts.home();
		LQ.serverType = GameType.langquat;
		TopLQ top = App.launch(TopLQ.class, new Intent(home, TopLQ.class));
		// Waits until the rich-list tab's fragment and adapter exist before reading all six list
		// fields.
		App.until(() -> top.historyFragment != null && top.historyFragment.listView != null
				&& top.historyFragment.listView.getAdapter() != null, 5000);
		// The order pairs with names below: the fields prizeFragment, pageFragment, rankFragment,
		// settingFragment, infoFragment and historyFragment hold prize, day, week, month,
		// yesterday and rich.
		ListView[] lists = { top.prizeFragment.listView, top.pageFragment.listView, top.rankFragment.listView,
				top.settingFragment.listView, top.infoFragment.listView, top.historyFragment.listView };
		String[] names = { "prize1", "day1", "week1", "month1", "yesterday1", "rich1" };
		App.until(() -> java.util.Arrays.stream(lists).allMatch(l -> l.getAdapter() != null), 5000);
		for (int i = 0; i < names.length; i++) {
			// Each reply holds one row, so each adapter must hold exactly one item.
			assertEquals(names[i], 1, lists[i].getAdapter().getCount());
			assertTrue(names[i] + ": " + firstRow(lists[i]), firstRow(lists[i]).contains(names[i]));
		}
	}
}
