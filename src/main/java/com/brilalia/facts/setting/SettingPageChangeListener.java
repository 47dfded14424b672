/*
 * Keeps the tab highlighting in step with swipes. Each page selection in the settings pager calls
 * goToGame with the new index, and the other two callbacks do nothing.
 */
package com.brilalia.facts.setting;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class SettingPageChangeListener implements OnPageChangeListener {
	
	private Setting settingActivity;
	
	SettingPageChangeListener(Setting settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public final void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public final void onPageSelected(int position) {
		this.settingActivity.goToGame(position);
	}

}
