/*
 * Moves the Banking pager to the first page with smooth scrolling, then calls goToGame with index
 * 0.
 */
package com.brilalia.facts.bank;

import android.view.View;

final class FirstTabClickListener implements View.OnClickListener {
	private Banking activity;

	FirstTabClickListener(Banking activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.viewPager.setCurrentItem(0, true);
		this.activity.goToGame(0);
	}
}
