/*
 * Serves the three settings pages from fragments the Setting activity has already created: index 0
 * is the general page, 1 is help and 2 is the third fragment.
 */
package com.brilalia.facts.setting;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenvevan.BaseFragment;

public final class SettingPagerAdapter extends FragmentPagerAdapter {
	
	private Setting settingActivity;

	public SettingPagerAdapter(Setting settingActivity, FragmentManager fm) {
		super(fm);
		this.settingActivity = settingActivity;
	}

	@Override
	public final int getCount() {
		return 3;
	}

	@Override
	public final Fragment getItem(int pos) {
		// Indexes outside 0 to 2 return null; getCount keeps the pager to these three.
		BaseFragment frag = null;
		switch(pos) {
		case 0: frag = this.settingActivity.generalFragment; break;
		case 1: frag = this.settingActivity.helpFragment; break;
		case 2: frag = this.settingActivity.thirdFragment; break;
		}
		return frag;
	}

}
