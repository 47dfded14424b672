/*
 * Activity that hosts three tabs (result, bet and intro) over a ViewPager. onCreate sizes the
 * header and tab buttons, wires each button and the two close controls to listener objects that
 * receive this activity, and attaches XoSoPagerAdapter and a TabPageChangeListener to the pager.
 * goToGame restyles the three buttons for a tab index, and handler passes messages to a
 * ResultMessageHandler bound to this activity.
 */
package com.brilalia.facts.xoso;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.welvovex.ui.langquat.BaseGameActivity;

import danhbaitienlen.choibai3c.bigkool2015.R;

public class XoSoGame extends BaseGameActivity {
	public ViewPager pager;
    private XoSoPagerAdapter tabPagerAdapter;
    private Button betTab;
    private Button introTab;
	private Button resultTab;
	XosoBetFragment pagerAdapter;

    /**
     * Created when the activity is constructed, so getHandler returns the same instance for the
     * activity's lifetime.
     */
    private Handler handler = new Handler(new ResultMessageHandler(this));
    @Override
    public final Handler getHandler() {
    	return handler;
    }

	/**
	 * For index 0, 1 or 2, the matching button (resultTab, betTab or introTab) gets text color
	 * 0xffffe401 and the selected background. The other two get white text and the plain
	 * background. Any other index changes nothing. The button fields are set in onCreate, so this
	 * must not be called earlier.
	 */
	final void goToGame(int tabIndex) {
		if(tabIndex == 0) {
			resultTab.setTextColor(0xffffe401);
			betTab.setTextColor(0xffffffff);
			introTab.setTextColor(0xffffffff);

			resultTab.setBackgroundResource(R.drawable.setting_tab_item_selected_bg);
			betTab.setBackgroundResource(R.drawable.setting_tab_item_bg);
			introTab.setBackgroundResource(R.drawable.setting_tab_item_bg);
		} else if (tabIndex == 1) {
			resultTab.setTextColor(0xffffffff);
			betTab.setTextColor(0xffffe401);
			introTab.setTextColor(0xffffffff);

			resultTab.setBackgroundResource(R.drawable.setting_tab_item_bg);
			betTab.setBackgroundResource(R.drawable.setting_tab_item_selected_bg);
			introTab.setBackgroundResource(R.drawable.setting_tab_item_bg);
		} else if (tabIndex == 2) {
			resultTab.setTextColor(0xffffffff);
			betTab.setTextColor(0xffffffff);
			introTab.setTextColor(0xffffe401);

			resultTab.setBackgroundResource(R.drawable.setting_tab_item_bg);
			betTab.setBackgroundResource(R.drawable.setting_tab_item_bg);
			introTab.setBackgroundResource(R.drawable.setting_tab_item_selected_bg);
		}
	}

	XoSoIntroFragment monthTopTask;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xoso_game);

		BaseGameActivity.setViewWidthByHeight(findViewById(R.id.xoso_datcuoc), 100);
		BaseGameActivity.setViewWidthByHeight(findViewById(R.id.xoso_gioithieu), 100);
		BaseGameActivity.setViewWidthByHeight(findViewById(R.id.xoso_ketqua), 100);

		((RelativeLayout.LayoutParams) findViewById(R.id.xoso_gioithieu).getLayoutParams()).leftMargin = BaseGameActivity.scaleHeight(4);
		((RelativeLayout.LayoutParams) findViewById(R.id.xoso_datcuoc).getLayoutParams()).leftMargin = BaseGameActivity.scaleHeight(4);

		BaseGameActivity.setViewWidthByHeight(findViewById(R.id.btnClose), 90);
		// Pads the header by 4 scaled units on each side. The font size uses the same height
		// formula as LotteryResultFragment, but both tags here get the full size with no
		// reduction.
		findViewById(R.id.header).setPadding(BaseGameActivity.scaleHeight(4), BaseGameActivity.scaleHeight(4), BaseGameActivity.scaleHeight(4), BaseGameActivity.scaleHeight(4));
		float fontSize = BaseGameActivity.pxToSp((float)BaseGameActivity.displayMetrics.heightPixels / 22);
		BaseGameActivity.setTextSizeByTag((ViewGroup) findViewById(R.id.header), "normalsize", fontSize);
		BaseGameActivity.setTextSizeByTag((ViewGroup) findViewById(R.id.header), "smallsize", fontSize);

		// Looked up after sizing, which used the same ids. These fields are the ones goToGame
		// restyles.
		betTab = (Button) findViewById(R.id.xoso_datcuoc);
        introTab = (Button) findViewById(R.id.xoso_gioithieu);
        resultTab = (Button) findViewById(R.id.xoso_ketqua);

        // Each listener receives this activity, so it can act on the pager and the tab buttons.
        resultTab.setOnClickListener(new FirstTabClickListener(this));

        betTab.setOnClickListener(new SecondTabClickListener(this));

        introTab.setOnClickListener(new ThirdTabClickListener(this));
        findViewById(R.id.close).setOnClickListener(new BackButtonListener(this));
        findViewById(R.id.wr_img_back).setOnClickListener(new CloseButtonListener(this));
        pager = (ViewPager) findViewById(R.id.viewpager);
        tabPagerAdapter = new XoSoPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(tabPagerAdapter);
        pager.setOnPageChangeListener(new TabPageChangeListener(this));
        // Keeps pages up to three positions either side of the current one alive, instead of the
        // default one.
        pager.setOffscreenPageLimit(3);
	}
}
