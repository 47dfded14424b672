/*
 * Routes clicks from the seven rule tabs to SettingFragment.loadRules, mapping btn1 through btn7
 * to tabs 1 through 7.
 */
package com.brilalia.facts.setting;

import android.view.View;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class TabClickListener implements View.OnClickListener {
	private SettingFragment fragment;

	TabClickListener(SettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// Clicks from views with any other id are ignored.
		if (v.getId() == R.id.btn1) {
			fragment.loadRules(1);
		} else if (v.getId() == R.id.btn2) {
			fragment.loadRules(2);
		} else if (v.getId() == R.id.btn3) {
			fragment.loadRules(3);
		} else if (v.getId() == R.id.btn4) {
			fragment.loadRules(4);
		} else if (v.getId() == R.id.btn5) {
			fragment.loadRules(5);
		} else if (v.getId() == R.id.btn6) {
			fragment.loadRules(6);
		} else if (v.getId() == R.id.btn7) {
			fragment.loadRules(7);
		}
	}
}
