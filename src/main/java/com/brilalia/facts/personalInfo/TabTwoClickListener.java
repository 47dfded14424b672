/*
 * Third tab's handler: it scrolls the pager to page 2 with animation and highlights that tab
 * through goToGame.
 */
package com.brilalia.facts.personalInfo;

import android.view.View;

final class TabTwoClickListener implements View.OnClickListener {

	private PersonalInfo personalInfo;

	TabTwoClickListener(PersonalInfo personalInfo) {
		this.personalInfo = personalInfo;
	}

	@Override
	public final void onClick(View v) {
		personalInfo.viewPager.setCurrentItem(2, true);
		personalInfo.goToGame(2);		
	}
	
}
