/*
 * Selects the first settings page: it moves the pager to index 0 with smooth scrolling and
 * highlights the first tab through goToGame(0).
 */
package com.brilalia.facts.setting;

import android.view.View;
import android.view.View.OnClickListener;

final class FirstTabClickListener implements OnClickListener {
	
	private Setting settingActivity;
	
	FirstTabClickListener(Setting settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public final void onClick(View v) {		
		this.settingActivity.viewPager.setCurrentItem(0, true);
		this.settingActivity.goToGame(0);
	}
	
}
