/*
 * Passes each newly selected pager page index to Banking.goToGame; scroll progress and scroll
 * state changes are ignored.
 */
package com.brilalia.facts.bank;

import android.support.v4.view.ViewPager;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	private Banking activity;

	TabPageChangeListener(Banking activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		this.activity.goToGame(position);
	}
}
