/*
 * Moves the Banking pager to the second page with smooth scrolling, then calls goToGame with index
 * 1.
 */
package com.brilalia.facts.bank;

import android.view.View;

final class SecondTabClickListener implements View.OnClickListener {
	private Banking activity;

	SecondTabClickListener(Banking activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.viewPager.setCurrentItem(1, true);
		this.activity.goToGame(1);
	}
}
