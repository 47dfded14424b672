/*
 * Selects the second settings page: it moves the pager to index 1 with smooth scrolling and
 * highlights the second tab through goToGame(1).
 */
package com.brilalia.facts.setting;

import android.view.View;
import android.view.View.OnClickListener;

final class SecondTabClickListener implements OnClickListener {
	
	private Setting settingActivity;
	
	SecondTabClickListener(Setting settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public final void onClick(View v) {		
		this.settingActivity.viewPager.setCurrentItem(1, true);
		this.settingActivity.goToGame(1);
	}
	
}
