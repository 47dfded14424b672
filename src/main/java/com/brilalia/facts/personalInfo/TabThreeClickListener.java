/*
 * Fourth tab's handler: it scrolls the pager to page 3 with animation and highlights that tab
 * through goToGame.
 */
package com.brilalia.facts.personalInfo;

import android.view.View;

final class TabThreeClickListener implements View.OnClickListener {

	private PersonalInfo personalInfo;

	TabThreeClickListener(PersonalInfo personalInfo) {
		this.personalInfo = personalInfo;
	}

	@Override
	public final void onClick(View v) {
		personalInfo.viewPager.setCurrentItem(3, true);
		personalInfo.goToGame(3);
	}
	
}
