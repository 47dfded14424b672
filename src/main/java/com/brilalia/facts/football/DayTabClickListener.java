/*
 * Forwards a click on the day tab to TopPlayersFragment, which switches to ranking type 1 and
 * reloads.
 */
package com.brilalia.facts.football;

import android.view.View;

final class DayTabClickListener implements View.OnClickListener {
	private TopPlayersFragment fragment;

	DayTabClickListener(TopPlayersFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.selectType(1);
	}
}
