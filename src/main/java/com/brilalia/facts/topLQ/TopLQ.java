/*
 * Runs a ranking screen of six pages in a ViewPager, with a tab button for each. onCreate picks
 * one of two layouts by LQ.serverType, binds the six buttons and installs TopLQPagerAdapter. It
 * attaches a click listener to each tab, plus a close listener and a page change listener, then
 * highlights tab 0. goToGame only changes how the tabs look: with dautruong the chosen tab gets
 * another background, with langquat it gets another text colour, and any other server type changes
 * nothing. Only the dautruong layout has its sizes, margins and fonts scaled in code.
 */
package com.brilalia.facts.topLQ;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameType;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

public class TopLQ extends BaseGameActivity {
	/**
	 * prizeButton, dayButton, weekButton, monthButton, giftButton and bidderButton are tabs 0 to 5
	 * in that order, matching the index goToGame takes.
	 */
	private Button prizeButton, dayButton, weekButton,
			monthButton, giftButton, bidderButton;

	private ImageView closeButton;

	private TopLQPagerAdapter pagerAdapter;
	ViewPager pager;
	/**
	 * Created when the activity is constructed, on the main thread, so work posted to it runs on
	 * the main thread's Looper; getHandler hands it out.
	 */
	private Handler handler = new Handler();
	/**
	 * Package-private page fragment references that other classes in this package can reach; this
	 * class only declares them.
	 */
	TopPrizeFragment prizeFragment;
	TopInDayFragment pageFragment;
	TopYesterdayFragment infoFragment;
	TopMonthFragment settingFragment;
	TopListFragment rankFragment;
	TopDaiGiaDailyFragment historyFragment;
	/**
	 * Fully qualified to keep it apart from the TopListFragment of this package declared just
	 * above.
	 */
	com.welvovex.ui.dautruong.TopListFragment bidderList;

	@Override
	public final Handler getHandler() {
		return handler;
	}

