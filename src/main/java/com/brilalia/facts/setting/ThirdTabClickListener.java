/*
 * Selects the third settings page: it moves the pager to index 2 with smooth scrolling and
 * highlights the third tab through goToGame(2).
 */
package com.brilalia.facts.setting;

import android.view.View;
import android.view.View.OnClickListener;

final class ThirdTabClickListener implements OnClickListener {
	
	private Setting settingActivity;
	
	ThirdTabClickListener(Setting settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public final void onClick(View v) {		
		this.settingActivity.viewPager.setCurrentItem(2, true);
		this.settingActivity.goToGame(2);
	}
	
}
