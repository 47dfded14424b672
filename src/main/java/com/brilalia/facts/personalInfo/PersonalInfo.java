/*
 * Activity hosting the personal info screen, with four fragments kept in a shared public list and
 * shown in a ViewPager through PersonalInfoPagerAdapter. Tab button clicks move the pager and call
 * goToGame to highlight the matching tab. Server replies reach the fragments through
 * refreshInfoFragment, commitInfoFragment and sendToProfileFragment, each of which forwards to the
 * first fragment of the needed type in the list. The list is filled before the adapter is set,
 * because the adapter reads its size and items straight from it.
 */
package com.brilalia.facts.personalInfo;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import com.welvovex.ui.langquat.BaseGameActivity;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PersonalInfo extends BaseGameActivity {
	
	private Button tab1Button, tab2Button, tab3Button, tab4Button;
	/**
	 * Raw list shared with PersonalInfoPagerAdapter; list order is page order, so reordering
	 * entries changes which tab maps to which page.
	 */
	public List fragments = new ArrayList();
	ViewPager viewPager;
	private PersonalInfoPagerAdapter profileAdapter;
	/**
	 * Created on the thread that runs onCreate, so it posts to that thread's looper; getHandler
	 * returns it.
	 */
	private Handler handler = new Handler();
	
	@Override
	public final Handler getHandler() {
		return handler;
	}
	
	/**
	 * First resets all four tabs to white text and the normal background, then marks only the tab
	 * for page with yellow text and the selected background. A page outside 0 to 3 leaves every
	 * tab unselected.
	 */
	final void goToGame(int page) {
		tab1Button.setTextColor(0xFFFFFFFF);
		tab2Button.setTextColor(0xFFFFFFFF);
		tab3Button.setTextColor(0xFFFFFFFF);
		tab4Button.setTextColor(0xFFFFFFFF);
		tab1Button.setBackgroundResource(R.drawable.setting_tab_item_bg);
		tab2Button.setBackgroundResource(R.drawable.setting_tab_item_bg);
		tab3Button.setBackgroundResource(R.drawable.setting_tab_item_bg);
		tab4Button.setBackgroundResource(R.drawable.setting_tab_item_bg);
		if (page == 0) {
			tab1Button.setTextColor(0xFFFFE401);
			tab1Button.setBackgroundResource(R.drawable.
					setting_tab_item_selected_bg);
		} else if (page == 1) {
			tab2Button.setTextColor(0xFFFFE401);
			tab2Button.setBackgroundResource(R.drawable.
					setting_tab_item_selected_bg);
		} else if (page == 2) {
			tab3Button.setTextColor(0xFFFFE401);
			tab3Button.setBackgroundResource(R.drawable.
					setting_tab_item_selected_bg);
		} else if (page == 3) {
			tab4Button.setTextColor(0xFFFFE401);
			tab4Button.setBackgroundResource(R.drawable.
					setting_tab_item_selected_bg);
		}
	}
	
	public final void refreshInfoFragment() {
		// Stops at the first AccountInfoFragment and calls saveCredentials on it; if the list
		// holds none, the call does nothing.
		Iterator iter = fragments.iterator();
		do {
			if (!iter.hasNext()) {
				return;
			}
			Fragment frag = (Fragment) iter.next();
			if (frag instanceof AccountInfoFragment) {
				((AccountInfoFragment)frag).saveCredentials();
				return;
			}
		} while (true);
	}
	
	public final void sendToProfileFragment(int result) {
		// Same search as above, but for the first ProfileFormFragment, which receives the rename
		// result code.
		Iterator iter = fragments.iterator();
		do {
			if (!iter.hasNext()) {
				return;
			}
			Fragment frag = (Fragment) iter.next();
			if (frag instanceof ProfileFormFragment) {
				((ProfileFormFragment)frag).showRenameResult(result);
				return;
			}
		} while (true);
	}
	
	public final void commitInfoFragment() {
		// Targets the first AccountInfoFragment like refreshInfoFragment, but calls
		// saveAccountLocally instead.
		Iterator iter = fragments.iterator();
		do {
			if (!iter.hasNext()) {
				return;
			}
			Fragment frag = (Fragment) iter.next();
			if (frag instanceof AccountInfoFragment) {
				((AccountInfoFragment)frag).saveAccountLocally();
				return;
			}
		} while (true);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personalinfo);
		// This close listener is replaced at the end of onCreate, since a view keeps only the last
		// click listener set on it.
		findViewById(R.id.btnClose).setOnClickListener(new CloseClickListener2(this));
				
		getIntent().getIntExtra("fromAct", 0);
		
		tab1Button = (Button) findViewById(R.id.btnFrag1);
		tab2Button = (Button) findViewById(R.id.btnFrag2);
		tab3Button = (Button) findViewById(R.id.btnFrag3);
		tab4Button = (Button) findViewById(R.id.btnFrag4);
		
		// List order sets page order: 0 lock, 1 account, 2 avatar, 3 profile form, matching tab
		// buttons 1 to 4. The profile form receives the rename result through sendToProfileFragment.
		fragments.add(new PasswordLockFragment());
		fragments.add(new AccountInfoFragment());
		fragments.add(new AvatarPickerFragment());
		fragments.add(new ProfileFormFragment());
				
		tab1Button.setText("Khóa cấp 2");
		tab2Button.setText("Tài khoản");
		tab3Button.setText("Avatar");
		tab4Button.setText("Thông tin");
		// The adapter is built after the list is filled because it reports the list size as its
		// page count.
		profileAdapter = new PersonalInfoPagerAdapter(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(profileAdapter);
		
		// 4 dp converted to pixels for this display, e.g. 8 px at a density of 2.0.
		final int pageMargin = (int) TypedValue.applyDimension(TypedValue.
				COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
		viewPager.setPageMargin(pageMargin);
		viewPager.setOnPageChangeListener(new PersonalInfoPageListener(this));
								
		// The first tab uses PersonalInfoTabClickListener; the other three use listeners that move
		// the pager to pages 1, 2 and 3 and highlight those tabs.
		tab1Button.setOnClickListener(new PersonalInfoTabClickListener(this));
		tab2Button.setOnClickListener(new TabOneClickListener(this));
		tab3Button.setOnClickListener(new TabTwoClickListener(this));
		tab4Button.setOnClickListener(new TabThreeClickListener(this));
		
		setWidthAll(new View[] { tab1Button, tab2Button, tab3Button, tab4Button }, 86);
		setViewSizeByHeight(findViewById(R.id.btnClose), 40, 35);
		
		// Uses the same one-twenty-second-of-height rule as the fragments, so tab text matches
		// page text.
		final float textSize = pxToSp(displayMetrics.heightPixels / 22f);
		tab1Button.setTextSize(textSize);
		tab2Button.setTextSize(textSize);
		tab3Button.setTextSize(textSize);
		tab4Button.setTextSize(textSize);
		
		findViewById(R.id.btnClose).setOnClickListener(new CloseClickListener(this));
	}
			
	/**
	 * Shows a second-password reply from the server as a toast.
	 */
	public final void showMessage(String message) {
		showToast(message);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
		
}