	/**
	 * tab runs 0 to 5; a value outside that range, or a server type other than dautruong or
	 * langquat, changes nothing. Each branch sets all six buttons, so the previous selection is
	 * cleared. bg_bt_mail2 or 0xFFFCF000 marks the chosen tab, and bg_bt_mail1 or opaque white
	 * marks the rest. For example, tab 2 under langquat gives weekButton 0xFFFCF000 and turns the
	 * other five white.
	 */
	final void goToGame(int tab) {
		if (tab == 0) {
			if (LQ.serverType == GameType.dautruong) {
				prizeButton.setBackgroundResource(R.drawable.bg_bt_mail2);
				dayButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				weekButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				monthButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				giftButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				bidderButton.setBackgroundResource(R.drawable.bg_bt_mail1);
			} else if (LQ.serverType == GameType.langquat) {
				prizeButton.setTextColor(0xFFFCF000);
				dayButton.setTextColor(0xFFFFFFFF);
				weekButton.setTextColor(0xFFFFFFFF);
				monthButton.setTextColor(0xFFFFFFFF);
				giftButton.setTextColor(0xFFFFFFFF);
				bidderButton.setTextColor(0xFFFFFFFF);
			}
		} else if (tab == 1) {
			if (LQ.serverType == GameType.dautruong) {
				prizeButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				dayButton.setBackgroundResource(R.drawable.bg_bt_mail2);
				weekButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				monthButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				giftButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				bidderButton.setBackgroundResource(R.drawable.bg_bt_mail1);
			} else if (LQ.serverType == GameType.langquat) {
				prizeButton.setTextColor(0xFFFFFFFF);
				dayButton.setTextColor(0xFFFCF000);
				weekButton.setTextColor(0xFFFFFFFF);
				monthButton.setTextColor(0xFFFFFFFF);
				giftButton.setTextColor(0xFFFFFFFF);
				bidderButton.setTextColor(0xFFFFFFFF);
			}
		} else if (tab == 2) {
			if (LQ.serverType == GameType.dautruong) {
				prizeButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				dayButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				weekButton.setBackgroundResource(R.drawable.bg_bt_mail2);
				monthButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				giftButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				bidderButton.setBackgroundResource(R.drawable.bg_bt_mail1);
			} else if (LQ.serverType == GameType.langquat) {
				prizeButton.setTextColor(0xFFFFFFFF);
				dayButton.setTextColor(0xFFFFFFFF);
				weekButton.setTextColor(0xFFFCF000);
				monthButton.setTextColor(0xFFFFFFFF);
				giftButton.setTextColor(0xFFFFFFFF);
				bidderButton.setTextColor(0xFFFFFFFF);
			}
		} else if (tab == 3) {
			if (LQ.serverType == GameType.dautruong) {
				prizeButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				dayButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				weekButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				monthButton.setBackgroundResource(R.drawable.bg_bt_mail2);
				giftButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				bidderButton.setBackgroundResource(R.drawable.bg_bt_mail1);
			} else if (LQ.serverType == GameType.langquat) {
				prizeButton.setTextColor(0xFFFFFFFF);
				dayButton.setTextColor(0xFFFFFFFF);
				weekButton.setTextColor(0xFFFFFFFF);
				monthButton.setTextColor(0xFFFCF000);
				giftButton.setTextColor(0xFFFFFFFF);
				bidderButton.setTextColor(0xFFFFFFFF);
			}
		} else if (tab == 4) {
			if (LQ.serverType == GameType.dautruong) {
				prizeButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				dayButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				weekButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				monthButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				giftButton.setBackgroundResource(R.drawable.bg_bt_mail2);
				bidderButton.setBackgroundResource(R.drawable.bg_bt_mail1);
			} else if (LQ.serverType == GameType.langquat) {
				prizeButton.setTextColor(0xFFFFFFFF);
				dayButton.setTextColor(0xFFFFFFFF);
				weekButton.setTextColor(0xFFFFFFFF);
				monthButton.setTextColor(0xFFFFFFFF);
				giftButton.setTextColor(0xFFFCF000);
				bidderButton.setTextColor(0xFFFFFFFF);
			}
		} else if (tab == 5) {
			if (LQ.serverType == GameType.dautruong) {
				prizeButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				dayButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				weekButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				monthButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				giftButton.setBackgroundResource(R.drawable.bg_bt_mail1);
				bidderButton.setBackgroundResource(R.drawable.bg_bt_mail2);
			} else if (LQ.serverType == GameType.langquat) {
				prizeButton.setTextColor(0xFFFFFFFF);
				dayButton.setTextColor(0xFFFFFFFF);
				weekButton.setTextColor(0xFFFFFFFF);
				monthButton.setTextColor(0xFFFFFFFF);
				giftButton.setTextColor(0xFFFFFFFF);
				bidderButton.setTextColor(0xFFFCF000);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set View
		if (LQ.serverType == GameType.langquat)
			setContentView(R.layout.top_langquat);
		else
			setContentView(R.layout.top_dautruong);

		// Both layouts must supply these six button ids, the pager and btnClose, because these
		// lookups run for either server type.
		prizeButton = (Button) findViewById(R.id.top_giaithuong);
		dayButton = (Button) findViewById(R.id.top_ngay);
		weekButton = (Button) findViewById(R.id.top_tuan);
		monthButton = (Button) findViewById(R.id.top_thang);
		giftButton = (Button) findViewById(R.id.top_hqua);
		bidderButton = (Button) findViewById(R.id.top_daigia);
		pager = (ViewPager) findViewById(R.id.viewpager);
		pagerAdapter = new TopLQPagerAdapter(this,
				getSupportFragmentManager());
		pager.setAdapter(pagerAdapter);
		// A limit of 5 keeps up to five pages on each side of the current one alive, so with six
		// pages none is destroyed while the user swipes.
		pager.setOffscreenPageLimit(5);

		// Each tab gets its own listener class, and every one is given this activity.
		prizeButton.setOnClickListener(new FirstTabListener(this));

		dayButton.setOnClickListener(new SecondTabListener(this));

		weekButton.setOnClickListener(new ThirdTabListener(this));
		monthButton.setOnClickListener(new FourthTabListener(this));

		giftButton.setOnClickListener(new FifthTabListener(this));

		bidderButton.setOnClickListener(new SixthTabListener(this));

		closeButton = (ImageView) findViewById(R.id.btnClose);
		closeButton.setOnClickListener(new CloseClickListener(this));

		pager.setOnPageChangeListener(new TabPageChangeListener(this));

		// Highlights tab 0 at start; the pager also opens on page 0 by default, so the two agree
		// until the first swipe or click.
		goToGame(0);

		// Sizing is done only for dautruong. Every cast below requires top_dautruong to place the
		// tab buttons in a LinearLayout and the close button and pager in a RelativeLayout, or a
		// ClassCastException is thrown.
		if (LQ.serverType == GameType.dautruong) {
			// set width, height button top

			setViewSizeScaled(closeButton, 32, 32);
			// Row height and padding go through scaleHeight, the same scaling used for every size
			// in this block.
			setHeightById(R.id.ttop, 45);
			findViewById(R.id.ttop).setPadding(scaleHeight(13),
					scaleHeight(8), scaleHeight(13), scaleHeight(13));

			// Each of the six buttons gets setViewWidthByHeight with 70 and a margin of
			// scaleHeight(1) on both sides, repeated in the same way for each.
			setViewWidthByHeight(prizeButton, 70);
			((LinearLayout.LayoutParams) prizeButton.getLayoutParams()).leftMargin = scaleHeight(1);
			((LinearLayout.LayoutParams) prizeButton.getLayoutParams()).rightMargin = scaleHeight(1);

			setViewWidthByHeight(dayButton, 70);
			((LinearLayout.LayoutParams) dayButton.getLayoutParams()).leftMargin = scaleHeight(1);
			((LinearLayout.LayoutParams) dayButton.getLayoutParams()).rightMargin = scaleHeight(1);

			setViewWidthByHeight(weekButton, 70);
			((LinearLayout.LayoutParams) weekButton.getLayoutParams()).leftMargin = scaleHeight(1);
			((LinearLayout.LayoutParams) weekButton.getLayoutParams()).rightMargin = scaleHeight(1);

			setViewWidthByHeight(monthButton, 70);
			((LinearLayout.LayoutParams) monthButton.getLayoutParams()).leftMargin = scaleHeight(1);
			((LinearLayout.LayoutParams) monthButton.getLayoutParams()).rightMargin = scaleHeight(1);

			setViewWidthByHeight(giftButton, 70);
			((LinearLayout.LayoutParams) giftButton.getLayoutParams()).leftMargin = scaleHeight(1);
			((LinearLayout.LayoutParams) giftButton.getLayoutParams()).rightMargin = scaleHeight(1);

			setViewWidthByHeight(bidderButton, 70);
			((LinearLayout.LayoutParams) bidderButton.getLayoutParams()).leftMargin = scaleHeight(1);
			((LinearLayout.LayoutParams) bidderButton.getLayoutParams()).rightMargin = scaleHeight(1);

			((RelativeLayout.LayoutParams) closeButton.getLayoutParams()).topMargin = scaleHeight(10);
			((RelativeLayout.LayoutParams) closeButton.getLayoutParams()).rightMargin = scaleHeight(10);

			// set typeface, textsize button top

			prizeButton.setTypeface(typefaceAmbrosia);
			// Tab text size is textScale plus 6, and each button also gets the typefaceAmbrosia
			// face.
			setViewTextSize(prizeButton, textScale + 6);

			dayButton.setTypeface(typefaceAmbrosia);
			setViewTextSize(dayButton, textScale + 6);

			weekButton.setTypeface(typefaceAmbrosia);
			setViewTextSize(weekButton, textScale + 6);

			monthButton.setTypeface(typefaceAmbrosia);
			setViewTextSize(monthButton, textScale + 6);

			giftButton.setTypeface(typefaceAmbrosia);
			setViewTextSize(giftButton, textScale + 6);

			bidderButton.setTypeface(typefaceAmbrosia);
			setViewTextSize(bidderButton, textScale + 6);

			((RelativeLayout.LayoutParams) pager.getLayoutParams()).bottomMargin = scaleHeight(18);
			((RelativeLayout.LayoutParams) pager.getLayoutParams()).leftMargin = scaleHeight(15);
			((RelativeLayout.LayoutParams) pager.getLayoutParams()).rightMargin = scaleHeight(15);
		}
	}
}
