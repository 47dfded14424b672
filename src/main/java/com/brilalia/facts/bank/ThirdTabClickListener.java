/*
 * Moves the Banking pager to the third page with smooth scrolling, then calls goToGame with index
 * 2.
 */
package com.brilalia.facts.bank;

import android.view.View;

final class ThirdTabClickListener implements View.OnClickListener {
	private Banking activity;

	ThirdTabClickListener(Banking activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.viewPager.setCurrentItem(2, true);
		this.activity.goToGame(2);
	}
}
