/*
 * Forwards each ViewPager page selection to the PersonalInfo screen's goToGame with the zero-based
 * index of the new page. The scroll-state and scroll-offset callbacks do nothing.
 */
package com.brilalia.facts.personalInfo;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class PersonalInfoPageListener implements OnPageChangeListener {
	
	private PersonalInfo personalInfo;
	
	PersonalInfoPageListener(PersonalInfo personalInfo) {
		this.personalInfo = personalInfo;
	}
	
	@Override
	public final void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public final void onPageSelected(int position) {
		this.personalInfo.goToGame(position);
	}

}
