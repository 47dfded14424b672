/*
 * Second tab's handler: it scrolls the pager to page 1 with animation and highlights that tab
 * through goToGame.
 */
package com.brilalia.facts.personalInfo;

import android.view.View;

final class TabOneClickListener implements View.OnClickListener {

	private PersonalInfo personalInfo;

	TabOneClickListener(PersonalInfo personalInfo) {
		this.personalInfo = personalInfo;
	}

	@Override
	public final void onClick(View v) {
		personalInfo.viewPager.setCurrentItem(1, true);
		personalInfo.goToGame(1);		
	}
	
}
