/*
 * Tells the host TopLQ which page the pager landed on by passing the selected index to goToGame;
 * scroll offsets and scroll-state changes are ignored.
 */
package com.brilalia.facts.topLQ;

import android.support.v4.view.ViewPager;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	private TopLQ host;

	TabPageChangeListener(TopLQ host) {
		this.host = host;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageSelected(int pagePos) {
		 host.goToGame(pagePos);
	}

}
