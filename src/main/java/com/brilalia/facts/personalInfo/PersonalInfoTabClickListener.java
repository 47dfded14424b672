/*
 * Handles a click on the first tab of the PersonalInfo screen. It moves that screen's pager to
 * page 0 with smooth scrolling, then calls goToGame(0).
 */
package com.brilalia.facts.personalInfo;

import android.view.View;
import android.view.View.OnClickListener;

final class PersonalInfoTabClickListener implements OnClickListener {
	
	private PersonalInfo personalInfo;
	
	PersonalInfoTabClickListener(PersonalInfo personalInfo) {
		this.personalInfo = personalInfo;
	}

	@Override
	public final void onClick(View v) {		
		this.personalInfo.viewPager.setCurrentItem(0, true);
		this.personalInfo.goToGame(0);
	}
	
}
