/*
 * Hosts the settings screen, a three-page ViewPager with one tab button per page. onCreate builds
 * the three fragments before the adapter that hands them out, then wires tab clicks and page
 * swipes to the same goToGame, which restyles the tabs. The fromAct extra is kept in sourceType
 * for the general settings fragment, and the page extra picks the starting tab.
 */
package com.brilalia.facts.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import com.welvovex.ui.langquat.BaseGameActivity;

import danhbaitienlen.choibai3c.bigkool2015.R;

public class Setting extends BaseGameActivity {
	
	/**
	 * Created in the field initializer on the thread that builds the activity, and returned by
	 * getHandler.
	 */
	private Handler handler = new Handler();
	ViewPager viewPager;
	private SettingPagerAdapter pagerAdapter;
	private Button tab1Button;
	private Button tab2Button;
	private Button tab3Button;
	public GeneralSettingsFragment generalFragment;
	public HelpFragment helpFragment;
	public SettingFragment thirdFragment;
	
	int sourceType; //xac dinh noi phat sinh hodong Setting
	
	@Override
	public final Handler getHandler() {
		return handler;
	}
	
	/**
	 * Highlights tab index 0, 1 or 2 with text color 0xFFFFE401 and the selected background, and
	 * gives the other tabs white text and the normal background. Other indexes change nothing. It
	 * only styles the tabs and never moves the pager.
	 */
	final void goToGame(int position) {
		if (position == 0) {
			this.tab1Button.setTextColor(0xFFFFE401);
			this.tab2Button.setTextColor(0xFFFFFFFF);
			this.tab3Button.setTextColor(0xFFFFFFFF);
			
			this.tab1Button.setBackgroundResource(R.drawable.setting_tab_item_selected_bg);
			this.tab2Button.setBackgroundResource(R.drawable.setting_tab_item_bg);
			this.tab3Button.setBackgroundResource(R.drawable.setting_tab_item_bg);
		}
		else if (position == 1) {
			this.tab1Button.setTextColor(0xFFFFFFFF);
			this.tab2Button.setTextColor(0xFFFFE401);
			this.tab3Button.setTextColor(0xFFFFFFFF);
			
			this.tab1Button.setBackgroundResource(R.drawable.setting_tab_item_bg);
			this.tab2Button.setBackgroundResource(R.drawable.setting_tab_item_selected_bg);
			this.tab3Button.setBackgroundResource(R.drawable.setting_tab_item_bg);
		}
		else if (position == 2) {
			this.tab1Button.setTextColor(0xFFFFFFFF);
			this.tab2Button.setTextColor(0xFFFFFFFF);
			this.tab3Button.setTextColor(0xFFFFE401);
			
			this.tab1Button.setBackgroundResource(R.drawable.setting_tab_item_bg);
			this.tab2Button.setBackgroundResource(R.drawable.setting_tab_item_bg);
			this.tab3Button.setBackgroundResource(R.drawable.setting_tab_item_selected_bg);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		
		this.findViewById(R.id.btnClose).setOnClickListener(new BackButtonClickListener(this));
		Intent intent = getIntent();
		sourceType = intent.getIntExtra("fromAct", 0);
		
		// The fragments must exist before the adapter is used, because SettingPagerAdapter.getItem
		// returns these fields.
		this.generalFragment = new GeneralSettingsFragment();
		this.helpFragment = new HelpFragment();
		this.thirdFragment = new SettingFragment();
		this.pagerAdapter = new SettingPagerAdapter(this, super.getSupportFragmentManager());
		
		this.viewPager = (ViewPager) this.findViewById(R.id.viewpager); 
		this.viewPager.setAdapter(this.pagerAdapter);
		// 4 dip converted to pixels for the current density and truncated to int, so a density of
		// 2.0 gives an 8 px margin.
		int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, this.getResources().getDisplayMetrics()); 
		this.viewPager.setPageMargin(pageMargin);
        this.viewPager.setOnPageChangeListener(new SettingPageChangeListener(this));

        this.tab1Button = (Button) this.findViewById(R.id.btnFrag1);
        this.tab2Button = (Button) this.findViewById(R.id.btnFrag2);
        this.tab3Button = (Button) this.findViewById(R.id.btnFrag3);
        
        this.tab1Button.setOnClickListener(new FirstTabClickListener(this));
        this.tab2Button.setOnClickListener(new SecondTabClickListener(this));
        this.tab3Button.setOnClickListener(new ThirdTabClickListener(this));
        
        //xac dinh tab nao dang dc chon:
        int selectedTab = intent.getIntExtra("page", 1) - 1; //0,1,2
        // The page extra is 1-based with a default of 1: page=3 gives index 2, and a missing extra
        // gives index 0. goToGame is also called directly, so the tabs are styled even if the
        // pager raises no selection event.
        this.viewPager.setCurrentItem(selectedTab, true);
        goToGame(selectedTab);
        
        setWidthAll(new View[] {
        		this.tab1Button, this.tab2Button, this.tab3Button,
        		this.findViewById(R.id.btnClose)
        }, 98);
        
        // Same height / 22 rule as the fragments: a 1080-pixel-high screen gives about 49.1 px
        // before pxToSp.
        float textsize = pxToSp(BaseGameActivity.displayMetrics.heightPixels / 22f);
        this.tab1Button.setTextSize(textsize);
        this.tab2Button.setTextSize(textsize);
        this.tab3Button.setTextSize(textsize);
        ((Button) this.findViewById(R.id.wr_btn_back)).setTextSize(textsize);
        
        this.findViewById(R.id.close).setOnClickListener(new CloseClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
